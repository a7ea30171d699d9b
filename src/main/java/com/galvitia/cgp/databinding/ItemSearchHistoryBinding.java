/*
 * Gives typed access to the item_search_history layout: two images, an inner constraint layout,
 * three text views, and the root constraint layout itself under a second name. Both inflate
 * overloads inflate detached, optionally add the root to the parent, and finish in bind. bind
 * looks up six children in order and either returns a fully populated binding or throws naming the
 * first absent ID.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHistory;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ConstraintLayout layoutHistory;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootViewSearchHistory;

  @NonNull
  public final TextView textviewDistanceHistory;

  @NonNull
  public final TextView textviewSubtitleHistory;

  @NonNull
  public final TextView textviewTitleHistory;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHistory, @NonNull ImageView imageLocation,
      @NonNull ConstraintLayout layoutHistory, @NonNull ConstraintLayout rootViewSearchHistory,
      @NonNull TextView textviewDistanceHistory, @NonNull TextView textviewSubtitleHistory,
      @NonNull TextView textviewTitleHistory) {
    this.rootView = rootView;
    this.imageHistory = imageHistory;
    this.imageLocation = imageLocation;
    this.layoutHistory = layoutHistory;
    this.rootViewSearchHistory = rootViewSearchHistory;
    this.textviewDistanceHistory = textviewDistanceHistory;
    this.textviewSubtitleHistory = textviewSubtitleHistory;
    this.textviewTitleHistory = textviewTitleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the failing ID out of the block. For example,
    // if textview_distance_history is missing, imageHistory, imageLocation and layoutHistory
    // resolve, the root is cast, and the exception names textview_distance_history.
    missingId: {
      id = R.id.image_history;
      ImageView imageHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHistory == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout layoutHistory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      // Because it sits between lookups, this cast runs only after the first three children are
      // found. If one of them is missing, the missing-view error is raised before any
      // ClassCastException from a root of the wrong type.
      ConstraintLayout rootViewSearchHistory = (ConstraintLayout) rootView;

      id = R.id.textview_distance_history;
      TextView textviewDistanceHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDistanceHistory == null) {
        break missingId;
      }

      id = R.id.textview_subtitle_history;
      TextView textviewSubtitleHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitleHistory == null) {
        break missingId;
      }

      id = R.id.textview_title_history;
      TextView textviewTitleHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleHistory == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, imageHistory, imageLocation,
          layoutHistory, rootViewSearchHistory, textviewDistanceHistory, textviewSubtitleHistory,
          textviewTitleHistory);
    }
    // This converts the numeric ID into its package:id/name form, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
