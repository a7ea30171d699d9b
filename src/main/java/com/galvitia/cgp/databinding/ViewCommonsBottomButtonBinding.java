/*
 * Keeps the ConstraintLayout root of view_commons_bottom_button as a ViewBinding. inflate creates
 * the view and bind wraps it after a null check.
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
 * Binding for view_commons_bottom_button with no child fields. Only the ConstraintLayout root is held.
 */
public final class ViewCommonsBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewCommonsBottomButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonsBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view. The caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonsBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. The view is added afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_commons_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonsBottomButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ViewCommonsBottomButtonBinding((ConstraintLayout) rootView);
  }
}
