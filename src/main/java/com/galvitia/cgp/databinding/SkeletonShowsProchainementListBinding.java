/*
 * Binds the skeleton_shows_prochainement_list layout to typed fields. Its root is a
 * ShimmerFrameLayout holding a MaterialCardView and four placeholder views. inflate hands the
 * inflated root to bind, which resolves each required child in a fixed order. It then either
 * builds the instance or throws on the first child it cannot find. rootView and
 * shimmerViewContainer end up as the same object, because the container is the root itself.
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

public final class SkeletonShowsProchainementListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cardViewShowCinemas;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View skeletonCircle;

  @NonNull
  public final View skeletonTitle;

  @NonNull
  public final View skeletonTitle2;

  @NonNull
  public final View skeletonTitle3;

  private SkeletonShowsProchainementListBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cardViewShowCinemas,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View skeletonCircle,
      @NonNull View skeletonTitle, @NonNull View skeletonTitle2, @NonNull View skeletonTitle3) {
    this.rootView = rootView;
    this.cardViewShowCinemas = cardViewShowCinemas;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonCircle = skeletonCircle;
    this.skeletonTitle = skeletonTitle;
    this.skeletonTitle2 = skeletonTitle2;
    this.skeletonTitle3 = skeletonTitle3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonShowsProchainementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonShowsProchainementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from parent without
    // adding it. The addView call then attaches it once, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_shows_prochainement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonShowsProchainementListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first null lookup, and id then holds that view's ID. So the
    // message names only the first missing view, even when later ones are absent too.
    missingId: {
      id = R.id.cardView_show_cinemas;
      MaterialCardView cardViewShowCinemas =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewShowCinemas == null) {
        break missingId;
      }

      // No ID lookup here: the container is the root cast to ShimmerFrameLayout. A root of another
      // type would fail with ClassCastException rather than the missing-view exception.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.skeleton_circle;
      View skeletonCircle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCircle == null) {
        break missingId;
      }

      id = R.id.skeleton_title;
      View skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      id = R.id.skeleton_title2;
      View skeletonTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle2 == null) {
        break missingId;
      }

      id = R.id.skeleton_title3;
      View skeletonTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle3 == null) {
        break missingId;
      }

      return new SkeletonShowsProchainementListBinding((ShimmerFrameLayout) rootView,
          cardViewShowCinemas, shimmerViewContainer, skeletonCircle, skeletonTitle, skeletonTitle2,
          skeletonTitle3);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
