/*
 * Binds an advantage item layout. Its ConstraintLayout root is also exposed as
 * rootAdvantageLayout, next to an info container, an image and three text views. bind checks the
 * five children in declaration order and builds the binding only when all are found; the root
 * itself needs no lookup. The inflate overloads create the hierarchy, optionally attach it, and
 * pass it to bind.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewAdvantageBsItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout constraintLayoutInfos;

    public final ImageView imageviewAdvantage;

    /**
     * Same object as rootView and getRoot(); the root is exposed under this name.
     */
    public final ConstraintLayout rootAdvantageLayout;

    public final TextView textviewAdvantageTitle;

    public final TextView textviewMoreInfo;

    public final TextView textviewThisMoment;

    public static ViewAdvantageBsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAdvantageBsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's own root instead of the
        // parent. That root is what bind expects to receive.
        View root = inflater.inflate(R.layout.view_advantage_bs_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewAdvantageBsItemBinding(ConstraintLayout rootView,
            ConstraintLayout constraintLayoutInfos, ImageView imageviewAdvantage,
            ConstraintLayout rootAdvantageLayout, TextView textviewAdvantageTitle,
            TextView textviewMoreInfo, TextView textviewThisMoment) {
        this.rootView = rootView;
        this.constraintLayoutInfos = constraintLayoutInfos;
        this.imageviewAdvantage = imageviewAdvantage;
        this.rootAdvantageLayout = rootAdvantageLayout;
        this.textviewAdvantageTitle = textviewAdvantageTitle;
        this.textviewMoreInfo = textviewMoreInfo;
        this.textviewThisMoment = textviewThisMoment;
    }

    public static ViewAdvantageBsItemBinding bind(View rootView) {
        int id;
        // Every failed check jumps out of this labeled block to the shared error code, with id
        // naming the first missing view.
        missingId:
        {
            id = R.id.constraint_layout_infos;
            ConstraintLayout constraintLayoutInfos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutInfos == null) {
                break missingId;
            }

            id = R.id.imageview_advantage;
            ImageView imageviewAdvantage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewAdvantage == null) {
                break missingId;
            }

            // Taken from the root because the child search never inspects the root. This step sits
            // between lookups but can fail only with a ClassCastException when the root is another
            // type.
            ConstraintLayout rootAdvantageLayout = (ConstraintLayout) rootView;

            id = R.id.textview_advantage_title;
            TextView textviewAdvantageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewAdvantageTitle == null) {
                break missingId;
            }

            id = R.id.textview_more_info;
            TextView textviewMoreInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewMoreInfo == null) {
                break missingId;
            }

            // Last check. If only textview_this_moment is absent, the four views found earlier are
            // discarded and the exception names textview_this_moment.
            id = R.id.textview_this_moment;
            TextView textviewThisMoment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewThisMoment == null) {
                break missingId;
            }

            return new ViewAdvantageBsItemBinding((ConstraintLayout) rootView, constraintLayoutInfos,
                    imageviewAdvantage, rootAdvantageLayout, textviewAdvantageTitle, textviewMoreInfo,
                    textviewThisMoment);
        }
        // getResourceName turns the integer ID back into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
