// Stand-in for io.didomi.sdk.VendorsFooterBinding, the consent SDK's view binding of the layout didomi_view_vendors_footer (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the vendors footer layout, throwing NullPointerException naming the first required view
 * missing, before casting the root to LinearLayout.
 */
public final class VendorsFooterBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textFooterDescription;
    @NonNull public final AppCompatButton buttonFooterSave;
    @NonNull public final AppCompatImageView imageFooterLogo;

    private VendorsFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView textFooterDescription, @NonNull AppCompatButton buttonFooterSave, @NonNull AppCompatImageView imageFooterLogo) {
        this.rootView = rootView;
        this.textFooterDescription = textFooterDescription;
        this.buttonFooterSave = buttonFooterSave;
        this.imageFooterLogo = imageFooterLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_view_vendors_footer, parent, false);
        // This stub skips attaching when the parent is null, where generated view binding code
        // would throw on the null parent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorsFooterBinding bind(@NonNull View rootView) {
        TextView textFooterDescription = ViewBindings.findChildViewById(rootView, R.id.vendors_subtext);
        if (textFooterDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendors_subtext));
        }
        AppCompatButton buttonFooterSave = ViewBindings.findChildViewById(rootView, R.id.button_save);
        if (buttonFooterSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_save));
        }
        AppCompatImageView imageFooterLogo = ViewBindings.findChildViewById(rootView, R.id.vendor_logo_bottom_bar);
        if (imageFooterLogo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_logo_bottom_bar));
        }
        return new VendorsFooterBinding((LinearLayout) rootView, textFooterDescription, buttonFooterSave, imageFooterLogo);
    }
}
