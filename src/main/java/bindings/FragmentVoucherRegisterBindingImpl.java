/*
 * Holds typed references to eighteen views of the voucher register layout, listed as two groups of
 * ids: nine with a vm prefix at slots 1 to 9, and nine others at slots 10 to 18. The public
 * constructor maps the inflated tree into a nineteen-slot array by those ids, and the private
 * constructor casts each slot into its field. Whichever ids the inflated tree lacks leave their
 * fields null, so callers must check the group they use. No expressions are bound; the dirty flag
 * only records whether executeBindings has run since invalidateAll.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_voucher_register: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentVoucherRegisterBindingImpl extends ViewDataBinding {
    /**
     * Each id maps to one slot; R.id.vmEtNumber maps to 1 and R.id.voucherNumberEditText to 10, so
     * the two input fields come from bindings[1] and bindings[10].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vmEtNumber, 1);
        sViewsWithIds.put(R.id.vmLabel, 2);
        sViewsWithIds.put(R.id.vmBtnAddVoucher, 3);
        sViewsWithIds.put(R.id.vmErrorLabel, 4);
        sViewsWithIds.put(R.id.vmAddVoucherInputContainer, 5);
        sViewsWithIds.put(R.id.vmAddVoucherLabel, 6);
        sViewsWithIds.put(R.id.vmEmbeddedClearButton, 7);
        sViewsWithIds.put(R.id.vmVoucherCameraButton, 8);
        sViewsWithIds.put(R.id.vmLoadingCircle, 9);
        sViewsWithIds.put(R.id.voucherNumberEditText, 10);
        sViewsWithIds.put(R.id.voucherNumberLabel, 11);
        sViewsWithIds.put(R.id.voucherNumberErrorLabel, 12);
        sViewsWithIds.put(R.id.btn_camera, 13);
        sViewsWithIds.put(R.id.voucher_input_container, 14);
        sViewsWithIds.put(R.id.btn_add, 15);
        sViewsWithIds.put(R.id.add_voucher_label, 16);
        sViewsWithIds.put(R.id.loading_circle, 17);
        sViewsWithIds.put(R.id.btn_clear, 18);
    }

    /**
     * The EditText, TextView, ImageView and ConstraintLayout fields require a view of that class
     * or a subclass under the id, or the constructor throws ClassCastException; the fields typed
     * View accept any view.
     */
    public final android.widget.EditText vmEtNumber;
    public final android.widget.TextView vmLabel;
    public final android.view.View vmBtnAddVoucher;
    public final android.widget.TextView vmErrorLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout vmAddVoucherInputContainer;
    public final android.view.View vmAddVoucherLabel;
    public final android.view.View vmEmbeddedClearButton;
    public final android.widget.ImageView vmVoucherCameraButton;
    public final android.view.View vmLoadingCircle;
    public final android.widget.EditText voucherNumberEditText;
    public final android.widget.TextView voucherNumberLabel;
    public final android.widget.TextView voucherNumberErrorLabel;
    public final android.widget.ImageView btnCamera;
    public final androidx.constraintlayout.widget.ConstraintLayout voucherInputContainer;
    public final android.view.View btnAdd;
    public final android.view.View addVoucherLabel;
    public final android.view.View loadingCircle;
    public final android.view.View btnClear;

    /**
     * Starts as all bits set, so the binding reports pending bindings from creation until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentVoucherRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the root at slot 0 plus id slots 1 to 18; raising a slot number in sViewsWithIds
        // past 18 means this length must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentVoucherRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields exist, matching onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.vmEtNumber = (android.widget.EditText) bindings[1];
        this.vmLabel = (android.widget.TextView) bindings[2];
        this.vmBtnAddVoucher = (android.view.View) bindings[3];
        this.vmErrorLabel = (android.widget.TextView) bindings[4];
        this.vmAddVoucherInputContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.vmAddVoucherLabel = (android.view.View) bindings[6];
        this.vmEmbeddedClearButton = (android.view.View) bindings[7];
        this.vmVoucherCameraButton = (android.widget.ImageView) bindings[8];
        this.vmLoadingCircle = (android.view.View) bindings[9];
        this.voucherNumberEditText = (android.widget.EditText) bindings[10];
        this.voucherNumberLabel = (android.widget.TextView) bindings[11];
        this.voucherNumberErrorLabel = (android.widget.TextView) bindings[12];
        this.btnCamera = (android.widget.ImageView) bindings[13];
        this.voucherInputContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.btnAdd = (android.view.View) bindings[15];
        this.addVoucherLabel = (android.view.View) bindings[16];
        this.loadingCircle = (android.view.View) bindings[17];
        this.btnClear = (android.view.View) bindings[18];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent invalidateAll, hasPendingBindings and
        // executeBindings calls.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the bit set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between construction or invalidateAll and the next executeBindings run.
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable id was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to apply, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
}
