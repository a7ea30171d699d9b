/*
 * Exposes six id'd views of this layout as public fields: four text views and two plain views. It
 * also keeps a dirty flag that never drives any view update. Construction maps views by id, casts
 * each into its field, attaches the binding to the root and schedules a first pass, which only
 * clears the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_account_unlimited: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentAccountUnlimitedBindingImpl extends ViewDataBinding {
    /**
     * Id-to-index table read by mapBindings. Indices 1 to 6 match the casts in the private
     * constructor, and index 0 belongs to the view read as bindings[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardStatus, 1);
        sViewsWithIds.put(R.id.cardNumber, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.memberSince, 4);
        sViewsWithIds.put(R.id.manageButton, 5);
        sViewsWithIds.put(R.id.manageInvoicesButton, 6);
    }

    public final android.widget.TextView cardStatus;
    public final android.widget.TextView cardNumber;
    public final android.widget.TextView type;
    public final android.widget.TextView memberSince;
    public final android.view.View manageButton;
    public final android.view.View manageInvoicesButton;

    /**
     * -1 sets every bit, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public ComponentAccountUnlimitedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the six id'd views plus slot 0. Adding an id needs a new index here, a bigger count
        // and a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ComponentAccountUnlimitedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout declares a different view type for
        // that id.
        this.cardStatus = (android.widget.TextView) bindings[1];
        this.cardNumber = (android.widget.TextView) bindings[2];
        this.type = (android.widget.TextView) bindings[3];
        this.memberSince = (android.widget.TextView) bindings[4];
        this.manageButton = (android.view.View) bindings[5];
        this.manageInvoicesButton = (android.view.View) bindings[6];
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
