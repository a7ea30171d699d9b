/*
 * Looks up six views of one layout by id at construction, namely two text views, two image views
 * and two plain views, and exposes them as public final fields for callers to fill in. The binding
 * carries no data, so its cycle is bookkeeping only: invalidateAll sets the dirty flag to 1 and
 * requests a rebind, hasPendingBindings reports whether the flag is nonzero, and executeBindings
 * resets it to 0.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_rate_watched_movie: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentRateWatchedMovieBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.movie_name, 1);
        sViewsWithIds.put(R.id.bottom_popup_description, 2);
        sViewsWithIds.put(R.id.thumb, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.inner_fragment, 6);
    }

    public final android.widget.TextView movieName;
    public final android.widget.TextView bottomPopupDescription;
    public final android.widget.ImageView thumb;
    public final android.widget.ImageView closeButton;
    public final android.view.View card;
    public final android.view.View innerFragment;

    private long mDirtyFlags = -1L;

    public ComponentRateWatchedMovieBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 is one more than the highest slot index used, 6, because slot 0 is reserved
        // for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ComponentRateWatchedMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view carrying that id is not of the declared
        // type, so these types must match the layout.
        this.movieName = (android.widget.TextView) bindings[1];
        this.bottomPopupDescription = (android.widget.TextView) bindings[2];
        this.thumb = (android.widget.ImageView) bindings[3];
        this.closeButton = (android.widget.ImageView) bindings[4];
        this.card = (android.view.View) bindings[5];
        this.innerFragment = (android.view.View) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it; the lock keeps the write consistent with those readers.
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
