/*
 * Binds the cinema showtimes bottom sheet layout, rooted in a NestedScrollView, to final fields.
 * These cover three images, two ConstraintLayout sections, a FrameLayout, three text views and an
 * included separator line. inflate creates the tree from the resource and delegates to bind. bind
 * resolves the ten children in field order, wraps the separator in its own binding, and throws on
 * the first view not found. Callers can therefore read any field of a returned instance without
 * null checks.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetCinemasSeancesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameShowShowtime;

  @NonNull
  public final ImageView imageChooseCalendar;

  @NonNull
  public final ImageView imageViewChooseDate;

  @NonNull
  public final ImageView imageviewCloseCinema;

  @NonNull
  public final ConstraintLayout layoutCalendar;

  @NonNull
  public final ConstraintLayout layoutChooseDate;

  /**
   * Holds a binding rather than a View; the included line layout itself is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final ViewLineSeparatorBinding separator;

  @NonNull
  public final TextView textViewAdressBottomsheetcinemasseances;

  @NonNull
  public final TextView textViewNameBottomsheetcinemasseances;

  @NonNull
  public final TextView textviewDateShowtime;

  private BottomsheetCinemasSeancesBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameShowShowtime, @NonNull ImageView imageChooseCalendar,
      @NonNull ImageView imageViewChooseDate, @NonNull ImageView imageviewCloseCinema,
      @NonNull ConstraintLayout layoutCalendar, @NonNull ConstraintLayout layoutChooseDate,
      @NonNull ViewLineSeparatorBinding separator,
      @NonNull TextView textViewAdressBottomsheetcinemasseances,
      @NonNull TextView textViewNameBottomsheetcinemasseances, @NonNull TextView textviewDateShowtime) {
    this.rootView = rootView;
    this.frameShowShowtime = frameShowShowtime;
    this.imageChooseCalendar = imageChooseCalendar;
    this.imageViewChooseDate = imageViewChooseDate;
    this.imageviewCloseCinema = imageviewCloseCinema;
    this.layoutCalendar = layoutCalendar;
    this.layoutChooseDate = layoutChooseDate;
    this.separator = separator;
    this.textViewAdressBottomsheetcinemasseances = textViewAdressBottomsheetcinemasseances;
    this.textViewNameBottomsheetcinemasseances = textViewNameBottomsheetcinemasseances;
    this.textviewDateShowtime = textviewDateShowtime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCinemasSeancesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCinemasSeancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root. The parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.bottomsheet_cinemas_seances, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCinemasSeancesBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so after a break id is the ID of the first missing
    // view.
    int id;
    missingId: {
      id = R.id.frame_show_showtime;
      FrameLayout frameShowShowtime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameShowShowtime == null) {
        break missingId;
      }

      id = R.id.image_choose_calendar;
      ImageView imageChooseCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageChooseCalendar == null) {
        break missingId;
      }

      id = R.id.imageView_choose_date;
      ImageView imageViewChooseDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewChooseDate == null) {
        break missingId;
      }

      id = R.id.imageview_close_cinema;
      ImageView imageviewCloseCinema = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseCinema == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      ConstraintLayout layoutCalendar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_choose_date;
      ConstraintLayout layoutChooseDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseDate == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View because it is an include. The separator binding created next
      // decides which of its children are required.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Any exception from ViewLineSeparatorBinding.bind propagates out of this method before the
      // three text views below are checked.
      ViewLineSeparatorBinding binding_separator = ViewLineSeparatorBinding.bind(separator);

      // The ID and field keep the spelling used in the layout. Renaming the view ID in the layout
      // would require the same change here.
      id = R.id.textView_adress_bottomsheetcinemasseances;
      TextView textViewAdressBottomsheetcinemasseances = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAdressBottomsheetcinemasseances == null) {
        break missingId;
      }

      id = R.id.textView_name_bottomsheetcinemasseances;
      TextView textViewNameBottomsheetcinemasseances = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNameBottomsheetcinemasseances == null) {
        break missingId;
      }

      id = R.id.textview_date_showtime;
      TextView textviewDateShowtime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDateShowtime == null) {
        break missingId;
      }

      // A root of a type other than NestedScrollView throws ClassCastException here, after all ten
      // children have been found.
      return new BottomsheetCinemasSeancesBinding((NestedScrollView) rootView, frameShowShowtime,
          imageChooseCalendar, imageViewChooseDate, imageviewCloseCinema, layoutCalendar,
          layoutChooseDate, binding_separator, textViewAdressBottomsheetcinemasseances,
          textViewNameBottomsheetcinemasseances, textviewDateShowtime);
    }
    // For example, if textview_date_showtime is the only view absent, the nine earlier lookups
    // succeed, the last one breaks, and the message names textview_date_showtime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
