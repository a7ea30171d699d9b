/*
 * Wraps an inflated root view, finds one text view through an id-to-slot table, and keeps it in a
 * public final field. No variables or observed fields exist, so the rebind cycle only moves a
 * dirty flag: the constructor calls invalidateAll, which sets the flag and requests a rebind, and
 * executeBindings later clears it without touching any view.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_privacy_statement: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentPrivacyStatementBindingImpl extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * single entry here gives a two-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.privacy_statement, 1);
    }

    public final android.widget.TextView privacyStatement;

    /**
     * Starts at -1, every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ComponentPrivacyStatementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ComponentPrivacyStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.privacyStatement = (android.widget.TextView) bindings[1];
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
            mDirtyFlags = 0;
        }
    }
}
