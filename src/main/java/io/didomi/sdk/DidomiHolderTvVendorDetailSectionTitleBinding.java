/*
 * Binds a TV vendor-detail section title row by finding a title TextView and a divider View under
 * a root LinearLayout. The inflate method inflates didomi_holder_tv_vendor_detail_section_title,
 * adds the view to the parent only when z is true, and passes it to bind. The bind method requires
 * both children, checking the title before the divider, and throws a NullPointerException naming
 * the first id it did not find.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DidomiHolderTvVendorDetailSectionTitleBinding implements ViewBinding {
    public final View divider;
    public final TextView titleText;
    private final LinearLayout rootView;

    private DidomiHolderTvVendorDetailSectionTitleBinding(LinearLayout linearLayout, TextView textView, View view) {
        this.rootView = linearLayout;
        this.titleText = textView;
        this.divider = view;
    }

    public static DidomiHolderTvVendorDetailSectionTitleBinding bind(View view) {
        // The variable i tracks the id being searched for. If the title is found but the divider
        // is not, the thrown message names view_ctv_vendor_detail_section_title_divider.
        int i = R.id.text_ctv_vendor_detail_section_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.view_ctv_vendor_detail_section_title_divider;
            View k = ViewBindings.findChildViewById(view, i);
            if (k != null) {
                // The cast to LinearLayout runs only after both lookups succeed. Any other root
                // type fails with a ClassCastException at this point.
                return new DidomiHolderTvVendorDetailSectionTitleBinding((LinearLayout) view, textView, k);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DidomiHolderTvVendorDetailSectionTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false for attachToRoot takes layout parameters from viewGroup without attaching.
        // Attaching happens only through z below.
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_vendor_detail_section_title, viewGroup, false);
        if (z) {
            // A true z with a null viewGroup fails here. Because the add comes before bind, a
            // missing child throws after the row is already in the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
