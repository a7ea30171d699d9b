/*
 * Binds an advantage view-holder layout: a banner image and three text views inside a
 * ConstraintLayout root, which is also exposed as rootAdvantageLayout. inflate creates the
 * hierarchy unattached, adds it to a parent if asked, and hands it to bind. bind either returns a
 * binding with every field set or throws with the first ID it could not find.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewAdvantageViewholderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatImageView, so the view declared under advantage_banner must be that class
     * or a subclass, or the cast in bind fails.
     */
    public final AppCompatImageView advantageBanner;

    /**
     * Same instance as rootView; no lookup produces it.
     */
    public final ConstraintLayout rootAdvantageLayout;

    public final TextView textviewAdvantageTitle;

    public final TextView textviewDiscover;

    public final TextView textviewThisMoment;

    /**
     * Variant for callers with no container. The root is created without parent layout parameters.
     */
    public static ViewAdvantageViewholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAdvantageViewholderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's root. Attachment
        // happens below only when the flag is set.
        View root = inflater.inflate(R.layout.view_advantage_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewAdvantageViewholderBinding(ConstraintLayout rootView,
            AppCompatImageView advantageBanner, ConstraintLayout rootAdvantageLayout,
            TextView textviewAdvantageTitle, TextView textviewDiscover,
            TextView textviewThisMoment) {
        this.rootView = rootView;
        this.advantageBanner = advantageBanner;
        this.rootAdvantageLayout = rootAdvantageLayout;
        this.textviewAdvantageTitle = textviewAdvantageTitle;
        this.textviewDiscover = textviewDiscover;
        this.textviewThisMoment = textviewThisMoment;
    }

    public static ViewAdvantageViewholderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.advantage_banner;
            AppCompatImageView advantageBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (advantageBanner == null) {
                break missingId;
            }

            // The root serves as this field directly, since findChildViewById searches only the
            // root's children.
            ConstraintLayout rootAdvantageLayout = (ConstraintLayout) rootView;

            id = R.id.textview_advantage_title;
            TextView textviewAdvantageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewAdvantageTitle == null) {
                break missingId;
            }

            id = R.id.textview_discover;
            TextView textviewDiscover = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewDiscover == null) {
                break missingId;
            }

            id = R.id.textview_this_moment;
            // Checked last: a missing textview_this_moment is reported only when the three earlier
            // lookups have succeeded.
            TextView textviewThisMoment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewThisMoment == null) {
                break missingId;
            }

            return new ViewAdvantageViewholderBinding((ConstraintLayout) rootView, advantageBanner,
                    rootAdvantageLayout, textviewAdvantageTitle, textviewDiscover, textviewThisMoment);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
