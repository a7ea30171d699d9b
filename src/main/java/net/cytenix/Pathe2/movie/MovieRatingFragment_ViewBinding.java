/*
 * Assigns MovieRatingFragment's poster, rating, review and trailer views from the inflated layout.
 * Every lookup here is optional, so a layout that leaves out any of these ids still binds, and the
 * matching field stays null. Fragment code must check these fields before use. No listeners are
 * attached, so unbind only nulls the fields, and a second unbind call throws.
 */
package net.cytenix.Pathe2.movie;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class MovieRatingFragment_ViewBinding implements Unbinder {
  private MovieRatingFragment target;

  public MovieRatingFragment_ViewBinding(MovieRatingFragment target, View source) {
    this.target = target;

    // Plain findViewById, assigned without any type check. It is null if the id is not in this
    // layout.
    target.content = source.findViewById(R.id.content);
    // Optional lookups return null when the id is missing, but they still cast to the requested
    // type and fail if the found view is of another class.
    target.moviePoster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'moviePoster'", ImageView.class);
    target.backgroundImage = Utils.findOptionalViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.movieRating = Utils.findOptionalViewAsType(source, R.id.movie_rating, "field 'movieRating'", RatingBar.class);
    target.movieSeenWhenWhere = Utils.findOptionalViewAsType(source, R.id.movie_seen_when_where, "field 'movieSeenWhenWhere'", TextView.class);
    target.movieName = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'movieName'", TextView.class);
    target.movieReviewDisclaimer = Utils.findOptionalViewAsType(source, R.id.movie_review_disclaimer, "field 'movieReviewDisclaimer'", TextView.class);
    target.trailersLabel = Utils.findOptionalViewAsType(source, R.id.trailers_label, "field 'trailersLabel'", TextView.class);
    target.trailersSeen = Utils.findOptionalViewAsType(source, R.id.trailers_seen, "field 'trailersSeen'", RecyclerView.class);
    target.review = Utils.findOptionalViewAsType(source, R.id.review, "field 'review'", EditText.class);
    target.placeReviewButton = Utils.findOptionalViewAsType(source, R.id.place_review_button, "field 'placeReviewButton'", Button.class);
  }

  @Override
  public void unbind() {
    MovieRatingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views once the binding is released.
    target.content = null;
    target.moviePoster = null;
    target.backgroundImage = null;
    target.movieRating = null;
    target.movieSeenWhenWhere = null;
    target.movieName = null;
    target.movieReviewDisclaimer = null;
    target.trailersLabel = null;
    target.trailersSeen = null;
    target.review = null;
    target.placeReviewButton = null;
  }
}
