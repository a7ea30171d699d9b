/*
 * Gives callers direct, typed references to fifteen views of the voucher detail layout, so they
 * can reach them without looking views up by id. The public constructor has mapBindings walk the
 * inflated tree and put each view at the slot index that sViewsWithIds gives its id. The private
 * constructor then casts those slots into final fields. No expressions are bound: the flag that
 * invalidateAll sets is only cleared when executeBindings runs, so hasPendingBindings reports true
 * in between.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_voucher_detail: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentVoucherDetailBindingImpl extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the id slots start at 1. For example R.id.qrCodeView maps to 3, so that view lands in
     * bindings[3] and becomes the qrCodeView field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.voucherName, 1);
        sViewsWithIds.put(R.id.voucherDescription, 2);
        sViewsWithIds.put(R.id.qrCodeView, 3);
        sViewsWithIds.put(R.id.voucherCode, 4);
        sViewsWithIds.put(R.id.picture, 5);
        sViewsWithIds.put(R.id.voucherNameBottom, 6);
        sViewsWithIds.put(R.id.leftLabel, 7);
        sViewsWithIds.put(R.id.leftValue, 8);
        sViewsWithIds.put(R.id.rightLabel, 9);
        sViewsWithIds.put(R.id.rightValue, 10);
        sViewsWithIds.put(R.id.voucherStatus, 11);
        sViewsWithIds.put(R.id.currentTime, 12);
        sViewsWithIds.put(R.id.glow, 13);
        sViewsWithIds.put(R.id.voucherMoreInfo, 14);
        sViewsWithIds.put(R.id.closeButton, 15);
    }

    /**
     * Each field holds the view found for its id, cast to the type named here; a view of another
     * type under that id makes the constructor throw ClassCastException, and an id the tree lacks
     * leaves its slot, and so its field, null.
     */
    public final android.widget.TextView voucherName;
    public final android.widget.TextView voucherDescription;
    public final android.widget.ImageView qrCodeView;
    public final android.widget.TextView voucherCode;
    public final android.widget.ImageView picture;
    public final android.widget.TextView voucherNameBottom;
    public final android.widget.TextView leftLabel;
    public final android.widget.TextView leftValue;
    public final android.widget.TextView rightLabel;
    public final android.widget.TextView rightValue;
    public final android.widget.TextView voucherStatus;
    public final android.widget.TextView currentTime;
    public final android.view.View glow;
    public final android.view.View voucherMoreInfo;
    public final android.view.View closeButton;

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists;
     * invalidateAll in the constructor then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array length: the root at slot 0 plus the fifteen id slots 1 to 15; the length
        // must exceed the largest slot number in sViewsWithIds or that view has nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0);
        this.voucherName = (android.widget.TextView) bindings[1];
        this.voucherDescription = (android.widget.TextView) bindings[2];
        this.qrCodeView = (android.widget.ImageView) bindings[3];
        this.voucherCode = (android.widget.TextView) bindings[4];
        this.picture = (android.widget.ImageView) bindings[5];
        this.voucherNameBottom = (android.widget.TextView) bindings[6];
        this.leftLabel = (android.widget.TextView) bindings[7];
        this.leftValue = (android.widget.TextView) bindings[8];
        this.rightLabel = (android.widget.TextView) bindings[9];
        this.rightValue = (android.widget.TextView) bindings[10];
        this.voucherStatus = (android.widget.TextView) bindings[11];
        this.currentTime = (android.widget.TextView) bindings[12];
        this.glow = (android.view.View) bindings[13];
        this.voucherMoreInfo = (android.view.View) bindings[14];
        this.closeButton = (android.view.View) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags all take the instance lock, so a flag set here on one
        // thread is seen by hasPendingBindings or cleared by executeBindings on another.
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
            // With nothing to bind, running the bindings only clears the flags; hasPendingBindings
            // returns false from here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
