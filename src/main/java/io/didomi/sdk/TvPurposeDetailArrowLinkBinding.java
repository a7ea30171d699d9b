/*
 * Binds a layout whose root is itself a Button, so root and button hold the same view. bind does
 * no child lookups: it only checks the root for null and casts it. inflate creates the view and
 * passes it through the same path.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding class for the didomi_holder_tv_purpose_detail_arrow_link.xml layout file.
 */
public final class TvPurposeDetailArrowLinkBinding implements ViewBinding {

    @NonNull
    private final Button root;

    @NonNull
    public final Button button;

    @Override
    @NonNull
    public Button getRoot() {
        return root;
    }

    @NonNull
    public static TvPurposeDetailArrowLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the parent only supplies layout params, and the add happens
        // below on request.
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_detail_arrow_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeDetailArrowLinkBinding bind(@NonNull View rootView) {
        // Stops a null root early. Without this check, the cast below would accept null and the
        // binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a Button throws ClassCastException here.
        Button button = (Button) rootView;
        return new TvPurposeDetailArrowLinkBinding(button, button);
    }

    private TvPurposeDetailArrowLinkBinding(@NonNull Button rootView, @NonNull Button button) {
        this.root = rootView;
        this.button = button;
    }
}
