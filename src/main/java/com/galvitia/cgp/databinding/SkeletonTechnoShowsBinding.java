/*
 * Binds the skeleton_techno_shows layout to typed fields. Its root is a ShimmerFrameLayout, and
 * the fields cover a MaterialCardView and six placeholder views: a genre view, three lines and two
 * titles. Both inflate overloads end in bind, which resolves each child in field order and stops
 * at the first missing one. In that case it throws with that view's resource name, and otherwise
 * it calls the private constructor. shimmerViewContainer is not looked up; it is the root cast, so
 * it and getRoot refer to the same view.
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
import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class SkeletonTechnoShowsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cardViewShowCinemas;

  @NonNull
  public final View genreShimmerSkeleton;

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

  @NonNull
  public final View titleShimmerSkeleton;

  /**
   * Only bind calls this, after all seven child lookups are non-null. The same root object is
   * stored in both rootView and shimmerViewContainer.
   */
  private SkeletonTechnoShowsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cardViewShowCinemas, @NonNull View genreShimmerSkeleton,
      @NonNull View line1ShimmerSkeleton, @NonNull View line3ShimmerSkeleton,
      @NonNull View line5ShimmerSkeleton, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull View titleCinemaShimmerSkeleton, @NonNull View titleShimmerSkeleton) {
    this.rootView = rootView;
    this.cardViewShowCinemas = cardViewShowCinemas;
    this.genreShimmerSkeleton = genreShimmerSkeleton;
    this.line1ShimmerSkeleton = line1ShimmerSkeleton;
    this.line3ShimmerSkeleton = line3ShimmerSkeleton;
    this.line5ShimmerSkeleton = line5ShimmerSkeleton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleCinemaShimmerSkeleton = titleCinemaShimmerSkeleton;
    this.titleShimmerSkeleton = titleShimmerSkeleton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonTechnoShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonTechnoShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate hands parent to the inflater only to size the root's layout parameters, then
    // attaches it itself. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.skeleton_techno_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonTechnoShowsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup. break skips the constructor
    // call and falls through to the exception code with id naming the view just searched for.
    missingId: {
      // Lookups run in field order, so if the card and the genre view are both missing, only the
      // card's ID is reported.
      id = R.id.cardView_show_cinemas;
      MaterialCardView cardViewShowCinemas =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewShowCinemas == null) {
        break missingId;
      }

      id = R.id.genre_shimmer_skeleton;
      View genreShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (genreShimmerSkeleton == null) {
        break missingId;
      }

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

      // Taken directly from the root, so there is no ID to check. A root that is not a
      // ShimmerFrameLayout fails here with ClassCastException.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.title_cinema_shimmer_skeleton;
      View titleCinemaShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (titleCinemaShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.title_shimmer_skeleton;
      View titleShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmerSkeleton == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The repeated root cast cannot fail here,
      // because the same cast already succeeded above.
      return new SkeletonTechnoShowsBinding((ShimmerFrameLayout) rootView, cardViewShowCinemas,
          genreShimmerSkeleton, line1ShimmerSkeleton, line3ShimmerSkeleton, line5ShimmerSkeleton,
          shimmerViewContainer, titleCinemaShimmerSkeleton, titleShimmerSkeleton);
    }
    // getResourceName converts id into a package:type/entry string, so the NullPointerException
    // names the layout ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
