/*
 * Binds a TV purpose-detail section title row by finding a title TextView and a divider View under
 * a root LinearLayout. The inflate method inflates didomi_holder_tv_purpose_detail_section_title,
 * attaches it to the parent only when z is true, and then calls bind. The bind method checks the
 * title first and then the divider, and throws a NullPointerException naming whichever id it
 * failed to find.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DidomiHolderTvPurposeDetailSectionTitleBinding implements ViewBinding {
    public final View divider;
    public final TextView titleText;
    private final LinearLayout rootView;

    private DidomiHolderTvPurposeDetailSectionTitleBinding(LinearLayout linearLayout, TextView textView, View view) {
        this.rootView = linearLayout;
        this.titleText = textView;
        this.divider = view;
    }

    public static DidomiHolderTvPurposeDetailSectionTitleBinding bind(View view) {
        // The variable i is reassigned before each lookup, so if the divider is missing the error
        // names view_ctv_purpose_detail_section_title_divider, not the title id.
        int i = R.id.text_ctv_purpose_detail_section_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.view_ctv_purpose_detail_section_title_divider;
            View k = ViewBindings.findChildViewById(view, i);
            if (k != null) {
                // A root that is not a LinearLayout fails here with a ClassCastException, and only
                // after both children are found.
                return new DidomiHolderTvPurposeDetailSectionTitleBinding((LinearLayout) view, textView, k);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DidomiHolderTvPurposeDetailSectionTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false uses viewGroup only for layout parameters. The
        // explicit addView below is the only way the row gets attached.
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_purpose_detail_section_title, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup when z is true. The row is added before bind, so a
            // missing child throws with the row already attached.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
