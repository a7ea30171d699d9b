/*
 * Gives typed access to the adapter_multi_cards layout: a RecyclerView and an included skeleton
 * layout under a ConstraintLayout root. inflate defers to bind. bind finds the list, then finds
 * the skeleton's view and wraps it with SkeletonCardBinding. If either is missing it throws a
 * NullPointerException naming the id.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_multi_cards, the list of the user's cards.
 */
public final class AdapterMultiCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the list view found by id. Its adapter and contents are set elsewhere, not by this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerViewCards;

  /**
   * This holds the binding of the included skeleton layout, whose views are reached through that
   * object.
   */
  @NonNull
  public final SkeletonCardBinding skeletonTicketCards;

  private AdapterMultiCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewCards, @NonNull SkeletonCardBinding skeletonTicketCards) {
    this.rootView = rootView;
    this.recyclerViewCards = recyclerViewCards;
    this.skeletonTicketCards = skeletonTicketCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_multi_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_cards;
      RecyclerView recyclerViewCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      // The include is looked up as a plain View and wrapped only after this null check.
      id = R.id.skeleton_ticket_cards;
      View skeletonTicketCards = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTicketCards == null) {
        break missingId;
      }
      SkeletonCardBinding binding_skeletonTicketCards = SkeletonCardBinding.bind(skeletonTicketCards);

      // Reached only if both lookups succeeded. The root cast throws if the layout root is not a
      // ConstraintLayout.
      return new AdapterMultiCardsBinding((ConstraintLayout) rootView, recyclerViewCards,
          binding_skeletonTicketCards);
    }
    // The message names the id of the lookup that failed: the list first, then the skeleton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
