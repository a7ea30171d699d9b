/*
 * Typed holder for bs_fastfood_detail_fragment: the root ConstraintLayout plus six children,
 * namely a LinearLayout, two TextViews, two ImageViews and a RecyclerView. bind looks the six up
 * one by one in constructor order, and the first absent one ends the block with a
 * NullPointerException naming its id. The inflate overloads only create the root and delegate to
 * bind, so the same check applies whichever entry point is used.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of bs_fastfood_detail_fragment, the detail of a food order.
 */
public final class BsFastfoodDetailFragmentBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buyClickServeLayout;

  @NonNull
  public final TextView buyClickServeTextView;

  @NonNull
  public final ImageView closeBsFastfoodImageview;

  @NonNull
  public final TextView desServiceFastfoodTextview;

  @NonNull
  public final ImageView iconFastFoodImage;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView orderFastFoodRecyclerView;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private BsFastfoodDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buyClickServeLayout, @NonNull TextView buyClickServeTextView,
      @NonNull ImageView closeBsFastfoodImageview, @NonNull TextView desServiceFastfoodTextview,
      @NonNull ImageView iconFastFoodImage, @NonNull RecyclerView orderFastFoodRecyclerView) {
    this.rootView = rootView;
    this.buyClickServeLayout = buyClickServeLayout;
    this.buyClickServeTextView = buyClickServeTextView;
    this.closeBsFastfoodImageview = closeBsFastfoodImageview;
    this.desServiceFastfoodTextview = desServiceFastfoodTextview;
    this.iconFastFoodImage = iconFastFoodImage;
    this.orderFastFoodRecyclerView = orderFastFoodRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsFastfoodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsFastfoodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_fastfood_detail_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsFastfoodDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: if both this layout and the close image are absent, only
      // buy_click_serve_layout is reported.
      id = R.id.buy_click_serve_layout;
      LinearLayout buyClickServeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyClickServeLayout == null) {
        break missingId;
      }

      id = R.id.buy_click_serve_text_view;
      TextView buyClickServeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyClickServeTextView == null) {
        break missingId;
      }

      id = R.id.close_bs_fastfood_imageview;
      // Casts follow the field types; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      ImageView closeBsFastfoodImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBsFastfoodImageview == null) {
        break missingId;
      }

      id = R.id.des_service_fastfood_textview;
      TextView desServiceFastfoodTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desServiceFastfoodTextview == null) {
        break missingId;
      }

      id = R.id.icon_fast_food_image;
      ImageView iconFastFoodImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFastFoodImage == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all six were found.
      id = R.id.order_fast_food_recycler_view;
      RecyclerView orderFastFoodRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderFastFoodRecyclerView == null) {
        break missingId;
      }

      return new BsFastfoodDetailFragmentBinding((ConstraintLayout) rootView, buyClickServeLayout,
          buyClickServeTextView, closeBsFastfoodImageview, desServiceFastfoodTextview,
          iconFastFoodImage, orderFastFoodRecyclerView);
    }
    // Reached only by break missingId, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
