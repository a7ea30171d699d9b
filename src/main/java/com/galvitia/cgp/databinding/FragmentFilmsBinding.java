/*
 * Typed holder for fragment_films, whose root is a CoordinatorLayout. bind fills 21 public fields:
 * the root again as coordinatorFilms, two included layouts wrapped in their own bindings, and 18
 * views found by id below the root. Among those 18 are an AppBarLayout, a NestedScrollView, two
 * RecyclerViews, a ProgressBar and three plain Views. Lookups run in field order and stop at the
 * first absent id, which a NullPointerException then names; both inflate overloads route through
 * this bind.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of fragment_films, the films tab.
 */
public final class FragmentFilmsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, which is why getRoot returns that type rather than View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarFilm;

  /**
   * buttonAddToMyList and buttonAddToMyListActive are two distinct ImageViews; nothing here
   * decides which is visible.
   */
  @NonNull
  public final ImageView buttonAddToMyList;

  @NonNull
  public final ImageView buttonAddToMyListActive;

  @NonNull
  public final ConstraintLayout constraintLayoutTabbarFilmsTitle;

  /**
   * This is the same object as the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorFilms;

  @NonNull
  public final ImageView imageviewMalistFilm;

  @NonNull
  public final ImageView imageviewMisenavantBackground;

  @NonNull
  public final ImageView imageviewMisenavantTitle;

  @NonNull
  public final ImageView imageviewSearchFilms;

  @NonNull
  public final NestedScrollView nestedScrollViewFilms;

  /**
   * Built by AdapterNogeolocFilmsBinding.bind on the view found under no_geoloc_view, so that
   * layout's views are reached through this object, not as fields here.
   */
  @NonNull
  public final AdapterNogeolocFilmsBinding noGeolocView;

  /**
   * Same wrapping as noGeolocView, for the view found under pathe_home_view.
   */
  @NonNull
  public final ItemPatheHomeBinding patheHomeView;

  @NonNull
  public final ProgressBar progressbarAddToList;

  @NonNull
  public final RecyclerView recyclerviewHighlighted;

  /**
   * The id and field are both spelled recylerview; references must use that spelling.
   */
  @NonNull
  public final RecyclerView recylerviewFilmfragment;

  @NonNull
  public final LinearLayout skeletonFilmsFragmentBody;

  @NonNull
  public final TextView textViewMalistFilm;

  @NonNull
  public final TextView textviewMisenavantTitle;

  /**
   * Declared as plain View, like the other two gradient views, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View viewBgGradientInfo;

  @NonNull
  public final View viewBgGradientSlider;

  @NonNull
  public final View viewLogoGradientOverlay;

  /**
   * Parameters follow field order; bind passes the same object as rootView and coordinatorFilms.
   */
  private FragmentFilmsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarFilm, @NonNull ImageView buttonAddToMyList,
      @NonNull ImageView buttonAddToMyListActive,
      @NonNull ConstraintLayout constraintLayoutTabbarFilmsTitle,
      @NonNull CoordinatorLayout coordinatorFilms, @NonNull ImageView imageviewMalistFilm,
      @NonNull ImageView imageviewMisenavantBackground, @NonNull ImageView imageviewMisenavantTitle,
      @NonNull ImageView imageviewSearchFilms, @NonNull NestedScrollView nestedScrollViewFilms,
      @NonNull AdapterNogeolocFilmsBinding noGeolocView,
      @NonNull ItemPatheHomeBinding patheHomeView, @NonNull ProgressBar progressbarAddToList,
      @NonNull RecyclerView recyclerviewHighlighted, @NonNull RecyclerView recylerviewFilmfragment,
      @NonNull LinearLayout skeletonFilmsFragmentBody, @NonNull TextView textViewMalistFilm,
      @NonNull TextView textviewMisenavantTitle, @NonNull View viewBgGradientInfo,
      @NonNull View viewBgGradientSlider, @NonNull View viewLogoGradientOverlay) {
    this.rootView = rootView;
    this.appbarFilm = appbarFilm;
    this.buttonAddToMyList = buttonAddToMyList;
    this.buttonAddToMyListActive = buttonAddToMyListActive;
    this.constraintLayoutTabbarFilmsTitle = constraintLayoutTabbarFilmsTitle;
    this.coordinatorFilms = coordinatorFilms;
    this.imageviewMalistFilm = imageviewMalistFilm;
    this.imageviewMisenavantBackground = imageviewMisenavantBackground;
    this.imageviewMisenavantTitle = imageviewMisenavantTitle;
    this.imageviewSearchFilms = imageviewSearchFilms;
    this.nestedScrollViewFilms = nestedScrollViewFilms;
    this.noGeolocView = noGeolocView;
    this.patheHomeView = patheHomeView;
    this.progressbarAddToList = progressbarAddToList;
    this.recyclerviewHighlighted = recyclerviewHighlighted;
    this.recylerviewFilmfragment = recylerviewFilmfragment;
    this.skeletonFilmsFragmentBody = skeletonFilmsFragmentBody;
    this.textViewMalistFilm = textViewMalistFilm;
    this.textviewMisenavantTitle = textviewMisenavantTitle;
    this.viewBgGradientInfo = viewBgGradientInfo;
    this.viewBgGradientSlider = viewBgGradientSlider;
    this.viewLogoGradientOverlay = viewLogoGradientOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind receives this layout's CoordinatorLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_films, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      // findChildViewById searches below rootView only, so none of these lookups can return the
      // root itself.
      id = R.id.appbar_film;
      AppBarLayout appbarFilm = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarFilm == null) {
        break missingId;
      }

      id = R.id.button_add_to_my_list;
      ImageView buttonAddToMyList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToMyList == null) {
        break missingId;
      }

      id = R.id.button_add_to_my_list_active;
      ImageView buttonAddToMyListActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToMyListActive == null) {
        break missingId;
      }

      id = R.id.constraint_layout_tabbar_films_title;
      ConstraintLayout constraintLayoutTabbarFilmsTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTabbarFilmsTitle == null) {
        break missingId;
      }

      // Taken from rootView by cast, not looked up. It sets no id, so its place among the lookups
      // does not change which id an error reports.
      CoordinatorLayout coordinatorFilms = (CoordinatorLayout) rootView;

      id = R.id.imageview_malist_film;
      ImageView imageviewMalistFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewMalistFilm == null) {
        break missingId;
      }

      id = R.id.imageview_misenavant_background;
      ImageView imageviewMisenavantBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewMisenavantBackground == null) {
        break missingId;
      }

      id = R.id.imageview_misenavant_title;
      ImageView imageviewMisenavantTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewMisenavantTitle == null) {
        break missingId;
      }

      id = R.id.imageview_search_films;
      ImageView imageviewSearchFilms = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewSearchFilms == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_films;
      NestedScrollView nestedScrollViewFilms = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewFilms == null) {
        break missingId;
      }

      id = R.id.no_geoloc_view;
      // Fetched untyped; the included layout is handed whole to its own binding below.
      View noGeolocView = ViewBindings.findChildViewById(rootView, id);
      if (noGeolocView == null) {
        break missingId;
      }
      // Runs only after the null check, so the child bind never receives null; if it throws, no
      // FragmentFilmsBinding is returned.
      AdapterNogeolocFilmsBinding binding_noGeolocView = AdapterNogeolocFilmsBinding.bind(noGeolocView);

      id = R.id.pathe_home_view;
      View patheHomeView = ViewBindings.findChildViewById(rootView, id);
      if (patheHomeView == null) {
        break missingId;
      }
      // Same pattern as noGeolocView: check for null, then wrap in the included layout's binding.
      ItemPatheHomeBinding binding_patheHomeView = ItemPatheHomeBinding.bind(patheHomeView);

      id = R.id.progressbar_add_to_list;
      ProgressBar progressbarAddToList = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarAddToList == null) {
        break missingId;
      }

      id = R.id.recyclerview_highlighted;
      RecyclerView recyclerviewHighlighted = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHighlighted == null) {
        break missingId;
      }

      id = R.id.recylerview_filmfragment;
      RecyclerView recylerviewFilmfragment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerviewFilmfragment == null) {
        break missingId;
      }

      id = R.id.skeleton_films_fragment_body;
      LinearLayout skeletonFilmsFragmentBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonFilmsFragmentBody == null) {
        break missingId;
      }

      id = R.id.text_view_malist_film;
      TextView textViewMalistFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMalistFilm == null) {
        break missingId;
      }

      id = R.id.textview_misenavant_title;
      TextView textviewMisenavantTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewMisenavantTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_gradient_info;
      // The three gradient views are fetched with no cast, so any view class under these ids is
      // accepted and only absence fails.
      View viewBgGradientInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBgGradientInfo == null) {
        break missingId;
      }

      id = R.id.view_bg_gradient_slider;
      View viewBgGradientSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewBgGradientSlider == null) {
        break missingId;
      }

      id = R.id.view_logo_gradient_overlay;
      View viewLogoGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewLogoGradientOverlay == null) {
        break missingId;
      }

      // Arguments must match the constructor order. The two RecyclerViews share a type, so
      // swapping recyclerviewHighlighted and recylerviewFilmfragment would compile yet mix them up
      // silently.
      return new FragmentFilmsBinding((CoordinatorLayout) rootView, appbarFilm, buttonAddToMyList,
          buttonAddToMyListActive, constraintLayoutTabbarFilmsTitle, coordinatorFilms,
          imageviewMalistFilm, imageviewMisenavantBackground, imageviewMisenavantTitle,
          imageviewSearchFilms, nestedScrollViewFilms, binding_noGeolocView, binding_patheHomeView,
          progressbarAddToList, recyclerviewHighlighted, recylerviewFilmfragment,
          skeletonFilmsFragmentBody, textViewMalistFilm, textviewMisenavantTitle,
          viewBgGradientInfo, viewBgGradientSlider, viewLogoGradientOverlay);
    }
    // Reached only through break missingId. For example, if pathe_home_view is absent while
    // no_geoloc_view was found, id holds pathe_home_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
