/*
 * Binds the account header component, a layout with no variables. It extends ViewDataBinding
 * directly and holds the four id'd views itself as public final fields. The constructor reads
 * those fields from the slot array once.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_account_header: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentAccountHeaderBindingImpl extends ViewDataBinding {
    /**
     * tabLayout, name, avatar and editProfileButton take slots 1 to 4, matching the fields below;
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.editProfileButton, 4);
    }

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView name;
    /**
     * The layout's avatar view must be a CircleImageView for the constructor's cast to succeed.
     */
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final android.view.View editProfileButton;

    private long mDirtyFlags = -1L;

    public ComponentAccountHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ComponentAccountHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass; this class assigns its own fields from the slots just
        // after.
        super(bindingComponent, root, 0);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.name = (android.widget.TextView) bindings[2];
        this.avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.editProfileButton = (android.view.View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses.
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
        // No fields are observed, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
