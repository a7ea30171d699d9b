/*
 * Finds the views with ids in the account-deletion layout at construction: a description text, a
 * ViewAnimator and three views typed as View. mapBindings fills a six-slot array from the root's
 * tree using sViewsWithIds, and the private constructor casts slots 1 to 5 into public final
 * fields. The shared mDirtyFlags is set by invalidateAll, tested by hasPendingBindings and cleared
 * by executeBindings; nothing here switches the animator's child or changes any view.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_account_delete: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentAccountDeleteBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete_account_data_description, 1);
        sViewsWithIds.put(R.id.delete_account_step_animator, 2);
        sViewsWithIds.put(R.id.delete_account_button_one, 3);
        sViewsWithIds.put(R.id.delete_account_button_cancel, 4);
        sViewsWithIds.put(R.id.delete_account_button_confirm, 5);
    }

    public final android.widget.TextView deleteAccountDataDescription;
    public final android.widget.ViewAnimator deleteAccountStepAnimator;
    public final android.view.View deleteAccountButtonOne;
    public final android.view.View deleteAccountButtonCancel;
    public final android.view.View deleteAccountButtonConfirm;

    private long mDirtyFlags = -1L;

    public FragmentAccountDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, then the five ids at 1 to 5; the count must stay above the
        // highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentAccountDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.deleteAccountDataDescription = (android.widget.TextView) bindings[1];
        // Cast to ViewAnimator, so the view with R.id.delete_account_step_animator must be a
        // ViewAnimator or a subclass of it.
        this.deleteAccountStepAnimator = (android.widget.ViewAnimator) bindings[2];
        this.deleteAccountButtonOne = (android.view.View) bindings[3];
        this.deleteAccountButtonCancel = (android.view.View) bindings[4];
        this.deleteAccountButtonConfirm = (android.view.View) bindings[5];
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
            // Nonzero from construction until executeBindings runs, then zero until the next
            // invalidateAll.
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
