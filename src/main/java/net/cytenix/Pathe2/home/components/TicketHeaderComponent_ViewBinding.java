/*
 * Attaches a TicketHeaderComponent to its row by finding six views by id: the still image, the
 * title, screen and time texts, the rating image and the classification strip. It stores them in
 * the component's fields. unbind sets all six to null, and a second call throws because the target
 * is already gone.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class TicketHeaderComponent_ViewBinding implements Unbinder {
  private TicketHeaderComponent target;

  public TicketHeaderComponent_ViewBinding(TicketHeaderComponent target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so a layout
    // mismatch shows up here rather than in bind.
    target._stillImageView = Utils.findRequiredViewAsType(source, R.id.stillImage, "field '_stillImageView'", ImageView.class);
    target._titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field '_titleTextView'", TextView.class);
    target._screenTextView = Utils.findRequiredViewAsType(source, R.id.screenTextView, "field '_screenTextView'", TextView.class);
    target._timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field '_timeTextView'", TextView.class);
    target._mprsRatingView = Utils.findRequiredViewAsType(source, R.id.mprsRating, "field '_mprsRatingView'", ImageView.class);
    target._mprsClassificationsView = Utils.findRequiredViewAsType(source, R.id.mprsClassifications, "field '_mprsClassificationsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketHeaderComponent target = this.target;
    // The target is checked and cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._stillImageView = null;
    target._titleTextView = null;
    target._screenTextView = null;
    target._timeTextView = null;
    target._mprsRatingView = null;
    target._mprsClassificationsView = null;
  }
}
