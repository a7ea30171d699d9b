/*
 * Looks up eleven views of the movie header layout once, at construction, and binds no data to
 * them: five text views, a RatingBar, an AspectRatioImageView, three image views and a linear
 * layout. mapBindings fills a twelve-slot array from the root, and the private constructor casts
 * slots 1 to 11 into final fields. It then sets the root tag and marks the binding dirty so that a
 * rebind pass runs.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_movie_header: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentMovieHeaderBindingImpl extends ViewDataBinding {
    /**
     * Slots run from 1 to 11 in the order of the fields below, and each id keeps its slot; adding
     * a view means a new slot 12 and a count of 13 in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.duration, 2);
        sViewsWithIds.put(R.id.languages, 3);
        sViewsWithIds.put(R.id.teaser, 4);
        sViewsWithIds.put(R.id.releaseDate, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.stillImage, 7);
        sViewsWithIds.put(R.id.posterImage, 8);
        sViewsWithIds.put(R.id.mprsRating, 9);
        sViewsWithIds.put(R.id.mprsClassifications, 10);
        sViewsWithIds.put(R.id.playButton, 11);
    }

    public final android.widget.TextView title;
    public final android.widget.TextView duration;
    public final android.widget.TextView languages;
    public final android.widget.TextView teaser;
    public final android.widget.TextView releaseDate;
    public final android.widget.RatingBar ratingBar;
    public final net.cytenix.Pathe2.util.AspectRatioImageView stillImage;
    public final android.widget.ImageView posterImage;
    public final android.widget.ImageView mprsRating;
    public final android.widget.LinearLayout mprsClassifications;
    public final android.widget.ImageView playButton;

    private long mDirtyFlags = -1L;

    public ComponentMovieHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ComponentMovieHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[1];
        this.duration = (android.widget.TextView) bindings[2];
        this.languages = (android.widget.TextView) bindings[3];
        this.teaser = (android.widget.TextView) bindings[4];
        this.releaseDate = (android.widget.TextView) bindings[5];
        this.ratingBar = (android.widget.RatingBar) bindings[6];
        // stillImage is cast to the app's AspectRatioImageView, so the view with that id must be
        // of that class, or construction throws ClassCastException.
        this.stillImage = (net.cytenix.Pathe2.util.AspectRatioImageView) bindings[7];
        this.posterImage = (android.widget.ImageView) bindings[8];
        this.mprsRating = (android.widget.ImageView) bindings[9];
        this.mprsClassifications = (android.widget.LinearLayout) bindings[10];
        this.playButton = (android.widget.ImageView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the initial -1L with 0x1 and requests a rebind; the flag stays
        // nonzero until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, for example -1L or 0x1, and false only after
     * executeBindings has reset the flag to 0.
     */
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
