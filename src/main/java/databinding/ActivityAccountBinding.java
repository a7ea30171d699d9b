/*
 * Holds the account screen's views as final fields. Only the protected constructor sets them, and
 * a subclass passes each view in the same order as the fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_account; bindings.ActivityAccountBindingImpl fills it.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
    public final android.widget.FrameLayout content;
    public final android.view.View container;
    public final android.view.View loadingView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.view.View root;

    /**
     * The first three values go straight to ViewDataBinding. container, loadingView and root share
     * the type View, so passing them in the wrong order still compiles.
     */
    protected ActivityAccountBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, android.widget.FrameLayout content, android.view.View container, android.view.View loadingView, androidx.appcompat.widget.Toolbar toolbar, android.view.View root) {
        super(bindingComponent, rootView, localFieldCount);
        this.content = content;
        this.container = container;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.root = root;
    }
}
