/*
 * Binds the profile's rated-film slider from adapter_film_feeling_slider: a title, a view-all
 * link, a RecyclerView, a no-feeling placeholder and a poster skeleton. inflate creates the tree
 * detached, optionally attaches it, then calls bind. bind resolves five IDs in order, wrapping the
 * two included layouts in their own bindings as soon as each is found. The first missing ID ends
 * the search and produces a NullPointerException naming it. On success every field points into the
 * one inflated tree.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_film_feeling_slider, the slider of rated films of the profile.
 */
public final class AdapterFilmFeelingSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewNoFeelingShowBinding layoutNoFeeling;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonPosterListLightBinding skeletonFeelings;

  @NonNull
  public final TextView textviewListcategorieTitle;

  @NonNull
  public final TextView textviewViewAll;

  private AdapterFilmFeelingSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewNoFeelingShowBinding layoutNoFeeling, @NonNull RecyclerView recyclerView,
      @NonNull SkeletonPosterListLightBinding skeletonFeelings, @NonNull TextView textviewListcategorieTitle,
      @NonNull TextView textviewViewAll) {
    this.rootView = rootView;
    this.layoutNoFeeling = layoutNoFeeling;
    this.recyclerView = recyclerView;
    this.skeletonFeelings = skeletonFeelings;
    this.textviewListcategorieTitle = textviewListcategorieTitle;
    this.textviewViewAll = textviewViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilmFeelingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilmFeelingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_film_feeling_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilmFeelingSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_no_feeling;
      // The include is looked up as a plain View because it is handed to
      // ViewNoFeelingShowBinding.bind rather than stored directly.
      View layoutNoFeeling = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFeeling == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the RecyclerView and
      // the text views are looked up.
      ViewNoFeelingShowBinding binding_layoutNoFeeling = ViewNoFeelingShowBinding.bind(layoutNoFeeling);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeleton_feelings;
      // Same pattern as the no-feeling include: found as a View, then wrapped in
      // SkeletonPosterListLightBinding.
      View skeletonFeelings = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFeelings == null) {
        break missingId;
      }
      SkeletonPosterListLightBinding binding_skeletonFeelings = SkeletonPosterListLightBinding.bind(skeletonFeelings);

      id = R.id.textview_listcategorie_title;
      // No explicit cast is needed because findChildViewById is generic and infers TextView from
      // the assignment; a view of another type would fail with ClassCastException.
      TextView textviewListcategorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewListcategorieTitle == null) {
        break missingId;
      }

      id = R.id.textview_view_all;
      TextView textviewViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewAll == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so no field of the binding is null.
      return new AdapterFilmFeelingSliderBinding((ConstraintLayout) rootView,
          binding_layoutNoFeeling, recyclerView, binding_skeletonFeelings, textviewListcategorieTitle,
          textviewViewAll);
    }
    // Example: if layout_no_feeling and recycler_view exist but skeleton_feelings does not, id
    // equals R.id.skeleton_feelings and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
