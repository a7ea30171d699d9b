/*
 * Binds the TV vendor detail cookie holder: a LinearLayout root with one required TextView.
 * inflate creates the view and calls bind. bind returns a binding only when the text view is found
 * and otherwise throws a NullPointerException naming it.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for the didomi_holder_tv_vendor_detail_cookie.xml layout file.
 */
public final class TvVendorDetailCookieBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cookieText;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TvVendorDetailCookieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only provides layout params. The add is done below on
        // request.
        View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_cookie, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvVendorDetailCookieBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.text_ctv_vendor_detail_cookie;
        TextView cookieText = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Only one lookup exists, so a failure always names text_ctv_vendor_detail_cookie.
        if (cookieText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast runs after the lookup, so a non-LinearLayout root throws ClassCastException
        // instead of the missing-view error.
        return new TvVendorDetailCookieBinding((LinearLayout) rootView, cookieText);
    }

    private TvVendorDetailCookieBinding(@NonNull LinearLayout rootView, @NonNull TextView cookieText) {
        this.root = rootView;
        this.cookieText = cookieText;
    }
}
