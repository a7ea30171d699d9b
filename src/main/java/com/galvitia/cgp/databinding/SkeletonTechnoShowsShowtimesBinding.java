/*
 * Binds the skeleton_techno_shows_showtimes layout to typed fields. Its root is a
 * ShimmerFrameLayout holding three line placeholders and a cinema-title placeholder. inflate
 * passes the inflated root to bind, which looks the children up in field order. bind builds the
 * instance only if all four are found, and otherwise throws naming the first missing ID.
 * shimmerViewContainer is the root itself, so it equals getRoot.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.cytenix.Pathe2.R;

public final class SkeletonTechnoShowsShowtimesBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View line1ShimmerSkeleton;

  @NonNull
  public final View line3ShimmerSkeleton;

  @NonNull
  public final View line5ShimmerSkeleton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View titleCinemaShimmerSkeleton;

  private SkeletonTechnoShowsShowtimesBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View line1ShimmerSkeleton, @NonNull View line3ShimmerSkeleton,
      @NonNull View line5ShimmerSkeleton, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull View titleCinemaShimmerSkeleton) {
    this.rootView = rootView;
    this.line1ShimmerSkeleton = line1ShimmerSkeleton;
    this.line3ShimmerSkeleton = line3ShimmerSkeleton;
    this.line5ShimmerSkeleton = line5ShimmerSkeleton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleCinemaShimmerSkeleton = titleCinemaShimmerSkeleton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonTechnoShowsShowtimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonTechnoShowsShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout parameters while attachment is deferred to addView.
    // That call runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_techno_shows_showtimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonTechnoShowsShowtimesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID searched for. The
    // code after the block reads id, so each assignment must stay ahead of its lookup.
    missingId: {
      id = R.id.line1_shimmer_skeleton;
      View line1ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line1ShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.line3_shimmer_skeleton;
      View line3ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line3ShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.line5_shimmer_skeleton;
      View line5ShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (line5ShimmerSkeleton == null) {
        break missingId;
      }

      // Not searched by ID: the root is cast directly, and a root of another type throws
      // ClassCastException instead of the missing-view exception.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.title_cinema_shimmer_skeleton;
      View titleCinemaShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (titleCinemaShimmerSkeleton == null) {
        break missingId;
      }

      // All four child lookups have succeeded by this point, which satisfies the @NonNull contract
      // of the fields.
      return new SkeletonTechnoShowsShowtimesBinding((ShimmerFrameLayout) rootView,
          line1ShimmerSkeleton, line3ShimmerSkeleton, line5ShimmerSkeleton, shimmerViewContainer,
          titleCinemaShimmerSkeleton);
    }
    // Maps the numeric id to its package:type/entry resource name so the thrown message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
