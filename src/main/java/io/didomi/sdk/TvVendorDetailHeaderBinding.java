/*
 * View binding for the vendor detail header layout; it binds no child views and only keeps the
 * root view for getRoot.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class TvVendorDetailHeaderBinding implements ViewBinding {
    private final View root;

    @Override
    public View getRoot() {
        return this.root;
    }

    public static TvVendorDetailHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters and the inflated
        // root is returned; the view is added to the parent only when z is true.
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_vendor_detail_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TvVendorDetailHeaderBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new TvVendorDetailHeaderBinding(view);
    }

    private TvVendorDetailHeaderBinding(View view) {
        this.root = view;
    }
}
