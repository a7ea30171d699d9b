/*
 * Holds typed references to the seven day-name text views of a week-days row, so callers reach
 * them without repeated view lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind checks each required child in a fixed order and only then calls the private
 * constructor. bind can also be used alone on a view tree that was inflated elsewhere. Every field
 * is final and set only in that constructor, so a binding stays tied to one view tree.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewCalendarWeekDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayName1;

  @NonNull
  public final TextView dayName2;

  @NonNull
  public final TextView dayName3;

  @NonNull
  public final TextView dayName4;

  @NonNull
  public final TextView dayName5;

  @NonNull
  public final TextView dayName6;

  @NonNull
  public final TextView dayName7;

  /**
   * Holds the same object as rootView, the row root returned by getRoot, rather than a separate
   * child.
   */
  @NonNull
  public final LinearLayout weekDays;

  private ViewCalendarWeekDaysBinding(@NonNull LinearLayout rootView, @NonNull TextView dayName1,
      @NonNull TextView dayName2, @NonNull TextView dayName3, @NonNull TextView dayName4,
      @NonNull TextView dayName5, @NonNull TextView dayName6, @NonNull TextView dayName7,
      @NonNull LinearLayout weekDays) {
    this.rootView = rootView;
    this.dayName1 = dayName1;
    this.dayName2 = dayName2;
    this.dayName3 = dayName3;
    this.dayName4 = dayName4;
    this.dayName5 = dayName5;
    this.dayName6 = dayName6;
    this.dayName7 = dayName7;
    this.weekDays = weekDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarWeekDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout parameters while
    // attachment is left to the explicit addView. A true attachToParent therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.view_calendar_week_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarWeekDaysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and a full set of views
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.dayName1;
      // The cast assumes the id belongs to a TextView; a view of another type with this id throws
      // ClassCastException instead of the missing-view error.
      TextView dayName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayName1);
      if (dayName1 == null) {
        break missingId;
      }

      id = R.id.dayName2;
      TextView dayName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayName2);
      if (dayName2 == null) {
        break missingId;
      }

      id = R.id.dayName3;
      TextView dayName3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayName3);
      if (dayName3 == null) {
        break missingId;
      }

      id = R.id.dayName4;
      TextView dayName4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayName4);
      if (dayName4 == null) {
        break missingId;
      }

      id = R.id.dayName5;
      TextView dayName5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayName5);
      if (dayName5 == null) {
        break missingId;
      }

      id = R.id.dayName6;
      TextView dayName6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayName6);
      if (dayName6 == null) {
        break missingId;
      }

      id = R.id.dayName7;
      TextView dayName7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayName7);
      if (dayName7 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. id is not updated for this step, so a wrong root
      // type surfaces as ClassCastException, not through the message below.
      LinearLayout weekDays = (LinearLayout) rootView;

      return new ViewCalendarWeekDaysBinding((LinearLayout) rootView, dayName1, dayName2, dayName3,
          dayName4, dayName5, dayName6, dayName7, weekDays);
    }
    // id still holds the last id assigned, which is the lookup that failed; for example, if
    // dayName5 is absent, the message names dayName5's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
