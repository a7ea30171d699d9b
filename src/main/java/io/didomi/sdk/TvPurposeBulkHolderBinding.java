/*
 * Binds the TV purpose bulk holder layout: a LinearLayout root with a status text and a title
 * text. bind looks both up by id, status first, and throws a NullPointerException naming the first
 * one that is absent. inflate builds the tree without attaching it, then adds it to parent only
 * when attachToParent is true.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TvPurposeBulkHolderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView statusText;

    public final TextView titleText;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TvPurposeBulkHolderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_bulk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvPurposeBulkHolderBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id still holding
        // the id of the failed lookup.
        missingId: {
            id = R.id.text_ctv_purpose_bulk_status;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.text_ctv_purpose_bulk_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; any other root
            // type throws ClassCastException here.
            return new TvPurposeBulkHolderBinding((LinearLayout) rootView, statusText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TvPurposeBulkHolderBinding(LinearLayout rootView, TextView statusText,
            TextView titleText) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.titleText = titleText;
    }
}
