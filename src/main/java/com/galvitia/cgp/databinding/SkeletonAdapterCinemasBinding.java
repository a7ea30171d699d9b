/*
 * Connects the skeleton_adapter_cinemas layout, whose root is itself a ShimmerFrameLayout. bind
 * looks up no children: it checks the root for null and casts it, and the single public field
 * refers to that root.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.cytenix.Pathe2.R;

public final class SkeletonAdapterCinemasBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the root view, not a child, so it is the same object that getRoot returns.
   */
  public final ShimmerFrameLayout recyclerView;

  private SkeletonAdapterCinemasBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static SkeletonAdapterCinemasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkeletonAdapterCinemasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_adapter_cinemas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkeletonAdapterCinemasBinding bind(View rootView) {
    // Casting null would not fail, so this check is what stops a binding whose root and field are
    // both null. The message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ShimmerFrameLayout recyclerView = (ShimmerFrameLayout) rootView;

    return new SkeletonAdapterCinemasBinding((ShimmerFrameLayout) rootView, recyclerView);
  }
}
