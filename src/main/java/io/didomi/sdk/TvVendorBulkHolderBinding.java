/*
 * Binds the TV vendor bulk holder layout: a LinearLayout root with status and title texts. inflate
 * builds the tree with attachToRoot false and attaches it only when attachToParent is true. bind
 * then resolves the two texts by id, status before title, and throws on the first missing one, so
 * neither field is ever null.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TvVendorBulkHolderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView statusText;

    public final TextView titleText;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TvVendorBulkHolderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent after inflation, and bind still
        // receives the inflated root, not parent.
        View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_bulk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvVendorBulkHolderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text_ctv_vendor_bulk_status;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.text_ctv_vendor_bulk_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TvVendorBulkHolderBinding((LinearLayout) rootView, statusText, titleText);
        }
        // The message carries the resource name of the missing id; if both views are absent it
        // names the status entry, since status is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TvVendorBulkHolderBinding(LinearLayout rootView, TextView statusText,
            TextView titleText) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.titleText = titleText;
    }
}
