package net.cytenix.Pathe2.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c;

import net.cytenix.Pathe2.R;

/**
 * Binds the refund screen's views by id, passing each field's name with its id.
 */
public final class TicketRefundFragment_ViewBinding implements Unbinder {
  private TicketRefundFragment target;

  /**
   * Every field set here is nulled in unbind, so a field added to one must be added to the other.
   */
  public TicketRefundFragment_ViewBinding(TicketRefundFragment target, View source) {
    this.target = target;

    // content, refundReasonBackground, refundReasonArrow, refundReasonIcon and toMovieTimesLabel
    // are bound without a class argument, unlike the typed views.
    target.content = c.a(source, R.id.content, "field 'content'");
    target.posterImage = c.c(source, R.id.movie_poster, "field 'posterImage'", ImageView.class);
    target.movieTitle = c.c(source, R.id.movie_title, "field 'movieTitle'", TextView.class);
    target.movieSeats = c.c(source, R.id.movie_seats, "field 'movieSeats'", TextView.class);
    target.movieTime = c.c(source, R.id.movie_time, "field 'movieTime'", TextView.class);
    target.movieCinema = c.c(source, R.id.movie_cinema, "field 'movieCinema'", TextView.class);
    target.backgroundImage = c.c(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.refundReasonBackground = c.a(source, R.id.refund_reason_background, "field 'refundReasonBackground'");
    target.mprsClassifications = c.c(source, R.id.mprs_classifications, "field 'mprsClassifications'", ViewGroup.class);
    target.refundButton = c.c(source, R.id.refund_button, "field 'refundButton'", Button.class);
    target.refundReasonLabel = c.c(source, R.id.refund_reason_label, "field 'refundReasonLabel'", TextView.class);
    target.description = c.c(source, R.id.description, "field 'description'", TextView.class);
    target.refundReasonSelection = c.c(source, R.id.refund_reason_selection, "field 'refundReasonSelection'", TextView.class);
    target.backButton = c.c(source, R.id.back_button, "field 'backButton'", Button.class);
    target.customerServiceButton = c.c(source, R.id.customer_service_button, "field 'customerServiceButton'", Button.class);
    target.refundReasonArrow = c.a(source, R.id.refund_reason_arrow, "field 'refundReasonArrow'");
    target.refundReasonIcon = c.a(source, R.id.refund_reason_icon, "field 'refundReasonIcon'");
    target.toMovieTimesLabel = c.a(source, R.id.to_movie_times_label, "field 'toMovieTimesLabel'");
    target.toMovieTimesButton = c.c(source, R.id.go_to_movie_times_button, "field 'toMovieTimesButton'", Button.class);
  }

  /**
   * A second unbind throws IllegalStateException. target is cleared first so the binding no longer
   * refers to the fragment.
   */
  @Override
  public void unbind() {
    TicketRefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
