/*
 * View binding for a TV purpose title row. It has a ConstraintLayout root and one required
 * TextView that is found by resource id.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvPurposeAdditionalInfoTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView title;

    private TvPurposeAdditionalInfoTitleBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TvPurposeAdditionalInfoTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to the parent directly. The parent is added to only when
        // attachToParent is true, and the result is then passed through bind for the child lookup.
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_additional_info_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvPurposeAdditionalInfoTitleBinding bind(View rootView) {
        // If the title TextView is absent from the layout, the method throws a
        // NullPointerException whose message carries the resource name of this id.
        int id = R.id.text_ctv_purpose_additional_info_title;
        TextView textCtvPurposeAdditionalInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textCtvPurposeAdditionalInfoTitle != null) {
            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with a ClassCastException.
            return new TvPurposeAdditionalInfoTitleBinding((ConstraintLayout) rootView, textCtvPurposeAdditionalInfoTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
