/*
 * Holds typed references to the views of the ticket-detail bottom-sheet layout, so callers reach
 * them as fields instead of repeated id lookups. Control enters through inflate, which builds the
 * layout from its resource and hands the root to bind; bind can also be called directly on a root
 * that is already inflated. bind resolves each required id in a fixed order, wraps each included
 * sub-layout in that layout's own binding type, and passes everything to the private constructor.
 * If any required view is absent, binding stops with an exception naming the first missing id, so
 * a returned instance never holds a null field.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

/**
 * All fields are final and set once by the private constructor, and bind is the only caller of
 * that constructor, so a binding never changes after bind returns.
 */
public final class BottomSheetTicketDetailFragmentBinding implements ViewBinding {
  /**
   * Top-level NestedScrollView of the inflated layout; it is private and reached only through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout buttonSaveToGooglePay;

  @NonNull
  public final ConstraintLayout cardViewBottomsheetticketdetail;

  @NonNull
  public final ConstraintLayout cardviewItinary;

  @NonNull
  public final MaterialCardView cardviewMapRooms;

  @NonNull
  public final ConstraintLayout constraintLayoutOptionBottomsheetticketdetail;

  @NonNull
  public final ConstraintLayout constraintLayoutTicket;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ImageView icGoogleWalle;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView imageViewMapBottomsheetticketdetail;

  @NonNull
  public final RelativeLayout layoutAddCalendar;

  @NonNull
  public final LinearLayout linearLayoutRouteTicketdetailBottomsheetticketdetail;

  /**
   * bind casts the view with this id to ImageView, so the layout element must be an ImageView or a
   * subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageView linearLayoutShareTicketdetail;

  @NonNull
  public final ProgressBar progressBarLoader;

  /**
   * Required like every other field: bind fails if the layout lacks this id. Nothing here sets an
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewOptionBottomsheetticketdetail;

  /**
   * Binding of an included separator layout rather than a raw view; its inner views are reached
   * through this nested binding.
   */
  @NonNull
  public final ViewLineSeparatorBinding separator;

  /**
   * Same binding type as separator but a separate include, so each holds references to its own
   * child views.
   */
  @NonNull
  public final ViewLineSeparatorBinding separator2;

  /**
   * Nested binding for the included skeleton layout; its children were checked by that binding's
   * own bind.
   */
  @NonNull
  public final SkeletonTicketBinding skeletonTicket;

  @NonNull
  public final TextView textViewCinemaadresseBottomsheetticketdetail;

  @NonNull
  public final TextView textViewDatesessionsBottomsheetticketdetail;

  @NonNull
  public final TextView textViewDistanceBottomsheetticketdetail;

  @NonNull
  public final TextView textViewDurationBottomsheetticketdetail;

  @NonNull
  public final TextView textViewExpectedendBottomsheetticketdetail;

  @NonNull
  public final TextView textViewPracticalinfoBottomsheetticketdetail;

  @NonNull
  public final TextView textviewButtonCancelBooking;

  @NonNull
  public final TextView textviewButtonResendEticket;

  @NonNull
  public final TextView textviewCalendar;

  @NonNull
  public final TextView textviewCinemaNameTicketdetail;

  @NonNull
  public final TextView textviewFilmNameTicketdetail;

  @NonNull
  public final TextView textviewGoogleTicket;

  @NonNull
  public final TextView textviewLocation;

  @NonNull
  public final TextView textviewMapRooms;

  @NonNull
  public final TextView textviewReservation;

  @NonNull
  public final TextView textviewReservationTitle;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewTitleOptions;

