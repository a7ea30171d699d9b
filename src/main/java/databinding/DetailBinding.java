/*
 * Holds ten views of the detail screen as final fields. The single protected constructor forwards
 * its first three arguments to ViewDataBinding and stores the rest by position.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_detail; bindings.ActivityDetailBindingImpl fills it.
 */
public abstract class DetailBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * toolbarTitle and title are both TextView and sit apart in the argument list, so their order
     * must be kept.
     */
    public final android.widget.TextView toolbarTitle;
    public final android.view.View header;
    public final android.view.View root;
    public final android.widget.FrameLayout content;
    public final android.widget.TextView title;
    public final android.view.View appBar;
    public final android.view.View contentConstraint;
    public final android.view.View container;
    public final android.view.View loadingView;

    /**
     * Six parameters share the type View: header, root, appBar, contentConstraint, container and
     * loadingView. A subclass that swaps any of them still compiles.
     */
    protected DetailBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView toolbarTitle, android.view.View header, android.view.View root, android.widget.FrameLayout content, android.widget.TextView title, android.view.View appBar, android.view.View contentConstraint, android.view.View container, android.view.View loadingView) {
        super(bindingComponent, rootView, localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.header = header;
        this.root = root;
        this.content = content;
        this.title = title;
        this.appBar = appBar;
        this.contentConstraint = contentConstraint;
        this.container = container;
        this.loadingView = loadingView;
    }
}
