/*
 * Holds typed references to the four views with ids in the voucher list layout: a container, a
 * RecyclerView, a no-vouchers message and a back button. The public constructor maps the inflated
 * tree into a five-slot array by the ids in sViewsWithIds, and the private constructor casts each
 * slot into its field. The dirty flag only tracks whether executeBindings has run since the last
 * invalidateAll.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_voucher_list: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentVoucherListBindingImpl extends ViewDataBinding {
    /**
     * Slot numbers for the ids; R.id.recyclerView maps to 2, so the RecyclerView is read from
     * bindings[2].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.no_vouchers_message, 3);
        sViewsWithIds.put(R.id.backButton, 4);
    }

    /**
     * A view whose class differs from the field type makes the cast in the constructor throw; an
     * id missing from the tree leaves the field null.
     */
    public final android.widget.FrameLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView noVouchersMessage;
    public final android.widget.ImageView backButton;

    private long mDirtyFlags = -1L;

    public FragmentVoucherListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 covers the root at slot 0 plus id slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentVoucherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.noVouchersMessage = (android.widget.TextView) bindings[3];
        this.backButton = (android.widget.ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a rebind as pending; requestRebind schedules executeBindings, which
            // clears it again.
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; this layout has no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
