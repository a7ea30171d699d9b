// Stand-in for io.didomi.sdk.VendorItemBinding, the consent SDK's view binding of the layout didomi_holder_purpose_vendors_item (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VendorItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView nameText;
    @NonNull public final AppCompatImageView iconView;

    private VendorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull AppCompatImageView iconView) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_purpose_vendors_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorItemBinding bind(@NonNull View rootView) {
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.text_purpose_vendor);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_purpose_vendor));
        }
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, R.id.image_purpose_vendor);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_purpose_vendor));
        }
        return new VendorItemBinding((LinearLayout) rootView, nameText, iconView);
    }
}
