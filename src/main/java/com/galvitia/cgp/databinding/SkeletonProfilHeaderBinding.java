/*
 * Wraps the skeleton_profil_header layout, a LinearLayout root holding one ShimmerFrameLayout, in
 * typed fields so callers skip findViewById. Both inflate overloads end in bind, and bind calls
 * the private constructor only after its single child lookup succeeds.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.cytenix.Pathe2.R;

public final class SkeletonProfilHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLaoutFilmsHeader;

  @NonNull
  public static SkeletonProfilHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonProfilHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching is left to addView below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.skeleton_profil_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private SkeletonProfilHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrameLaoutFilmsHeader) {
    this.rootView = rootView;
    this.shimmerFrameLaoutFilmsHeader = shimmerFrameLaoutFilmsHeader;
  }

  @NonNull
  public static SkeletonProfilHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, and the code after the block turns
    // that id into a resource name for the exception message.
    missingId: {
      id = R.id.shimmer_frame_laout_films_header;
      ShimmerFrameLayout shimmerFrameLaoutFilmsHeader =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLaoutFilmsHeader == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      return new SkeletonProfilHeaderBinding((LinearLayout) rootView, shimmerFrameLaoutFilmsHeader
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
