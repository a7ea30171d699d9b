/*
 * Wires an ActorViewHolder's widget fields to views found in its row layout, and clears them again
 * on request. ButterKnife.bind in the holder's constructor creates this object, and its
 * constructor does every lookup at once; unbind() later nulls the same five fields.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class SearchCastAdapter$ActorViewHolder_ViewBinding implements Unbinder {
  /**
   * Held as Object and set to null by unbind(), which is how a second unbind call is detected and
   * rejected.
   */
  private Object target;

  public SearchCastAdapter$ActorViewHolder_ViewBinding(SearchCastAdapter.ActorViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the source view or the view found is
    // not of the requested class; the quoted text names the field in that error.
    target._moviePoster = Utils.findRequiredViewAsType(source, R.id.moviePoster, "field '_moviePoster'", ImageView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._birthDate = Utils.findRequiredViewAsType(source, R.id.text1, "field '_birthDate'", TextView.class);
    target._nationality = Utils.findRequiredViewAsType(source, R.id.text2, "field '_nationality'", TextView.class);
    target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
  }

  @Override
  public void unbind() {
    Object target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    SearchCastAdapter.ActorViewHolder _target = (SearchCastAdapter.ActorViewHolder) target;

    _target._moviePoster = null;
    _target._title = null;
    _target._birthDate = null;
    _target._nationality = null;
    _target._parentView = null;
  }
}
