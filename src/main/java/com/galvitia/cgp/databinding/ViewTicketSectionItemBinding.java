/*
 * Wraps one inflated ticket card layout so its child views can be reached as typed fields without
 * repeated lookups. The static inflate overloads build the view tree from the layout and hand its
 * root to bind. bind finds every required child by id, binds two nested layouts into their own
 * binding objects, and then calls the private constructor. If any required child is absent, bind
 * throws before an instance exists. That is why every public field is final and non-null once a
 * binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class ViewTicketSectionItemBinding implements ViewBinding {
  /**
   * This is the card that getRoot returns, and it is the same object stored in layoutTicketItem,
   * because bind casts the root instead of looking it up.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is a nested binding rather than a view: bind looks up the bottom_buttons child and binds
   * it, so the button views inside it are reached through this object.
   */
  @NonNull
  public final ViewCommonsBottomButtonBinding bottomButtons;

  @NonNull
  public final LinearLayout buyClickServeLayout;

  @NonNull
  public final TextView buyClickServeTextView;

  @NonNull
  public final LinearLayout containerImageViewTagTicketwallet;

  @NonNull
  public final ImageView iconFastFoodImage;

  @NonNull
  public final ImageView imageviewPosterFilmTicketwallet;

  @NonNull
  public final MaterialCardView imageviewQrCodeImg;

  @NonNull
  public final ImageView imageviewQrcode;

  @NonNull
  public final ImageView imageviewTagPmr;

  /**
   * No lookup fills this field. It holds rootView cast to a card, so writing to it changes the
   * same view that getRoot returns.
   */
  @NonNull
  public final MaterialCardView layoutTicketItem;

  @NonNull
  public final TextView textViewTagnopictureTicketwallet;

  @NonNull
  public final TextView textviewCinemaNameTicketwallet;

  @NonNull
  public final TextView textviewDayNameTicketwallet;

  @NonNull
  public final TextView textviewFilmNameTicketwallet;

  @NonNull
  public final TextView textviewMoreplaceTicketwallet;

  @NonNull
  public final TextView textviewPlacesAvailableTicketwallet;

  @NonNull
  public final TextView textviewRoomNumberTicketwallet;

  @NonNull
  public final TextView textviewSeparate;

  @NonNull
  public final TextView textviewVersionLong;

  @NonNull
  public final TextView textviewVersionTicketwallet;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final LinearLayout viewCommandsLayout;

  @NonNull
  public final TextView viewCommandsTextView;

  /**
   * This is a plain View with no cast, so whatever view type the layout places under
   * view_line_separator is accepted.
   */
  @NonNull
  public final View viewLineSeparator;

  /**
   * Unlike viewLineSeparator, this is a nested binding built from the child with id
   * view_line_separator2. The views inside that included layout are reached through it.
   */
  @NonNull
  public final ViewLineSeparatorBinding viewLineSeparator2;

  @NonNull
  public final LinearLayout viewVoucherLayout;

  private ViewTicketSectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewCommonsBottomButtonBinding bottomButtons,
      @NonNull LinearLayout buyClickServeLayout, @NonNull TextView buyClickServeTextView,
      @NonNull LinearLayout containerImageViewTagTicketwallet,
      @NonNull ImageView iconFastFoodImage, @NonNull ImageView imageviewPosterFilmTicketwallet,
      @NonNull MaterialCardView imageviewQrCodeImg, @NonNull ImageView imageviewQrcode,
      @NonNull ImageView imageviewTagPmr, @NonNull MaterialCardView layoutTicketItem,
      @NonNull TextView textViewTagnopictureTicketwallet,
      @NonNull TextView textviewCinemaNameTicketwallet,
      @NonNull TextView textviewDayNameTicketwallet, @NonNull TextView textviewFilmNameTicketwallet,
      @NonNull TextView textviewMoreplaceTicketwallet,
      @NonNull TextView textviewPlacesAvailableTicketwallet,
      @NonNull TextView textviewRoomNumberTicketwallet, @NonNull TextView textviewSeparate,
      @NonNull TextView textviewVersionLong, @NonNull TextView textviewVersionTicketwallet,
      @NonNull TextView tvVoucher, @NonNull LinearLayout viewCommandsLayout,
      @NonNull TextView viewCommandsTextView, @NonNull View viewLineSeparator,
      @NonNull ViewLineSeparatorBinding viewLineSeparator2,
      @NonNull LinearLayout viewVoucherLayout) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.buyClickServeLayout = buyClickServeLayout;
    this.buyClickServeTextView = buyClickServeTextView;
    this.containerImageViewTagTicketwallet = containerImageViewTagTicketwallet;
    this.iconFastFoodImage = iconFastFoodImage;
    this.imageviewPosterFilmTicketwallet = imageviewPosterFilmTicketwallet;
    this.imageviewQrCodeImg = imageviewQrCodeImg;
    this.imageviewQrcode = imageviewQrcode;
    this.imageviewTagPmr = imageviewTagPmr;
    this.layoutTicketItem = layoutTicketItem;
    this.textViewTagnopictureTicketwallet = textViewTagnopictureTicketwallet;
    this.textviewCinemaNameTicketwallet = textviewCinemaNameTicketwallet;
    this.textviewDayNameTicketwallet = textviewDayNameTicketwallet;
    this.textviewFilmNameTicketwallet = textviewFilmNameTicketwallet;
    this.textviewMoreplaceTicketwallet = textviewMoreplaceTicketwallet;
    this.textviewPlacesAvailableTicketwallet = textviewPlacesAvailableTicketwallet;
    this.textviewRoomNumberTicketwallet = textviewRoomNumberTicketwallet;
    this.textviewSeparate = textviewSeparate;
    this.textviewVersionLong = textviewVersionLong;
    this.textviewVersionTicketwallet = textviewVersionTicketwallet;
    this.tvVoucher = tvVoucher;
    this.viewCommandsLayout = viewCommandsLayout;
    this.viewCommandsTextView = viewCommandsTextView;
    this.viewLineSeparator = viewLineSeparator;
    this.viewLineSeparator2 = viewLineSeparator2;
    this.viewVoucherLayout = viewVoucherLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to resolve the root's layout parameters
   * against, and the returned root is not attached anywhere.
   */
  @NonNull
  public static ViewTicketSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout parameters that fit
    // the parent's type while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.view_ticket_section_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required child fails in bind with the
    // same named error.
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, or the casts below throw ClassCastException. Lookups run
   * in field order, and only the first missing id is reported, even when several are absent.
   */
  @NonNull
  public static ViewTicketSectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Any break leaves this block with id still holding the id of the lookup that failed. Control
    // then skips the return and reaches the throw at the end.
    missingId: {
      id = R.id.bottom_buttons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The nested bind checks the children of bottom_buttons in its own way, so a gap inside that
      // layout is reported by that binding with its own id.
      ViewCommonsBottomButtonBinding bottomButtonsBinding = ViewCommonsBottomButtonBinding.bind(bottomButtons);

      id = R.id.buy_click_serve_layout;
      // The casts are unchecked. A view of the wrong type under this id raises ClassCastException
      // instead of the "Missing required view" message.
      LinearLayout buyClickServeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyClickServeLayout == null) {
        break missingId;
      }

      id = R.id.buy_click_serve_textView;
      TextView buyClickServeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyClickServeTextView == null) {
        break missingId;
      }

      id = R.id.container_imageView_tag_ticketwallet;
      LinearLayout containerImageViewTagTicketwallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImageViewTagTicketwallet == null) {
        break missingId;
      }

      id = R.id.icon_fast_food_image;
      ImageView iconFastFoodImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFastFoodImage == null) {
        break missingId;
      }

      id = R.id.imageview_poster_film_ticketwallet;
      ImageView imageviewPosterFilmTicketwallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewPosterFilmTicketwallet == null) {
        break missingId;
      }

      id = R.id.imageview_qr_code_img;
      MaterialCardView imageviewQrCodeImg = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrCodeImg == null) {
        break missingId;
      }

      id = R.id.imageview_qrcode;
      ImageView imageviewQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrcode == null) {
        break missingId;
      }

      id = R.id.imageview_tag_pmr;
      ImageView imageviewTagPmr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTagPmr == null) {
        break missingId;
      }

      // This line can neither fail the null check nor change id, because it reuses the root. A
      // root that is not a card fails here with ClassCastException.
      MaterialCardView layoutTicketItem = (MaterialCardView) rootView;

      id = R.id.textView_tagnopicture_ticketwallet;
      TextView textViewTagnopictureTicketwallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTagnopictureTicketwallet == null) {
        break missingId;
      }

      id = R.id.textview_cinema_name_ticketwallet;
      TextView textviewCinemaNameTicketwallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaNameTicketwallet == null) {
        break missingId;
      }

      id = R.id.textview_day_name_ticketwallet;
      TextView textviewDayNameTicketwallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDayNameTicketwallet == null) {
        break missingId;
      }

      id = R.id.textview_film_name_ticketwallet;
      TextView textviewFilmNameTicketwallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewFilmNameTicketwallet == null) {
        break missingId;
      }

      id = R.id.textview_moreplace_ticketwallet;
      TextView textviewMoreplaceTicketwallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewMoreplaceTicketwallet == null) {
        break missingId;
      }

      id = R.id.textview_places_available_ticketwallet;
      TextView textviewPlacesAvailableTicketwallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewPlacesAvailableTicketwallet == null) {
        break missingId;
      }

      id = R.id.textview_room_number_ticketwallet;
      TextView textviewRoomNumberTicketwallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRoomNumberTicketwallet == null) {
        break missingId;
      }

      id = R.id.textview_separate;
      TextView textviewSeparate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSeparate == null) {
        break missingId;
      }

      id = R.id.textview_version_long;
      TextView textviewVersionLong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewVersionLong == null) {
        break missingId;
      }

      id = R.id.textview_version_ticketwallet;
      TextView textviewVersionTicketwallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewVersionTicketwallet == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      TextView tvVoucher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.view_commands_layout;
      LinearLayout viewCommandsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCommandsLayout == null) {
        break missingId;
      }

      id = R.id.view_commands_textView;
      TextView viewCommandsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCommandsTextView == null) {
        break missingId;
      }

      id = R.id.view_line_separator;
      View viewLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparator == null) {
        break missingId;
      }

      id = R.id.view_line_separator2;
      View viewLineSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparator2 == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so ViewLineSeparatorBinding.bind
      // never receives a null view.
      ViewLineSeparatorBinding viewLineSeparator2Binding = ViewLineSeparatorBinding.bind(viewLineSeparator2);

      id = R.id.view_voucher_layout;
      LinearLayout viewVoucherLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewVoucherLayout == null) {
        break missingId;
      }

      // The root is cast to a card a second time here, so getRoot() and layoutTicketItem refer to
      // one object.
      return new ViewTicketSectionItemBinding((MaterialCardView) rootView, bottomButtonsBinding,
          buyClickServeLayout, buyClickServeTextView, containerImageViewTagTicketwallet,
          iconFastFoodImage, imageviewPosterFilmTicketwallet, imageviewQrCodeImg, imageviewQrcode,
          imageviewTagPmr, layoutTicketItem, textViewTagnopictureTicketwallet,
          textviewCinemaNameTicketwallet, textviewDayNameTicketwallet,
          textviewFilmNameTicketwallet, textviewMoreplaceTicketwallet,
          textviewPlacesAvailableTicketwallet, textviewRoomNumberTicketwallet, textviewSeparate,
          textviewVersionLong, textviewVersionTicketwallet, tvVoucher, viewCommandsLayout,
          viewCommandsTextView, viewLineSeparator, viewLineSeparator2Binding, viewVoucherLayout);
    }
    // For example, if every lookup up to tv_voucher succeeds and tv_voucher is absent, id equals
    // R.id.tv_voucher. getResourceName then yields a name of the form package:id/tv_voucher, and
    // that name follows "Missing required view with ID: " in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
