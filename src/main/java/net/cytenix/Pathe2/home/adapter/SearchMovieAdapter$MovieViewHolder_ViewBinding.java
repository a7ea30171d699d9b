/*
 * Connects a MovieViewHolder's widget fields to the views of its inflated row, and clears them on
 * unbind. ButterKnife.bind in the holder's constructor creates this object. Four views are
 * required, while parentView is looked up plainly and may stay null, a case bindMovie handles.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class SearchMovieAdapter$MovieViewHolder_ViewBinding implements Unbinder {
  private Object target;

  public SearchMovieAdapter$MovieViewHolder_ViewBinding(SearchMovieAdapter.MovieViewHolder target,
      View source) {
    this.target = target;

    target._moviePoster = Utils.findRequiredViewAsType(source, R.id.moviePoster, "field '_moviePoster'", ImageView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._releaseDate = Utils.findRequiredViewAsType(source, R.id.text1, "field '_releaseDate'", TextView.class);
    target._firstActor = Utils.findRequiredViewAsType(source, R.id.text2, "field '_firstActor'", TextView.class);
    // findViewById returns null when the layout has no parentView, where the required lookups
    // above would throw.
    target._parentView = source.findViewById(R.id.parentView);
  }

  @Override
  public void unbind() {
    Object target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    SearchMovieAdapter.MovieViewHolder _target = (SearchMovieAdapter.MovieViewHolder) target;

    _target._moviePoster = null;
    _target._title = null;
    _target._releaseDate = null;
    _target._firstActor = null;
    _target._parentView = null;
  }
}
