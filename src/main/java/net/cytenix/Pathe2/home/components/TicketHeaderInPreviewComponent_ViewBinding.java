/*
 * Connects TicketHeaderInPreviewComponent to its layout. ButterKnife.bind creates this object,
 * which looks up each of the seven views by id and stores it in the matching protected field;
 * unbind later clears them again.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TicketHeaderInPreviewComponent_ViewBinding implements Unbinder {
  private TicketHeaderInPreviewComponent target;

  public TicketHeaderInPreviewComponent_ViewBinding(TicketHeaderInPreviewComponent target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type, so a layout missing any of these seven views cannot be bound.
    target._stillImageView = Utils.findRequiredViewAsType(source, R.id.stillImage, "field '_stillImageView'", ImageView.class);
    target._titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field '_titleTextView'", TextView.class);
    target._screenTextView = Utils.findRequiredViewAsType(source, R.id.screenTextView, "field '_screenTextView'", TextView.class);
    target._timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field '_timeTextView'", TextView.class);
    target._languagesTextView = Utils.findRequiredViewAsType(source, R.id.languagesTextView, "field '_languagesTextView'", TextView.class);
    target._mprsRatingView = Utils.findRequiredViewAsType(source, R.id.mprsRating, "field '_mprsRatingView'", ImageView.class);
    target._mprsClassificationsView = Utils.findRequiredViewAsType(source, R.id.mprsClassifications, "field '_mprsClassificationsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketHeaderInPreviewComponent target = this.target;
    // A second unbind throws. target is nulled before the fields, so the binding keeps no
    // reference to the component afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._stillImageView = null;
    target._titleTextView = null;
    target._screenTextView = null;
    target._timeTextView = null;
    target._languagesTextView = null;
    target._mprsRatingView = null;
    target._mprsClassificationsView = null;
  }
}
