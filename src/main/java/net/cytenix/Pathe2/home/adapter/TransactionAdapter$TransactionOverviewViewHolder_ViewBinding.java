/*
 * Fills the views of TransactionAdapter.TransactionOverviewViewHolder from one row of whatever
 * layout the adapter inflates. The labels container is optional and may be null when the layout
 * has none. Every other view is required and must be present. unbind sets all twelve fields back
 * to null and may run only once.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

import org.apmem.tools.layouts.FlowLayout;

public class TransactionAdapter$TransactionOverviewViewHolder_ViewBinding implements Unbinder {
  private TransactionAdapter.TransactionOverviewViewHolder target;

  public TransactionAdapter$TransactionOverviewViewHolder_ViewBinding(
      TransactionAdapter.TransactionOverviewViewHolder target, View source) {
    this.target = target;

    target._moviePoster = Utils.findRequiredViewAsType(source, R.id.moviePoster, "field '_moviePoster'", ImageView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    // Unlike the other lookups, this one gives null when the layout has no labelsLayout, and bind
    // checks for that.
    target._labelsLayout = Utils.findOptionalViewAsType(source, R.id.labelsLayout, "field '_labelsLayout'", FlowLayout.class);
    target._cinema = Utils.findRequiredViewAsType(source, R.id.cinema, "field '_cinema'", TextView.class);
    target._seat = Utils.findRequiredViewAsType(source, R.id.seat_info, "field '_seat'", TextView.class);
    target._timeInfo = Utils.findRequiredViewAsType(source, R.id.time_info, "field '_timeInfo'", TextView.class);
    target._ratingLabel = Utils.findRequiredViewAsType(source, R.id.ratingLabel, "field '_ratingLabel'", TextView.class);
    target._ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field '_ratingBar'", RatingBar.class);
    // These are fetched as plain View because bind only changes their visibility.
    target._chair = Utils.findRequiredView(source, R.id.chair, "field '_chair'");
    target._anker = Utils.findRequiredView(source, R.id.anker, "field '_anker'");
    target._clock = Utils.findRequiredView(source, R.id.clock, "field '_clock'");
    target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
  }

  @Override
  public void unbind() {
    TransactionAdapter.TransactionOverviewViewHolder target = this.target;
    // A repeated unbind finds target cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._moviePoster = null;
    target._title = null;
    target._labelsLayout = null;
    target._cinema = null;
    target._seat = null;
    target._timeInfo = null;
    target._ratingLabel = null;
    target._ratingBar = null;
    target._chair = null;
    target._anker = null;
    target._clock = null;
    target._parentView = null;
  }
}
