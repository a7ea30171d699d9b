/*
 * Holds typed references to the views of the fragment_techno_detail layout so that callers need
 * not look them up again. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which finds each required
 * view by id, wraps three included sub-layouts in their own binding objects, and hands everything
 * to the private constructor. The fields are final and set only there. If any required view is
 * absent, bind throws instead of returning a partial binding.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cytenix.Pathe2.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout's root through
 * getRoot.
 */
public final class FragmentTechnoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarTechnoDetail;

  @NonNull
  public final ViewCalenderCommonBinding calendarCommonView;

  @NonNull
  public final RecyclerView cinemasRecyclerView;

  @NonNull
  public final ConstraintLayout constraintlayoutTechno;

  @NonNull
  public final CoordinatorLayout coordinatorTechnoDetail;

  @NonNull
  public final ComposeView filterComposeView;

  @NonNull
  public final FrameLayout frameMyCinema;

  @NonNull
  public final TextView icon1;

  @NonNull
  public final ImageView imageviewBackgroundTechno;

  @NonNull
  public final ImageView imageviewLogoTechno;

  @NonNull
  public final NestedScrollView nestedScrollViewTechnos;

  @NonNull
  public final LinearLayout nextShowsLayout;

  @NonNull
  public final RecyclerView nextShowsRecyclerView;

  @NonNull
  public final SkeletonShowsProchainementListBinding skeletonSeancesCinemaList;

  @NonNull
  public final SkeletonCinemaTopBinding skeletonTechnoDetailTop;

  @NonNull
  public final ConstraintLayout storeLocatorView;

  @NonNull
  public final TextView textCinemaLocation;

  @NonNull
  public final ImageView textView2;

  @NonNull
  public final TextView textviewPlusDinfos;

  @NonNull
  public final TextView textviewTechnoDescription;

  @NonNull
  public final TextView textviewTechnoTitle;

  @NonNull
  public final CollapsingToolbarLayout toolbarlayoutTechnofragment;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewpagerCalendar;

  /**
   * Private, so instances come only from bind, which checks each view for null before calling it.
   */
  private FragmentTechnoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarTechnoDetail, @NonNull ViewCalenderCommonBinding calendarCommonView,
      @NonNull RecyclerView cinemasRecyclerView, @NonNull ConstraintLayout constraintlayoutTechno,
      @NonNull CoordinatorLayout coordinatorTechnoDetail, @NonNull ComposeView filterComposeView,
      @NonNull FrameLayout frameMyCinema, @NonNull TextView icon1,
      @NonNull ImageView imageviewBackgroundTechno, @NonNull ImageView imageviewLogoTechno,
      @NonNull NestedScrollView nestedScrollViewTechnos, @NonNull LinearLayout nextShowsLayout,
      @NonNull RecyclerView nextShowsRecyclerView,
      @NonNull SkeletonShowsProchainementListBinding skeletonSeancesCinemaList,
      @NonNull SkeletonCinemaTopBinding skeletonTechnoDetailTop,
      @NonNull ConstraintLayout storeLocatorView, @NonNull TextView textCinemaLocation,
      @NonNull ImageView textView2, @NonNull TextView textviewPlusDinfos,
      @NonNull TextView textviewTechnoDescription, @NonNull TextView textviewTechnoTitle,
      @NonNull CollapsingToolbarLayout toolbarlayoutTechnofragment, @NonNull View view,
      @NonNull ViewPager2 viewpagerCalendar) {
    this.rootView = rootView;
    this.appbarTechnoDetail = appbarTechnoDetail;
    this.calendarCommonView = calendarCommonView;
    this.cinemasRecyclerView = cinemasRecyclerView;
    this.constraintlayoutTechno = constraintlayoutTechno;
    this.coordinatorTechnoDetail = coordinatorTechnoDetail;
    this.filterComposeView = filterComposeView;
    this.frameMyCinema = frameMyCinema;
    this.icon1 = icon1;
    this.imageviewBackgroundTechno = imageviewBackgroundTechno;
    this.imageviewLogoTechno = imageviewLogoTechno;
    this.nestedScrollViewTechnos = nestedScrollViewTechnos;
    this.nextShowsLayout = nextShowsLayout;
    this.nextShowsRecyclerView = nextShowsRecyclerView;
    this.skeletonSeancesCinemaList = skeletonSeancesCinemaList;
    this.skeletonTechnoDetailTop = skeletonTechnoDetailTop;
    this.storeLocatorView = storeLocatorView;
    this.textCinemaLocation = textCinemaLocation;
    this.textView2 = textView2;
    this.textviewPlusDinfos = textviewPlusDinfos;
    this.textviewTechnoDescription = textviewTechnoDescription;
    this.textviewTechnoTitle = textviewTechnoTitle;
    this.toolbarlayoutTechnofragment = toolbarlayoutTechnofragment;
    this.view = view;
    this.viewpagerCalendar = viewpagerCalendar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually below, so the returned binding
    // wraps the layout's own root and not the parent; a non-null parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_techno_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by other means, as long as it is the root of fragment_techno_detail.
   * Only that each id is found below it with the expected type is checked.
   */
  @NonNull
  public static FragmentTechnoDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, skipping the constructor. The lookups run in field order, so only the first
    // missing view is named even when several are absent.
    missingId: {
      id = R.id.appbar_techno_detail;
      // Each cast assumes the layout declares the matching widget type; a view of another type
      // under this id throws ClassCastException rather than the missing-view error.
      AppBarLayout appbarTechnoDetail = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarTechnoDetail == null) {
        break missingId;
      }

      id = R.id.calendar_common_view;
      View calendarCommonView = ViewBindings.findChildViewById(rootView, id);
      if (calendarCommonView == null) {
        break missingId;
      }
      // Delegates to the sub-layout's own bind, which can throw for a view missing inside that
      // sub-layout before the remaining lookups here run.
      ViewCalenderCommonBinding binding_calendarCommonView = ViewCalenderCommonBinding.bind(calendarCommonView);

      id = R.id.cinemas_recyclerView;
      RecyclerView cinemasRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cinemasRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraintlayout_techno;
      ConstraintLayout constraintlayoutTechno = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutTechno == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only the root's descendants,
      // never the root itself; a root that is not a CoordinatorLayout throws ClassCastException
      // here.
      CoordinatorLayout coordinatorTechnoDetail = (CoordinatorLayout) rootView;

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

      id = R.id.imageview_background_techno;
      ImageView imageviewBackgroundTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackgroundTechno == null) {
        break missingId;
      }

      id = R.id.imageview_logo_techno;
      ImageView imageviewLogoTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogoTechno == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_technos;
      NestedScrollView nestedScrollViewTechnos = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewTechnos == null) {
        break missingId;
      }

      id = R.id.next_shows_layout;
      LinearLayout nextShowsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextShowsLayout == null) {
        break missingId;
      }

      id = R.id.next_shows_recyclerView;
      RecyclerView nextShowsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nextShowsRecyclerView == null) {
        break missingId;
      }

      id = R.id.skeleton_seances_cinema_list;
      View skeletonSeancesCinemaList = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSeancesCinemaList == null) {
        break missingId;
      }
      SkeletonShowsProchainementListBinding binding_skeletonSeancesCinemaList = SkeletonShowsProchainementListBinding.bind(skeletonSeancesCinemaList);

      id = R.id.skeleton_techno_detail_top;
      View skeletonTechnoDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTechnoDetailTop == null) {
        break missingId;
      }
      SkeletonCinemaTopBinding binding_skeletonTechnoDetailTop = SkeletonCinemaTopBinding.bind(skeletonTechnoDetailTop);

      id = R.id.store_locator_view;
      ConstraintLayout storeLocatorView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorView == null) {
        break missingId;
      }

      id = R.id.text_cinema_location;
      TextView textCinemaLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCinemaLocation == null) {
        break missingId;
      }

      id = R.id.textView2;
      ImageView textView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textview_plus_dinfos;
      TextView textviewPlusDinfos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewPlusDinfos == null) {
        break missingId;
      }

      id = R.id.textview_techno_description;
      TextView textviewTechnoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTechnoDescription == null) {
        break missingId;
      }

      id = R.id.textview_techno_title;
      TextView textviewTechnoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTechnoTitle == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_technofragment;
      CollapsingToolbarLayout toolbarlayoutTechnofragment = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutTechnofragment == null) {
        break missingId;
      }

      id = R.id.view;
      // Kept as a plain View, so no cast is made and any widget under this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager_calendar;
      ViewPager2 viewpagerCalendar = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCalendar == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view and every nested bind succeeded.
      return new FragmentTechnoDetailBinding((CoordinatorLayout) rootView, appbarTechnoDetail,
          binding_calendarCommonView, cinemasRecyclerView, constraintlayoutTechno,
          coordinatorTechnoDetail, filterComposeView, frameMyCinema, icon1,
          imageviewBackgroundTechno, imageviewLogoTechno, nestedScrollViewTechnos, nextShowsLayout,
          nextShowsRecyclerView, binding_skeletonSeancesCinemaList, binding_skeletonTechnoDetailTop,
          storeLocatorView, textCinemaLocation, textView2, textviewPlusDinfos,
          textviewTechnoDescription, textviewTechnoTitle, toolbarlayoutTechnofragment, view,
          viewpagerCalendar);
    }
    // Example: if frame_my_cinema is absent, the lookups succeed through filter_compose_view, the
    // next check breaks out with id equal to R.id.frame_my_cinema, and getResourceName turns it
    // into a qualified name of the form package:id/frame_my_cinema for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatch between layout and binding surface at bind time instead of
    // leaving a null field to fail on later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
