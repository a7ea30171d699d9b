/*
 * Binds the three views of a movie row into a MovieViewHolder and clears them again. The
 * constructor looks up each view by id in the source view and stores it in the holder's fields.
 * unbind releases those fields and may run only once: a second call finds target null and throws.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.util.RoundedAspectRatioImageView;

@UiThread
public class MovieCollectionAdapter$MovieViewHolder_ViewBinding implements Unbinder {
  private MovieCollectionAdapter.MovieViewHolder target;

  @UiThread
  public MovieCollectionAdapter$MovieViewHolder_ViewBinding(MovieCollectionAdapter.MovieViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type, so the layout must supply all three views.
    target._moviePoster = Utils.findRequiredViewAsType(source, R.id.moviePoster, "field '_moviePoster'", RoundedAspectRatioImageView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._releaseDate = Utils.findRequiredViewAsType(source, R.id.releaseDate, "field '_releaseDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCollectionAdapter.MovieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind call throw instead of clearing the
    // fields a second time.
    this.target = null;

    target._moviePoster = null;
    target._title = null;
    target._releaseDate = null;
  }
}
