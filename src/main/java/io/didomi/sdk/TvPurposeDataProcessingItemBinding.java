/*
 * Binds a TV purpose data processing item. inflate loads its layout, and bind checks for the
 * single TextView under a LinearLayout root, throwing if it is absent.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TvPurposeDataProcessingItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private TvPurposeDataProcessingItemBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.textView = textView;
    }

    public static TvPurposeDataProcessingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The false attach flag keeps the inflated root as the return value. addView follows only
        // when attachToParent is set, so viewGroup may be null only when that flag is false.
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_purpose_data_processing_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * One required child. The root must be a LinearLayout or the cast throws before the binding
     * exists.
     */
    public static TvPurposeDataProcessingItemBinding bind(View view) {
        int id = R.id.text_ctv_purpose_data_processing_item;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new TvPurposeDataProcessingItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
