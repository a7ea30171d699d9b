/*
 * Holds typed references to the three id-bearing views of the card-info layout and a dirty flag
 * for the rebind cycle. The public constructor has mapBindings fill a four-slot array from the
 * view tree. The private one casts the slots into fields, tags the root with this binding and
 * marks it dirty. executeBindings then only clears the flag, as nothing is bound.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_card_info: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentCardInfoBindingImpl extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; for example the view with
     * id page_title lands in slot 1 and becomes pageTitle.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.page_title, 1);
        sViewsWithIds.put(R.id.info_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    public final android.widget.TextView pageTitle;
    public final android.widget.TextView infoText;
    public final android.view.View closeButton;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings sets 0 so hasPendingBindings turns false.
     */
    private long mDirtyFlags = -1L;

    public FragmentCardInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentCardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pageTitle = (android.widget.TextView) bindings[1];
        this.infoText = (android.widget.TextView) bindings[2];
        this.closeButton = (android.view.View) bindings[3];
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
