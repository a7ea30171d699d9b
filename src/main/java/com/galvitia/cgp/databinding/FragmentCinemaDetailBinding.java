/*
 * Binds the fragment_cinema_detail layout, whose root is a CoordinatorLayout. The binding gives
 * typed access to twenty-two fields: plain views, two ComposeView hosts, app bar and collapsing
 * toolbar widgets, a ViewPager2, and two nested bindings for included sub-layouts. bind finds each
 * child by id in a fixed order and stops at the first one missing by throwing with its resource
 * name. For the two nested includes it first finds the include's root view and then hands that
 * view to the nested binding's own bind. The coordinatorCinemaDetail field is the root itself and
 * has no lookup. Instances come only through bind, so when one exists every field is non-null.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cytenix.Pathe2.R;

public final class FragmentCinemaDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a View; it wraps whatever view is found under
   * R.id.alert_layout.
   */
  @NonNull
  public final ViewAlertBinding alertLayout;

  @NonNull
  public final AppBarLayout appbarCinemaDetail;

  /**
   * Also a nested binding, built from the view under R.id.calendar_common_view; reach the included
   * children through it, not through this class.
   */
  @NonNull
  public final ViewCalenderCommonBinding calendarCommonView;

  @NonNull
  public final ConstraintLayout constraintlayoutFilm;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorCinemaDetail;

  /**
   * ComposeView lets Compose content sit inside this view hierarchy; both this field and
   * sliderComposeView are cast from lookups in bind.
   */
  @NonNull
  public final ComposeView filterComposeView;

  @NonNull
  public final ImageView iconArrow;

  /**
   * Typed as ImageView, matching the cast in bind, even though the name says button.
   */
  @NonNull
  public final ImageView imageButtonFavorite;

  @NonNull
  public final View imageOverlayGradient;

  @NonNull
  public final ImageView imageviewBackgroundCinema;

  @NonNull
  public final LinearLayout layoutCinemaInfo;

  @NonNull
  public final LinearLayout linearLayoutFavorisAndInfo;

  @NonNull
  public final LinearLayout linearLayoutTagCinemaList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ComposeView sliderComposeView;

  @NonNull
  public final TextView textviewCinemaAddress;

  @NonNull
  public final TextView textviewCinemaInfo;

  @NonNull
  public final TextView textviewCinemaName;

  @NonNull
  public final CollapsingToolbarLayout toolbarlayoutFilmfragment;

  @NonNull
  public final View viewMarginBottom;

  @NonNull
  public final ViewPager2 viewpagerCalendar2;

  /**
   * Private, and called only at the end of bind once all lookups and both nested binds have
   * succeeded.
   */
  private FragmentCinemaDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewAlertBinding alertLayout, @NonNull AppBarLayout appbarCinemaDetail,
      @NonNull ViewCalenderCommonBinding calendarCommonView,
      @NonNull ConstraintLayout constraintlayoutFilm,
      @NonNull CoordinatorLayout coordinatorCinemaDetail, @NonNull ComposeView filterComposeView,
      @NonNull ImageView iconArrow, @NonNull ImageView imageButtonFavorite,
      @NonNull View imageOverlayGradient, @NonNull ImageView imageviewBackgroundCinema,
      @NonNull LinearLayout layoutCinemaInfo, @NonNull LinearLayout linearLayoutFavorisAndInfo,
      @NonNull LinearLayout linearLayoutTagCinemaList, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressOverlay, @NonNull ComposeView sliderComposeView,
      @NonNull TextView textviewCinemaAddress, @NonNull TextView textviewCinemaInfo,
      @NonNull TextView textviewCinemaName,
      @NonNull CollapsingToolbarLayout toolbarlayoutFilmfragment, @NonNull View viewMarginBottom,
      @NonNull ViewPager2 viewpagerCalendar2) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.appbarCinemaDetail = appbarCinemaDetail;
    this.calendarCommonView = calendarCommonView;
    this.constraintlayoutFilm = constraintlayoutFilm;
    this.coordinatorCinemaDetail = coordinatorCinemaDetail;
    this.filterComposeView = filterComposeView;
    this.iconArrow = iconArrow;
    this.imageButtonFavorite = imageButtonFavorite;
    this.imageOverlayGradient = imageOverlayGradient;
    this.imageviewBackgroundCinema = imageviewBackgroundCinema;
    this.layoutCinemaInfo = layoutCinemaInfo;
    this.linearLayoutFavorisAndInfo = linearLayoutFavorisAndInfo;
    this.linearLayoutTagCinemaList = linearLayoutTagCinemaList;
    this.progressBar = progressBar;
    this.progressOverlay = progressOverlay;
    this.sliderComposeView = sliderComposeView;
    this.textviewCinemaAddress = textviewCinemaAddress;
    this.textviewCinemaInfo = textviewCinemaInfo;
    this.textviewCinemaName = textviewCinemaName;
    this.toolbarlayoutFilmfragment = toolbarlayoutFilmfragment;
    this.viewMarginBottom = viewMarginBottom;
    this.viewpagerCalendar2 = viewpagerCalendar2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCinemaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCinemaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root instead of the parent, which
    // bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cinema_detail, parent, false);
    // Attaching calls addView on parent directly, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all twenty-two fields set or throws NullPointerException naming
   * the first absent id. For example, if icon_arrow is absent, id holds R.id.icon_arrow when the
   * block is left, so the message names icon_arrow, even though both nested binds have already
   * run.
   */
  @NonNull
  public static FragmentCinemaDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks from this labeled block to the throw below; the return inside the
    // block means the throw is reached only on a break, with id still naming the failed lookup.
    missingId: {
      id = R.id.alert_layout;
      // The include is found as a plain View, because the nested binding, not this class, knows
      // its inner structure.
      View alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the later lookups, so it runs
      // even when a later id turns out to be missing.
      ViewAlertBinding binding_alertLayout = ViewAlertBinding.bind(alertLayout);

      id = R.id.appbar_cinema_detail;
      AppBarLayout appbarCinemaDetail = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarCinemaDetail == null) {
        break missingId;
      }

      id = R.id.calendar_common_view;
      View calendarCommonView = ViewBindings.findChildViewById(rootView, id);
      if (calendarCommonView == null) {
        break missingId;
      }
      // Same pattern as the alert include: the view found under this id is passed straight to the
      // nested binding's bind.
      ViewCalenderCommonBinding binding_calendarCommonView = ViewCalenderCommonBinding.bind(calendarCommonView);

      id = R.id.constraintlayout_film;
      ConstraintLayout constraintlayoutFilm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFilm == null) {
        break missingId;
      }

      // No lookup and no update to id: the root is reused. If the root is not a CoordinatorLayout,
      // ClassCastException is thrown here, before the remaining lookups run.
      CoordinatorLayout coordinatorCinemaDetail = (CoordinatorLayout) rootView;

      id = R.id.filter_compose_view;
      ComposeView filterComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (filterComposeView == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.image_button_favorite;
      ImageView imageButtonFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavorite == null) {
        break missingId;
      }

      id = R.id.image_overlay_gradient;
      View imageOverlayGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayGradient == null) {
        break missingId;
      }

      id = R.id.imageview_background_cinema;
      ImageView imageviewBackgroundCinema = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackgroundCinema == null) {
        break missingId;
      }

      id = R.id.layout_cinema_info;
      LinearLayout layoutCinemaInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCinemaInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout_favoris_and_info;
      LinearLayout linearLayoutFavorisAndInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFavorisAndInfo == null) {
        break missingId;
      }

      id = R.id.linear_layout_tag_cinema_list;
      LinearLayout linearLayoutTagCinemaList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTagCinemaList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      FrameLayout progressOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.slider_compose_view;
      ComposeView sliderComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (sliderComposeView == null) {
        break missingId;
      }

      id = R.id.textview_cinema_address;
      TextView textviewCinemaAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaAddress == null) {
        break missingId;
      }

      id = R.id.textview_cinema_info;
      TextView textviewCinemaInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaInfo == null) {
        break missingId;
      }

      id = R.id.textview_cinema_name;
      TextView textviewCinemaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaName == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_filmfragment;
      CollapsingToolbarLayout toolbarlayoutFilmfragment = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutFilmfragment == null) {
        break missingId;
      }

      id = R.id.view_margin_bottom;
      View viewMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginBottom == null) {
        break missingId;
      }

      id = R.id.viewpager_calendar_2;
      ViewPager2 viewpagerCalendar2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCalendar2 == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the same cast already succeeded earlier
      // in bind.
      return new FragmentCinemaDetailBinding((CoordinatorLayout) rootView, binding_alertLayout,
          appbarCinemaDetail, binding_calendarCommonView, constraintlayoutFilm,
          coordinatorCinemaDetail, filterComposeView, iconArrow, imageButtonFavorite,
          imageOverlayGradient, imageviewBackgroundCinema, layoutCinemaInfo,
          linearLayoutFavorisAndInfo, linearLayoutTagCinemaList, progressBar, progressOverlay,
          sliderComposeView, textviewCinemaAddress, textviewCinemaInfo, textviewCinemaName,
          toolbarlayoutFilmfragment, viewMarginBottom, viewpagerCalendar2);
    }
    // Converts the failing numeric id into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
