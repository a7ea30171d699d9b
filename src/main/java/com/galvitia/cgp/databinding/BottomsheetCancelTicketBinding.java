/*
 * Binds the cancel-ticket bottom sheet layout, a ConstraintLayout holding four text views and a
 * progress bar, to final fields. inflate creates the tree from the layout resource and then calls
 * bind, and bind can also run on a tree inflated elsewhere. bind looks up the five children in a
 * fixed order and throws a NullPointerException naming the first one not found, so a returned
 * instance has every field set.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetCancelTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDesCancelTicketTextview;

  @NonNull
  public final TextView alertTitleCancelTicketTextview;

  @NonNull
  public final ProgressBar progressbarCancelTicket;

  @NonNull
  public final TextView textviewCancelBottomsheet;

  @NonNull
  public final TextView textviewCancelConfirmation;

  private BottomsheetCancelTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDesCancelTicketTextview,
      @NonNull TextView alertTitleCancelTicketTextview,
      @NonNull ProgressBar progressbarCancelTicket, @NonNull TextView textviewCancelBottomsheet,
      @NonNull TextView textviewCancelConfirmation) {
    this.rootView = rootView;
    this.alertDesCancelTicketTextview = alertDesCancelTicketTextview;
    this.alertTitleCancelTicketTextview = alertTitleCancelTicketTextview;
    this.progressbarCancelTicket = progressbarCancelTicket;
    this.textviewCancelBottomsheet = textviewCancelBottomsheet;
    this.textviewCancelConfirmation = textviewCancelConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCancelTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCancelTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs, and
    // not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_cancel_ticket, parent, false);
    if (attachToParent) {
      // This call throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCancelTicketBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing ID here for the message below.
    int id;
    missingId: {
      id = R.id.alert_des_cancel_ticket_textview;
      TextView alertDesCancelTicketTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertDesCancelTicketTextview == null) {
        break missingId;
      }

      id = R.id.alert_title_cancel_ticket_textview;
      TextView alertTitleCancelTicketTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTitleCancelTicketTextview == null) {
        break missingId;
      }

      id = R.id.progressbar_cancel_ticket;
      // The cast is unchecked until runtime: a view with this ID that is not a ProgressBar throws
      // ClassCastException, not the missing-view exception.
      ProgressBar progressbarCancelTicket = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarCancelTicket == null) {
        break missingId;
      }

      id = R.id.textview_cancel_bottomsheet;
      TextView textviewCancelBottomsheet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelBottomsheet == null) {
        break missingId;
      }

      id = R.id.textview_cancel_confirmation;
      TextView textviewCancelConfirmation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelConfirmation == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BottomsheetCancelTicketBinding((ConstraintLayout) rootView,
          alertDesCancelTicketTextview, alertTitleCancelTicketTextview, progressbarCancelTicket,
          textviewCancelBottomsheet, textviewCancelConfirmation);
    }
    // For example, if progressbar_cancel_ticket is absent, the two alert text views are found
    // first, then the loop breaks with id set to the progress bar's ID, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
