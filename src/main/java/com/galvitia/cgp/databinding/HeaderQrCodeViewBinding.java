/*
 * Binds the header_qr_code_view layout, whose root is a constraint layout, to typed fields for a
 * card, a skeleton placeholder layout, four images and three text views. The inflate path always
 * inflates detached and then optionally adds the root to the parent, and both inflate overloads
 * end in bind. bind looks up nine children in a fixed order and stops at the first one absent,
 * reporting its resource name in a NullPointerException. When all nine are present it builds an
 * instance whose fields never change afterwards.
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

public final class HeaderQrCodeViewBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns, and viewCommon holds the very same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewQrCode;

  @NonNull
  public final ConstraintLayout cardviewSkeletonQrCodeCard;

  @NonNull
  public final ImageView imageviewQrCodeBackground;

  @NonNull
  public final ImageView imageviewQrcode;

  @NonNull
  public final ImageView imageviewSubCard;

  @NonNull
  public final ImageView imageviewTimer;

  @NonNull
  public final TextView textViewWaitingQrCode;

  @NonNull
  public final TextView textviewTitleAccountPathe;

  @NonNull
  public final TextView textviewTitleSubCard;

  @NonNull
  public final ConstraintLayout viewCommon;

  private HeaderQrCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewQrCode,
      @NonNull ConstraintLayout cardviewSkeletonQrCodeCard,
      @NonNull ImageView imageviewQrCodeBackground, @NonNull ImageView imageviewQrcode,
      @NonNull ImageView imageviewSubCard, @NonNull ImageView imageviewTimer,
      @NonNull TextView textViewWaitingQrCode, @NonNull TextView textviewTitleAccountPathe,
      @NonNull TextView textviewTitleSubCard, @NonNull ConstraintLayout viewCommon) {
    this.rootView = rootView;
    this.cardviewQrCode = cardviewQrCode;
    this.cardviewSkeletonQrCodeCard = cardviewSkeletonQrCodeCard;
    this.imageviewQrCodeBackground = imageviewQrCodeBackground;
    this.imageviewQrcode = imageviewQrcode;
    this.imageviewSubCard = imageviewSubCard;
    this.imageviewTimer = imageviewTimer;
    this.textViewWaitingQrCode = textViewWaitingQrCode;
    this.textviewTitleAccountPathe = textviewTitleAccountPathe;
    this.textviewTitleSubCard = textviewTitleSubCard;
    this.viewCommon = viewCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the parent serves only
    // to produce layout params. Attaching happens in the addView call, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.header_qr_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQrCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every failed lookup breaks out with id still set to the ID just
    // searched, so the code after the block can name it. For example, if imageview_timer is
    // missing, the five lookups before it succeed and the sixth returns null. The message then
    // ends with the resource name for imageview_timer, shaped like package:id/imageview_timer.
    missingId: {
      id = R.id.cardview_qr_code;
      MaterialCardView cardviewQrCode = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardviewQrCode == null) {
        break missingId;
      }

      id = R.id.cardview_skeleton_qr_code_card;
      ConstraintLayout cardviewSkeletonQrCodeCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardviewSkeletonQrCodeCard == null) {
        break missingId;
      }

      id = R.id.imageview_qr_code_background;
      ImageView imageviewQrCodeBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrCodeBackground == null) {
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

      id = R.id.imageview_timer;
      ImageView imageviewTimer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTimer == null) {
        break missingId;
      }

      id = R.id.textView_waiting_qr_code;
      TextView textViewWaitingQrCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitingQrCode == null) {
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

      // This cast runs only after all nine lookups succeed, so a missing child is reported before
      // a root of the wrong type could raise ClassCastException.
      ConstraintLayout viewCommon = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as viewCommon.
      return new HeaderQrCodeViewBinding((ConstraintLayout) rootView, cardviewQrCode,
          cardviewSkeletonQrCodeCard, imageviewQrCodeBackground, imageviewQrcode, imageviewSubCard,
          imageviewTimer, textViewWaitingQrCode, textviewTitleAccountPathe, textviewTitleSubCard,
          viewCommon);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
