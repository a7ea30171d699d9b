/*
 * Gives typed access to the close icon and the four filter text views of the filter-feeling dialog
 * layout. inflate creates R.layout.view_dialog_filter_feeling and hands the root to bind, or bind
 * can be called on an existing view of that layout. bind resolves the five children in a fixed
 * order and builds the binding only if all are present, otherwise throwing with the first missing
 * view's resource name.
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

public final class ViewDialogFilterFeelingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the passed view itself, so it is never looked
   * up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewCloseFilterDialog;

  @NonNull
  public final TextView textviewFilter1;

  @NonNull
  public final TextView textviewFilter2;

  @NonNull
  public final TextView textviewFilter3;

  @NonNull
  public final TextView textviewFilterAll;

  private ViewDialogFilterFeelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewCloseFilterDialog, @NonNull TextView textviewFilter1,
      @NonNull TextView textviewFilter2, @NonNull TextView textviewFilter3,
      @NonNull TextView textviewFilterAll) {
    this.rootView = rootView;
    this.imageviewCloseFilterDialog = imageviewCloseFilterDialog;
    this.textviewFilter1 = textviewFilter1;
    this.textviewFilter2 = textviewFilter2;
    this.textviewFilter3 = textviewFilter3;
    this.textviewFilterAll = textviewFilterAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFilterFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; with no parent the root's layout attributes have no container to
    // apply to yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFilterFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always the layout root; attaching
    // happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_filter_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogFilterFeelingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order is close icon, filter 1, filter 2, filter 3, then filter all; a break at any
    // step jumps past the return to the exception with id set to that step's view.
    missingId: {
      id = R.id.imageview_close_filter_dialog;
      ImageView imageviewCloseFilterDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseFilterDialog == null) {
        break missingId;
      }

      id = R.id.textview_filter_1;
      TextView textviewFilter1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewFilter1 == null) {
        break missingId;
      }

      id = R.id.textview_filter_2;
      TextView textviewFilter2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewFilter2 == null) {
        break missingId;
      }

      id = R.id.textview_filter_3;
      TextView textviewFilter3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewFilter3 == null) {
        break missingId;
      }

      id = R.id.textview_filter_all;
      TextView textviewFilterAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewFilterAll == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all five children were found.
      return new ViewDialogFilterFeelingBinding((ConstraintLayout) rootView,
          imageviewCloseFilterDialog, textviewFilter1, textviewFilter2, textviewFilter3,
          textviewFilterAll);
    }
    // For example, if textview_filter_3 is absent, the first three lookups succeed, id holds
    // textview_filter_3's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
