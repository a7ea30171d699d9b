/*
 * Binds a layout whose root view is itself the separator, so no child lookup is needed and both
 * fields refer to the same View. inflate creates the view, optionally adds it to the parent, and
 * hands it to bind.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.cytenix.Pathe2.R;

public final class ViewLineSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineSeparator;

  private ViewLineSeparatorBinding(@NonNull View rootView, @NonNull View lineSeparator) {
    this.rootView = rootView;
    this.lineSeparator = lineSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment in the addView step; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_line_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineSeparatorBinding bind(@NonNull View rootView) {
    // Explicit null check, since no id lookup here would otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The separator is the root itself, not a child found by id.
    View lineSeparator = rootView;

    return new ViewLineSeparatorBinding(rootView, lineSeparator);
  }
}
