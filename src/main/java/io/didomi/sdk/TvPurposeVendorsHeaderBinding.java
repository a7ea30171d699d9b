package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class TvPurposeVendorsHeaderBinding implements ViewBinding {

    private final View rootView;

    public static TvPurposeVendorsHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_vendors_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvPurposeVendorsHeaderBinding bind(View rootView) {
        // Null is the only input rejected; any view type is accepted as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TvPurposeVendorsHeaderBinding(rootView);
    }

    private TvPurposeVendorsHeaderBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
