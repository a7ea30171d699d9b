// Stand-in for io.didomi.sdk.DeviceStorageDisclosuresBinding, the consent SDK's view binding of the layout didomi_fragment_device_storage_disclosure (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.view.mobile.HeaderView;

public final class DeviceStorageDisclosuresBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final HeaderView header;
    @NonNull public final RecyclerView list;
    @NonNull public final AppCompatImageButton previousButton;
    @NonNull public final AppCompatImageButton nextButton;
    @NonNull public final FrameLayout selectedContainer;
    @NonNull public final View divider;

    private DeviceStorageDisclosuresBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull HeaderView header, @NonNull RecyclerView list, @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageButton nextButton, @NonNull FrameLayout selectedContainer, @NonNull View divider) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.header = header;
        this.list = list;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.selectedContainer = selectedContainer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceStorageDisclosuresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceStorageDisclosuresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_device_storage_disclosure, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceStorageDisclosuresBinding bind(@NonNull View rootView) {
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.button_disclosure_header_close);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_disclosure_header_close));
        }
        HeaderView header = ViewBindings.findChildViewById(rootView, R.id.disclosure_header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.disclosure_header));
        }
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.vendor_device_storage_disclosures_list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_device_storage_disclosures_list));
        }
        AppCompatImageButton previousButton = ViewBindings.findChildViewById(rootView, R.id.disclosure_previous);
        if (previousButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.disclosure_previous));
        }
        AppCompatImageButton nextButton = ViewBindings.findChildViewById(rootView, R.id.disclosure_next);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.disclosure_next));
        }
        FrameLayout selectedContainer = ViewBindings.findChildViewById(rootView, R.id.selected_disclosure_container);
        if (selectedContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selected_disclosure_container));
        }
        View divider = ViewBindings.findChildViewById(rootView, R.id.view_disclosures_bottom_divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_disclosures_bottom_divider));
        }
        return new DeviceStorageDisclosuresBinding((ConstraintLayout) rootView, closeButton, header, list, previousButton, nextButton, selectedContainer, divider);
    }
}
