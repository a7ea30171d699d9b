/*
 * Binds the fragment_base_dialog layout, a ConstraintLayout root holding a single FrameLayout with
 * the id frame_layout. bind takes the root as constraintLayoutFragmentBaseDialog, then finds the
 * frame. It returns the binding, or throws naming frame_layout if the frame is absent.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutFragmentBaseDialog;

  @NonNull
  public final FrameLayout frameLayout;

  private FragmentBaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutFragmentBaseDialog,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.constraintLayoutFragmentBaseDialog = constraintLayoutFragmentBaseDialog;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_base_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDialogBinding bind(@NonNull View rootView) {
    // This cast is outside the labeled block and before any lookup, so a root of the wrong type
    // throws ClassCastException before the frame is searched.
    ConstraintLayout constraintLayoutFragmentBaseDialog = (ConstraintLayout) rootView;

    // The id is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new FragmentBaseDialogBinding((ConstraintLayout) rootView,
          constraintLayoutFragmentBaseDialog, frameLayout);
    }
    // frame_layout is the only id that can reach here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
