/*
 * Gives typed access to the views of the fragment_cinemas layout, among them a
 * FragmentContainerView, a ViewPager2, a ComposeView and a nested calendar section bound through
 * ViewCalenderCommonBinding. inflate inflates the layout, optionally attaches it and calls bind.
 * bind resolves each required child by id in a fixed order. The calendar include is found as a
 * plain view and passed to the nested binding's bind before the remaining lookups continue. If any
 * id is not found, no binding is built and a NullPointerException names the first absent id. The
 * root must be a ConstraintLayout.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.cytenix.Pathe2.R;

public final class FragmentCinemasBinding implements ViewBinding {
  /**
   * Top of the hierarchy, returned by getRoot; bind sets it by casting the given view, not by
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is held here; any fragment placed in it is not part of this binding.
   */
  @NonNull
  public final FragmentContainerView appBarMapMapFragment;

  @NonNull
  public final AppCompatButton buttonCinemasAction;

  @NonNull
  public final ImageView buttonCinemasExpandMap;

  @NonNull
  public final TextView buttonMoreCinemas;

  /**
   * Holds the nested binding built from the calendar_common_view view, not the view itself.
   */
  @NonNull
  public final ViewCalenderCommonBinding calendarCommonView;

  /**
   * Located only as a view; nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView filterComposeView;

  @NonNull
  public final FrameLayout frameMyCinema;

  @NonNull
  public final TextView icon1;

  @NonNull
  public final ViewPager2 listCinemas;

  @NonNull
  public final ConstraintLayout moreCinemaView;

  @NonNull
  public final NestedScrollView nestedScrollViewCinemas;

  @NonNull
  public final ConstraintLayout noGeolocAlert;

  @NonNull
  public final TextView noGeolocButton;

  @NonNull
  public final TextView noGeolocText;

  @NonNull
  public final TextView noGeolocTitle;

  @NonNull
  public final TextView textCinemaLocation;

  @NonNull
  public final TextView textviewMessageMoreCinemas;

  @NonNull
  public final TextView textviewNoAddMsgFav;

  @NonNull
  public final TextView textviewNoCinemaFavoris;

  @NonNull
  public final TextView textviewTitleMoreCinemas;

  /**
   * Private, so a binding exists only after bind has found every required view.
   */
  private FragmentCinemasBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView appBarMapMapFragment,
      @NonNull AppCompatButton buttonCinemasAction, @NonNull ImageView buttonCinemasExpandMap,
      @NonNull TextView buttonMoreCinemas, @NonNull ViewCalenderCommonBinding calendarCommonView,
      @NonNull ComposeView filterComposeView, @NonNull FrameLayout frameMyCinema,
      @NonNull TextView icon1, @NonNull ViewPager2 listCinemas,
      @NonNull ConstraintLayout moreCinemaView, @NonNull NestedScrollView nestedScrollViewCinemas,
      @NonNull ConstraintLayout noGeolocAlert, @NonNull TextView noGeolocButton,
      @NonNull TextView noGeolocText, @NonNull TextView noGeolocTitle,
      @NonNull TextView textCinemaLocation, @NonNull TextView textviewMessageMoreCinemas,
      @NonNull TextView textviewNoAddMsgFav, @NonNull TextView textviewNoCinemaFavoris,
      @NonNull TextView textviewTitleMoreCinemas) {
    this.rootView = rootView;
    this.appBarMapMapFragment = appBarMapMapFragment;
    this.buttonCinemasAction = buttonCinemasAction;
    this.buttonCinemasExpandMap = buttonCinemasExpandMap;
    this.buttonMoreCinemas = buttonMoreCinemas;
    this.calendarCommonView = calendarCommonView;
    this.filterComposeView = filterComposeView;
    this.frameMyCinema = frameMyCinema;
    this.icon1 = icon1;
    this.listCinemas = listCinemas;
    this.moreCinemaView = moreCinemaView;
    this.nestedScrollViewCinemas = nestedScrollViewCinemas;
    this.noGeolocAlert = noGeolocAlert;
    this.noGeolocButton = noGeolocButton;
    this.noGeolocText = noGeolocText;
    this.noGeolocTitle = noGeolocTitle;
    this.textCinemaLocation = textCinemaLocation;
    this.textviewMessageMoreCinemas = textviewMessageMoreCinemas;
    this.textviewNoAddMsgFav = textviewNoAddMsgFav;
    this.textviewNoCinemaFavoris = textviewNoCinemaFavoris;
    this.textviewTitleMoreCinemas = textviewTitleMoreCinemas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout parameters.
   */
  @NonNull
  public static FragmentCinemasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added to parent by hand,
   * so parent must be non-null then.
   */
  @NonNull
  public static FragmentCinemasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinemas, parent, false);
    // Attaching precedes bind, so a missing-view exception still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view carrying this layout's ids with matching types, whether or not it came from
   * inflate here.
   */
  @NonNull
  public static FragmentCinemasBinding bind(@NonNull View rootView) {
    // Last id attempted; after a break it identifies the missing view for the message.
    int id;
    // Every failed lookup breaks to the error code after this block; falling through to the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.app_bar_map_mapFragment;
      FragmentContainerView appBarMapMapFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (appBarMapMapFragment == null) {
        break missingId;
      }

      id = R.id.button_cinemas_action;
      AppCompatButton buttonCinemasAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCinemasAction == null) {
        break missingId;
      }

      id = R.id.button_cinemas_expand_map;
      ImageView buttonCinemasExpandMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCinemasExpandMap == null) {
        break missingId;
      }

      id = R.id.button_more_cinemas;
      TextView buttonMoreCinemas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreCinemas == null) {
        break missingId;
      }

      id = R.id.calendar_common_view;
      // Looked up as a plain View because the nested bind below checks the include's own contents.
      View calendarCommonView = ViewBindings.findChildViewById(rootView, id);
      if (calendarCommonView == null) {
        break missingId;
      }
      // The nested binding's bind runs at once, so any exception it throws leaves this method
      // before the lookups below run. Success here says nothing about whether the later ids exist.
      ViewCalenderCommonBinding binding_calendarCommonView = ViewCalenderCommonBinding.bind(calendarCommonView);

      id = R.id.filter_compose_view;
      ComposeView filterComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (filterComposeView == null) {
        break missingId;
      }

      id = R.id.frame_my_cinema;
      FrameLayout frameMyCinema = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMyCinema == null) {
        break missingId;
      }

      id = R.id.icon1;
      TextView icon1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.list_cinemas;
      ViewPager2 listCinemas = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (listCinemas == null) {
        break missingId;
      }

      id = R.id.more_cinema_view;
      ConstraintLayout moreCinemaView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreCinemaView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_cinemas;
      NestedScrollView nestedScrollViewCinemas = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewCinemas == null) {
        break missingId;
      }

      id = R.id.no_geoloc_alert;
      ConstraintLayout noGeolocAlert = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noGeolocAlert == null) {
        break missingId;
      }

      id = R.id.no_geoloc_button;
      TextView noGeolocButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noGeolocButton == null) {
        break missingId;
      }

      id = R.id.no_geoloc_text;
      TextView noGeolocText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noGeolocText == null) {
        break missingId;
      }

      id = R.id.no_geoloc_title;
      TextView noGeolocTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noGeolocTitle == null) {
        break missingId;
      }

      id = R.id.text_cinema_location;
      TextView textCinemaLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCinemaLocation == null) {
        break missingId;
      }

      id = R.id.textview_message_more_cinemas;
      TextView textviewMessageMoreCinemas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewMessageMoreCinemas == null) {
        break missingId;
      }

      id = R.id.textview_no_add_msg_fav;
      TextView textviewNoAddMsgFav = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNoAddMsgFav == null) {
        break missingId;
      }

      id = R.id.textview_no_cinema_favoris;
      TextView textviewNoCinemaFavoris = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNoCinemaFavoris == null) {
        break missingId;
      }

      id = R.id.textview_title_more_cinemas;
      TextView textviewTitleMoreCinemas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleMoreCinemas == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the nested calendar binding is passed in
      // place of its raw view.
      return new FragmentCinemasBinding((ConstraintLayout) rootView, appBarMapMapFragment,
          buttonCinemasAction, buttonCinemasExpandMap, buttonMoreCinemas, binding_calendarCommonView,
          filterComposeView, frameMyCinema, icon1, listCinemas, moreCinemaView,
          nestedScrollViewCinemas, noGeolocAlert, noGeolocButton, noGeolocText, noGeolocTitle,
          textCinemaLocation, textviewMessageMoreCinemas, textviewNoAddMsgFav,
          textviewNoCinemaFavoris, textviewTitleMoreCinemas);
    }
    // If, say, no_geoloc_button were absent, the lookups before it would succeed and id would hold
    // R.id.no_geoloc_button. The message would then end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
