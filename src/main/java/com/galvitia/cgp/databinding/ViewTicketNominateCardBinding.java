/*
 * Binds R.layout.view_ticket_nominate_card, whose root must be a ConstraintLayout, to a
 * MaterialCardView, two ImageViews and four TextViews found by id, and exposes the root again as
 * ConstraintLayoutCard. Both inflate overloads end in bind. bind casts the root first and then
 * resolves the seven children in a fixed order, throwing for the first one that is absent. Each
 * field of a returned binding is non-null and set once.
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

public final class ViewTicketNominateCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView; bind uses the cast root for both.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayoutCard;

  @NonNull
  public final MaterialCardView cardViewProfilePhoto;

  @NonNull
  public final ImageView imageviewLabelCard;

  @NonNull
  public final ImageView imageviewProfilePicture;

  @NonNull
  public final TextView textviewCardName;

  @NonNull
  public final TextView textviewNumberCard;

  @NonNull
  public final TextView textviewUserCardName;

  @NonNull
  public final TextView textviewValidityDate;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ViewTicketNominateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayoutCard,
      @NonNull MaterialCardView cardViewProfilePhoto, @NonNull ImageView imageviewLabelCard,
      @NonNull ImageView imageviewProfilePicture, @NonNull TextView textviewCardName,
      @NonNull TextView textviewNumberCard, @NonNull TextView textviewUserCardName,
      @NonNull TextView textviewValidityDate) {
    this.rootView = rootView;
    this.ConstraintLayoutCard = ConstraintLayoutCard;
    this.cardViewProfilePhoto = cardViewProfilePhoto;
    this.imageviewLabelCard = imageviewLabelCard;
    this.imageviewProfilePicture = imageviewProfilePicture;
    this.textviewCardName = textviewCardName;
    this.textviewNumberCard = textviewNumberCard;
    this.textviewUserCardName = textviewUserCardName;
    this.textviewValidityDate = textviewValidityDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketNominateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no ViewGroup to build params from and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketNominateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root is attached only through addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_ticket_nominate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketNominateCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Unlike the other bindings' root casts, this one runs before any lookup, so a root that is
      // not a ConstraintLayout throws ClassCastException even when children are also missing.
      // Java's definite-assignment rule accepts the unset id here because every break follows an
      // assignment to it.
      ConstraintLayout ConstraintLayoutCard = (ConstraintLayout) rootView;

      id = R.id.card_view_profile_photo;
      // A view with this id of another type fails the cast with ClassCastException rather than
      // reaching the null check.
      MaterialCardView cardViewProfilePhoto = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewProfilePhoto == null) {
        break missingId;
      }

      id = R.id.imageview_label_card;
      ImageView imageviewLabelCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewLabelCard == null) {
        break missingId;
      }

      id = R.id.imageview_profile_picture;
      ImageView imageviewProfilePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfilePicture == null) {
        break missingId;
      }

      id = R.id.textview_card_name;
      TextView textviewCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCardName == null) {
        break missingId;
      }

      id = R.id.textview_number_card;
      TextView textviewNumberCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberCard == null) {
        break missingId;
      }

      id = R.id.textview_user_card_name;
      TextView textviewUserCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewUserCardName == null) {
        break missingId;
      }

      // If only textview_validity_date is missing, id holds R.id.textview_validity_date at the
      // break, and the message below names it.
      id = R.id.textview_validity_date;
      TextView textviewValidityDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewValidityDate == null) {
        break missingId;
      }

      // The first two arguments are the same root, so rootView and ConstraintLayoutCard are one
      // object.
      return new ViewTicketNominateCardBinding((ConstraintLayout) rootView, ConstraintLayoutCard,
          cardViewProfilePhoto, imageviewLabelCard, imageviewProfilePicture, textviewCardName,
          textviewNumberCard, textviewUserCardName, textviewValidityDate);
    }
    // getResourceName gives the full resource name, so the message ends in, for example,
    // id/textview_card_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
