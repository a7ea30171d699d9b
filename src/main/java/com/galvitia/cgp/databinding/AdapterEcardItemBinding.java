/*
 * Keeps the thirteen child views of an e-card offer row: a buy button and eight more TextViews, a
 * condition layout, a divider View and two ImageViews. inflate loads adapter_ecard_item and passes
 * its root to bind, which looks up each child in a fixed order. bind throws with the name of the
 * first id it cannot find. Only when all thirteen are present does it wrap them with the root.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_ecard_item, one e-card offer.
 */
public final class AdapterEcardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView acting as the buy control; click handling is set by the code using the binding, not
   * here.
   */
  @NonNull
  public final TextView buttonBuyEcardadapter;

  @NonNull
  public final ConstraintLayout constraintLayoutConditionEcardadapter;

  /**
   * Held as a plain View, so bind does no cast for it and any view type under this id is accepted.
   */
  @NonNull
  public final View dividerConditionEcardadapter;

  @NonNull
  public final ImageView imageViewDiplayhideconditionEcardadapter;

  @NonNull
  public final ImageView imageViewImageEcardadapter;

  @NonNull
  public final TextView textViewConditionEcardadapter;

  @NonNull
  public final TextView textViewDiplayhideconditionEcardadapter;

  @NonNull
  public final TextView textViewIncinemasEcardadapter;

  @NonNull
  public final TextView textViewNameEcardadapter;

  @NonNull
  public final TextView textViewNbplaceEcardadapter;

  @NonNull
  public final TextView textViewPriceEcardadapter;

  @NonNull
  public final TextView textViewPriceperplaceEcardadapter;

  @NonNull
  public final TextView textViewValidityEcardadapter;

  /**
   * Private; the thirteen views and the root arrive from bind already checked non-null.
   */
  private AdapterEcardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBuyEcardadapter,
      @NonNull ConstraintLayout constraintLayoutConditionEcardadapter,
      @NonNull View dividerConditionEcardadapter,
      @NonNull ImageView imageViewDiplayhideconditionEcardadapter,
      @NonNull ImageView imageViewImageEcardadapter,
      @NonNull TextView textViewConditionEcardadapter,
      @NonNull TextView textViewDiplayhideconditionEcardadapter,
      @NonNull TextView textViewIncinemasEcardadapter, @NonNull TextView textViewNameEcardadapter,
      @NonNull TextView textViewNbplaceEcardadapter, @NonNull TextView textViewPriceEcardadapter,
      @NonNull TextView textViewPriceperplaceEcardadapter,
      @NonNull TextView textViewValidityEcardadapter) {
    this.rootView = rootView;
    this.buttonBuyEcardadapter = buttonBuyEcardadapter;
    this.constraintLayoutConditionEcardadapter = constraintLayoutConditionEcardadapter;
    this.dividerConditionEcardadapter = dividerConditionEcardadapter;
    this.imageViewDiplayhideconditionEcardadapter = imageViewDiplayhideconditionEcardadapter;
    this.imageViewImageEcardadapter = imageViewImageEcardadapter;
    this.textViewConditionEcardadapter = textViewConditionEcardadapter;
    this.textViewDiplayhideconditionEcardadapter = textViewDiplayhideconditionEcardadapter;
    this.textViewIncinemasEcardadapter = textViewIncinemasEcardadapter;
    this.textViewNameEcardadapter = textViewNameEcardadapter;
    this.textViewNbplaceEcardadapter = textViewNbplaceEcardadapter;
    this.textViewPriceEcardadapter = textViewPriceEcardadapter;
    this.textViewPriceperplaceEcardadapter = textViewPriceperplaceEcardadapter;
    this.textViewValidityEcardadapter = textViewValidityEcardadapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the returned root has no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; the root is added to
    // it below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_ecard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view inflated from a layout with these ids, such as a recycled row,
   * without inflating again.
   */
  @NonNull
  public static AdapterEcardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen steps first stores its id and then searches; a null result breaks out
    // with id still set. The message therefore names the first view missing in this order,
    // starting with button_buy_ecardadapter.
    missingId: {
      id = R.id.button_buy_ecardadapter;
      TextView buttonBuyEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyEcardadapter == null) {
        break missingId;
      }

      id = R.id.constraint_layout_condition_ecardadapter;
      // Cast to ConstraintLayout; a different view type under this id throws ClassCastException
      // rather than reaching the null check.
      ConstraintLayout constraintLayoutConditionEcardadapter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutConditionEcardadapter == null) {
        break missingId;
      }

      id = R.id.divider_condition_ecardadapter;
      View dividerConditionEcardadapter = ViewBindings.findChildViewById(rootView, id);
      if (dividerConditionEcardadapter == null) {
        break missingId;
      }

      // Two ImageViews are looked up in turn; if this first one is absent, the image view after it
      // is never searched.
      id = R.id.image_view_diplayhidecondition_ecardadapter;
      ImageView imageViewDiplayhideconditionEcardadapter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDiplayhideconditionEcardadapter == null) {
        break missingId;
      }

      id = R.id.image_view_image_ecardadapter;
      ImageView imageViewImageEcardadapter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageEcardadapter == null) {
        break missingId;
      }

      id = R.id.text_view_condition_ecardadapter;
      TextView textViewConditionEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewConditionEcardadapter == null) {
        break missingId;
      }

      id = R.id.text_view_diplayhidecondition_ecardadapter;
      TextView textViewDiplayhideconditionEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDiplayhideconditionEcardadapter == null) {
        break missingId;
      }

      id = R.id.text_view_incinemas_ecardadapter;
      TextView textViewIncinemasEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewIncinemasEcardadapter == null) {
        break missingId;
      }

      id = R.id.text_view_name_ecardadapter;
      TextView textViewNameEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNameEcardadapter == null) {
        break missingId;
      }

      id = R.id.text_view_nbplace_ecardadapter;
      TextView textViewNbplaceEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNbplaceEcardadapter == null) {
        break missingId;
      }

      id = R.id.text_view_price_ecardadapter;
      TextView textViewPriceEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceEcardadapter == null) {
        break missingId;
      }

      id = R.id.text_view_priceperplace_ecardadapter;
      TextView textViewPriceperplaceEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceperplaceEcardadapter == null) {
        break missingId;
      }

      id = R.id.text_view_validity_ecardadapter;
      // Last of the lookups; reaching its null check means all twelve earlier views were found.
      TextView textViewValidityEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewValidityEcardadapter == null) {
        break missingId;
      }

      // All thirteen references are non-null here; the root is cast to ConstraintLayout only at
      // this point.
      return new AdapterEcardItemBinding((ConstraintLayout) rootView, buttonBuyEcardadapter,
          constraintLayoutConditionEcardadapter, dividerConditionEcardadapter,
          imageViewDiplayhideconditionEcardadapter, imageViewImageEcardadapter,
          textViewConditionEcardadapter, textViewDiplayhideconditionEcardadapter,
          textViewIncinemasEcardadapter,
          textViewNameEcardadapter, textViewNbplaceEcardadapter, textViewPriceEcardadapter,
          textViewPriceperplaceEcardadapter, textViewValidityEcardadapter);
    }
    // getResourceName renders id as package:id/entry, for example
    // package:id/text_view_validity_ecardadapter when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers get either a full
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
