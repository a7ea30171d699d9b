/*
 * Finds the poster, the title and the four watchlist views (button, icon, text and loading) of a
 * rate-movie item under root once and exposes them as final fields. The binding holds no data:
 * invalidateAll sets mDirtyFlags and calls requestRebind, hasPendingBindings reports whether it is
 * set, and executeBindings clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_rate_movie: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemRateMovieBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.poster, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.watchlist_button, 3);
        sViewsWithIds.put(R.id.watchlist_icon, 4);
        sViewsWithIds.put(R.id.watchlist_text, 5);
        // Slots 3 to 6 hold the watchlist views in the order the constructor casts them. The
        // button and loading views are plain View, the icon is an ImageView and the text is a
        // TextView.
        sViewsWithIds.put(R.id.watchlist_loading, 6);
    }

    public final android.widget.ImageView poster;
    public final android.widget.TextView title;
    public final android.view.View watchlistButton;
    public final android.widget.ImageView watchlistIcon;
    public final android.widget.TextView watchlistText;
    public final android.view.View watchlistLoading;

    private long mDirtyFlags = -1L;

    public ItemRateMovieBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemRateMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.poster = (android.widget.ImageView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.watchlistButton = (android.view.View) bindings[3];
        this.watchlistIcon = (android.widget.ImageView) bindings[4];
        this.watchlistText = (android.widget.TextView) bindings[5];
        this.watchlistLoading = (android.view.View) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so a rebind is pending right after construction.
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
        // With no observed fields (0 is passed to super), no field change is ever reported as
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
