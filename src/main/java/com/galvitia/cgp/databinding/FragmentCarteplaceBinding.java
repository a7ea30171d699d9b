/*
 * Binds the fragment_carteplace layout by inflating it, or by taking an already inflated root, and
 * then finding thirteen child views by id. Those children are kept in public final fields next to
 * the root ConstraintLayout. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so every instance has all of its fields set. bind checks the children
 * in a fixed order and throws on the first one that is absent. The root must be a
 * ConstraintLayout, or the cast before construction fails.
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

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class FragmentCarteplaceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewCineCard;

  @NonNull
  public final ImageView imageViewBgCardplace;

  /**
   * Despite its name this holds a MaterialCardView, matching the cast in bind; the ImageView under
   * a similar name is imageviewQrcodeCardplace.
   */
  @NonNull
  public final MaterialCardView imageviewQrCode;

  @NonNull
  public final ImageView imageviewQrcodeCardplace;

  @NonNull
  public final TextView textViewCondition;

  @NonNull
  public final TextView textViewNumberCardplace;

  @NonNull
  public final TextView textViewPlaceremainingCardplace;

  @NonNull
  public final TextView textViewSubtitleCardplace;

  @NonNull
  public final TextView textViewTitleCardplace;

  @NonNull
  public final TextView textViewUseadviceCardplace;

  @NonNull
  public final TextView textViewValiditydateCardplace;

  /**
   * view and view2 are typed only as View, so bind applies no cast to them and accepts any widget
   * under those ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check;
   * this keeps the NonNull annotations true.
   */
  private FragmentCarteplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewCineCard, @NonNull ImageView imageViewBgCardplace,
      @NonNull MaterialCardView imageviewQrCode, @NonNull ImageView imageviewQrcodeCardplace,
      @NonNull TextView textViewCondition, @NonNull TextView textViewNumberCardplace,
      @NonNull TextView textViewPlaceremainingCardplace, @NonNull TextView textViewSubtitleCardplace,
      @NonNull TextView textViewTitleCardplace, @NonNull TextView textViewUseadviceCardplace,
      @NonNull TextView textViewValiditydateCardplace, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.cardViewCineCard = cardViewCineCard;
    this.imageViewBgCardplace = imageViewBgCardplace;
    this.imageviewQrCode = imageviewQrCode;
    this.imageviewQrcodeCardplace = imageviewQrcodeCardplace;
    this.textViewCondition = textViewCondition;
    this.textViewNumberCardplace = textViewNumberCardplace;
    this.textViewPlaceremainingCardplace = textViewPlaceremainingCardplace;
    this.textViewSubtitleCardplace = textViewSubtitleCardplace;
    this.textViewTitleCardplace = textViewTitleCardplace;
    this.textViewUseadviceCardplace = textViewUseadviceCardplace;
    this.textViewValiditydateCardplace = textViewValiditydateCardplace;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentCarteplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarteplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, which
    // bind needs; a non-null parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_carteplace, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a non-null binding or throws NullPointerException, never null. For example, if
   * textView_condition is absent, the first four lookups succeed, the fifth breaks out with id
   * still holding R.id.textView_condition, and the message names that id.
   */
  @NonNull
  public static FragmentCarteplaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out of this labeled block straight to the throw below, with id
    // still set to the id that failed; because of the return inside the block, the throw is
    // reached only through a break.
    missingId: {
      id = R.id.card_view_cine_card;
      MaterialCardView cardViewCineCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewCineCard == null) {
        break missingId;
      }

      id = R.id.imageView_bg_cardplace;
      ImageView imageViewBgCardplace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBgCardplace == null) {
        break missingId;
      }

      id = R.id.imageview_qr_code;
      MaterialCardView imageviewQrCode = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrCode == null) {
        break missingId;
      }

      id = R.id.imageview_qrcode_cardplace;
      ImageView imageviewQrcodeCardplace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrcodeCardplace == null) {
        break missingId;
      }

      id = R.id.textView_condition;
      TextView textViewCondition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCondition == null) {
        break missingId;
      }

      id = R.id.textView_number_cardplace;
      TextView textViewNumberCardplace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberCardplace == null) {
        break missingId;
      }

      id = R.id.textView_placeremaining_cardplace;
      TextView textViewPlaceremainingCardplace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceremainingCardplace == null) {
        break missingId;
      }

      id = R.id.textView_subtitle_cardplace;
      TextView textViewSubtitleCardplace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleCardplace == null) {
        break missingId;
      }

      id = R.id.textView_title_cardplace;
      TextView textViewTitleCardplace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCardplace == null) {
        break missingId;
      }

      id = R.id.textView_useadvice_cardplace;
      TextView textViewUseadviceCardplace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUseadviceCardplace == null) {
        break missingId;
      }

      id = R.id.textView_validitydate_cardplace;
      TextView textViewValiditydateCardplace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewValiditydateCardplace == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException, not with a missing-view message.
      return new FragmentCarteplaceBinding((ConstraintLayout) rootView, cardViewCineCard,
          imageViewBgCardplace, imageviewQrCode, imageviewQrcodeCardplace, textViewCondition,
          textViewNumberCardplace, textViewPlaceremainingCardplace, textViewSubtitleCardplace,
          textViewTitleCardplace, textViewUseadviceCardplace, textViewValiditydateCardplace, view,
          view2);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
