/*
 * Holds typed references to the five child views of view_command_order_fastfood: a command number
 * text view, two discount text views, a total text view and a RecyclerView. inflate creates the
 * view and passes its root to bind. bind looks each child up by id in a fixed order and builds the
 * binding only when all five are present. Otherwise it throws, naming the first id it failed to
 * find.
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

/**
 * Holds the views of view_command_order_fastfood, one food order.
 */
public final class ViewCommandOrderFastfoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commandNumberTextview;

  @NonNull
  public final TextView fastfoodDiscountTextview;

  @NonNull
  public final TextView priceFastfoodDiscountTextview;

  @NonNull
  public final TextView priceFastfoodTotalTextview;

  @NonNull
  public final RecyclerView priceOrderFastfoodRecyclerview;

  private ViewCommandOrderFastfoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commandNumberTextview, @NonNull TextView fastfoodDiscountTextview,
      @NonNull TextView priceFastfoodDiscountTextview, @NonNull TextView priceFastfoodTotalTextview,
      @NonNull RecyclerView priceOrderFastfoodRecyclerview) {
    this.rootView = rootView;
    this.commandNumberTextview = commandNumberTextview;
    this.fastfoodDiscountTextview = fastfoodDiscountTextview;
    this.priceFastfoodDiscountTextview = priceFastfoodDiscountTextview;
    this.priceFastfoodTotalTextview = priceFastfoodTotalTextview;
    this.priceOrderFastfoodRecyclerview = priceOrderFastfoodRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandOrderFastfoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandOrderFastfoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView follows only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_command_order_fastfood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandOrderFastfoodBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. id is
    // updated before each lookup, so on exit it holds the id that was not found.
    missingId: {
      id = R.id.command_number_textview;
      // findChildViewById searches the children of rootView, not rootView itself.
      TextView commandNumberTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commandNumberTextview == null) {
        break missingId;
      }

      id = R.id.fastfood_discount_textview;
      TextView fastfoodDiscountTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fastfoodDiscountTextview == null) {
        break missingId;
      }

      id = R.id.price_fastfood_discount_textview;
      TextView priceFastfoodDiscountTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceFastfoodDiscountTextview == null) {
        break missingId;
      }

      id = R.id.price_fastfood_total_textview;
      TextView priceFastfoodTotalTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceFastfoodTotalTextview == null) {
        break missingId;
      }

      id = R.id.price_order_fastfood_recyclerview;
      // A view with this id that is not a RecyclerView fails the cast with ClassCastException, not
      // with the missing-id error.
      RecyclerView priceOrderFastfoodRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (priceOrderFastfoodRecyclerview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout for the
      // cast.
      return new ViewCommandOrderFastfoodBinding((ConstraintLayout) rootView, commandNumberTextview,
          fastfoodDiscountTextview, priceFastfoodDiscountTextview, priceFastfoodTotalTextview,
          priceOrderFastfoodRecyclerview);
    }
    // Example: suppose command_number_textview and fastfood_discount_textview are found but
    // price_fastfood_discount_textview is not. Then id still holds the third id, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
