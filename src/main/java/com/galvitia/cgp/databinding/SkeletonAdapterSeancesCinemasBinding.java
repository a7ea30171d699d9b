/*
 * Connects the skeleton_adapter_seances_cinemas layout, a LinearLayout root with two required
 * children kept as plain Views. Besides the inflate path, SkeletonAdapterShowsCinemasBinding calls
 * bind directly on each included copy of this layout, so there is one instance per copy. A missing
 * child makes bind throw a NullPointerException naming that child's id.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class SkeletonAdapterSeancesCinemasBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as View with no cast in bind, so a view of any class with this id is accepted.
   */
  public final View shimmerSeancesCinemas1;

  public final View shimmerSeancesCinemas2;

  private SkeletonAdapterSeancesCinemasBinding(LinearLayout rootView,
      View shimmerSeancesCinemas1, View shimmerSeancesCinemas2) {
    this.rootView = rootView;
    this.shimmerSeancesCinemas1 = shimmerSeancesCinemas1;
    this.shimmerSeancesCinemas2 = shimmerSeancesCinemas2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SkeletonAdapterSeancesCinemasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkeletonAdapterSeancesCinemasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_adapter_seances_cinemas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is where the lookups begin. When called from SkeletonAdapterShowsCinemasBinding it is
   * an included view, so the two ids are resolved within that copy.
   */
  public static SkeletonAdapterSeancesCinemasBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_seances_cinemas_1;
      View shimmerSeancesCinemas1 = ViewBindings.findChildViewById(rootView, R.id.shimmer_seances_cinemas_1);
      if (shimmerSeancesCinemas1 == null) {
        break missingId;
      }

      id = R.id.shimmer_seances_cinemas_2;
      View shimmerSeancesCinemas2 = ViewBindings.findChildViewById(rootView, R.id.shimmer_seances_cinemas_2);
      if (shimmerSeancesCinemas2 == null) {
        break missingId;
      }

      // The LinearLayout cast comes last. When this binding is nested, the included view must be a
      // LinearLayout, or this line throws ClassCastException.
      return new SkeletonAdapterSeancesCinemasBinding((LinearLayout) rootView, shimmerSeancesCinemas1,
          shimmerSeancesCinemas2);
    }
    // The name reported is the inner id. For example, when only the second child is missing, the
    // message names shimmer_seances_cinemas_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
