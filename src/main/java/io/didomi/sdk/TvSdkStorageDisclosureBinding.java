/*
 * Binds the TV SDK storage disclosure fragment layout: a ConstraintLayout root with description,
 * list and title texts. bind casts the root first, then looks up the description, list and title
 * in that order, and throws a NullPointerException naming the first one missing. inflate builds
 * the tree detached and adds it to parent only when asked.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvSdkStorageDisclosureBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView; bind takes it from the root cast rather than from an id
     * lookup.
     */
    public final ConstraintLayout containerLayout;

    public final TextView descriptionText;

    public final TextView listText;

    public final TextView titleText;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TvSdkStorageDisclosureBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_tv_sdk_storage_disclosure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvSdkStorageDisclosureBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a root of another type throws ClassCastException before any
            // child is looked up. No break can happen before the first lookup sets id.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.text_ctv_sdk_storage_disclosure_description;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.text_ctv_sdk_storage_disclosure_list;
            TextView listText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listText == null) {
                break missingId;
            }

            id = R.id.text_ctv_sdk_storage_disclosure_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TvSdkStorageDisclosureBinding((ConstraintLayout) rootView, containerLayout,
                    descriptionText, listText, titleText);
        }
        // Reached only through a break, so id holds the description, list or title id whose lookup
        // failed; for example, a layout without the list text reports that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TvSdkStorageDisclosureBinding(ConstraintLayout rootView,
            ConstraintLayout containerLayout, TextView descriptionText,
            TextView listText, TextView titleText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.descriptionText = descriptionText;
        this.listText = listText;
        this.titleText = titleText;
    }
}
