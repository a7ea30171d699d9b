/*
 * Gathers the views with ids in the reject-friend confirmation dialog layout into public final
 * fields when the binding is built: a CheckBox and three views typed as View. mapBindings fills a
 * five-slot array from the root's tree using the indices in sViewsWithIds, and the private
 * constructor casts slots 1 to 4 into the fields. The dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings is only set, read and cleared.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/dialog_reject_friend_confirm: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class DialogRejectFriendConfirmBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.parentView, 2);
        sViewsWithIds.put(R.id.allow, 3);
        sViewsWithIds.put(R.id.refuse, 4);
    }

    public final android.widget.CheckBox checkbox;
    public final android.view.View parentView;
    public final android.view.View allow;
    public final android.view.View refuse;

    private long mDirtyFlags = -1L;

    public DialogRejectFriendConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, and checkbox, parentView, allow and refuse at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogRejectFriendConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The view with R.id.checkbox must be a CheckBox, or this cast throws ClassCastException.
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.parentView = (android.view.View) bindings[2];
        this.allow = (android.view.View) bindings[3];
        this.refuse = (android.view.View) bindings[4];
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable was not set, whatever its id.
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
