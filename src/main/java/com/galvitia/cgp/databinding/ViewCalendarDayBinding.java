/*
 * Binds a single calendar day cell: a ConstraintLayout root holding two text views, found under
 * background_highlight and day_value. inflate creates the cell and optionally attaches it. bind
 * resolves both children or throws for the first one that is absent.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewCalendarDayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the view under background_highlight must be a TextView or subclass, or
     * bind throws ClassCastException.
     */
    public final TextView backgroundHighlight;

    public final TextView dayValue;

    public static ViewCalendarDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCalendarDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the cell root bind expects.
        View root = inflater.inflate(R.layout.view_calendar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewCalendarDayBinding(ConstraintLayout rootView,
            TextView backgroundHighlight, TextView dayValue) {
        this.rootView = rootView;
        this.backgroundHighlight = backgroundHighlight;
        this.dayValue = dayValue;
    }

    public static ViewCalendarDayBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.background_highlight;
            TextView backgroundHighlight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundHighlight == null) {
                break missingId;
            }

            // Reached only if background_highlight was found, so a message naming day_value means
            // the first lookup succeeded.
            id = R.id.day_value;
            TextView dayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayValue == null) {
                break missingId;
            }

            return new ViewCalendarDayBinding((ConstraintLayout) rootView, backgroundHighlight,
                    dayValue);
        }
        // id holds the last ID assigned before the break, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
