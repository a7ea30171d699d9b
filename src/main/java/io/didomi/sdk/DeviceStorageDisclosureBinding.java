package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding class for the layout file {@code didomi_holder_device_storage_disclosure.xml}.
 */
public final class DeviceStorageDisclosureBinding implements ViewBinding {

    /**
     * The view layout root, the parent and starting view of the layout {@code didomi_holder_device_storage_disclosure.xml}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A UI element of the layout {@code didomi_holder_device_storage_disclosure.xml}
     */
    @NonNull
    public final TextView description;

    /**
     * A UI element of the layout {@code didomi_holder_device_storage_disclosure.xml}
     */
    @NonNull
    public final AppCompatImageView detailIndicator;

    /**
     * A UI element of the layout {@code didomi_holder_device_storage_disclosure.xml}
     */
    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after every child lookup has succeeded, so no field is ever null.
     */
    private DeviceStorageDisclosureBinding(@NonNull final ConstraintLayout rootView,
                                           @NonNull final TextView description,
                                           @NonNull final AppCompatImageView detailIndicator,
                                           @NonNull final TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.detailIndicator = detailIndicator;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout file {@code didomi_holder_device_storage_disclosure.xml}
     *
     * @param inflater  {@link LayoutInflater} to load the view layout
     * @param parent    Parent {@link ViewGroup} of the view.
     * @param attachRoot  Attach this view to the parent or not.
     * @return {@link DeviceStorageDisclosureBinding} instance
     */
    @NonNull
    public static DeviceStorageDisclosureBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent,
                                                         final boolean attachRoot) {
        // Passing false still lets the parent supply the root's layout params; attaching, when
        // asked, is done by hand below.
        final View root = inflater.inflate(R.layout.didomi_holder_device_storage_disclosure, parent, false);
        // A true attachRoot needs a non-null parent, since addView is called on it directly.
        if (attachRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns a {@link DeviceStorageDisclosureBinding} to the views
     * located in the inflated layout {@code didomi_holder_device_storage_disclosure.xml}
     *
     * @param rootView  {@link View} root view, given after inflate.
     * @return {@link DeviceStorageDisclosureBinding} instance
     */
    @NonNull
    public static DeviceStorageDisclosureBinding bind(@NonNull final View rootView) {
        // Holds the id of the latest lookup, so after a break it names the view that was missing.
        int id;
        // ViewBindings.findChildViewById looks up a child view by id and gives null when it is absent
        missingId: {
            id = R.id.disclosure_item_description;
            final TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.disclosure_item_detail_indicator;
            final AppCompatImageView detailIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (detailIndicator == null) {
                break missingId;
            }

            id = R.id.disclosure_item_title;
            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // If the layout root is not a ConstraintLayout, this throws ClassCastException instead
            // of the NullPointerException below.
            return new DeviceStorageDisclosureBinding((ConstraintLayout) rootView,
                    description,
                    detailIndicator,
                    title);
        }

        // The message is "Missing required view with ID: " followed by the full resource name, in
        // package:id/entry form, of the first absent view.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
