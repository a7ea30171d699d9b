/*
 * Finds the register and login views and two description texts in the account home layout at
 * construction, and exposes them as public final fields. mapBindings walks the root's tree into a
 * five-slot array indexed by sViewsWithIds, and the private constructor casts slots 1 to 4 into
 * the fields. invalidateAll, hasPendingBindings and executeBindings only set, read and clear
 * mDirtyFlags.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_account_home: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentAccountHomeBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.registerButton, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.loginButton, 4);
    }

    public final android.view.View registerButton;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView description;
    public final android.view.View loginButton;

    private long mDirtyFlags = -1L;

    public FragmentAccountHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, then registerButton, descriptionText, description and
        // loginButton at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAccountHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.registerButton = (android.view.View) bindings[1];
        // descriptionText and description are separate TextViews under different ids, at slots 2
        // and 3.
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.description = (android.widget.TextView) bindings[3];
        this.loginButton = (android.view.View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial -1 to the single flag 0x1; any nonzero value reads as pending in
            // hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executePendingBindings, which ends in executeBindings
        // clearing the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
