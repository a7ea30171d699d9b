// Stand-in for io.didomi.sdk.TvVendorDetailTitleBinding, the consent SDK's view binding of the layout didomi_holder_tv_vendor_detail_title (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a LinearLayout root with the vendor title text and its IAB TCF tag text, both found by id.
 * A missing id throws a NullPointerException naming it.
 */
public final class TvVendorDetailTitleBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textCtvVendorDetailTitle;
    @NonNull public final TextView textCtvVendorDetailTitleIabtcfTag;

    private TvVendorDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView textCtvVendorDetailTitle, @NonNull TextView textCtvVendorDetailTitleIabtcfTag) {
        this.rootView = rootView;
        this.textCtvVendorDetailTitle = textCtvVendorDetailTitle;
        this.textCtvVendorDetailTitleIabtcfTag = textCtvVendorDetailTitleIabtcfTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvVendorDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvVendorDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_title, parent, false);
        // Generated bindings call addView without a null check, so a null parent throws there;
        // this stub returns an unattached binding instead.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvVendorDetailTitleBinding bind(@NonNull View rootView) {
        TextView textCtvVendorDetailTitle = ViewBindings.findChildViewById(rootView, R.id.text_ctv_vendor_detail_title);
        if (textCtvVendorDetailTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_vendor_detail_title));
        }
        TextView textCtvVendorDetailTitleIabtcfTag = ViewBindings.findChildViewById(rootView, R.id.text_ctv_vendor_detail_title_iabtcf_tag);
        if (textCtvVendorDetailTitleIabtcfTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_vendor_detail_title_iabtcf_tag));
        }
        return new TvVendorDetailTitleBinding((LinearLayout) rootView, textCtvVendorDetailTitle, textCtvVendorDetailTitleIabtcfTag);
    }
}
