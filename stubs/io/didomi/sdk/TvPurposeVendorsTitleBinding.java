// Stand-in for io.didomi.sdk.TvPurposeVendorsTitleBinding, the consent SDK's view binding of the layout didomi_holder_tv_purpose_vendors_title (vendor SDK, not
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
 * Binds a LinearLayout root with three texts found by id: title, description and vendor count.
 * descriptionText comes from the id text_ctv_purpose_vendors_type. The first id that is not found
 * throws a NullPointerException naming it.
 */
public final class TvPurposeVendorsTitleBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView vendorsCountText;

    private TvPurposeVendorsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView vendorsCountText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.vendorsCountText = vendorsCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvPurposeVendorsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvPurposeVendorsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_vendors_title, parent, false);
        // A null parent with attachToParent true is ignored here, while generated bindings throw
        // at addView.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeVendorsTitleBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.text_ctv_purpose_vendors_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_purpose_vendors_title));
        }
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.text_ctv_purpose_vendors_type);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_purpose_vendors_type));
        }
        TextView vendorsCountText = ViewBindings.findChildViewById(rootView, R.id.text_ctv_purpose_vendors_count);
        if (vendorsCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_purpose_vendors_count));
        }
        return new TvPurposeVendorsTitleBinding((LinearLayout) rootView, titleText, descriptionText, vendorsCountText);
    }
}
