/*
 * Binds the four parts of a cinema marker info window: name, address and distance texts plus an
 * arrow image. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child in turn and, only when all are present, casts the root and calls the private
 * constructor. All references are final and fixed at construction.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewCinemaMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCinemaAddress;

  /**
   * Holds an ImageView despite the text prefix in its name; bind's cast requires that type for
   * this id.
   */
  @NonNull
  public final ImageView textCinemaArrow;

  @NonNull
  public final TextView textCinemaDistance;

  @NonNull
  public final TextView textCinemaName;

  /**
   * Called only from bind, with every reference already checked non-null.
   */
  private ViewCinemaMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCinemaAddress, @NonNull ImageView textCinemaArrow,
      @NonNull TextView textCinemaDistance, @NonNull TextView textCinemaName) {
    this.rootView = rootView;
    this.textCinemaAddress = textCinemaAddress;
    this.textCinemaArrow = textCinemaArrow;
    this.textCinemaDistance = textCinemaDistance;
    this.textCinemaName = textCinemaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCinemaMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCinemaMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching the view; addView below attaches it and
    // fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_cinema_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCinemaMarkerInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Each break skips to the throw after this block while id still names the view that was
    // missing.
    missingId: {
      id = R.id.text_cinema_address;
      TextView textCinemaAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_cinema_address);
      if (textCinemaAddress == null) {
        break missingId;
      }

      id = R.id.text_cinema_arrow;
      ImageView textCinemaArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_cinema_arrow);
      if (textCinemaArrow == null) {
        break missingId;
      }

      id = R.id.text_cinema_distance;
      TextView textCinemaDistance = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_cinema_distance);
      if (textCinemaDistance == null) {
        break missingId;
      }

      id = R.id.text_cinema_name;
      TextView textCinemaName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_cinema_name);
      if (textCinemaName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a wrong root type
      // throws ClassCastException after the children have been checked.
      return new ViewCinemaMarkerInfoWindowBinding((LinearLayout) rootView, textCinemaAddress,
          textCinemaArrow, textCinemaDistance, textCinemaName);
    }
    // Resolves the failing id to its package:type/entry name; for example, a missing distance text
    // is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
