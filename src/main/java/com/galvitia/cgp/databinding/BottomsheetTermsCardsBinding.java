/*
 * Typed holder for bottomsheet_terms_cards: its root ConstraintLayout and two TextViews. Both
 * inflate overloads end in bind, which resolves text_view_detail_terms_card and then
 * textview_close_terms below the root. The first lookup that returns null leaves the labelled
 * block and is reported by name in a NullPointerException, so a returned binding always holds both
 * views.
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
 * Holds the views of bottomsheet_terms_cards, the terms of a card.
 */
public final class BottomsheetTermsCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDetailTermsCard;

  @NonNull
  public final TextView textviewCloseTerms;

  private BottomsheetTermsCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDetailTermsCard, @NonNull TextView textviewCloseTerms) {
    this.rootView = rootView;
    this.textViewDetailTermsCard = textViewDetailTermsCard;
    this.textviewCloseTerms = textviewCloseTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTermsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTermsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.bottomsheet_terms_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTermsCardsBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path can read the last id tried.
    int id;
    missingId: {
      id = R.id.text_view_detail_terms_card;
      // A view with this id but another class fails the cast with ClassCastException instead of
      // the missing-view error.
      TextView textViewDetailTermsCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailTermsCard == null) {
        break missingId;
      }

      id = R.id.textview_close_terms;
      TextView textviewCloseTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCloseTerms == null) {
        break missingId;
      }

      return new BottomsheetTermsCardsBinding((ConstraintLayout) rootView, textViewDetailTermsCard,
          textviewCloseTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing close view, the message is the fixed prefix followed by the resource name
    // ending in id/textview_close_terms.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
