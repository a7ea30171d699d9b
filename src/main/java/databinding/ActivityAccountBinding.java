package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_account; bindings.ActivityAccountBindingImpl fills it.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
    public final android.view.View content;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.view.View root;

    protected ActivityAccountBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, android.view.View content, androidx.appcompat.widget.Toolbar toolbar, android.view.View root) {
        super(bindingComponent, rootView, localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
        this.root = root;
    }
}
