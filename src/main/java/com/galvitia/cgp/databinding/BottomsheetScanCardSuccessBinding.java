/*
 * Binds the four text views of the scan-card success bottom sheet, whose root is a
 * NestedScrollView. inflate builds the tree from bottomsheet_scan_card_success and optionally
 * attaches it to a parent. bind then looks up each child by id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. bind may also be called on a root
 * inflated elsewhere.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetScanCardSuccessBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView descriptionTextview;

  public final TextView dontDisplayButton;

  public final TextView returnTicketButton;

  public final TextView titleSuccessTextview;

  private BottomsheetScanCardSuccessBinding(NestedScrollView rootView,
      TextView descriptionTextview, TextView dontDisplayButton,
      TextView returnTicketButton, TextView titleSuccessTextview) {
    this.rootView = rootView;
    this.descriptionTextview = descriptionTextview;
    this.dontDisplayButton = dontDisplayButton;
    this.returnTicketButton = returnTicketButton;
    this.titleSuccessTextview = titleSuccessTextview;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static BottomsheetScanCardSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetScanCardSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_scan_card_success, parent, false);
    // A true flag with a null parent fails at addView. The one-argument overload always passes
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The description, dont-display button, return-ticket button and title are checked in that
   * order. If both buttons are absent, the message names dont_display_button.
   */
  public static BottomsheetScanCardSuccessBinding bind(View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.dont_display_button;
      TextView dontDisplayButton = ViewBindings.findChildViewById(rootView, id);
      if (dontDisplayButton == null) {
        break missingId;
      }

      id = R.id.return_ticket_button;
      TextView returnTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (returnTicketButton == null) {
        break missingId;
      }

      id = R.id.title_success_textview;
      TextView titleSuccessTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleSuccessTextview == null) {
        break missingId;
      }

      // All four lookups succeeded by this point, so every public field is non-null.
      return new BottomsheetScanCardSuccessBinding((NestedScrollView) rootView, descriptionTextview,
          dontDisplayButton, returnTicketButton, titleSuccessTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
