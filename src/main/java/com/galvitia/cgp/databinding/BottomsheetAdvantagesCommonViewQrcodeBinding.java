/*
 * Binds the QR code account card layout to typed final fields: a ConstraintLayout root holding a
 * card, two images and three text views. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves each child by ID in field order and throws on the first one
 * that is absent. BottomsheetAdvantagesBinding calls this bind on the included view it finds, so a
 * missing child here also makes that outer binding fail.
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

public final class BottomsheetAdvantagesCommonViewQrcodeBinding implements ViewBinding {
  /**
   * getRoot returns this value, and layoutProItem refers to the same object, so a change made
   * through either field affects one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewQrCodeCard;

  @NonNull
  public final ImageView imageviewQrcode;

  @NonNull
  public final ImageView imageviewSubCard;

  /**
   * Not looked up by ID: bind fills it from the root view itself, so it can never be reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout layoutProItem;

  @NonNull
  public final TextView textviewCardNameAccount;

  @NonNull
  public final TextView textviewTitleAccountPathe;

  @NonNull
  public final TextView textviewTitleSubCard;

  private BottomsheetAdvantagesCommonViewQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewQrCodeCard, @NonNull ImageView imageviewQrcode,
      @NonNull ImageView imageviewSubCard, @NonNull ConstraintLayout layoutProItem,
      @NonNull TextView textviewCardNameAccount, @NonNull TextView textviewTitleAccountPathe,
      @NonNull TextView textviewTitleSubCard) {
    this.rootView = rootView;
    this.cardviewQrCodeCard = cardviewQrCodeCard;
    this.imageviewQrcode = imageviewQrcode;
    this.imageviewSubCard = imageviewSubCard;
    this.layoutProItem = layoutProItem;
    this.textviewCardNameAccount = textviewCardNameAccount;
    this.textviewTitleAccountPathe = textviewTitleAccountPathe;
    this.textviewTitleSubCard = textviewTitleSubCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAdvantagesCommonViewQrcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAdvantagesCommonViewQrcodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's own root. The parent, if any,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.bottomsheet_advantages_common_view_qrcode, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAdvantagesCommonViewQrcodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it is the ID that failed, and it
    // becomes the exception message.
    int id;
    missingId: {
      id = R.id.cardview_qr_code_card;
      MaterialCardView cardviewQrCodeCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardviewQrCodeCard == null) {
        break missingId;
      }

      id = R.id.imageview_qrcode;
      ImageView imageviewQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrcode == null) {
        break missingId;
      }

      id = R.id.imageview_sub_card;
      ImageView imageviewSubCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewSubCard == null) {
        break missingId;
      }

      // The root view itself is the pro item layout.
      ConstraintLayout layoutProItem = (ConstraintLayout) rootView;

      // Until this assignment, id still holds imageview_sub_card. That causes no harm because the
      // step in between cannot break.
      id = R.id.textview_card_name_account;
      TextView textviewCardNameAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCardNameAccount == null) {
        break missingId;
      }

      id = R.id.textview_title_account_pathe;
      TextView textviewTitleAccountPathe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleAccountPathe == null) {
        break missingId;
      }

      id = R.id.textview_title_sub_card;
      TextView textviewTitleSubCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleSubCard == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the earlier cast for layoutProItem throws
      // ClassCastException. That cast runs after the first three lookups, so a missing card, QR
      // image or sub-card image is reported before a wrong root type.
      return new BottomsheetAdvantagesCommonViewQrcodeBinding((ConstraintLayout) rootView,
          cardviewQrCodeCard, imageviewQrcode, imageviewSubCard, layoutProItem,
          textviewCardNameAccount, textviewTitleAccountPathe, textviewTitleSubCard);
    }
    // For example, if only textview_title_sub_card is absent, every earlier lookup succeeds and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
