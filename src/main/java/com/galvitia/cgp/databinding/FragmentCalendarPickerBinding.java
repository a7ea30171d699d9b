/*
 * Binds the fragment_calendar_picker layout: a NestedScrollView root with a project calendar list,
 * a close ImageView and a date TextView. Either inflate overload inflates the layout, attaches it
 * by hand only on request, and calls bind. bind looks up the three children by id in fixed order,
 * casts the root last, and throws naming the first id that is missing.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitia.cgp.ui.widget.calendar.view.CalendarPickerRecyclerView;

import net.cytenix.Pathe2.R;

public final class FragmentCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A project widget type, so the view with calendar_recyclerview must be this exact class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final CalendarPickerRecyclerView calendarRecyclerview;

  @NonNull
  public final ImageView imageviewCloseCalendar;

  @NonNull
  public final TextView updateDateTextView;

  private FragmentCalendarPickerBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarPickerRecyclerView calendarRecyclerview,
      @NonNull ImageView imageviewCloseCalendar, @NonNull TextView updateDateTextView) {
    this.rootView = rootView;
    this.calendarRecyclerview = calendarRecyclerview;
    this.imageviewCloseCalendar = imageviewCloseCalendar;
    this.updateDateTextView = updateDateTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only determines the root's layout params.
    View root = inflater.inflate(R.layout.fragment_calendar_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarPickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendar_recyclerview;
      // Throws ClassCastException if the view with this id is a plain RecyclerView rather than a
      // CalendarPickerRecyclerView.
      CalendarPickerRecyclerView calendarRecyclerview =
          (CalendarPickerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerview == null) {
        break missingId;
      }

      id = R.id.imageview_close_calendar;
      ImageView imageviewCloseCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseCalendar == null) {
        break missingId;
      }

      id = R.id.update_date_textView;
      TextView updateDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateDateTextView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; this cast is the last check and runs only when all
      // three children were found.
      return new FragmentCalendarPickerBinding((NestedScrollView) rootView, calendarRecyclerview,
          imageviewCloseCalendar, updateDateTextView);
    }
    // id names the first missing child among calendar_recyclerview, imageview_close_calendar and
    // update_date_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
