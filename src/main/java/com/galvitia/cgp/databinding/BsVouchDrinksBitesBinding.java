/*
 * Typed holder for bs_vouch_drinks_bites, a root ConstraintLayout around one ComposeView. inflate
 * creates the root detached, attaches it to the parent on request and calls bind. bind finds the
 * ComposeView by id or throws NullPointerException naming bs_drink_bites_compose_view.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of bs_vouch_drinks_bites, the drinks and bites vouchers of a ticket.
 */
public final class BsVouchDrinksBitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only locates the ComposeView and sets no content on it.
   */
  @NonNull
  public final ComposeView bsDrinkBitesComposeView;

  private BsVouchDrinksBitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bsDrinkBitesComposeView) {
    this.rootView = rootView;
    this.bsDrinkBitesComposeView = bsDrinkBitesComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsVouchDrinksBitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsVouchDrinksBitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root, not the parent, even when attaching.
    View root = inflater.inflate(R.layout.bs_vouch_drinks_bites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsVouchDrinksBitesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bs_drink_bites_compose_view;
      // The search covers views below rootView only; a ComposeView at the root itself is not
      // found.
      ComposeView bsDrinkBitesComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (bsDrinkBitesComposeView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new BsVouchDrinksBitesBinding((ConstraintLayout) rootView, bsDrinkBitesComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
