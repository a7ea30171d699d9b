package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TvPurposeVendorsContentBinding implements ViewBinding {

    private final TextView rootView;

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TvPurposeVendorsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_vendors_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvPurposeVendorsContentBinding bind(View rootView) {
        // A null root fails here with the message rootView; a non-null root that is not a TextView
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TvPurposeVendorsContentBinding((TextView) rootView);
    }

    private TvPurposeVendorsContentBinding(TextView rootView) {
        this.rootView = rootView;
    }
}
