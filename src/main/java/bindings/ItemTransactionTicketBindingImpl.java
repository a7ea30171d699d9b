/*
 * Binds item_transaction_ticket to the five views it maps by id, with the text views typed as
 * TextView and the other two as plain View. The private constructor casts the mapped array slot by
 * slot, then tags the root and queues a rebind that only clears the dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_transaction_ticket: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemTransactionTicketBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paymentRef, 1);
        sViewsWithIds.put(R.id.deleteButton, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.totalLine, 5);
    }

    public final android.widget.TextView paymentRef;
    public final android.view.View deleteButton;
    public final android.widget.TextView label;
    public final android.widget.TextView price;
    public final android.view.View totalLine;

    private long mDirtyFlags = -1L;

    public ItemTransactionTicketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5, as put in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemTransactionTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.paymentRef = (android.widget.TextView) bindings[1];
        this.deleteButton = (android.view.View) bindings[2];
        this.label = (android.widget.TextView) bindings[3];
        this.price = (android.widget.TextView) bindings[4];
        this.totalLine = (android.view.View) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the synchronized block ends, so the lock is held only
        // around the flag write.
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
        // There is nothing to set on the views, so a pass just marks the binding clean, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
