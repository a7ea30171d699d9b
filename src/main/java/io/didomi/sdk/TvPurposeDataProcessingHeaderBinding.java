/*
 * Wraps the TV purpose data-processing header layout, whose root is itself the only bound view, a
 * TextView, so no child lookups are needed.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TvPurposeDataProcessingHeaderBinding implements ViewBinding {
    private final TextView rootView;

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TvPurposeDataProcessingHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_data_processing_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvPurposeDataProcessingHeaderBinding bind(View rootView) {
        // This explicit null check throws a NullPointerException with the message rootView before
        // the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        return new TvPurposeDataProcessingHeaderBinding((TextView) rootView);
    }

    private TvPurposeDataProcessingHeaderBinding(TextView rootView) {
        this.rootView = rootView;
    }
}
