/*
 * Wraps the fragment_grid_list2 layout so callers can use its views as typed fields instead of
 * looking each one up by id. The inflate overloads build the layout with a LayoutInflater and pass
 * its root to bind, and bind alone builds the object through the private constructor. bind checks
 * for each required child id in a fixed order, and the first one that is absent stops it with a
 * NullPointerException naming that id. Two of the fields hold nested bindings for included layouts
 * rather than views, and the root itself is reachable both through getRoot and through
 * cordinatorLayoutGridList.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/** A view binding for the fragment_grid_list2 layout. */
public final class FragmentGridList2Binding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns; bind casts the root it is given to
   * CoordinatorLayout, so a layout with any other root type fails with ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarGridList;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it rather than
   * looking up a child.
   */
  public final CoordinatorLayout cordinatorLayoutGridList;

  public final ImageView imageviewBack;

  public final ImageView imageviewGrid;

  public final ImageView imageviewList;

  /**
   * A binding object for an included layout rather than a view; the same holds for layoutSearch.
   */
  public final ViewNoFilterShowBinding layoutNoShow;

  public final ViewSearchGridListBinding layoutSearch;

  public final ConstraintLayout layoutToolbar;

  public final RecyclerView recyclerviewGrid;

  public final RecyclerView recyclerviewList;

  public final NestedScrollView scrollGrid;

  public final NestedScrollView scrollList;

  public final NestedScrollView scrollNoVideo;

  public final TextView textviewCategoryTitle;

  public final Toolbar toolbarGridList;

  public final CollapsingToolbarLayout toolbarLayout;

  public final TextView toolbarTitleGrid;

  public final View viewBackground;

  /**
   * Private, so every instance comes from bind after all required views were found, and none of
   * the public fields can be null.
   */
  private FragmentGridList2Binding(CoordinatorLayout rootView,
      AppBarLayout appBarGridList, CoordinatorLayout cordinatorLayoutGridList,
      ImageView imageviewBack, ImageView imageviewGrid,
      ImageView imageviewList, ViewNoFilterShowBinding layoutNoShow,
      ViewSearchGridListBinding layoutSearch, ConstraintLayout layoutToolbar,
      RecyclerView recyclerviewGrid, RecyclerView recyclerviewList,
      NestedScrollView scrollGrid, NestedScrollView scrollList,
      NestedScrollView scrollNoVideo, TextView textviewCategoryTitle,
      Toolbar toolbarGridList, CollapsingToolbarLayout toolbarLayout,
      TextView toolbarTitleGrid, View viewBackground) {
    this.rootView = rootView;
    this.appBarGridList = appBarGridList;
    this.cordinatorLayoutGridList = cordinatorLayoutGridList;
    this.imageviewBack = imageviewBack;
    this.imageviewGrid = imageviewGrid;
    this.imageviewList = imageviewList;
    this.layoutNoShow = layoutNoShow;
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = layoutToolbar;
    this.recyclerviewGrid = recyclerviewGrid;
    this.recyclerviewList = recyclerviewList;
    this.scrollGrid = scrollGrid;
    this.scrollList = scrollList;
    this.scrollNoVideo = scrollNoVideo;
    this.textviewCategoryTitle = textviewCategoryTitle;
    this.toolbarGridList = toolbarGridList;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitleGrid = toolbarTitleGrid;
    this.viewBackground = viewBackground;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater cannot apply the root's layout_ attributes and the caller
   * must attach the returned root itself.
   */
  public static FragmentGridList2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGridList2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the parent only supplies layout params
    // here and the add happens just below, which keeps the returned view the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_grid_list2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root that was inflated elsewhere, as long as it holds every required id; any
   * view found under the id but of another type fails with ClassCastException at its cast.
   */
  public static FragmentGridList2Binding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so only the error
    // path below is reached; id still holds the id that failed.
    missingId: {
      id = R.id.app_bar_grid_list;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none has it.
      AppBarLayout appBarGridList = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarGridList == null) {
        break missingId;
      }

      // No lookup is needed for this field, so it cannot trigger the error path.
      CoordinatorLayout cordinatorLayoutGridList = (CoordinatorLayout) rootView;

      id = R.id.imageview_back;
      ImageView imageviewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.imageview_grid;
      ImageView imageviewGrid = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewGrid == null) {
        break missingId;
      }

      id = R.id.imageview_list;
      ImageView imageviewList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewList == null) {
        break missingId;
      }

      // Checks run in field-name order, which sets which id is reported: if both imageview_grid
      // and scroll_list were absent, the message names imageview_grid because it is checked first.
      id = R.id.layout_no_show;
      View layoutNoShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoShow == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested binding receives a non-null view.
      ViewNoFilterShowBinding binding_layoutNoShow = ViewNoFilterShowBinding.bind(layoutNoShow);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      ViewSearchGridListBinding binding_layoutSearch = ViewSearchGridListBinding.bind(layoutSearch);

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerview_grid;
      RecyclerView recyclerviewGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGrid == null) {
        break missingId;
      }

      id = R.id.recyclerview_list;
      RecyclerView recyclerviewList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewList == null) {
        break missingId;
      }

      id = R.id.scroll_grid;
      NestedScrollView scrollGrid = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollGrid == null) {
        break missingId;
      }

      id = R.id.scroll_list;
      NestedScrollView scrollList = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
        break missingId;
      }

      id = R.id.scroll_no_video;
      NestedScrollView scrollNoVideo = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollNoVideo == null) {
        break missingId;
      }

      id = R.id.textview_category_title;
      TextView textviewCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCategoryTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_grid_list;
      Toolbar toolbarGridList = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGridList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title_grid;
      TextView toolbarTitleGrid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleGrid == null) {
        break missingId;
      }

      id = R.id.view_background;
      // Kept as a plain View, so no cast is done and any view type with this id is accepted.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentGridList2Binding((CoordinatorLayout) rootView, appBarGridList,
          cordinatorLayoutGridList, imageviewBack, imageviewGrid, imageviewList,
          binding_layoutNoShow, binding_layoutSearch, layoutToolbar, recyclerviewGrid,
          recyclerviewList, scrollGrid, scrollList, scrollNoVideo, textviewCategoryTitle,
          toolbarGridList, toolbarLayout, toolbarTitleGrid, viewBackground);
    }
    // Converts the numeric id left by the failed check into its full resource name, so the message
    // reads like "...:id/imageview_back" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
