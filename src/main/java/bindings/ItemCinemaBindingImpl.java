/*
 * Holds typed references to seven views of the cinema item layout, listed as two id groups: a
 * favourite cinema image, title and button at slots 1 to 3, and a list item title, subtitle,
 * button and image at slots 4 to 7. The public constructor maps the inflated tree into an
 * eight-slot array by those ids, and the private constructor casts each slot into its field. Ids
 * the inflated tree lacks leave their fields null. The dirty flag only records whether
 * executeBindings has run since invalidateAll.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_cinema: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemCinemaBindingImpl extends ViewDataBinding {
    /**
     * R.id.favorite_cinema_image maps to 1 and R.id.list_item_cinema_image to 7, so the two images
     * come from bindings[1] and bindings[7].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.favorite_cinema_image, 1);
        sViewsWithIds.put(R.id.favorite_cinema_title, 2);
        sViewsWithIds.put(R.id.favorite_cinema_btn_make_favorite, 3);
        sViewsWithIds.put(R.id.list_item_cinema_title, 4);
        sViewsWithIds.put(R.id.list_item_cinema_subtitle, 5);
        sViewsWithIds.put(R.id.list_item_cinema_btn_make_favorite, 6);
        sViewsWithIds.put(R.id.list_item_cinema_image, 7);
    }

    /**
     * A view of another class under an id makes its cast throw ClassCastException; a missing id
     * leaves the field null, so callers must check which group was found.
     */
    public final android.widget.ImageView favoriteCinemaImage;
    public final android.widget.TextView favoriteCinemaTitle;
    public final android.widget.ImageView favoriteCinemaBtnMakeFavorite;
    public final android.widget.TextView listItemCinemaTitle;
    public final android.widget.TextView listItemCinemaSubtitle;
    public final android.widget.ImageView listItemCinemaBtnMakeFavorite;
    public final android.widget.ImageView listItemCinemaImage;

    /**
     * All bits set, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemCinemaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root at slot 0 plus id slots 1 to 7; a slot number above 7 in sViewsWithIds
        // would need a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemCinemaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.favoriteCinemaImage = (android.widget.ImageView) bindings[1];
        this.favoriteCinemaTitle = (android.widget.TextView) bindings[2];
        this.favoriteCinemaBtnMakeFavorite = (android.widget.ImageView) bindings[3];
        this.listItemCinemaTitle = (android.widget.TextView) bindings[4];
        this.listItemCinemaSubtitle = (android.widget.TextView) bindings[5];
        this.listItemCinemaBtnMakeFavorite = (android.widget.ImageView) bindings[6];
        this.listItemCinemaImage = (android.widget.ImageView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; the lock keeps its writes visible across threads.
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
        // No observable fields, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
