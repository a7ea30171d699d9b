/*
 * Binds the single image view of a movie image row into its holder and clears it again. The
 * constructor fetches the view by id and stores it in the holder. unbind nulls it and throws if
 * called a second time, because target is cleared on the first call.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

@UiThread
public class MovieImageAdapter$MovieImageViewHolder_ViewBinding implements Unbinder {
  private MovieImageAdapter.MovieImageViewHolder target;

  @UiThread
  public MovieImageAdapter$MovieImageViewHolder_ViewBinding(MovieImageAdapter.MovieImageViewHolder target,
      View source) {
    this.target = target;

    // The layout must contain this id as an ImageView, otherwise binding throws at holder
    // creation.
    target._movieImagePoster = Utils.findRequiredViewAsType(source, R.id.moviePoster, "field '_movieImagePoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieImageAdapter.MovieImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._movieImagePoster = null;
  }
}
