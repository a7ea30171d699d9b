// Stand-in for io.didomi.sdk.ItemVendorBinding, the consent SDK's view binding of the layout didomi_holder_vendors_item (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.view.mobile.DidomiToggle;

public final class ItemVendorBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView textVendorItem;
    @NonNull public final AppCompatImageView imageVendorItem;
    @NonNull public final DidomiToggle toggleVendorItem;

    private ItemVendorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textVendorItem, @NonNull AppCompatImageView imageVendorItem, @NonNull DidomiToggle toggleVendorItem) {
        this.rootView = rootView;
        this.textVendorItem = textVendorItem;
        this.imageVendorItem = imageVendorItem;
        this.toggleVendorItem = toggleVendorItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVendorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVendorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_vendors_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVendorBinding bind(@NonNull View rootView) {
        TextView textVendorItem = ViewBindings.findChildViewById(rootView, R.id.text_vendor_item);
        if (textVendorItem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_vendor_item));
        }
        AppCompatImageView imageVendorItem = ViewBindings.findChildViewById(rootView, R.id.image_vendor_item);
        if (imageVendorItem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_vendor_item));
        }
        DidomiToggle toggleVendorItem = ViewBindings.findChildViewById(rootView, R.id.toggle_vendor_item);
        if (toggleVendorItem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toggle_vendor_item));
        }
        return new ItemVendorBinding((ConstraintLayout) rootView, textVendorItem, imageVendorItem, toggleVendorItem);
    }
}
