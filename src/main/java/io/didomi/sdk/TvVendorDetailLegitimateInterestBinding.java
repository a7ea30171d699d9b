/*
 * View binding for a LinearLayout row holding a status and a title text view: inflate creates the
 * layout and optionally attaches it, and bind locates both children by id, throwing if either is
 * absent.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TvVendorDetailLegitimateInterestBinding implements ViewBinding {
    public final TextView statusText;
    public final TextView titleText;
    private final LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static TvVendorDetailLegitimateInterestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_vendor_detail_legitimate_interest, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TvVendorDetailLegitimateInterestBinding bind(View view) {
        // Holds the id named in the failure message.
        int i;
        int i2 = R.id.text_ctv_vendor_detail_legitimate_interest_status;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            // Once the status view is found, i switches to the title id, so a missing title is the
            // one named in the error.
            i = R.id.text_ctv_vendor_detail_legitimate_interest_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The root is cast to LinearLayout, so binding a view of another type throws
                // ClassCastException.
                return new TvVendorDetailLegitimateInterestBinding((LinearLayout) view, textView, textView2);
            }
        } else {
            // Status view missing: report its id instead.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private TvVendorDetailLegitimateInterestBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.statusText = textView;
        this.titleText = textView2;
    }
}
