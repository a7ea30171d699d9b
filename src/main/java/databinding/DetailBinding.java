package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_detail; bindings.ActivityDetailBindingImpl fills it.
 */
public abstract class DetailBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    public final android.view.View header;
    public final android.view.View root;
    public final android.view.View content;

    protected DetailBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView toolbarTitle, android.view.View header, android.view.View root, android.view.View content) {
        super(bindingComponent, rootView, localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.header = header;
        this.root = root;
        this.content = content;
    }
}