  /**
   * Private so that bind is the only way to build an instance. It takes one argument per field, in
   * field order, and stores each one without checks, because bind has already rejected nulls.
   */
  private BottomSheetTicketDetailFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull RelativeLayout buttonSaveToGooglePay,
      @NonNull ConstraintLayout cardViewBottomsheetticketdetail,
      @NonNull ConstraintLayout cardviewItinary, @NonNull MaterialCardView cardviewMapRooms,
      @NonNull ConstraintLayout constraintLayoutOptionBottomsheetticketdetail,
      @NonNull ConstraintLayout constraintLayoutTicket, @NonNull ImageView icCalendar,
      @NonNull ImageView icGoogleWalle, @NonNull ImageView icLocation,
      @NonNull ImageView imageViewMapBottomsheetticketdetail,
      @NonNull RelativeLayout layoutAddCalendar,
      @NonNull LinearLayout linearLayoutRouteTicketdetailBottomsheetticketdetail,
      @NonNull ImageView linearLayoutShareTicketdetail, @NonNull ProgressBar progressBarLoader,
      @NonNull RecyclerView recyclerViewOptionBottomsheetticketdetail,
      @NonNull ViewLineSeparatorBinding separator, @NonNull ViewLineSeparatorBinding separator2,
      @NonNull SkeletonTicketBinding skeletonTicket,
      @NonNull TextView textViewCinemaadresseBottomsheetticketdetail,
      @NonNull TextView textViewDatesessionsBottomsheetticketdetail,
      @NonNull TextView textViewDistanceBottomsheetticketdetail,
      @NonNull TextView textViewDurationBottomsheetticketdetail,
      @NonNull TextView textViewExpectedendBottomsheetticketdetail,
      @NonNull TextView textViewPracticalinfoBottomsheetticketdetail,
      @NonNull TextView textviewButtonCancelBooking,
      @NonNull TextView textviewButtonResendEticket, @NonNull TextView textviewCalendar,
      @NonNull TextView textviewCinemaNameTicketdetail,
      @NonNull TextView textviewFilmNameTicketdetail, @NonNull TextView textviewGoogleTicket,
      @NonNull TextView textviewLocation, @NonNull TextView textviewMapRooms,
      @NonNull TextView textviewReservation, @NonNull TextView textviewReservationTitle,
      @NonNull TextView textviewTitle, @NonNull TextView textviewTitleOptions) {
    this.rootView = rootView;
    this.buttonSaveToGooglePay = buttonSaveToGooglePay;
    this.cardViewBottomsheetticketdetail = cardViewBottomsheetticketdetail;
    this.cardviewItinary = cardviewItinary;
    this.cardviewMapRooms = cardviewMapRooms;
    this.constraintLayoutOptionBottomsheetticketdetail = constraintLayoutOptionBottomsheetticketdetail;
    this.constraintLayoutTicket = constraintLayoutTicket;
    this.icCalendar = icCalendar;
    this.icGoogleWalle = icGoogleWalle;
    this.icLocation = icLocation;
    this.imageViewMapBottomsheetticketdetail = imageViewMapBottomsheetticketdetail;
    this.layoutAddCalendar = layoutAddCalendar;
    this.linearLayoutRouteTicketdetailBottomsheetticketdetail = linearLayoutRouteTicketdetailBottomsheetticketdetail;
    this.linearLayoutShareTicketdetail = linearLayoutShareTicketdetail;
    this.progressBarLoader = progressBarLoader;
    this.recyclerViewOptionBottomsheetticketdetail = recyclerViewOptionBottomsheetticketdetail;
    this.separator = separator;
    this.separator2 = separator2;
    this.skeletonTicket = skeletonTicket;
    this.textViewCinemaadresseBottomsheetticketdetail = textViewCinemaadresseBottomsheetticketdetail;
    this.textViewDatesessionsBottomsheetticketdetail = textViewDatesessionsBottomsheetticketdetail;
    this.textViewDistanceBottomsheetticketdetail = textViewDistanceBottomsheetticketdetail;
    this.textViewDurationBottomsheetticketdetail = textViewDurationBottomsheetticketdetail;
    this.textViewExpectedendBottomsheetticketdetail = textViewExpectedendBottomsheetticketdetail;
    this.textViewPracticalinfoBottomsheetticketdetail = textViewPracticalinfoBottomsheetticketdetail;
    this.textviewButtonCancelBooking = textviewButtonCancelBooking;
    this.textviewButtonResendEticket = textviewButtonResendEticket;
    this.textviewCalendar = textviewCalendar;
    this.textviewCinemaNameTicketdetail = textviewCinemaNameTicketdetail;
    this.textviewFilmNameTicketdetail = textviewFilmNameTicketdetail;
    this.textviewGoogleTicket = textviewGoogleTicket;
    this.textviewLocation = textviewLocation;
    this.textviewMapRooms = textviewMapRooms;
    this.textviewReservation = textviewReservation;
    this.textviewReservationTitle = textviewReservationTitle;
    this.textviewTitle = textviewTitle;
    this.textviewTitleOptions = textviewTitleOptions;
  }

  /**
   * Returns the exact root view that bind received, narrowed to NestedScrollView. Adding it to a
   * container is the caller's job unless inflate attached it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params, so layout_* attributes on the
   * layout's root element are not applied.
   */
  @NonNull
  public static BottomSheetTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params; attachment is done by
   * hand afterwards. If attachToParent is true and parent is null, addView fails with
   * NullPointerException.
   */
  @NonNull
  public static BottomSheetTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_ticket_detail_fragment, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among the views under rootView, in the order the fields are
   * declared, and stops at the first lookup that returns null. rootView itself must be a
   * NestedScrollView, or the cast in the final return throws ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static BottomSheetTicketDetailFragmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // For example, if cardView_bottomsheetticketdetail resolves but cardview_itinary does not, id
    // holds cardview_itinary's value when the error message is built.
    int id;
    // Labeled block: every failed lookup breaks out to the error code after the block, and only
    // the final return leaves it normally.
    missingId: {
      id = R.id.button_save_to_google_pay;
      // The cast assumes the element with this id is a RelativeLayout. A different type throws
      // ClassCastException, not the missing-view error.
      RelativeLayout buttonSaveToGooglePay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.button_save_to_google_pay);
      if (buttonSaveToGooglePay == null) {
        break missingId;
      }

      id = R.id.cardView_bottomsheetticketdetail;
      ConstraintLayout cardViewBottomsheetticketdetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cardView_bottomsheetticketdetail);
      if (cardViewBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.cardview_itinary;
      ConstraintLayout cardviewItinary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cardview_itinary);
      if (cardviewItinary == null) {
        break missingId;
      }

      id = R.id.cardview_map_rooms;
      MaterialCardView cardviewMapRooms = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardview_map_rooms);
      if (cardviewMapRooms == null) {
        break missingId;
      }

      id = R.id.constraintLayout_option_bottomsheetticketdetail;
      ConstraintLayout constraintLayoutOptionBottomsheetticketdetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout_option_bottomsheetticketdetail);
      if (constraintLayoutOptionBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.constraint_layout_ticket;
      ConstraintLayout constraintLayoutTicket = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_layout_ticket);
      if (constraintLayoutTicket == null) {
        break missingId;
      }

      id = R.id.ic_calendar;
      ImageView icCalendar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_calendar);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.ic_google_walle;
      ImageView icGoogleWalle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_google_walle);
      if (icGoogleWalle == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_location);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.imageView_map_bottomsheetticketdetail;
      ImageView imageViewMapBottomsheetticketdetail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_map_bottomsheetticketdetail);
      if (imageViewMapBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.layout_add_calendar;
      RelativeLayout layoutAddCalendar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_add_calendar);
      if (layoutAddCalendar == null) {
        break missingId;
      }

      id = R.id.linearLayout_route_ticketdetail_bottomsheetticketdetail;
      LinearLayout linearLayoutRouteTicketdetailBottomsheetticketdetail = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout_route_ticketdetail_bottomsheetticketdetail);
      if (linearLayoutRouteTicketdetailBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.linearLayout_share_ticketdetail;
      ImageView linearLayoutShareTicketdetail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.linearLayout_share_ticketdetail);
      if (linearLayoutShareTicketdetail == null) {
        break missingId;
      }

      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_loader);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.recyclerView_option_bottomsheetticketdetail;
      RecyclerView recyclerViewOptionBottomsheetticketdetail = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView_option_bottomsheetticketdetail);
      if (recyclerViewOptionBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.separator;
      // Included layouts are fetched as plain View because their own binding decides the type;
      // this null check covers only the include's root.
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }
      // Binding the include checks its own children, so this call can throw a missing-view error
      // naming an id from the included layout rather than from this one.
      ViewLineSeparatorBinding binding_separator = ViewLineSeparatorBinding.bind(separator);

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, R.id.separator2);
      if (separator2 == null) {
        break missingId;
      }
      // Bound separately from the first separator, so the two bindings never share child
      // references.
      ViewLineSeparatorBinding binding_separator2 = ViewLineSeparatorBinding.bind(separator2);

      id = R.id.skeleton_ticket;
      View skeletonTicket = ViewBindings.findChildViewById(rootView, R.id.skeleton_ticket);
      if (skeletonTicket == null) {
        break missingId;
      }
      // Like the separators, this nested bind can fail on the skeleton layout's own required
      // children.
      SkeletonTicketBinding binding_skeletonTicket = SkeletonTicketBinding.bind(skeletonTicket);

      id = R.id.textView_cinemaadresse_bottomsheetticketdetail;
      // This and the lookups that follow cast to TextView; any layout element using one of these
      // ids must be a TextView or a subclass.
      TextView textViewCinemaadresseBottomsheetticketdetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_cinemaadresse_bottomsheetticketdetail);
      if (textViewCinemaadresseBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.textView_datesessions_bottomsheetticketdetail;
      TextView textViewDatesessionsBottomsheetticketdetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_datesessions_bottomsheetticketdetail);
      if (textViewDatesessionsBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.textView_distance_bottomsheetticketdetail;
      TextView textViewDistanceBottomsheetticketdetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_distance_bottomsheetticketdetail);
      if (textViewDistanceBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.textView_duration_bottomsheetticketdetail;
      TextView textViewDurationBottomsheetticketdetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_duration_bottomsheetticketdetail);
      if (textViewDurationBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.textView_expectedend_bottomsheetticketdetail;
      TextView textViewExpectedendBottomsheetticketdetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_expectedend_bottomsheetticketdetail);
      if (textViewExpectedendBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.textView_practicalinfo_bottomsheetticketdetail;
      TextView textViewPracticalinfoBottomsheetticketdetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_practicalinfo_bottomsheetticketdetail);
      if (textViewPracticalinfoBottomsheetticketdetail == null) {
        break missingId;
      }

      id = R.id.textview_button_cancel_booking;
      TextView textviewButtonCancelBooking = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_button_cancel_booking);
      if (textviewButtonCancelBooking == null) {
        break missingId;
      }

      id = R.id.textview_button_resend_eticket;
      TextView textviewButtonResendEticket = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_button_resend_eticket);
      if (textviewButtonResendEticket == null) {
        break missingId;
      }

      id = R.id.textview_calendar;
      TextView textviewCalendar = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_calendar);
      if (textviewCalendar == null) {
        break missingId;
      }

      id = R.id.textview_cinema_name_ticketdetail;
      TextView textviewCinemaNameTicketdetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_cinema_name_ticketdetail);
      if (textviewCinemaNameTicketdetail == null) {
        break missingId;
      }

      id = R.id.textview_film_name_ticketdetail;
      TextView textviewFilmNameTicketdetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_film_name_ticketdetail);
      if (textviewFilmNameTicketdetail == null) {
        break missingId;
      }

      id = R.id.textview_google_ticket;
      TextView textviewGoogleTicket = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_google_ticket);
      if (textviewGoogleTicket == null) {
        break missingId;
      }

      id = R.id.textview_location;
      TextView textviewLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_location);
      if (textviewLocation == null) {
        break missingId;
      }

      id = R.id.textview_map_rooms;
      TextView textviewMapRooms = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_map_rooms);
      if (textviewMapRooms == null) {
        break missingId;
      }

      id = R.id.textview_reservation;
      TextView textviewReservation = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_reservation);
      if (textviewReservation == null) {
        break missingId;
      }

      id = R.id.textview_reservation_title;
      TextView textviewReservationTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_reservation_title);
      if (textviewReservationTitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_title);
      if (textviewTitle == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local is non-null and the constructor call
      // below can run.
      id = R.id.textview_title_options;
      TextView textviewTitleOptions = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_title_options);
      if (textviewTitleOptions == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. Arguments must follow the constructor's
      // parameter order exactly: many neighbours share the TextView type, so a swap would still
      // compile but would bind the wrong views.
      return new BottomSheetTicketDetailFragmentBinding((NestedScrollView) rootView,
          buttonSaveToGooglePay, cardViewBottomsheetticketdetail, cardviewItinary,
          cardviewMapRooms, constraintLayoutOptionBottomsheetticketdetail, constraintLayoutTicket,
          icCalendar, icGoogleWalle, icLocation, imageViewMapBottomsheetticketdetail,
          layoutAddCalendar, linearLayoutRouteTicketdetailBottomsheetticketdetail,
          linearLayoutShareTicketdetail, progressBarLoader,
          recyclerViewOptionBottomsheetticketdetail, binding_separator, binding_separator2,
          binding_skeletonTicket, textViewCinemaadresseBottomsheetticketdetail,
          textViewDatesessionsBottomsheetticketdetail, textViewDistanceBottomsheetticketdetail,
          textViewDurationBottomsheetticketdetail, textViewExpectedendBottomsheetticketdetail,
          textViewPracticalinfoBottomsheetticketdetail, textviewButtonCancelBooking,
          textviewButtonResendEticket, textviewCalendar, textviewCinemaNameTicketdetail,
          textviewFilmNameTicketdetail, textviewGoogleTicket, textviewLocation, textviewMapRooms,
          textviewReservation, textviewReservationTitle, textviewTitle, textviewTitleOptions);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so code that tolerates a layout
    // mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
