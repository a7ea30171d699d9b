package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class VendorsHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView descriptionText;

    public final TextView titleText;

    public final AppCompatButton userInfoButton;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VendorsHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // parameters; the explicit addView below happens only when attachToParent is true and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.didomi_holder_vendors_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VendorsHeaderBinding bind(View rootView) {
        int id;
        // Lookups go button, description, title, not field order; id tracks the current one so the
        // exception names the first missing view, so if only the title is missing, id ends at
        // text_vendors_header_title.
        missingId: {
            id = R.id.image_button_vendors_header_user_info;
            AppCompatButton userInfoButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (userInfoButton == null) {
                break missingId;
            }

            id = R.id.text_vendors_header_description;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.text_vendors_header_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments follow the private constructor's order, which differs from field
            // declaration order; the cast needs a LinearLayout root.
            return new VendorsHeaderBinding((LinearLayout) rootView, userInfoButton, descriptionText,
                    titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private VendorsHeaderBinding(LinearLayout rootView, AppCompatButton userInfoButton,
            TextView descriptionText, TextView titleText) {
        this.rootView = rootView;
        this.userInfoButton = userInfoButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
