/*
 * Looks up the requests-count text view and the parent view of the friend requests layout once, at
 * construction, and binds no data; callers reach the views through the two final fields.
 * mapBindings fills a three-slot array from the root, and the private constructor casts slots 1
 * and 2 and then marks the binding dirty.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_friends_requests: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentFriendsRequestsBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.requestsNumber, 1);
        sViewsWithIds.put(R.id.parentView, 2);
    }

    public final android.widget.TextView requestsNumber;
    public final android.view.View parentView;

    private long mDirtyFlags = -1L;

    public ComponentFriendsRequestsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 must be one more than the highest slot in sViewsWithIds: slot 0 for the root
        // plus slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ComponentFriendsRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.requestsNumber = (android.widget.TextView) bindings[1];
        this.parentView = (android.view.View) bindings[2];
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

    /**
     * Any nonzero flag counts as pending, so this is true from construction until the first
     * executeBindings, and again after each invalidateAll.
     */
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
