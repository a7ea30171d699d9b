/*
 * Typed holder for the root ConstraintLayout, a LinearLayout and a TextView of
 * adapter_version_filterseance. bind resolves the two children in a fixed order, LinearLayout
 * first, and stops at the first one not found. Both inflate overloads end in bind, so both fields
 * are non-null on any returned instance.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_version_filterseance, one version of the showtime filter.
 */
public final class AdapterVersionFilterseanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutVersionFilter;

  @NonNull
  public final TextView textViewVersionFilterseance;

  private AdapterVersionFilterseanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayoutVersionFilter, @NonNull TextView textViewVersionFilterseance) {
    this.rootView = rootView;
    this.linearLayoutVersionFilter = linearLayoutVersionFilter;
    this.textViewVersionFilterseance = textViewVersionFilterseance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVersionFilterseanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVersionFilterseanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_version_filterseance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVersionFilterseanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_layout_version_filter;
      // findChildViewById searches the views below rootView, never rootView itself.
      LinearLayout linearLayoutVersionFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVersionFilter == null) {
        break missingId;
      }

      // Reassigning id before each lookup lets the error path name the first missing view; if both
      // are absent, only the LinearLayout's id is reported.
      id = R.id.text_view_version_filterseance;
      TextView textViewVersionFilterseance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionFilterseance == null) {
        break missingId;
      }

      return new AdapterVersionFilterseanceBinding((ConstraintLayout) rootView,
          linearLayoutVersionFilter, textViewVersionFilterseance);
    }
    // getResourceName turns the numeric id into its package:type/name form; it throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
