/*
 * Looks up the close view, thumbnail image, movie name and description texts of the bottom popup
 * layout once, at construction, into public final fields. mapBindings fills a five-slot array from
 * the root's tree using sViewsWithIds, and the private constructor casts slots 1 to 4 into the
 * fields. No variables exist, so the image and texts are never set here, and the dirty flag is
 * only set, read and cleared.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_bottom_popup: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentBottomPopupBindingImpl extends ViewDataBinding {
    /**
     * Maps close_button, thumb, movie_name and bottom_popup_description to slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.movie_name, 3);
        sViewsWithIds.put(R.id.bottom_popup_description, 4);
    }

    public final android.view.View closeButton;
    public final android.widget.ImageView thumb;
    public final android.widget.TextView movieName;
    public final android.widget.TextView bottomPopupDescription;

    private long mDirtyFlags = -1L;

    public FragmentBottomPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentBottomPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (android.view.View) bindings[1];
        // The view with R.id.thumb must be an ImageView, or this cast throws ClassCastException.
        this.thumb = (android.widget.ImageView) bindings[2];
        this.movieName = (android.widget.TextView) bindings[3];
        this.bottomPopupDescription = (android.widget.TextView) bindings[4];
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
        // Taking the lock lets hasPendingBindings, which reads under the same lock, see the
        // cleared flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
