/*
 * Binds the adapter_empty_prepaid tree to a ConstraintLayout root and two required TextViews, the
 * add-card and buy-card buttons. inflate builds the tree without attaching it, optionally adds it
 * to the parent, then hands it to bind. bind looks up each view by ID in a fixed order and either
 * returns a fully filled binding or throws, so a binding never holds a null view.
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

/**
 * Holds the views of adapter_empty_prepaid, the empty state of the prepaid cards.
 */
public final class AdapterEmptyPrepaidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final TextView btnBuyCard;

  private AdapterEmptyPrepaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddCard, @NonNull TextView btnBuyCard) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnBuyCard = btnBuyCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmptyPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.adapter_empty_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyPrepaidBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; at that point id still
    // holds the ID of the lookup that failed.
    missingId: {
      id = R.id.btn_add_card;
      TextView btnAddCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_buy_card;
      TextView btnBuyCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      // Example: if btn_add_card is found but btn_buy_card is not, id is left at R.id.btn_buy_card
      // and the exception below names that resource.
      if (btnBuyCard == null) {
        break missingId;
      }

      return new AdapterEmptyPrepaidBinding((ConstraintLayout) rootView, btnAddCard, btnBuyCard);
    }
    // Turns the numeric ID into its full resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
