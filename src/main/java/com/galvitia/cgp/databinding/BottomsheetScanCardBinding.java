/*
 * Holds typed references to the views of the scan-card bottom sheet, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree from bottomsheet_scan_card and
 * passes it to bind. bind looks up every required child by id and hands them all to the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetScanCardBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as NestedScrollView, so callers need no cast.
   */
  private final NestedScrollView rootView;

  public final ImageView backgroundAttacheCard;

  public final ProgressBar progressbarAddCard;

  /**
   * scanCardError and scanCardSuccess are both bound together; this class never changes their
   * visibility.
   */
  public final ConstraintLayout scanCardError;

  public final ConstraintLayout scanCardSuccess;

  public final TextView textViewCardNumber;

  public final TextView textViewExpiredDate;

  public final TextView textViewNational;

  public final TextView textViewPlaceNumber;

  public final TextView textviewAddCard;

  public final TextView textviewCancelBottomsheet;

  public final TextView textviewCancelBottomsheetError;

  public final TextView textviewCardName;

  public final TextView textviewMessageError;

  public final TextView textviewUnderstand;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view.
   */
  private BottomsheetScanCardBinding(NestedScrollView rootView,
      ImageView backgroundAttacheCard, ProgressBar progressbarAddCard,
      ConstraintLayout scanCardError, ConstraintLayout scanCardSuccess,
      TextView textViewCardNumber, TextView textViewExpiredDate,
      TextView textViewNational, TextView textViewPlaceNumber,
      TextView textviewAddCard, TextView textviewCancelBottomsheet,
      TextView textviewCancelBottomsheetError, TextView textviewCardName,
      TextView textviewMessageError, TextView textviewUnderstand) {
    this.rootView = rootView;
    this.backgroundAttacheCard = backgroundAttacheCard;
    this.progressbarAddCard = progressbarAddCard;
    this.scanCardError = scanCardError;
    this.scanCardSuccess = scanCardSuccess;
    this.textViewCardNumber = textViewCardNumber;
    this.textViewExpiredDate = textViewExpiredDate;
    this.textViewNational = textViewNational;
    this.textViewPlaceNumber = textViewPlaceNumber;
    this.textviewAddCard = textviewAddCard;
    this.textviewCancelBottomsheet = textviewCancelBottomsheet;
    this.textviewCancelBottomsheetError = textviewCancelBottomsheetError;
    this.textviewCardName = textviewCardName;
    this.textviewMessageError = textviewMessageError;
    this.textviewUnderstand = textviewUnderstand;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static BottomsheetScanCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetScanCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent's
    // type while leaving the attach step to the line below. When attachToParent is true, parent
    // must be non-null, because addView is called on it without a check.
    View root = inflater.inflate(R.layout.bottomsheet_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from background_attache_card to textview_understand, so the
   * exception names the first one missing. For example, if only textview_card_name and
   * textview_understand are absent, the message reports textview_card_name.
   */
  public static BottomsheetScanCardBinding bind(View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.background_attache_card;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and yields null when nothing matches.
      ImageView backgroundAttacheCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAttacheCard == null) {
        break missingId;
      }

      id = R.id.progressbar_add_card;
      ProgressBar progressbarAddCard = ViewBindings.findChildViewById(rootView, id);
      if (progressbarAddCard == null) {
        break missingId;
      }

      id = R.id.scan_card_error;
      ConstraintLayout scanCardError = ViewBindings.findChildViewById(rootView, id);
      if (scanCardError == null) {
        break missingId;
      }

      id = R.id.scan_card_success;
      ConstraintLayout scanCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (scanCardSuccess == null) {
        break missingId;
      }

      id = R.id.textView_card_number;
      TextView textViewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNumber == null) {
        break missingId;
      }

      id = R.id.textView_expired_date;
      TextView textViewExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiredDate == null) {
        break missingId;
      }

      id = R.id.textView_national;
      TextView textViewNational = ViewBindings.findChildViewById(rootView, id);
      if (textViewNational == null) {
        break missingId;
      }

      id = R.id.textView_place_number;
      TextView textViewPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceNumber == null) {
        break missingId;
      }

      id = R.id.textview_add_card;
      TextView textviewAddCard = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddCard == null) {
        break missingId;
      }

      id = R.id.textview_cancel_bottomsheet;
      TextView textviewCancelBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelBottomsheet == null) {
        break missingId;
      }

      id = R.id.textview_cancel_bottomsheet_error;
      TextView textviewCancelBottomsheetError = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelBottomsheetError == null) {
        break missingId;
      }

      id = R.id.textview_card_name;
      TextView textviewCardName = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardName == null) {
        break missingId;
      }

      id = R.id.textview_message_error;
      TextView textviewMessageError = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessageError == null) {
        break missingId;
      }

      id = R.id.textview_understand;
      TextView textviewUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (textviewUnderstand == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView. It is reached only after
      // all fourteen lookups succeed, so a wrong root type shows up as a ClassCastException
      // instead of the missing-view message.
      return new BottomsheetScanCardBinding((NestedScrollView) rootView, backgroundAttacheCard,
          progressbarAddCard, scanCardError, scanCardSuccess, textViewCardNumber, textViewExpiredDate,
          textViewNational, textViewPlaceNumber, textviewAddCard, textviewCancelBottomsheet,
          textviewCancelBottomsheetError, textviewCardName, textviewMessageError, textviewUnderstand);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
