/*
 * Looks up the views with ids in the anonymous-account layout when the binding is constructed: a
 * ScrollView, two TextInputLayout fields, two TextInputEditText fields, a terms text and a
 * register view. mapBindings walks the root's tree into an eight-slot array using the indices in
 * sViewsWithIds, and the private constructor casts slots 1 to 7 into public final fields.
 * mDirtyFlags, guarded by this object's lock, is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, which leaves the views as the layout inflated them.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_account_anonymous: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentAccountAnonymousBindingImpl extends ViewDataBinding {
    /**
     * Ids map to slots 1 to 7; the private constructor reads the same indices back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.emailText, 3);
        sViewsWithIds.put(R.id.emailRepeat, 4);
        sViewsWithIds.put(R.id.emailRepeatText, 5);
        sViewsWithIds.put(R.id.termsText, 6);
        sViewsWithIds.put(R.id.anonymousRegisterButton, 7);
    }

    public final android.widget.ScrollView scrollView;
    public final com.google.android.material.textfield.TextInputLayout email;
    public final com.google.android.material.textfield.TextInputEditText emailText;
    public final com.google.android.material.textfield.TextInputLayout emailRepeat;
    public final com.google.android.material.textfield.TextInputEditText emailRepeatText;
    public final android.widget.TextView termsText;
    public final android.view.View anonymousRegisterButton;

    private long mDirtyFlags = -1L;

    public FragmentAccountAnonymousBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAccountAnonymousBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        // email and emailRepeat are typed TextInputLayout, while emailText and emailRepeatText are
        // the TextInputEditText views; each cast throws ClassCastException if the layout's view
        // has another type.
        this.email = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.emailText = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.emailRepeat = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.emailRepeatText = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.termsText = (android.widget.TextView) bindings[6];
        this.anonymousRegisterButton = (android.view.View) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the binding is already registered on the root when the rebind
        // is requested.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
