/*
 * Binds the account screen layout, which has no variables. The constructor collects its id'd views
 * into slots and hands them to the superclass. The dirty flag only tracks whether a binding pass
 * is still pending, and executeBindings clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

import databinding.ActivityAccountBinding;

/**
 * Binding of layout/activity_account: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root view,
     * so the ids use slots 1 to 5 and the array holds 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.root, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.view.View) bindings[2], (android.view.View) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[4], (android.view.View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for a rebind, after which executeBindings runs and resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable was not taken.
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
