/*
 * Connects the skeleton_card layout, whose only field is the ShimmerFrameLayout root. No child
 * views are looked up or exposed, so binding succeeds for any non-null root of that class.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.cytenix.Pathe2.R;

public final class SkeletonCardBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  /**
   * Private, so an instance is created only through bind.
   */
  private SkeletonCardBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static SkeletonCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkeletonCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkeletonCardBinding bind(View rootView) {
    // Casting null would not fail, so without this check a null root would produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new SkeletonCardBinding((ShimmerFrameLayout) rootView);
  }
}
