/*
 * Finds the day name text, the nested schedule RecyclerView and the day container of a cinema
 * schedule item once under root and exposes them as final fields. No data passes through the
 * binding. mDirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under the binding's lock.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_schedule_cinema: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemScheduleCinemaBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.schedule_day_name, 1);
        sViewsWithIds.put(R.id.schedule_items, 2);
        // Slot 3 is read as a plain View, so any view type with this id passes the cast.
        sViewsWithIds.put(R.id.schedule_day_container, 3);
    }

    public final android.widget.TextView scheduleDayName;
    public final androidx.recyclerview.widget.RecyclerView scheduleItems;
    public final android.view.View scheduleDayContainer;

    private long mDirtyFlags = -1L;

    public ItemScheduleCinemaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, the day name at 1, the RecyclerView at 2 and the container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemScheduleCinemaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scheduleDayName = (android.widget.TextView) bindings[1];
        this.scheduleItems = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.scheduleDayContainer = (android.view.View) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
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
        // Returns false for every id, so no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Once the flag is zero, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
