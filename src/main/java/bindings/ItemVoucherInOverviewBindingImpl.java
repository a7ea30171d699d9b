/*
 * Binds item_voucher_in_overview to the nine views it maps by id, among them a FrameLayout parent,
 * two ImageViews and five TextViews. mapBindings fills slots 1 to 9 by id, and the private
 * constructor casts each slot into its field. The root is then tagged and a rebind queued. With no
 * variables or observed fields, that rebind only clears the dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_voucher_in_overview: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemVoucherInOverviewBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parentView, 1);
        sViewsWithIds.put(R.id.voucherImage, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
        sViewsWithIds.put(R.id.expireTextView, 5);
        sViewsWithIds.put(R.id.errorMessage, 6);
        // The resource id ok_stamp maps to slot 7 and the field okStamp, in the same way that
        // new_voucher_tag maps to newVoucherTag in slot 9.
        sViewsWithIds.put(R.id.ok_stamp, 7);
        sViewsWithIds.put(R.id.indeterminateBar, 8);
        sViewsWithIds.put(R.id.new_voucher_tag, 9);
    }

    public final android.widget.FrameLayout parentView;
    public final android.widget.ImageView voucherImage;
    public final android.widget.TextView titleTextView;
    public final android.widget.TextView descriptionTextView;
    public final android.widget.TextView expireTextView;
    public final android.widget.TextView errorMessage;
    public final android.widget.ImageView okStamp;
    public final android.view.View indeterminateBar;
    public final android.widget.TextView newVoucherTag;

    /**
     * Guarded by this. The -1 marks everything dirty until the constructor's invalidateAll sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemVoucherInOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemVoucherInOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Cast to FrameLayout here, so the view under parentView in this layout has to be a
        // FrameLayout or a subclass of it.
        this.parentView = (android.widget.FrameLayout) bindings[1];
        this.voucherImage = (android.widget.ImageView) bindings[2];
        this.titleTextView = (android.widget.TextView) bindings[3];
        this.descriptionTextView = (android.widget.TextView) bindings[4];
        this.expireTextView = (android.widget.TextView) bindings[5];
        this.errorMessage = (android.widget.TextView) bindings[6];
        this.okStamp = (android.widget.ImageView) bindings[7];
        this.indeterminateBar = (android.view.View) bindings[8];
        this.newVoucherTag = (android.widget.TextView) bindings[9];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting under the lock makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
