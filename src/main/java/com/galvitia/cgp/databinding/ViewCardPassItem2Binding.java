/*
 * Binds the views of a pass card item: profile photo, loyalty points, validity, name, terms texts,
 * a separator and a group of two text labels. Besides plain views it nests HeaderQrCodeViewBinding
 * for the included header. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up sixteen children by id, binds the header on its found view, and treats the root
 * itself as layoutPassItem. Only after every step succeeds does it call the private constructor,
 * so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class ViewCardPassItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ConstraintLayout Barrier helper. It is still a view in the tree, so bind finds it and
   * requires it like any other child.
   */
  @NonNull
  public final Barrier barrierLoyaltyValidity;

  @NonNull
  public final MaterialCardView cardViewProfilePhoto;

  /**
   * Holds a nested binding, not a view. The header's own children are reached through this object,
   * and its root is the view bound under header_qr_code.
   */
  @NonNull
  public final HeaderQrCodeViewBinding headerQrCode;

  @NonNull
  public final ImageView imageViewProfilePicture;

  /**
   * Holds the root cast to ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutPassItem;

  @NonNull
  public final LinearLayout layoutUnlimitedNl;

  /**
   * Held as a plain View, so bind accepts any view type under this id without casting.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView textUnlimitedAdult;

  @NonNull
  public final TextView textUnlimitedKids;

  @NonNull
  public final TextView textviewCardTerms;

  @NonNull
  public final TextView textviewDisplayAdvantages;

  @NonNull
  public final TextView textviewDisplayMySub;

  @NonNull
  public final TextView textviewLoyaltyPts;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewNumberViewcardCinepass;

  @NonNull
  public final TextView textviewValidity;

  /**
   * This field and textviewCardTerms come from two different ids and refer to two different views.
   */
  @NonNull
  public final TextView texviewDisplayCardTerms;

  @NonNull
  public final TextView userNameForNl;

  /**
   * Only bind calls this, after every reference has been found. The parameters are positional, so
   * the caller's argument order decides which view lands in which field.
   */
  private ViewCardPassItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLoyaltyValidity, @NonNull MaterialCardView cardViewProfilePhoto,
      @NonNull HeaderQrCodeViewBinding headerQrCode, @NonNull ImageView imageViewProfilePicture,
      @NonNull ConstraintLayout layoutPassItem, @NonNull LinearLayout layoutUnlimitedNl,
      @NonNull View lineSeparator, @NonNull TextView textUnlimitedAdult,
      @NonNull TextView textUnlimitedKids, @NonNull TextView textviewCardTerms,
      @NonNull TextView textviewDisplayAdvantages, @NonNull TextView textviewDisplayMySub,
      @NonNull TextView textviewLoyaltyPts, @NonNull TextView textviewName,
      @NonNull TextView textviewNumberViewcardCinepass, @NonNull TextView textviewValidity,
      @NonNull TextView texviewDisplayCardTerms, @NonNull TextView userNameForNl) {
    this.rootView = rootView;
    this.barrierLoyaltyValidity = barrierLoyaltyValidity;
    this.cardViewProfilePhoto = cardViewProfilePhoto;
    this.headerQrCode = headerQrCode;
    this.imageViewProfilePicture = imageViewProfilePicture;
    this.layoutPassItem = layoutPassItem;
    this.layoutUnlimitedNl = layoutUnlimitedNl;
    this.lineSeparator = lineSeparator;
    this.textUnlimitedAdult = textUnlimitedAdult;
    this.textUnlimitedKids = textUnlimitedKids;
    this.textviewCardTerms = textviewCardTerms;
    this.textviewDisplayAdvantages = textviewDisplayAdvantages;
    this.textviewDisplayMySub = textviewDisplayMySub;
    this.textviewLoyaltyPts = textviewLoyaltyPts;
    this.textviewName = textviewName;
    this.textviewNumberViewcardCinepass = textviewNumberViewcardCinepass;
    this.textviewValidity = textviewValidity;
    this.texviewDisplayCardTerms = texviewDisplayCardTerms;
    this.userNameForNl = userNameForNl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPassItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPassItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false uses its layout parameters but leaves attachment to the
    // addView below. attachToParent true requires a non-null parent, or that call fails.
    View root = inflater.inflate(R.layout.view_card_pass_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPassItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Any break below skips the return and lands on the throw after this block, and id then holds
    // the lookup that failed.
    missingId: {
      id = R.id.barrier_loyalty_validity;
      // The cast assumes the declared type; a view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      Barrier barrierLoyaltyValidity = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_loyalty_validity);
      if (barrierLoyaltyValidity == null) {
        break missingId;
      }

      id = R.id.card_view_profile_photo;
      MaterialCardView cardViewProfilePhoto = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.card_view_profile_photo);
      if (cardViewProfilePhoto == null) {
        break missingId;
      }

      id = R.id.header_qr_code;
      // Kept as a plain View because it is only handed to the nested binding's bind, not stored
      // directly.
      View headerQrCode = ViewBindings.findChildViewById(rootView, R.id.header_qr_code);
      if (headerQrCode == null) {
        break missingId;
      }
      // Runs right after the header lookup. If HeaderQrCodeViewBinding.bind throws, the exception
      // propagates from here and none of the later lookups run.
      HeaderQrCodeViewBinding binding_headerQrCode = HeaderQrCodeViewBinding.bind(headerQrCode);

      id = R.id.image_view_profile_picture;
      ImageView imageViewProfilePicture = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_profile_picture);
      if (imageViewProfilePicture == null) {
        break missingId;
      }

      // This root cast records no id, so a non-ConstraintLayout root fails with ClassCastException
      // at this point, midway through the lookups.
      ConstraintLayout layoutPassItem = (ConstraintLayout) rootView;

      id = R.id.layout_unlimited_nl;
      LinearLayout layoutUnlimitedNl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_unlimited_nl);
      if (layoutUnlimitedNl == null) {
        break missingId;
      }

      id = R.id.line_separator;
      // No cast is applied, so the only requirement is that some view carries this id.
      View lineSeparator = ViewBindings.findChildViewById(rootView, R.id.line_separator);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.text_unlimited_adult;
      TextView textUnlimitedAdult = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_unlimited_adult);
      if (textUnlimitedAdult == null) {
        break missingId;
      }

      id = R.id.text_unlimited_kids;
      TextView textUnlimitedKids = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_unlimited_kids);
      if (textUnlimitedKids == null) {
        break missingId;
      }

      id = R.id.textview_card_terms;
      TextView textviewCardTerms = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_card_terms);
      if (textviewCardTerms == null) {
        break missingId;
      }

      id = R.id.textview_display_advantages;
      TextView textviewDisplayAdvantages = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_display_advantages);
      if (textviewDisplayAdvantages == null) {
        break missingId;
      }

      id = R.id.textview_display_my_sub;
      TextView textviewDisplayMySub = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_display_my_sub);
      if (textviewDisplayMySub == null) {
        break missingId;
      }

      id = R.id.textview_loyalty_pts;
      TextView textviewLoyaltyPts = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_loyalty_pts);
      if (textviewLoyaltyPts == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_name);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_number_viewcard_cinepass;
      TextView textviewNumberViewcardCinepass = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_number_viewcard_cinepass);
      if (textviewNumberViewcardCinepass == null) {
        break missingId;
      }

      id = R.id.textview_validity;
      TextView textviewValidity = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_validity);
      if (textviewValidity == null) {
        break missingId;
      }

      // The id is used exactly as spelled in the layout; renaming either side without the other
      // makes this lookup fail.
      id = R.id.texview_display_card_terms;
      TextView texviewDisplayCardTerms = (TextView) ViewBindings.findChildViewById(rootView, R.id.texview_display_card_terms);
      if (texviewDisplayCardTerms == null) {
        break missingId;
      }

      id = R.id.user_name_for_nl;
      TextView userNameForNl = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_name_for_nl);
      if (userNameForNl == null) {
        break missingId;
      }

      // Most arguments are TextViews, so swapping two of them would still compile but would bind
      // the wrong view to a field. The order here must follow the constructor's parameter list.
      return new ViewCardPassItem2Binding((ConstraintLayout) rootView, barrierLoyaltyValidity,
          cardViewProfilePhoto, binding_headerQrCode, imageViewProfilePicture, layoutPassItem,
          layoutUnlimitedNl, lineSeparator, textUnlimitedAdult, textUnlimitedKids,
          textviewCardTerms, textviewDisplayAdvantages, textviewDisplayMySub, textviewLoyaltyPts,
          textviewName, textviewNumberViewcardCinepass, textviewValidity, texviewDisplayCardTerms,
          userNameForNl);
    }
    // Converts the failing id to its package:type/entry name for the message; for example, an
    // absent textview_validity is named by that entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
