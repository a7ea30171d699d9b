/*
 * Wraps an inflated adapter_ecard_top tree whose root is a ConstraintLayout and exposes only that
 * root, because bind looks up no child views by ID. Both inflate overloads lead into bind, which
 * rejects a null view and casts the root.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_ecard_top, the header row of the e-card list.
 */
public final class AdapterEcardTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterEcardTopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEcardTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEcardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is done by
    // hand afterwards; when attachToParent is true the parent must therefore be non-null.
    View root = inflater.inflate(R.layout.adapter_ecard_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEcardTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new AdapterEcardTopBinding((ConstraintLayout) rootView);
  }
}
