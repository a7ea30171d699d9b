/*
 * Binds the statistics layout: a ConstraintLayout root with a HorizontalScrollView, two TextViews
 * and three included sub-layouts, each wrapped in its own binding. bind walks six ids in order.
 * For each include it finds the included root and passes it to that layout's bind, so the contents
 * of an include are resolved by the nested binding. Any missing top-level id stops the walk and
 * raises NullPointerException with its resource name.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewMoreStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Built from the view with id layout_state by ViewStateProfileBinding.bind, not a raw View.
   */
  @NonNull
  public final ViewStateProfileBinding layoutState;

  @NonNull
  public final ViewStatisticProfileBinding layoutStatistic;

  @NonNull
  public final ViewTimeSpentProfileBinding layoutTimeSpent;

  @NonNull
  public final TextView mesStats;

  @NonNull
  public final TextView textviewAllStatistics;

  private ViewMoreStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ViewStateProfileBinding layoutState,
      @NonNull ViewStatisticProfileBinding layoutStatistic,
      @NonNull ViewTimeSpentProfileBinding layoutTimeSpent, @NonNull TextView mesStats,
      @NonNull TextView textviewAllStatistics) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.layoutState = layoutState;
    this.layoutStatistic = layoutStatistic;
    this.layoutTimeSpent = layoutTimeSpent;
    this.mesStats = mesStats;
    this.textviewAllStatistics = textviewAllStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_more_statistic, parent, false);
    // When attachToParent is true, parent must be non-null for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreStatisticBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.horizontal_scrollView;
      // The cast requires the view with this id to be a HorizontalScrollView; any other type
      // throws ClassCastException.
      HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layout_state;
      // Kept as a plain View because it is handed straight to the nested binding.
      View layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked, so anything it raises comes ahead of a
      // missing mes_stats or textview_all_statistics.
      ViewStateProfileBinding binding_layoutState = ViewStateProfileBinding.bind(layoutState);

      id = R.id.layout_statistic;
      View layoutStatistic = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistic == null) {
        break missingId;
      }
      ViewStatisticProfileBinding binding_layoutStatistic = ViewStatisticProfileBinding.bind(layoutStatistic);

      id = R.id.layout_time_spent;
      View layoutTimeSpent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSpent == null) {
        break missingId;
      }
      // The third nested binding, following the same find-then-bind steps as the two above.
      ViewTimeSpentProfileBinding binding_layoutTimeSpent = ViewTimeSpentProfileBinding.bind(layoutTimeSpent);

      id = R.id.mes_stats;
      TextView mesStats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mesStats == null) {
        break missingId;
      }

      id = R.id.textview_all_statistics;
      TextView textviewAllStatistics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAllStatistics == null) {
        break missingId;
      }

      // Stores the nested bindings rather than their root views; callers reach included views
      // through them.
      return new ViewMoreStatisticBinding((ConstraintLayout) rootView, horizontalScrollView,
          binding_layoutState, binding_layoutStatistic, binding_layoutTimeSpent, mesStats,
          textviewAllStatistics);
    }
    // Example: if layout_statistic is absent, the walk stops there after binding layout_state, and
    // the message names layout_statistic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
