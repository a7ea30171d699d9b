/*
 * Binds one month block of the calendar: a LinearLayout root, also exposed as monthDaysLayout,
 * holding a title text and an AutoAdjustGridView for the days. inflate builds the tree and passes
 * it to bind. bind resolves the grid and the title, throwing with the name of the first absent ID.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitia.cgp.ui.widget.calendar.view.AutoAdjustGridView;

import net.cytenix.Pathe2.R;

public final class ViewCalendarMonthDaysGridBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as AutoAdjustGridView, so the layout must declare that class at month_days_gridview or
     * the cast in bind fails.
     */
    public final AutoAdjustGridView monthDaysGridview;

    /**
     * Same instance as rootView.
     */
    public final LinearLayout monthDaysLayout;

    public final TextView title;

    public static ViewCalendarMonthDaysGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCalendarMonthDaysGridBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_calendar_month_days_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ViewCalendarMonthDaysGridBinding(LinearLayout rootView,
            AutoAdjustGridView monthDaysGridview, LinearLayout monthDaysLayout,
            TextView title) {
        this.rootView = rootView;
        this.monthDaysGridview = monthDaysGridview;
        this.monthDaysLayout = monthDaysLayout;
        this.title = title;
    }

    public static ViewCalendarMonthDaysGridBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.month_days_gridview;
            AutoAdjustGridView monthDaysGridview = (AutoAdjustGridView) ViewBindings.findChildViewById(rootView, id);
            if (monthDaysGridview == null) {
                break missingId;
            }

            // Taken from the root, which the child search never matches. A root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout monthDaysLayout = (LinearLayout) rootView;

            // The title's ID comes from the com.facebook.core resource class rather than this
            // app's R. The lookup therefore matches only a child whose ID equals that integer.
            id = com.facebook.core.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewCalendarMonthDaysGridBinding((LinearLayout) rootView, monthDaysGridview,
                    monthDaysLayout, title);
        }
        // Reports whichever of the two IDs was being sought when its lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
