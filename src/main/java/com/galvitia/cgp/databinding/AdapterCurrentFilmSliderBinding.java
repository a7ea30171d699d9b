/*
 * Inflates the film slider layout and exposes its RecyclerView and the included skeleton
 * placeholder, keeping the root under two names. inflate creates the tree and passes it to bind.
 * bind uses the root directly, looks up the two children in order, wraps the skeleton in its own
 * binding, and either builds the object or throws naming the missing id.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.cytenix.Pathe2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterCurrentFilmSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), since bind assigns the cast root here
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout listCategorieConstraintlayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonPosterListLightBinding skeletonShowsSlider;

  private AdapterCurrentFilmSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listCategorieConstraintlayout,
      @NonNull RecyclerView recyclerView,
      @NonNull SkeletonPosterListLightBinding skeletonShowsSlider) {
    this.rootView = rootView;
    this.listCategorieConstraintlayout = listCategorieConstraintlayout;
    this.recyclerView = recyclerView;
    this.skeletonShowsSlider = skeletonShowsSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCurrentFilmSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCurrentFilmSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_current_film_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCurrentFilmSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This assignment runs before any id is set and involves no lookup, so there is no null
      // check. A root that is not a ConstraintLayout throws ClassCastException here, ahead of all
      // other checks.
      ConstraintLayout listCategorieConstraintlayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeleton_shows_slider;
      View skeletonShowsSlider = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShowsSlider == null) {
        break missingId;
      }
      // The included skeleton view is wrapped in its own binding, so its inner views are reached
      // through skeletonShowsSlider. This step runs last, after recyclerView has already been
      // found.
      SkeletonPosterListLightBinding binding_skeletonShowsSlider = SkeletonPosterListLightBinding.bind(skeletonShowsSlider);

      return new AdapterCurrentFilmSliderBinding((ConstraintLayout) rootView,
          listCategorieConstraintlayout, recyclerView, binding_skeletonShowsSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
