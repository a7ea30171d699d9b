/*
 * Binds a day tab item whose root is a constraint layout holding one date text view. Inflation
 * flows into bind, which looks up only that text view. The root is exposed twice, through getRoot
 * and through the tabLayoutDay field, which refer to the same object.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class TabitemDayCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tabLayoutDay;

  @NonNull
  public final TextView textviewDateCalendar;

  private TabitemDayCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tabLayoutDay, @NonNull TextView textviewDateCalendar) {
    this.rootView = rootView;
    this.tabLayoutDay = tabLayoutDay;
    this.textviewDateCalendar = textviewDateCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabitemDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabitemDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, parent must be non-null when attachToParent is true, or addView
    // below throws.
    View root = inflater.inflate(R.layout.tabitem_day_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabitemDayCalendarBinding bind(@NonNull View rootView) {
    // The root itself serves as the day tab layout; only the date text view is looked up.
    int id;
    missingId: {
      // The root is reused, so this field needs no lookup and cannot be missing; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout tabLayoutDay = (ConstraintLayout) rootView;

      id = R.id.textview_date_calendar;
      TextView textviewDateCalendar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDateCalendar == null) {
        break missingId;
      }

      return new TabitemDayCalendarBinding((ConstraintLayout) rootView, tabLayoutDay,
          textviewDateCalendar);
    }
    // Only one lookup can break out of the block, so id here is always textview_date_calendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
