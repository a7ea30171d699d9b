/*
 * Gives the detail screen layout's ten id'd views to DetailBinding and keeps a single dirty bit.
 * The bit is set on creation and by invalidateAll, and cleared when executeBindings runs. That
 * pass binds nothing, since the layout has no variables.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

import databinding.DetailBinding;

/**
 * Binding of layout/activity_detail: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ActivityDetailBindingImpl extends DetailBinding {
    /**
     * Maps each id to a slot index for mapBindings: toolbar lands in slot 1 and loading_view in
     * slot 10. Slot 0 is the root, hence the count of 11 below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.contentConstraint, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll lowers the value to 1 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 1 to 10 in the same order as the id table, each cast to
        // its view type. A cast throws if the layout's view under that id is of another type.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (android.view.View) bindings[4], (android.widget.FrameLayout) bindings[5], (android.widget.TextView) bindings[6], (android.view.View) bindings[7], (android.view.View) bindings[8], (android.view.View) bindings[9], (android.view.View) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings after the last invalidation.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
