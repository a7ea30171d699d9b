/*
 * Gives typed access to the views of the adapter_prepraid layout. inflate creates the view tree
 * and delegates to bind. bind resolves fifteen children by id in a fixed order, takes the root
 * itself as rootPrepayLayout, and passes everything to the private constructor. Every field is
 * final and non-null, so an instance is tied to the one view tree it was built from. A missing id
 * stops binding with a NullPointerException that names the first missing resource in lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

/**
 * Holds sixteen public view references plus the private root, all set once by the constructor.
 */
public final class AdapterPrepraidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * MaterialCardView comes from the Material Components library; bind casts the found view to it,
   * so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final MaterialCardView cardViewCineCard;

  @NonNull
  public final LinearLayout cinecard;

  @NonNull
  public final LinearLayout gift;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final ImageView imageViewBgCardplace;

  /**
   * Alias of rootView: bind assigns the root itself, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootPrepayLayout;

  @NonNull
  public final TextView textViewDisplayCardplace;

  @NonNull
  public final TextView textViewPlaceremainingCardplace;

  @NonNull
  public final TextView textViewTitleCardplace;

  @NonNull
  public final TextView textViewTitleCineCard;

  @NonNull
  public final TextView textViewTitleCineCard2;

  @NonNull
  public final TextView textViewValiditydateCardplace;

  @NonNull
  public final TextView tvVoucherFirst;

  @NonNull
  public final TextView tvVoucherSecond;

  @NonNull
  public final LinearLayout voucher;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * parameter order must match the call at the end of bind, since many adjacent parameters share
   * the type TextView and a swap would still compile.
   */
  private AdapterPrepraidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull MaterialCardView cardViewCineCard,
      @NonNull LinearLayout cinecard, @NonNull LinearLayout gift, @NonNull TextView giftText,
      @NonNull ImageView imageViewBgCardplace, @NonNull ConstraintLayout rootPrepayLayout,
      @NonNull TextView textViewDisplayCardplace,
      @NonNull TextView textViewPlaceremainingCardplace,
      @NonNull TextView textViewTitleCardplace, @NonNull TextView textViewTitleCineCard,
      @NonNull TextView textViewTitleCineCard2, @NonNull TextView textViewValiditydateCardplace,
      @NonNull TextView tvVoucherFirst, @NonNull TextView tvVoucherSecond,
      @NonNull LinearLayout voucher) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardViewCineCard = cardViewCineCard;
    this.cinecard = cinecard;
    this.gift = gift;
    this.giftText = giftText;
    this.imageViewBgCardplace = imageViewBgCardplace;
    this.rootPrepayLayout = rootPrepayLayout;
    this.textViewDisplayCardplace = textViewDisplayCardplace;
    this.textViewPlaceremainingCardplace = textViewPlaceremainingCardplace;
    this.textViewTitleCardplace = textViewTitleCardplace;
    this.textViewTitleCineCard = textViewTitleCineCard;
    this.textViewTitleCineCard2 = textViewTitleCineCard2;
    this.textViewValiditydateCardplace = textViewValiditydateCardplace;
    this.tvVoucherFirst = tvVoucherFirst;
    this.tvVoucherSecond = tvVoucherSecond;
    this.voucher = voucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrepraidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout params are not applied and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrepraidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root for bind, with the
    // parent only supplying layout params; attaching is done by hand next, and it requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_prepraid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrepraidBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the failing resource; for example, if
    // gift_text is missing, the first four lookups succeed, the fifth breaks with id equal to
    // R.id.gift_text, and the four views already found are discarded.
    missingId: {
      id = R.id.card_layout;
      // Each cast after a lookup throws ClassCastException rather than taking the missing-view
      // path if the id exists but belongs to a different widget class.
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.card_layout);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_view_cine_card;
      MaterialCardView cardViewCineCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.card_view_cine_card);
      if (cardViewCineCard == null) {
        break missingId;
      }

      id = R.id.cinecard;
      LinearLayout cinecard = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cinecard);
      if (cinecard == null) {
        break missingId;
      }

      id = R.id.gift;
      LinearLayout gift = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.gift);
      if (gift == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = (TextView) ViewBindings.findChildViewById(rootView, R.id.gift_text);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.imageView_bg_cardplace;
      ImageView imageViewBgCardplace = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_bg_cardplace);
      if (imageViewBgCardplace == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here; if a later lookup fails, id names
      // that later resource.
      ConstraintLayout rootPrepayLayout = (ConstraintLayout) rootView;

      // The remaining nine lookups follow the same pattern, and their order decides which id is
      // reported when several are missing at once.
      id = R.id.textView_display_cardplace;
      TextView textViewDisplayCardplace = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_display_cardplace);
      if (textViewDisplayCardplace == null) {
        break missingId;
      }

      id = R.id.textView_placeremaining_cardplace;
      TextView textViewPlaceremainingCardplace = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_placeremaining_cardplace);
      if (textViewPlaceremainingCardplace == null) {
        break missingId;
      }

      id = R.id.textView_title_cardplace;
      TextView textViewTitleCardplace = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_title_cardplace);
      if (textViewTitleCardplace == null) {
        break missingId;
      }

      id = R.id.textView_title_cine_card;
      TextView textViewTitleCineCard = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_title_cine_card);
      if (textViewTitleCineCard == null) {
        break missingId;
      }

      id = R.id.textView_title_cine_card2;
      TextView textViewTitleCineCard2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_title_cine_card2);
      if (textViewTitleCineCard2 == null) {
        break missingId;
      }

      id = R.id.textView_validitydate_cardplace;
      TextView textViewValiditydateCardplace = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_validitydate_cardplace);
      if (textViewValiditydateCardplace == null) {
        break missingId;
      }

      id = R.id.tv_voucher_first;
      TextView tvVoucherFirst = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_voucher_first);
      if (tvVoucherFirst == null) {
        break missingId;
      }

      id = R.id.tv_voucher_second;
      TextView tvVoucherSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_voucher_second);
      if (tvVoucherSecond == null) {
        break missingId;
      }

      id = R.id.voucher;
      LinearLayout voucher = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.voucher);
      if (voucher == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootPrepayLayout hold the same
      // object.
      return new AdapterPrepraidBinding((ConstraintLayout) rootView, cardLayout, cardViewCineCard,
          cinecard, gift, giftText, imageViewBgCardplace, rootPrepayLayout,
          textViewDisplayCardplace, textViewPlaceremainingCardplace, textViewTitleCardplace,
          textViewTitleCineCard, textViewTitleCineCard2, textViewValiditydateCardplace,
          tvVoucherFirst, tvVoucherSecond, voucher);
    }
    // Reached only through a break; getResourceName converts the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
