/*
 * Exposes six id'd views of the highlight layout as public fields: a title, poster and rating
 * images, a classifications row, a description and a ticket button. The constructor collects them
 * by id and schedules a first binding pass. That pass only clears the dirty flag, because the
 * layout declares no variables.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_cinema_highlight: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentCinemaHighlightBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 6 are the slots mapBindings fills, and they match the casts in the
        // constructor one for one.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.posterImage, 2);
        sViewsWithIds.put(R.id.mprsRating, 3);
        sViewsWithIds.put(R.id.mprsClassifications, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.ticketbutton, 6);
    }

    public final android.widget.TextView title;
    public final android.widget.ImageView posterImage;
    public final android.widget.ImageView mprsRating;
    public final android.widget.LinearLayout mprsClassifications;
    public final android.widget.TextView description;
    public final android.view.View ticketbutton;

    private long mDirtyFlags = -1L;

    public ComponentCinemaHighlightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is slot 0 plus six id'd views, and the number must be above the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ComponentCinemaHighlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[1];
        this.posterImage = (android.widget.ImageView) bindings[2];
        this.mprsRating = (android.widget.ImageView) bindings[3];
        this.mprsClassifications = (android.widget.LinearLayout) bindings[4];
        this.description = (android.widget.TextView) bindings[5];
        // Typed as a plain View, so any view class declared for this id passes the cast.
        this.ticketbutton = (android.view.View) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and a rebind requested, so hasPendingBindings returns true until
        // the pass runs.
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
        // No observable fields are registered, so this reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
