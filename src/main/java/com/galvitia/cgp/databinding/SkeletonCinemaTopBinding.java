/*
 * Binds the skeleton_cinema_top layout by keeping its ShimmerFrameLayout root. inflate builds the
 * view and hands it to bind, the single place where the binding object is created.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.cytenix.Pathe2.R;

/**
 * Binding for skeleton_cinema_top with no child fields. Only the ShimmerFrameLayout root is held.
 */
public final class SkeletonCinemaTopBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private SkeletonCinemaTopBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCinemaTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCinemaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params here. Adding the view is a separate step,
    // and that step dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_cinema_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCinemaTopBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, because casting null would succeed and leave the binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a ShimmerFrameLayout.
    return new SkeletonCinemaTopBinding((ShimmerFrameLayout) rootView);
  }
}
