/*
 * Finds the avatar, name, parent container and the allow and refuse views of an extended friend
 * item once under root and exposes them as final fields. The base class drives a rebind cycle
 * through mDirtyFlags: invalidateAll sets it and calls requestRebind, hasPendingBindings reads it,
 * and executeBindings clears it without binding any value.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_friend_extended: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemFriendExtendedBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.parentView, 3);
        sViewsWithIds.put(R.id.allow, 4);
        // Both allow and refuse are kept as plain View, so any view type with these ids passes the
        // casts.
        sViewsWithIds.put(R.id.refuse, 5);
    }

    public final android.widget.ImageView avatar;
    public final android.widget.TextView name;
    public final android.view.View parentView;
    public final android.view.View allow;
    public final android.view.View refuse;

    /**
     * -1 sets every bit, so the binding reads as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ItemFriendExtendedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five ids at 1 to 5. A missing id leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemFriendExtendedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.name = (android.widget.TextView) bindings[2];
        this.parentView = (android.view.View) bindings[3];
        this.allow = (android.view.View) bindings[4];
        this.refuse = (android.view.View) bindings[5];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
