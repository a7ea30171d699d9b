/*
 * Looks up every view a TicketDetailFragment needs and assigns it into the fragment's fields.
 * These include the ticket text, the poster and background images, the QR code area, and the
 * refund, calendar and SMS alert controls. unbind nulls them all again. No click listeners are
 * attached here, so the only state this object keeps is the target reference, which unbind clears
 * to mark the bindings as released. The constructor needs a fully inflated layout, because any
 * required id that is missing throws.
 */
package net.cytenix.Pathe2.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.widget.RemainingTimeCircle;

public final class TicketDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private TicketDetailFragment target;

  public TicketDetailFragment_ViewBinding(TicketDetailFragment target, View source) {
    this.target = target;

    // Stored as a plain View with no class check, like qrCodeContainer, qrLoading, glow and the
    // refund texts below.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.movie_poster, "field 'posterImage'", ImageView.class);
    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'movieTitle'", TextView.class);
    target.movieDate = Utils.findRequiredViewAsType(source, R.id.movie_date, "field 'movieDate'", TextView.class);
    target.movieTime = Utils.findRequiredViewAsType(source, R.id.movie_time, "field 'movieTime'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room_value, "field 'room'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category_value, "field 'category'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row_value, "field 'row'", TextView.class);
    target.seat = Utils.findRequiredViewAsType(source, R.id.seat_value, "field 'seat'", TextView.class);
    // Checked as an ImageView, so a different class at qr_code fails here with an error naming
    // 'qrCode'.
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.qrCodeContainer = Utils.findRequiredView(source, R.id.qr_code_container, "field 'qrCodeContainer'");
    target.qrLoading = Utils.findRequiredView(source, R.id.qr_loading, "field 'qrLoading'");
    target.glow = Utils.findRequiredView(source, R.id.glow, "field 'glow'");
    // Unlike every other lookup in this constructor, this one uses plain findViewById, so a layout
    // without that id leaves patheLogo null instead of throwing; code using the field must allow
    // for null.
    target.patheLogo = source.findViewById(R.id.pathe_logo);
    target.cinemaName = Utils.findRequiredViewAsType(source, R.id.cinema_name, "field 'cinemaName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.addToCalendarButton = Utils.findRequiredViewAsType(source, R.id.add_to_calendar, "field 'addToCalendarButton'", Button.class);
    target.transactionDetailComponent = Utils.findRequiredView(source, R.id.component_transaction_detail, "field 'transactionDetailComponent'");
    target.termsDescription = Utils.findRequiredViewAsType(source, R.id.terms_description, "field 'termsDescription'", TextView.class);
    target.refundTitle = Utils.findRequiredView(source, R.id.refund_title, "field 'refundTitle'");
    target.refundDescription = Utils.findRequiredView(source, R.id.refund_description, "field 'refundDescription'");
    target.refundButton = Utils.findRequiredViewAsType(source, R.id.refund_button, "field 'refundButton'", Button.class);
    // A ConstraintLayout Group applies its visibility to the views it references in the layout, so
    // one call can show or hide them together.
    target.refundGroup = Utils.findRequiredViewAsType(source, R.id.refund_group, "field 'refundGroup'", Group.class);
    // Cast to the custom RemainingTimeCircle widget; the class check fails if the layout holds
    // another view type at this id.
    target.movieOngoingRemainingTime = Utils.findRequiredViewAsType(source, R.id.movie_ongoing_remaining_time, "field 'movieOngoingRemainingTime'", RemainingTimeCircle.class);
    target.movieOngoingRemainingTimeText = Utils.findRequiredViewAsType(source, R.id.movie_ongoing_remaining_time_text, "field 'movieOngoingRemainingTimeText'", TextView.class);
    target.smsAlertSeparator = Utils.findRequiredView(source, R.id.sms_alert_separator, "field 'smsAlertSeparator'");
    target.smsAlertTitle = Utils.findRequiredViewAsType(source, R.id.sms_alert_title, "field 'smsAlertTitle'", TextView.class);
    target.smsAlertDescription = Utils.findRequiredViewAsType(source, R.id.sms_alert_description, "field 'smsAlertDescription'", TextView.class);
    target.smsAlertButton = Utils.findRequiredViewAsType(source, R.id.sms_alert_button, "field 'smsAlertButton'", Button.class);
  }

  @Override
  public void unbind() {
    TicketDetailFragment fragment = this.target;
    // Guards against unbinding twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to views of the released layout, so they are not
    // kept alive through these fields.
    fragment.content = null;
    fragment.backgroundImage = null;
    fragment.posterImage = null;
    fragment.movieTitle = null;
    fragment.movieDate = null;
    fragment.movieTime = null;
    fragment.room = null;
    fragment.category = null;
    fragment.row = null;
    fragment.seat = null;
    fragment.qrCode = null;
    fragment.qrCodeContainer = null;
    fragment.qrLoading = null;
    fragment.glow = null;
    // Nulled like the rest, even when the optional lookup left it null already.
    fragment.patheLogo = null;
    fragment.cinemaName = null;
    fragment.cardNumber = null;
    fragment.addToCalendarButton = null;
    fragment.transactionDetailComponent = null;
    fragment.termsDescription = null;
    fragment.refundTitle = null;
    fragment.refundDescription = null;
    fragment.refundButton = null;
    fragment.refundGroup = null;
    fragment.movieOngoingRemainingTime = null;
    fragment.movieOngoingRemainingTimeText = null;
    fragment.smsAlertSeparator = null;
    fragment.smsAlertTitle = null;
    fragment.smsAlertDescription = null;
    fragment.smsAlertButton = null;
  }
}
