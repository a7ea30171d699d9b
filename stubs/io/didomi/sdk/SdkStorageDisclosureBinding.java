// Stand-in for io.didomi.sdk.SdkStorageDisclosureBinding, the consent SDK's view binding of the layout didomi_fragment_sdk_storage_disclosure (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Finds the sheet's close button, header, title, description and list by id in bind, where both
 * inflate methods end, throwing NullPointerException with the first id not found.
 */
public final class SdkStorageDisclosureBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final HeaderView header;
    @NonNull public final TextView title;
    @NonNull public final TextView description;
    @NonNull public final LinearLayout list;

    private SdkStorageDisclosureBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull HeaderView header, @NonNull TextView title, @NonNull TextView description, @NonNull LinearLayout list) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.header = header;
        this.title = title;
        this.description = description;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkStorageDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdkStorageDisclosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_sdk_storage_disclosure, parent, false);
        // Generated view binding calls parent.addView whenever attachToParent is true, so a null
        // parent throws NullPointerException there; this stub instead returns a binding whose root
        // stays detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdkStorageDisclosureBinding bind(@NonNull View rootView) {
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.button_sdk_storage_header_close);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_sdk_storage_header_close));
        }
        HeaderView header = ViewBindings.findChildViewById(rootView, R.id.header_sdk_storage);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_sdk_storage));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.text_sdk_storage_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_sdk_storage_title));
        }
        TextView description = ViewBindings.findChildViewById(rootView, R.id.text_sdk_storage_description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_sdk_storage_description));
        }
        LinearLayout list = ViewBindings.findChildViewById(rootView, R.id.view_sdk_storage_list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_sdk_storage_list));
        }
        return new SdkStorageDisclosureBinding((ConstraintLayout) rootView, closeButton, header, title, description, list);
    }
}
