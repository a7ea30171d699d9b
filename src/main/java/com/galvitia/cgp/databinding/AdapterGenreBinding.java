/*
 * Binds the adapter_genre layout: a LinearLayout, a RecyclerView and an included skeleton layout
 * under a ConstraintLayout root. inflate defers to bind, which looks up the children in order,
 * wraps the skeleton with SkeletonActualiteBinding, and exposes the root twice, as rootView and as
 * parentLayout. A missing child ends the lookup with a NullPointerException that names its id.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_genre, the genres row of the explorer.
 */
public final class AdapterGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root. A view of another type makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutGenres;

  /**
   * This is the same object as the root view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerViewGenres;

  /**
   * This holds the binding of the included skeleton layout, not its View. The included view is
   * reached through that binding.
   */
  @NonNull
  public final SkeletonActualiteBinding skeletonGenres;

  private AdapterGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutGenres, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView recyclerViewGenres, @NonNull SkeletonActualiteBinding skeletonGenres) {
    this.rootView = rootView;
    this.layoutGenres = layoutGenres;
    this.parentLayout = parentLayout;
    this.recyclerViewGenres = recyclerViewGenres;
    this.skeletonGenres = skeletonGenres;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always gets the layout root. Attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.adapter_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_genres;
      LinearLayout layoutGenres = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGenres == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, because the child lookup starts below
      // the root and could not match the root's own id.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view_genres;
      RecyclerView recyclerViewGenres = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGenres == null) {
        break missingId;
      }

      // The included view is found as a plain View, then handed to SkeletonActualiteBinding.bind
      // for its own children.
      id = R.id.skeleton_genres;
      View skeletonGenres = ViewBindings.findChildViewById(rootView, id);
      if (skeletonGenres == null) {
        break missingId;
      }
      SkeletonActualiteBinding binding_skeletonGenres = SkeletonActualiteBinding.bind(skeletonGenres);

      return new AdapterGenreBinding((ConstraintLayout) rootView, layoutGenres, parentLayout,
          recyclerViewGenres, binding_skeletonGenres);
    }
    // id still holds the lookup that failed, so the message names exactly that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
