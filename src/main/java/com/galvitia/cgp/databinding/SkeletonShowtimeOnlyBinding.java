/*
 * Binds the skeleton_showtime_only layout to typed fields. Its root is a ConstraintLayout holding
 * six placeholder line views and a child ShimmerFrameLayout. inflate produces the root and passes
 * it to bind, which checks each required child in field order. bind then either calls the private
 * constructor or throws naming the first missing ID. Here the root doubles as
 * listCategorieConstraintlayout, and the shimmer container is a child found by ID. The other
 * bindings in this package do the reverse, with the shimmer view as root.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.cytenix.Pathe2.R;

public final class SkeletonShowtimeOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1ShimmerSkeleton;

  @NonNull
  public final View line2ShimmerSkeleton;

  @NonNull
  public final View line3ShimmerSkeleton;

  @NonNull
  public final View line4ShimmerSkeleton;

  @NonNull
  public final View line5ShimmerSkeleton;

  @NonNull
  public final View line6ShimmerSkeleton;

  @NonNull
  public final ConstraintLayout listCategorieConstraintlayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Reached only from bind once all seven lookups have succeeded. Both rootView and
   * listCategorieConstraintlayout receive the same root object.
   */
  private SkeletonShowtimeOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line1ShimmerSkeleton, @NonNull View line2ShimmerSkeleton,
      @NonNull View line3ShimmerSkeleton, @NonNull View line4ShimmerSkeleton,
      @NonNull View line5ShimmerSkeleton, @NonNull View line6ShimmerSkeleton,
      @NonNull ConstraintLayout listCategorieConstraintlayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.line1ShimmerSkeleton = line1ShimmerSkeleton;
    this.line2ShimmerSkeleton = line2ShimmerSkeleton;
    this.line3ShimmerSkeleton = line3ShimmerSkeleton;
    this.line4ShimmerSkeleton = line4ShimmerSkeleton;
    this.line5ShimmerSkeleton = line5ShimmerSkeleton;
    this.line6ShimmerSkeleton = line6ShimmerSkeleton;
    this.listCategorieConstraintlayout = listCategorieConstraintlayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonShowtimeOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonShowtimeOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached. It is added
    // by hand only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_showtime_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonShowtimeOnlyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when break fires, id is the ID of the
    // view that was not found.
    missingId: {
      id = R.id.line1_shimmer_skeleton;
      // ViewBindings.findChildViewById searches below the root, not the root itself, so each line
      // view must be a descendant.
      View line1ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line1ShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.line2_shimmer_skeleton;
      View line2ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line2ShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.line3_shimmer_skeleton;
      View line3ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line3ShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.line4_shimmer_skeleton;
      View line4ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line4ShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.line5_shimmer_skeleton;
      View line5ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line5ShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.line6_shimmer_skeleton;
      View line6ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line6ShimmerSkeleton == null) {
        break missingId;
      }

      // This field is the root itself, not a looked-up child, so it needs no null check and is the
      // same object getRoot returns.
      ConstraintLayout listCategorieConstraintlayout = (ConstraintLayout) rootView;

      // The shimmer container is checked last. If it and a line view are both absent, the
      // exception names the line view.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new SkeletonShowtimeOnlyBinding((ConstraintLayout) rootView, line1ShimmerSkeleton,
          line2ShimmerSkeleton, line3ShimmerSkeleton, line4ShimmerSkeleton, line5ShimmerSkeleton,
          line6ShimmerSkeleton, listCategorieConstraintlayout, shimmerViewContainer);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
