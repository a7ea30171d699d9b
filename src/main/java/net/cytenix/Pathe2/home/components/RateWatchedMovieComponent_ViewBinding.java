/*
 * Binds RateWatchedMovieComponent's views, every one of them optional. card and innerFragment come
 * from plain findViewById, and the thumbnail, movie name, description and close button come from
 * typed optional lookups, so a missing view becomes null rather than an error. The component must
 * therefore cope with null in all six fields; unbind clears them and throws when repeated.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class RateWatchedMovieComponent_ViewBinding implements Unbinder {
  private RateWatchedMovieComponent target;

  public RateWatchedMovieComponent_ViewBinding(RateWatchedMovieComponent target, View source) {
    this.target = target;

    target.card = source.findViewById(R.id.card);
    target.innerFragment = source.findViewById(R.id.inner_fragment);
    // The optional lookup still casts, so a view that exists but is not an ImageView throws
    // instead of yielding null.
    target.thumb = Utils.findOptionalViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.movieName = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'movieName'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.bottom_popup_description, "field 'description'", TextView.class);
    target.closeButton = Utils.findOptionalViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    RateWatchedMovieComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.innerFragment = null;
    target.thumb = null;
    target.movieName = null;
    target.description = null;
    target.closeButton = null;
  }
}
