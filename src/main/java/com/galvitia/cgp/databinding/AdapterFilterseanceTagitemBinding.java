/*
 * Gives typed access to the three children of the adapter_filterseance_tagitem layout: an inner
 * container, an image and a label. inflate always inflates detached and then defers to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_filterseance_tagitem, one tag of the showtime filter.
 */
public final class AdapterFilterseanceTagitemBinding implements ViewBinding {
  /**
   * This is the root, which bind casts to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child container found by id, separate from rootView. The lookup searches below the
   * root, so it never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutWhitebackgroundFilterseance;

  @NonNull
  public final ImageView imageViewTagFilterseance;

  @NonNull
  public final TextView textViewTagFilterseance;

  private AdapterFilterseanceTagitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutWhitebackgroundFilterseance,
      @NonNull ImageView imageViewTagFilterseance, @NonNull TextView textViewTagFilterseance) {
    this.rootView = rootView;
    this.constraintLayoutWhitebackgroundFilterseance = constraintLayoutWhitebackgroundFilterseance;
    this.imageViewTagFilterseance = imageViewTagFilterseance;
    this.textViewTagFilterseance = textViewTagFilterseance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterseanceTagitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterseanceTagitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout's own root and not the parent.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_filterseance_tagitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterseanceTagitemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path, while id still
    // holds the id that failed.
    missingId: {
      id = R.id.constraint_layout_whitebackground_filterseance;
      ConstraintLayout constraintLayoutWhitebackgroundFilterseance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWhitebackgroundFilterseance == null) {
        break missingId;
      }

      id = R.id.image_view_tag_filterseance;
      ImageView imageViewTagFilterseance = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTagFilterseance == null) {
        break missingId;
      }

      id = R.id.text_view_tag_filterseance;
      TextView textViewTagFilterseance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTagFilterseance == null) {
        break missingId;
      }

      // Built only after all three views were found. A child of the wrong type fails earlier, at
      // its cast.
      return new AdapterFilterseanceTagitemBinding((ConstraintLayout) rootView,
          constraintLayoutWhitebackgroundFilterseance, imageViewTagFilterseance,
          textViewTagFilterseance);
    }
    // The message uses the resource name of the last id tried, which is the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
