/*
 * Binds a layout whose root is itself a TextView, so root and text hold the same view. bind does
 * no child lookups: it null-checks the root and casts it. inflate creates the view and passes it
 * through the same path.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding class for the didomi_holder_tv_vendor_detail_disclaimer.xml layout file.
 */
public final class TvVendorDetailDisclaimerBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    @NonNull
    public final TextView text;

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TvVendorDetailDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only provides layout params, and the add happens below
        // only when asked.
        View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvVendorDetailDisclaimerBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast and the binding would hold null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException here.
        TextView textView = (TextView) rootView;
        return new TvVendorDetailDisclaimerBinding(textView, textView);
    }

    private TvVendorDetailDisclaimerBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.root = rootView;
        this.text = text;
    }
}
