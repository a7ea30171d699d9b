/*
 * Binds the TV vendor detail consent row: a LinearLayout root with a status text and a title text.
 * inflate loads the layout, and bind resolves both children in order, throwing on the first one it
 * cannot find.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TvVendorDetailConsentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView statusText;
    public final TextView titleText;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Constructor order is status then title, matching the order bind looks them up. Swapping the
     * arguments would silently exchange the two fields.
     */
    private TvVendorDetailConsentBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.statusText = textView;
        this.titleText = textView2;
    }

    public static TvVendorDetailConsentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_vendor_detail_consent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated root whether or not it was attached, so the binding always
        // wraps the row itself.
        return bind(inflate);
    }

    /**
     * The status text is looked up first, so when both children are missing, the status id is the
     * one reported.
     */
    public static TvVendorDetailConsentBinding bind(View view) {
        int id = R.id.text_ctv_vendor_detail_consent_status;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.text_ctv_vendor_detail_consent_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new TvVendorDetailConsentBinding((LinearLayout) view, textView, textView2);
            }
        }
        // id holds whichever lookup returned null, and getResourceName turns it into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
