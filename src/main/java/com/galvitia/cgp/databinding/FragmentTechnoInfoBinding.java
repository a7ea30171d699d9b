/*
 * Collects typed references to the views of the fragment_techno_info layout, whose
 * CoordinatorLayout root holds an app bar, a collapsing toolbar, a scroll view and a list.
 * Inflation goes through inflate, which always reaches bind. bind looks up each required child by
 * id in field order, stops at the first one absent and throws a NullPointerException carrying that
 * view's resource name. When every view is present, it passes them to the private constructor,
 * which stores them in final fields. The root doubles as coordinatorTechnoDetail, so both names
 * refer to one object.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class FragmentTechnoInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarTechnoDetail;

  @NonNull
  public final ConstraintLayout constraintlayoutFilm;

  @NonNull
  public final CoordinatorLayout coordinatorTechnoDetail;

  @NonNull
  public final View imageOverlayGradient;

  @NonNull
  public final ImageButton imagebuttonTrailerTechno;

  @NonNull
  public final ImageView imageviewBackgroundTechno;

  @NonNull
  public final ImageView imageviewCloseTechno;

  @NonNull
  public final ImageView imageviewLogoTechno;

  @NonNull
  public final NestedScrollView nestedScrollViewTechnos;

  @NonNull
  public final RecyclerView recylerviewTechnoInfo;

  @NonNull
  public final TextView textviewLabelTechno;

  @NonNull
  public final TextView textviewServiceTechnoDescription;

  @NonNull
  public final TextView textviewServiceTechnoTitle;

  @NonNull
  public final TextView textviewTechnoDescription;

  @NonNull
  public final Toolbar toolbarTechnoInfo;

  @NonNull
  public final ConstraintLayout toolbarTechnoInfoConstraint;

  @NonNull
  public final TextView toolbarTextViewTitleTechno;

  @NonNull
  public final CollapsingToolbarLayout toolbarlayoutFilmfragment;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked each
   * view for null.
   */
  private FragmentTechnoInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarTechnoDetail, @NonNull ConstraintLayout constraintlayoutFilm,
      @NonNull CoordinatorLayout coordinatorTechnoDetail, @NonNull View imageOverlayGradient,
      @NonNull ImageButton imagebuttonTrailerTechno, @NonNull ImageView imageviewBackgroundTechno,
      @NonNull ImageView imageviewCloseTechno, @NonNull ImageView imageviewLogoTechno,
      @NonNull NestedScrollView nestedScrollViewTechnos,
      @NonNull RecyclerView recylerviewTechnoInfo, @NonNull TextView textviewLabelTechno,
      @NonNull TextView textviewServiceTechnoDescription,
      @NonNull TextView textviewServiceTechnoTitle, @NonNull TextView textviewTechnoDescription,
      @NonNull Toolbar toolbarTechnoInfo, @NonNull ConstraintLayout toolbarTechnoInfoConstraint,
      @NonNull TextView toolbarTextViewTitleTechno,
      @NonNull CollapsingToolbarLayout toolbarlayoutFilmfragment) {
    this.rootView = rootView;
    this.appbarTechnoDetail = appbarTechnoDetail;
    this.constraintlayoutFilm = constraintlayoutFilm;
    this.coordinatorTechnoDetail = coordinatorTechnoDetail;
    this.imageOverlayGradient = imageOverlayGradient;
    this.imagebuttonTrailerTechno = imagebuttonTrailerTechno;
    this.imageviewBackgroundTechno = imageviewBackgroundTechno;
    this.imageviewCloseTechno = imageviewCloseTechno;
    this.imageviewLogoTechno = imageviewLogoTechno;
    this.nestedScrollViewTechnos = nestedScrollViewTechnos;
    this.recylerviewTechnoInfo = recylerviewTechnoInfo;
    this.textviewLabelTechno = textviewLabelTechno;
    this.textviewServiceTechnoDescription = textviewServiceTechnoDescription;
    this.textviewServiceTechnoTitle = textviewServiceTechnoTitle;
    this.textviewTechnoDescription = textviewTechnoDescription;
    this.toolbarTechnoInfo = toolbarTechnoInfo;
    this.toolbarTechnoInfoConstraint = toolbarTechnoInfoConstraint;
    this.toolbarTextViewTitleTechno = toolbarTextViewTitleTechno;
    this.toolbarlayoutFilmfragment = toolbarlayoutFilmfragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand means the binding's root is the inflated layout, while a
    // non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_techno_info, parent, false);
    // A true attachToParent with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a root inflated by other means if it is the root of fragment_techno_info.
   * Only that each id is found below it with the expected type is checked, not which layout it
   * came from.
   */
  @NonNull
  public static FragmentTechnoInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block with id still holding the id that was not found,
    // so the code after it can name that view. The success path returns from inside and never
    // reaches the throw.
    missingId: {
      id = R.id.appbar_techno_detail;
      AppBarLayout appbarTechnoDetail = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarTechnoDetail == null) {
        break missingId;
      }

      id = R.id.constraintlayout_film;
      ConstraintLayout constraintlayoutFilm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFilm == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the coordinator is taken from the root
      // directly rather than by id.
      CoordinatorLayout coordinatorTechnoDetail = (CoordinatorLayout) rootView;

      id = R.id.image_overlay_gradient;
      View imageOverlayGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayGradient == null) {
        break missingId;
      }

      id = R.id.imagebutton_trailer_techno;
      // Casts like this one assume the declared widget type; a view of another type under the id
      // throws ClassCastException, not the missing-view error.
      ImageButton imagebuttonTrailerTechno = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonTrailerTechno == null) {
        break missingId;
      }

      id = R.id.imageview_background_techno;
      ImageView imageviewBackgroundTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackgroundTechno == null) {
        break missingId;
      }

      id = R.id.imageview_close_techno;
      ImageView imageviewCloseTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseTechno == null) {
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

      id = R.id.recylerview_techno_info;
      RecyclerView recylerviewTechnoInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerviewTechnoInfo == null) {
        break missingId;
      }

      id = R.id.textview_label_techno;
      TextView textviewLabelTechno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewLabelTechno == null) {
        break missingId;
      }

      id = R.id.textview_service_techno_description;
      TextView textviewServiceTechnoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceTechnoDescription == null) {
        break missingId;
      }

      id = R.id.textview_service_techno_title;
      TextView textviewServiceTechnoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceTechnoTitle == null) {
        break missingId;
      }

      id = R.id.textview_techno_description;
      TextView textviewTechnoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTechnoDescription == null) {
        break missingId;
      }

      id = R.id.toolbar_techno_info;
      Toolbar toolbarTechnoInfo = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTechnoInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_techno_info_constraint;
      ConstraintLayout toolbarTechnoInfoConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTechnoInfoConstraint == null) {
        break missingId;
      }

      id = R.id.toolbar_text_view_title_techno;
      TextView toolbarTextViewTitleTechno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextViewTitleTechno == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_filmfragment;
      CollapsingToolbarLayout toolbarlayoutFilmfragment = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutFilmfragment == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches field order. Swapping
      // two of the same type, such as two TextViews, would still compile but bind the wrong views.
      return new FragmentTechnoInfoBinding((CoordinatorLayout) rootView, appbarTechnoDetail,
          constraintlayoutFilm, coordinatorTechnoDetail, imageOverlayGradient,
          imagebuttonTrailerTechno, imageviewBackgroundTechno, imageviewCloseTechno,
          imageviewLogoTechno, nestedScrollViewTechnos, recylerviewTechnoInfo, textviewLabelTechno,
          textviewServiceTechnoDescription, textviewServiceTechnoTitle, textviewTechnoDescription,
          toolbarTechnoInfo, toolbarTechnoInfoConstraint, toolbarTextViewTitleTechno,
          toolbarlayoutFilmfragment);
    }
    // Example: if toolbar_techno_info is absent, the checks pass through
    // textview_techno_description. The next one breaks out with id set to
    // R.id.toolbar_techno_info, and the message ends with a qualified name of the form
    // package:id/toolbar_techno_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time instead of leaving
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
