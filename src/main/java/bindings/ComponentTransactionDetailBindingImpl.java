/*
 * Resolves a RecyclerView and a text view of one layout by id and exposes them as public final
 * fields. With no variables, binding state is one dirty flag: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_transaction_detail: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentTransactionDetailBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        // The title takes slot 2 after the list at slot 1, in the order of these put calls; the
        // constructor reads the same indices.
        sViewsWithIds.put(R.id.transaction_detail_component_title, 2);
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView transactionDetailComponentTitle;

    private long mDirtyFlags = -1L;

    public ComponentTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0 plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ComponentTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Each cast throws ClassCastException if the mapped view has another type.
        this.transactionDetailComponentTitle = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, once the flag already reads 1.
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
        // Returns false for every field change, because the super call registered 0 observable
        // fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
