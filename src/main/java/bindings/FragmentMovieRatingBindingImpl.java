/*
 * Binds the movie-rating layout, whose views include a background image and poster, the movie
 * name, a RatingBar, a review EditText, trailer lists with labels, where- and when-seen texts and
 * two buttons, all as typed fields. mapBindings fills sixteen slots from the root view. The
 * private constructor casts slots 1 to 15 into the fields in sViewsWithIds order, then clears the
 * root tag, attaches the binding to the root and marks it dirty. Nothing is bound from data, so
 * executeBindings only clears the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_movie_rating: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentMovieRatingBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the casts in the private constructor; for example
        // movie_rating is slot 4 and is read as a RatingBar, and review is slot 9 and is read as
        // an EditText. A mismatched view type throws ClassCastException.
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.movie_poster, 3);
        sViewsWithIds.put(R.id.movie_rating, 4);
        sViewsWithIds.put(R.id.review_button, 5);
        sViewsWithIds.put(R.id.movie_name, 6);
        sViewsWithIds.put(R.id.movie_seen_where, 7);
        sViewsWithIds.put(R.id.movie_review_disclaimer, 8);
        sViewsWithIds.put(R.id.review, 9);
        sViewsWithIds.put(R.id.rating_movie_trailers_label, 10);
        sViewsWithIds.put(R.id.rating_movie_trailers, 11);
        sViewsWithIds.put(R.id.movie_seen_when_where, 12);
        sViewsWithIds.put(R.id.trailers_label, 13);
        sViewsWithIds.put(R.id.trailers_seen, 14);
        sViewsWithIds.put(R.id.place_review_button, 15);
    }

    public final android.widget.ImageView backgroundImage;
    public final android.view.View content;
    public final android.widget.ImageView moviePoster;
    public final android.widget.RatingBar movieRating;
    public final android.widget.Button reviewButton;
    public final android.widget.TextView movieName;
    public final android.widget.TextView movieSeenWhere;
    public final android.widget.TextView movieReviewDisclaimer;
    public final android.widget.EditText review;
    public final android.widget.TextView ratingMovieTrailersLabel;
    public final androidx.recyclerview.widget.RecyclerView ratingMovieTrailers;
    public final android.widget.TextView movieSeenWhenWhere;
    public final android.widget.TextView trailersLabel;
    public final androidx.recyclerview.widget.RecyclerView trailersSeen;
    public final android.widget.Button placeReviewButton;

    /**
     * All bits are set at the start; the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMovieRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: fifteen ids from sViewsWithIds in slots 1 to 15, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentMovieRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.content = (android.view.View) bindings[2];
        this.moviePoster = (android.widget.ImageView) bindings[3];
        this.movieRating = (android.widget.RatingBar) bindings[4];
        this.reviewButton = (android.widget.Button) bindings[5];
        this.movieName = (android.widget.TextView) bindings[6];
        this.movieSeenWhere = (android.widget.TextView) bindings[7];
        this.movieReviewDisclaimer = (android.widget.TextView) bindings[8];
        this.review = (android.widget.EditText) bindings[9];
        this.ratingMovieTrailersLabel = (android.widget.TextView) bindings[10];
        this.ratingMovieTrailers = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.movieSeenWhenWhere = (android.widget.TextView) bindings[12];
        this.trailersLabel = (android.widget.TextView) bindings[13];
        this.trailersSeen = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.placeReviewButton = (android.widget.Button) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings returns true until the scheduled
        // executeBindings clears the flag.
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
        // False: no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero ends the pending state; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
