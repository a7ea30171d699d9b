/*
 * View binding for a TV purpose subtitle row whose layout root is itself the TextView. Because of
 * that, rootView and subtitle end up holding the same object.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TvPurposeAdditionalInfoSubtitleBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView subtitle;

    private TvPurposeAdditionalInfoSubtitleBinding(TextView rootView, TextView subtitle) {
        this.rootView = rootView;
        this.subtitle = subtitle;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static TvPurposeAdditionalInfoSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated without attaching it, then added to the parent by hand only
        // when attachToParent is true. The parent must therefore be non-null in that case.
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_additional_info_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvPurposeAdditionalInfoSubtitleBinding bind(View rootView) {
        // No child lookup is needed; the root is cast straight to TextView and stored in both
        // fields. A null root raises a NullPointerException naming rootView.
        if (rootView != null) {
            TextView subtitle = (TextView) rootView;
            return new TvPurposeAdditionalInfoSubtitleBinding(subtitle, subtitle);
        }
        throw new NullPointerException("rootView");
    }
}
