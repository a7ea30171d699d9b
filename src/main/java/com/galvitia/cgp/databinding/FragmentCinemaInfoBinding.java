/*
 * Holds typed references to the views of the fragment_cinema_info layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout, optionally adds it
 * to a parent, and hands the root to bind. bind can also be called directly on a view that was
 * inflated elsewhere. It looks up each required child by id in a fixed order and builds the
 * immutable holder only when all of them are found; otherwise it throws, naming the first id that
 * was absent. The root must be a CoordinatorLayout, and it also serves as coordinatorCinemaDetail.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cytenix.Pathe2.R;

public final class FragmentCinemaInfoBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot; it is the same object that is stored in
   * coordinatorCinemaDetail.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarCinemaDetail;

  @NonNull
  public final ConstraintLayout constraintlayoutFilm;

  /**
   * Filled from the root itself rather than from a lookup, so it is always the same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorCinemaDetail;

  @NonNull
  public final View imageOverlayGradient;

  @NonNull
  public final ImageView imageviewBackgroundCinema;

  @NonNull
  public final ImageView imageviewCloseCinema;

  @NonNull
  public final NestedScrollView nestedScrollViewCinemas;

  @NonNull
  public final RecyclerView recylerviewCinemaInfo;

  @NonNull
  public final TextView textviewCinemaName;

  @NonNull
  public final Toolbar toolbarCinemaInfo;

  @NonNull
  public final CollapsingToolbarLayout toolbarlayoutFilmfragment;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentCinemaInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarCinemaDetail, @NonNull ConstraintLayout constraintlayoutFilm,
      @NonNull CoordinatorLayout coordinatorCinemaDetail, @NonNull View imageOverlayGradient,
      @NonNull ImageView imageviewBackgroundCinema, @NonNull ImageView imageviewCloseCinema,
      @NonNull NestedScrollView nestedScrollViewCinemas,
      @NonNull RecyclerView recylerviewCinemaInfo, @NonNull TextView textviewCinemaName,
      @NonNull Toolbar toolbarCinemaInfo,
      @NonNull CollapsingToolbarLayout toolbarlayoutFilmfragment) {
    this.rootView = rootView;
    this.appbarCinemaDetail = appbarCinemaDetail;
    this.constraintlayoutFilm = constraintlayoutFilm;
    this.coordinatorCinemaDetail = coordinatorCinemaDetail;
    this.imageOverlayGradient = imageOverlayGradient;
    this.imageviewBackgroundCinema = imageviewBackgroundCinema;
    this.imageviewCloseCinema = imageviewCloseCinema;
    this.nestedScrollViewCinemas = nestedScrollViewCinemas;
    this.recylerviewCinemaInfo = recylerviewCinemaInfo;
    this.textviewCinemaName = textviewCinemaName;
    this.toolbarCinemaInfo = toolbarCinemaInfo;
    this.toolbarlayoutFilmfragment = toolbarlayoutFilmfragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCinemaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to supply layout parameters, since attaching is
   * forced to false there. The root is added to parent by hand when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentCinemaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinema_info, parent, false);
    // Attaching happens before bind, so if a lookup then throws, the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating and only resolves views under rootView. It can therefore wrap any view that
   * has this layout's ids with matching view types.
   */
  @NonNull
  public static FragmentCinemaInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the return is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.appbar_cinema_detail;
      AppBarLayout appbarCinemaDetail = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarCinemaDetail == null) {
        break missingId;
      }

      id = R.id.constraintlayout_film;
      ConstraintLayout constraintlayoutFilm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFilm == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so a root that is not a CoordinatorLayout fails
      // here with a ClassCastException instead of the missing-view error.
      CoordinatorLayout coordinatorCinemaDetail = (CoordinatorLayout) rootView;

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

      id = R.id.imageview_close_cinema;
      ImageView imageviewCloseCinema = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseCinema == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_cinemas;
      NestedScrollView nestedScrollViewCinemas = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewCinemas == null) {
        break missingId;
      }

      id = R.id.recylerview_cinema_info;
      RecyclerView recylerviewCinemaInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerviewCinemaInfo == null) {
        break missingId;
      }

      id = R.id.textview_cinema_name;
      TextView textviewCinemaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaName == null) {
        break missingId;
      }

      id = R.id.toolbar_cinema_info;
      Toolbar toolbarCinemaInfo = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCinemaInfo == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_filmfragment;
      CollapsingToolbarLayout toolbarlayoutFilmfragment = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutFilmfragment == null) {
        break missingId;
      }

      return new FragmentCinemaInfoBinding((CoordinatorLayout) rootView, appbarCinemaDetail,
          constraintlayoutFilm, coordinatorCinemaDetail, imageOverlayGradient,
          imageviewBackgroundCinema, imageviewCloseCinema, nestedScrollViewCinemas,
          recylerviewCinemaInfo, textviewCinemaName, toolbarCinemaInfo, toolbarlayoutFilmfragment);
    }
    // getResourceName gives the full package:type/entry name of the last attempted id. For
    // example, a missing imageview_close_cinema yields a name ending in id/imageview_close_cinema,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
