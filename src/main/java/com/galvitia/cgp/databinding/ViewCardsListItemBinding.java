/*
 * Binds a cards list block: a buy button text, two add texts, a RecyclerView for the cards, a
 * section title and a nested SkeletonCardBinding placeholder. The inflate overloads inflate the
 * layout and delegate to bind. bind checks required children in order and wraps the skeleton view
 * through that class's own bind. It exposes the root both through getRoot and through
 * cardListRootView. The private constructor receives only references that bind has already
 * checked.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewCardsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuyCard;

  /**
   * Holds the root cast to ConstraintLayout, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardListRootView;

  /**
   * Holds a TextView; bind's cast requires the view with this id to be one.
   */
  @NonNull
  public final TextView linearLayoutAddAdaptermycards;

  @NonNull
  public final TextView linearLayoutAddAdaptermycards2;

  @NonNull
  public final RecyclerView recyclerViewCardsList;

  /**
   * Holds a nested binding for the view found under skeleton_pre_cards; its inner views are
   * reached through it.
   */
  @NonNull
  public final SkeletonCardBinding skeletonPreCards;

  @NonNull
  public final TextView textviewMultiCardSectionTitle;

  private ViewCardsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuyCard,
      @NonNull ConstraintLayout cardListRootView,
      @NonNull TextView linearLayoutAddAdaptermycards,
      @NonNull TextView linearLayoutAddAdaptermycards2,
      @NonNull RecyclerView recyclerViewCardsList, @NonNull SkeletonCardBinding skeletonPreCards,
      @NonNull TextView textviewMultiCardSectionTitle) {
    this.rootView = rootView;
    this.btnBuyCard = btnBuyCard;
    this.cardListRootView = cardListRootView;
    this.linearLayoutAddAdaptermycards = linearLayoutAddAdaptermycards;
    this.linearLayoutAddAdaptermycards2 = linearLayoutAddAdaptermycards2;
    this.recyclerViewCardsList = recyclerViewCardsList;
    this.skeletonPreCards = skeletonPreCards;
    this.textviewMultiCardSectionTitle = textviewMultiCardSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens solely through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cards_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Breaking out of this labeled block reaches the throw below; a complete lookup returns from
    // inside, so that throw only runs on failure.
    missingId: {
      id = R.id.btn_buy_card;
      TextView btnBuyCard = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_buy_card);
      if (btnBuyCard == null) {
        break missingId;
      }

      // The root cast records no id; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout cardListRootView = (ConstraintLayout) rootView;

      id = R.id.linearLayout_add_adaptermycards;
      TextView linearLayoutAddAdaptermycards = (TextView) ViewBindings.findChildViewById(rootView, R.id.linearLayout_add_adaptermycards);
      if (linearLayoutAddAdaptermycards == null) {
        break missingId;
      }

      id = R.id.linearLayout_add_adaptermycards2;
      TextView linearLayoutAddAdaptermycards2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.linearLayout_add_adaptermycards2);
      if (linearLayoutAddAdaptermycards2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_cards_list;
      // If the view with this id is not a RecyclerView, the cast throws ClassCastException rather
      // than the missing-view error.
      RecyclerView recyclerViewCardsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_cards_list);
      if (recyclerViewCardsList == null) {
        break missingId;
      }

      id = R.id.skeleton_pre_cards;
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View skeletonPreCards = ViewBindings.findChildViewById(rootView, R.id.skeleton_pre_cards);
      if (skeletonPreCards == null) {
        break missingId;
      }
      // An exception from SkeletonCardBinding.bind propagates from here, so the title lookup after
      // it never runs.
      SkeletonCardBinding binding_skeletonPreCards = SkeletonCardBinding.bind(skeletonPreCards);

      id = R.id.textview_multi_card_section_title;
      TextView textviewMultiCardSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_multi_card_section_title);
      if (textviewMultiCardSectionTitle == null) {
        break missingId;
      }

      // Two arguments are TextViews in adjacent positions, so a swap would still compile; the
      // order must match the constructor's parameters.
      return new ViewCardsListItemBinding((ConstraintLayout) rootView, btnBuyCard, cardListRootView,
          linearLayoutAddAdaptermycards, linearLayoutAddAdaptermycards2, recyclerViewCardsList,
          binding_skeletonPreCards, textviewMultiCardSectionTitle);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
