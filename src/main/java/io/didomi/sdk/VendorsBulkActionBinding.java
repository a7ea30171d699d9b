package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class VendorsBulkActionBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final DidomiToggle bulkToggle;

    public final TextView titleText;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VendorsBulkActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; it receives the view below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.didomi_holder_vendors_bulk_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VendorsBulkActionBinding bind(View rootView) {
        int id;
        // The text is looked up before the toggle, so when both are missing the exception names
        // text_vendors_bulk_action; id is updated before each lookup for this reason.
        missingId: {
            id = R.id.text_vendors_bulk_action;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toggle_vendors_bulk_action;
            DidomiToggle bulkToggle = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
            if (bulkToggle == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException for any other root type.
            return new VendorsBulkActionBinding((LinearLayout) rootView, titleText, bulkToggle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private VendorsBulkActionBinding(LinearLayout rootView, TextView titleText,
            DidomiToggle bulkToggle) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bulkToggle = bulkToggle;
    }
}
