/*
 * Gives typed access to the adapter_option_ticketdetails layout, a divider and two text views
 * inside a ConstraintLayout root. inflate builds the view tree and then calls bind. bind finds the
 * three children by id in a fixed order and builds the immutable holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class AdapterOptionTicketdetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind does no cast for it and any widget class with this id satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewOptionnameAdapteroptionticket;

  @NonNull
  public final TextView textViewOptionnumberAdapteroptionticket;

  /**
   * Private, so instances come only from bind once all three children have been found.
   */
  private AdapterOptionTicketdetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView textViewOptionnameAdapteroptionticket,
      @NonNull TextView textViewOptionnumberAdapteroptionticket) {
    this.rootView = rootView;
    this.divider = divider;
    this.textViewOptionnameAdapteroptionticket = textViewOptionnameAdapteroptionticket;
    this.textViewOptionnumberAdapteroptionticket = textViewOptionnumberAdapteroptionticket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOptionTicketdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout params are not applied, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOptionTicketdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching happens in
    // the next step so that bind receives the layout root, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_option_ticketdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOptionTicketdetailsBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the failing resource; for example,
    // if only the optionnumber text view is missing, the divider and optionname views are found
    // and dropped, and the message names textView_optionnumber_adapteroptionticket.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textView_optionname_adapteroptionticket;
      TextView textViewOptionnameAdapteroptionticket = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_optionname_adapteroptionticket);
      if (textViewOptionnameAdapteroptionticket == null) {
        break missingId;
      }

      id = R.id.textView_optionnumber_adapteroptionticket;
      TextView textViewOptionnumberAdapteroptionticket = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_optionnumber_adapteroptionticket);
      if (textViewOptionnumberAdapteroptionticket == null) {
        break missingId;
      }

      // The root cast is checked only after all three children are found, and it throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdapterOptionTicketdetailsBinding((ConstraintLayout) rootView, divider,
          textViewOptionnameAdapteroptionticket, textViewOptionnumberAdapteroptionticket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
