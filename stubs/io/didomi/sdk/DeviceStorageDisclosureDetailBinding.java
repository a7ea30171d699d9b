// Stand-in for io.didomi.sdk.DeviceStorageDisclosureDetailBinding, the consent SDK's view binding of the layout didomi_fragment_tv_device_storage_disclosure_detail (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceStorageDisclosureDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView title;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextSwitcher textSwitcher;
    @NonNull public final AppCompatImageButton buttonCtvDeviceStorageDisclosureDetailLeftArrow;
    @NonNull public final AppCompatImageButton buttonCtvDeviceStorageDisclosureDetailRightArrow;

    private DeviceStorageDisclosureDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull ScrollView scrollView, @NonNull TextSwitcher textSwitcher, @NonNull AppCompatImageButton buttonCtvDeviceStorageDisclosureDetailLeftArrow, @NonNull AppCompatImageButton buttonCtvDeviceStorageDisclosureDetailRightArrow) {
        this.rootView = rootView;
        this.title = title;
        this.scrollView = scrollView;
        this.textSwitcher = textSwitcher;
        this.buttonCtvDeviceStorageDisclosureDetailLeftArrow = buttonCtvDeviceStorageDisclosureDetailLeftArrow;
        this.buttonCtvDeviceStorageDisclosureDetailRightArrow = buttonCtvDeviceStorageDisclosureDetailRightArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceStorageDisclosureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceStorageDisclosureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_tv_device_storage_disclosure_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceStorageDisclosureDetailBinding bind(@NonNull View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.text_ctv_device_storage_disclosure_detail_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_device_storage_disclosure_detail_title));
        }
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_ctv_device_storage_disclosure_detail);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_ctv_device_storage_disclosure_detail));
        }
        TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, R.id.switcher_ctv_device_storage_disclosure_detail_description_legal);
        if (textSwitcher == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switcher_ctv_device_storage_disclosure_detail_description_legal));
        }
        AppCompatImageButton buttonCtvDeviceStorageDisclosureDetailLeftArrow = ViewBindings.findChildViewById(rootView, R.id.button_ctv_device_storage_disclosure_detail_left_arrow);
        if (buttonCtvDeviceStorageDisclosureDetailLeftArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_device_storage_disclosure_detail_left_arrow));
        }
        AppCompatImageButton buttonCtvDeviceStorageDisclosureDetailRightArrow = ViewBindings.findChildViewById(rootView, R.id.button_ctv_device_storage_disclosure_detail_right_arrow);
        if (buttonCtvDeviceStorageDisclosureDetailRightArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_device_storage_disclosure_detail_right_arrow));
        }
        return new DeviceStorageDisclosureDetailBinding((ConstraintLayout) rootView, title, scrollView, textSwitcher, buttonCtvDeviceStorageDisclosureDetailLeftArrow, buttonCtvDeviceStorageDisclosureDetailRightArrow);
    }
}
