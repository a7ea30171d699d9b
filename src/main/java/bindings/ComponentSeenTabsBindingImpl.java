/*
 * Looks up five views by id, a tab layout, three text views and one plain view, and keeps them in
 * public final fields for callers to drive. No data is bound: the constructor's invalidateAll sets
 * the dirty flag to 1 and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings is true from construction until that rebind runs.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_seen_tabs: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentSeenTabsBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.noTicketsLabel, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.name, 5);
    }

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView title;
    public final android.widget.TextView noTicketsLabel;
    public final android.widget.TextView edit;
    public final android.view.View name;

    private long mDirtyFlags = -1L;

    public ComponentSeenTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root at 0 and the five id entries at 1 through 5; the count must be one more
        // than the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ComponentSeenTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.noTicketsLabel = (android.widget.TextView) bindings[3];
        this.edit = (android.widget.TextView) bindings[4];
        // Typed as plain View, so any view kind under this id passes the cast; the other four
        // casts need the exact widget types.
        this.name = (android.view.View) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag already holds -1 from its initializer; this call narrows it to 1 and schedules
        // the rebind that clears it.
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
            // Nonzero means a rebind has been requested but executeBindings has not yet run.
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
            // Clearing the flag is all a rebind does here, because no variable exists to push into
            // the views.
            mDirtyFlags = 0;
        }
    }
}
