/*
 * Gives typed fields for the six views with an id in item_schedule_no_data. mapBindings fills a
 * 7-slot array from the root's tree, and the private constructor casts each slot into its field.
 * No variables are declared, so invalidateAll, hasPendingBindings and executeBindings only set,
 * read and clear a dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_schedule_no_data: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemScheduleNoDataBindingImpl extends ViewDataBinding {
    /**
     * Slot numbers 1 to 6 here must match the bindings[n] casts below; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_data_text, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.mprs_rating, 4);
        sViewsWithIds.put(R.id.mprs_classifications, 5);
        sViewsWithIds.put(R.id.schedule_items, 6);
    }

    public final android.widget.TextView noDataText;
    public final android.widget.ImageView thumb;
    public final android.widget.TextView title;
    public final android.widget.ImageView mprsRating;
    public final android.widget.LinearLayout mprsClassifications;
    public final androidx.recyclerview.widget.RecyclerView scheduleItems;

    /**
     * Starts at -1, all bits set, so a rebind shows as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemScheduleNoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the 6 mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemScheduleNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view missing from the tree gives a null field; a view of another type throws
        // ClassCastException.
        this.noDataText = (android.widget.TextView) bindings[1];
        this.thumb = (android.widget.ImageView) bindings[2];
        this.title = (android.widget.TextView) bindings[3];
        this.mprsRating = (android.widget.ImageView) bindings[4];
        this.mprsClassifications = (android.widget.LinearLayout) bindings[5];
        this.scheduleItems = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared just above. This call stores the binding on the root so
        // it can be found from the view, and it needs slot 0 to be the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is -1 before this and 1 after. executeBindings brings it to 0, which is the
            // value hasPendingBindings checks.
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
        // Returns false for any id, so no variable is ever accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
