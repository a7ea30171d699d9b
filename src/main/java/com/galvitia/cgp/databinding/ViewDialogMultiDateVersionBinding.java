/*
 * Binds the close icon and the single text view of the multi-date-version dialog layout to typed
 * fields. inflate creates R.layout.view_dialog_multi_date_version and passes the root to bind,
 * which can also be used on an existing view. bind checks the close icon first and then the text
 * view, and throws with the resource name of the first one missing.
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

public final class ViewDialogMultiDateVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id, imageview_close_filter_dialog, as the filter dialog bindings; each binding
   * searches only below its own root, so the shared id does not cause cross-matches.
   */
  @NonNull
  public final ImageView imageviewCloseFilterDialog;

  @NonNull
  public final TextView textviewMultiDateVersion;

  private ViewDialogMultiDateVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewCloseFilterDialog,
      @NonNull TextView textviewMultiDateVersion) {
    this.rootView = rootView;
    this.imageviewCloseFilterDialog = imageviewCloseFilterDialog;
    this.textviewMultiDateVersion = textviewMultiDateVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogMultiDateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller must add it to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogMultiDateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; parent must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.view_dialog_multi_date_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogMultiDateVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from either lookup exits this block with id naming the absent view and falls to the
    // exception below.
    missingId: {
      id = R.id.imageview_close_filter_dialog;
      ImageView imageviewCloseFilterDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseFilterDialog == null) {
        break missingId;
      }

      id = R.id.textview_multi_date_version;
      TextView textviewMultiDateVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewMultiDateVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children were found.
      return new ViewDialogMultiDateVersionBinding((ConstraintLayout) rootView,
          imageviewCloseFilterDialog, textviewMultiDateVersion);
    }
    // Converts the failing id into its resource name so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
