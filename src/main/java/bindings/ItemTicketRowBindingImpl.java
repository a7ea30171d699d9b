/*
 * Exposes the nine views with an id in item_ticket_row as typed fields, mapped to the same slots
 * and types as the ticket card, extra and voucher bindings. mapBindings fills a 10-slot array from
 * the root's tree, and the private constructor casts each of slots 1 to 9. The layout has no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear a
 * dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_ticket_row: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemTicketRowBindingImpl extends ViewDataBinding {
    /**
     * Each slot number must match its bindings[n] cast; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.costTextView, 2);
        sViewsWithIds.put(R.id.addButton, 3);
        sViewsWithIds.put(R.id.removeButton, 4);
        sViewsWithIds.put(R.id.infoButton, 5);
        sViewsWithIds.put(R.id.ticketCountTextView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.friendsButton, 8);
        sViewsWithIds.put(R.id.ticketCountContainer, 9);
    }

    public final android.widget.TextView titleTextView;
    public final android.widget.TextView costTextView;
    public final android.widget.ImageView addButton;
    public final android.widget.ImageView removeButton;
    public final android.widget.ImageView infoButton;
    public final android.widget.TextView ticketCountTextView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View friendsButton;
    public final android.view.View ticketCountContainer;

    /**
     * Starts at -1, every bit set, so a rebind counts as pending before any pass.
     */
    private long mDirtyFlags = -1L;

    public ItemTicketRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 is nine mapped views plus the root, giving indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemTicketRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view absent from the tree leaves null; a view of a different type throws
        // ClassCastException.
        this.titleTextView = (android.widget.TextView) bindings[1];
        this.costTextView = (android.widget.TextView) bindings[2];
        this.addButton = (android.widget.ImageView) bindings[3];
        this.removeButton = (android.widget.ImageView) bindings[4];
        this.infoButton = (android.widget.ImageView) bindings[5];
        this.ticketCountTextView = (android.widget.TextView) bindings[6];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.friendsButton = (android.view.View) bindings[8];
        this.ticketCountContainer = (android.view.View) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root for lookup from the view; slot 0 must be the root.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind after the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, for the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the writes use.
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id: the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
}
