/*
 * View binding for the TV vendor additional-info footer. The layout has no bound children, so the
 * binding only keeps the root view of whatever type it is.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class TvVendorAdditionalInfoFooterBinding implements ViewBinding {
    private final View rootView;

    private TvVendorAdditionalInfoFooterBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TvVendorAdditionalInfoFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached to the parent by hand only when requested.
        View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_additional_info_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvVendorAdditionalInfoFooterBinding bind(View rootView) {
        // The only check is that the root is not null. No cast is made, so any View type is
        // accepted.
        if (rootView != null) {
            return new TvVendorAdditionalInfoFooterBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
