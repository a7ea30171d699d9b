/*
 * Wraps the compare_showtime_seance_grouped layout, a LinearLayout root carrying a RecyclerView of
 * times and a title TextView. Both inflate overloads inflate without attaching, optionally add the
 * root to parent by hand, then call bind. bind finds the two children by id and throws, naming the
 * id, if either is missing.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class CompareShowtimeSeanceGroupedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final TextView specialTitleTextView;

  private CompareShowtimeSeanceGroupedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTime, @NonNull TextView specialTitleTextView) {
    this.rootView = rootView;
    this.recyclerViewTime = recyclerViewTime;
    this.specialTitleTextView = specialTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareShowtimeSeanceGroupedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareShowtimeSeanceGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.compare_showtime_seance_grouped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareShowtimeSeanceGroupedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run recycler_view_time then special_title_textView, and the first null one ends the
    // block, leaving its id for the message.
    missingId: {
      id = R.id.recycler_view_time;
      RecyclerView recyclerViewTime = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.special_title_textView;
      TextView specialTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialTitleTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, and only after both children were found.
      return new CompareShowtimeSeanceGroupedBinding((LinearLayout) rootView, recyclerViewTime,
          specialTitleTextView);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
