/*
 * Binds the close icon and the RecyclerView of the filter-grid dialog layout to typed fields.
 * inflate creates R.layout.view_dialog_filter_grid and passes its root to bind, which can also be
 * called on an existing view. bind requires both children, checking the close icon first, and
 * throws with the resource name of the first one it cannot find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewDialogFilterGridBinding implements ViewBinding {
  /**
   * Returned by getRoot; taken from the passed view by a cast, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewCloseFilterDialog;

  /**
   * Only the view reference is bound; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerviewFilterGrid;

  private ViewDialogFilterGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewCloseFilterDialog,
      @NonNull RecyclerView recyclerviewFilterGrid) {
    this.rootView = rootView;
    this.imageviewCloseFilterDialog = imageviewCloseFilterDialog;
    this.recyclerviewFilterGrid = recyclerviewFilterGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFilterGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFilterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only supplies
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_filter_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogFilterGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Two lookups in order; a break from either skips the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.imageview_close_filter_dialog;
      ImageView imageviewCloseFilterDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseFilterDialog == null) {
        break missingId;
      }

      id = R.id.recyclerview_filter_grid;
      RecyclerView recyclerviewFilterGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFilterGrid == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of the wrong type is only detected once
      // both children exist.
      return new ViewDialogFilterGridBinding((ConstraintLayout) rootView, imageviewCloseFilterDialog,
          recyclerviewFilterGrid);
    }
    // The numeric id is turned into its resource name so the exception identifies which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
