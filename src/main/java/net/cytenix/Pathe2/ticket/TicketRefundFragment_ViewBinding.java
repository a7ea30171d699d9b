/*
 * Connects a TicketRefundFragment to the views of its layout: the constructor looks up nineteen
 * views under the given root and stores them in the fragment's fields, and unbind drops those
 * references again. The two calls form a pair, constructor first, and a repeated unbind fails
 * loudly instead of doing nothing.
 */
package net.cytenix.Pathe2.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

/**
 * Binds the refund screen's views by id, passing each field's name with its id.
 */
public final class TicketRefundFragment_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and nulled by the first unbind; that null is how a repeated unbind
   * is detected.
   */
  private TicketRefundFragment target;

  /**
   * Every field set here is nulled in unbind, so a field added to one must be added to the other.
   */
  public TicketRefundFragment_ViewBinding(TicketRefundFragment target, View source) {
    this.target = target;

    // content, refundReasonBackground, refundReasonArrow, refundReasonIcon and toMovieTimesLabel
    // are bound without a class argument, unlike the typed views.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    // The quoted name only labels the Butterknife failure when the id is absent or the view has
    // the wrong type, e.g. a layout without movie_poster fails naming 'posterImage'.
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.movie_poster, "field 'posterImage'", ImageView.class);
    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'movieTitle'", TextView.class);
    target.movieSeats = Utils.findRequiredViewAsType(source, R.id.movie_seats, "field 'movieSeats'", TextView.class);
    target.movieTime = Utils.findRequiredViewAsType(source, R.id.movie_time, "field 'movieTime'", TextView.class);
    target.movieCinema = Utils.findRequiredViewAsType(source, R.id.movie_cinema, "field 'movieCinema'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.refundReasonBackground = Utils.findRequiredView(source, R.id.refund_reason_background, "field 'refundReasonBackground'");
    // Looked up as a ViewGroup, so whatever view carries this id must be a ViewGroup or a subclass
    // of it, or the lookup fails.
    target.mprsClassifications = Utils.findRequiredViewAsType(source, R.id.mprs_classifications, "field 'mprsClassifications'", ViewGroup.class);
    target.refundButton = Utils.findRequiredViewAsType(source, R.id.refund_button, "field 'refundButton'", Button.class);
    target.refundReasonLabel = Utils.findRequiredViewAsType(source, R.id.refund_reason_label, "field 'refundReasonLabel'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.refundReasonSelection = Utils.findRequiredViewAsType(source, R.id.refund_reason_selection, "field 'refundReasonSelection'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.customerServiceButton = Utils.findRequiredViewAsType(source, R.id.customer_service_button, "field 'customerServiceButton'", Button.class);
    target.refundReasonArrow = Utils.findRequiredView(source, R.id.refund_reason_arrow, "field 'refundReasonArrow'");
    target.refundReasonIcon = Utils.findRequiredView(source, R.id.refund_reason_icon, "field 'refundReasonIcon'");
    target.toMovieTimesLabel = Utils.findRequiredView(source, R.id.to_movie_times_label, "field 'toMovieTimesLabel'");
    // Field and id names differ here: toMovieTimesButton binds go_to_movie_times_button, so
    // renaming either side must keep this pairing.
    target.toMovieTimesButton = Utils.findRequiredViewAsType(source, R.id.go_to_movie_times_button, "field 'toMovieTimesButton'", Button.class);
  }

  /**
   * A second unbind throws IllegalStateException. target is cleared first so the binding no longer
   * refers to the fragment.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fields below can still be cleared through it after this.target is
    // set to null.
    TicketRefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of these assignments does not matter; each only drops the fragment's reference to
    // a bound view, and the list must match the constructor's one for one.
    target.content = null;
    target.posterImage = null;
    target.movieTitle = null;
    target.movieSeats = null;
    target.movieTime = null;
    target.movieCinema = null;
    target.backgroundImage = null;
    target.refundReasonBackground = null;
    target.mprsClassifications = null;
    target.refundButton = null;
    target.refundReasonLabel = null;
    target.description = null;
    target.refundReasonSelection = null;
    target.backButton = null;
    target.customerServiceButton = null;
    target.refundReasonArrow = null;
    target.refundReasonIcon = null;
    target.toMovieTimesLabel = null;
    target.toMovieTimesButton = null;
  }
}
