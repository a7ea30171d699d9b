/*
 * Binds the didomi_view_data_processing layout. inflate builds the views, and bind finds an
 * ImageView plus two TextViews, a label and a retention time. bind returns them with the root,
 * cast to ConstraintLayout. All three views are required. bind checks them in that order and
 * throws NullPointerException naming the first id it cannot find.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewDataProcessingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView label;

  public final TextView retentionTime;

  private ViewDataProcessingBinding(ConstraintLayout rootView, ImageView image,
      TextView label, TextView retentionTime) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.retentionTime = retentionTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewDataProcessingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without attaching it; the
    // attach happens below only when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.didomi_view_data_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDataProcessingBinding bind(View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup. For example, if the image and label exist but the
      // retention time does not, the exception names the retention time id.
      id = R.id.image_data_processing;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_data_processing_label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text_data_processing_retention_time;
      TextView retentionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retentionTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewDataProcessingBinding((ConstraintLayout) rootView, image, label, retentionTime);
    }
    // Only a failed lookup reaches this line, so id identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
