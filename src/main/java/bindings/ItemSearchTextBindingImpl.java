/*
 * Exposes the five views with an id in item_search_text as typed fields. mapBindings fills a
 * 6-slot array, and the private constructor casts slots 1 to 5 into the fields. The ids match
 * ItemSearchImageBindingImpl but moviePoster and title swap slots (1 and 2). The flag methods only
 * mark, report and clear a pending rebind.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_search_text: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemSearchTextBindingImpl extends ViewDataBinding {
    /**
     * Slot numbers must match the bindings[n] casts; title here is slot 1, not 2 as in the image
     * item.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.moviePoster, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.parentView, 5);
    }

    public final android.widget.TextView title;
    public final android.widget.ImageView moviePoster;
    public final android.widget.TextView text1;
    public final android.widget.TextView text2;
    public final android.view.View parentView;

    /**
     * Starts with all bits set, so a rebind is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 is five views in slots 1 to 5 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemSearchTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A missing view gives null; a mismatched view type throws ClassCastException.
        this.title = (android.widget.TextView) bindings[1];
        this.moviePoster = (android.widget.ImageView) bindings[2];
        this.text1 = (android.widget.TextView) bindings[3];
        this.text2 = (android.widget.TextView) bindings[4];
        this.parentView = (android.view.View) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be looked up from the view; slot 0 must hold
        // the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the one whole-layout bit is used.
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
        // Returns false for any id, since no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
