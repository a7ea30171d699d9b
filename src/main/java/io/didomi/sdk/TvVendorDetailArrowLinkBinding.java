/*
 * Binds the TV vendor detail arrow link row. inflate loads the layout, and bind resolves its
 * single TextView under a LinearLayout root or throws naming the missing id.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TvVendorDetailArrowLinkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private TvVendorDetailArrowLinkBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.textView = textView;
    }

    public static TvVendorDetailArrowLinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so the root is returned. Attachment happens afterwards only when
        // attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_vendor_detail_arrow_link, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * One required child. The root must be a LinearLayout, or construction fails at the cast.
     */
    public static TvVendorDetailArrowLinkBinding bind(View view) {
        int id = R.id.text_ctv_vendor_detail_arrow_link;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new TvVendorDetailArrowLinkBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
