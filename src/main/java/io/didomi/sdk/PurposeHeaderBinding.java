package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class PurposeHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView description;

    public final AppCompatButton privacyPolicyLink;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PurposeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without attaching; attaching follows only on
        // request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.didomi_holder_purpose_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurposeHeaderBinding bind(View rootView) {
        int id;
        // id holds the ID of the latest lookup, so a break reports the first view not found; if
        // the description is missing, the link is never looked up.
        missingId: {
            id = R.id.purpose_list_description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.purpose_privacy_policy_link;
            AppCompatButton privacyPolicyLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLink == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException here.
            return new PurposeHeaderBinding((LinearLayout) rootView, description, privacyPolicyLink);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private PurposeHeaderBinding(LinearLayout rootView, TextView description,
            AppCompatButton privacyPolicyLink) {
        this.rootView = rootView;
        this.description = description;
        this.privacyPolicyLink = privacyPolicyLink;
    }
}
