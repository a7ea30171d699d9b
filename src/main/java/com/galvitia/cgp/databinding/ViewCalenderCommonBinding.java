/*
 * Collects typed references to the calendar header's parts: a horizontal scroll view, filter and
 * select buttons, a filter-count label and a day tab strip. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up each required child in order, recording its id so a
 * failure can name it. It then builds the binding through the private constructor. getRoot and the
 * tablayoutCalendar field both return the same ConstraintLayout, the root of the inflated tree.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.R;

public final class ViewCalenderCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView calendarScrollview;

  @NonNull
  public final ImageView filterCalendarButton;

  @NonNull
  public final TextView filterNumberTextView;

  @NonNull
  public final ImageView selectCalendarButton;

  /**
   * Holds the root cast to ConstraintLayout, not a child found by id, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tablayoutCalendar;

  /**
   * Holds a Material TabLayout, so the layout must declare that class for this id or the cast in
   * bind fails.
   */
  @NonNull
  public final TabLayout tablayoutCalendarDay;

  private ViewCalenderCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView calendarScrollview, @NonNull ImageView filterCalendarButton,
      @NonNull TextView filterNumberTextView, @NonNull ImageView selectCalendarButton,
      @NonNull ConstraintLayout tablayoutCalendar, @NonNull TabLayout tablayoutCalendarDay) {
    this.rootView = rootView;
    this.calendarScrollview = calendarScrollview;
    this.filterCalendarButton = filterCalendarButton;
    this.filterNumberTextView = filterNumberTextView;
    this.selectCalendarButton = selectCalendarButton;
    this.tablayoutCalendar = tablayoutCalendar;
    this.tablayoutCalendarDay = tablayoutCalendarDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalenderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalenderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false here applies the parent's layout parameters without attaching,
    // so that the explicit addView below does the only attach. With attachToParent true, a null
    // parent makes addView fail.
    View root = inflater.inflate(R.layout.view_calender_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalenderCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Every break below jumps past the return to the throw after this block, so that code runs
    // only when a required view is missing.
    missingId: {
      id = R.id.calendar_scrollview;
      // Each cast assumes the declared widget type; a mismatched view under a valid id throws
      // ClassCastException rather than the missing-view message.
      HorizontalScrollView calendarScrollview = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.calendar_scrollview);
      if (calendarScrollview == null) {
        break missingId;
      }

      id = R.id.filter_calendar_button;
      ImageView filterCalendarButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.filter_calendar_button);
      if (filterCalendarButton == null) {
        break missingId;
      }

      id = R.id.filter_number_textView;
      TextView filterNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_number_textView);
      if (filterNumberTextView == null) {
        break missingId;
      }

      id = R.id.select_calendar_button;
      ImageView selectCalendarButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.select_calendar_button);
      if (selectCalendarButton == null) {
        break missingId;
      }

      // This cast sits between lookups and does not touch id. If the root is not a
      // ConstraintLayout, the ClassCastException is raised here, before the tab strip is checked.
      ConstraintLayout tablayoutCalendar = (ConstraintLayout) rootView;

      id = R.id.tablayout_calendar_day;
      TabLayout tablayoutCalendarDay = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tablayout_calendar_day);
      if (tablayoutCalendarDay == null) {
        break missingId;
      }

      return new ViewCalenderCommonBinding((ConstraintLayout) rootView, calendarScrollview,
          filterCalendarButton, filterNumberTextView, selectCalendarButton, tablayoutCalendar,
          tablayoutCalendarDay);
    }
    // Resolves the last recorded id to its package:type/entry name, so the message names the first
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
