/*
 * Inflates or wraps view_price_order_fastfood_item and exposes its two text views along with the
 * ConstraintLayout root. bind looks each text view up among the root's children and builds the
 * holder only when both are found. Otherwise it throws, naming the first missing id.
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
 * Holds the views of view_price_order_fastfood_item, one item of a food order.
 */
public final class ViewPriceOrderFastfoodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fastfoodTitleTextview;

  @NonNull
  public final TextView priceFastfoodTextview;

  private ViewPriceOrderFastfoodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fastfoodTitleTextview, @NonNull TextView priceFastfoodTextview) {
    this.rootView = rootView;
    this.fastfoodTitleTextview = fastfoodTitleTextview;
    this.priceFastfoodTextview = priceFastfoodTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceOrderFastfoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceOrderFastfoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself; when attachToParent is true it is added afterwards,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.view_price_order_fastfood_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceOrderFastfoodItemBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump to the error path; reaching the return means
    // both views exist.
    missingId: {
      id = R.id.fastfood_title_textview;
      // findChildViewById searches the root's children for the id and returns null when it is
      // absent.
      TextView fastfoodTitleTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fastfoodTitleTextview == null) {
        break missingId;
      }

      // Checked only after the title was found, so a layout missing both reports the title's id.
      id = R.id.price_fastfood_textview;
      TextView priceFastfoodTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceFastfoodTextview == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new ViewPriceOrderFastfoodItemBinding((ConstraintLayout) rootView,
          fastfoodTitleTextview, priceFastfoodTextview);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure throws rather than returning null, so any binding a caller holds has both views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
