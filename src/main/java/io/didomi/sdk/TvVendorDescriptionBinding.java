/*
 * Wraps the TV vendor description holder layout, whose single bound view is its TextView root,
 * reached through getRoot.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TvVendorDescriptionBinding implements ViewBinding {
    private final TextView rootView;

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TvVendorDescriptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvVendorDescriptionBinding bind(View rootView) {
        // A null root fails at once with the message rootView instead of being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's root to be a TextView; any other type throws
        // ClassCastException.
        return new TvVendorDescriptionBinding((TextView) rootView);
    }

    private TvVendorDescriptionBinding(TextView rootView) {
        this.rootView = rootView;
    }
}
