/*
 * Binds one storage disclosure item row, a ConstraintLayout root with bullet, duration and title
 * texts, to typed fields. inflate creates the row and passes it to bind. bind checks the three
 * children in that order and throws a NullPointerException naming the first one missing, so a
 * returned binding always has every field set.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for the didomi_view_sdk_storage_disclosure_item.xml layout file.
 */
public final class SdkStorageDisclosureItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView bullet;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView title;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SdkStorageDisclosureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the parent supplies only layout params. The actual add
        // happens below and only on request.
        View root = inflater.inflate(R.layout.didomi_view_sdk_storage_disclosure_item, parent, false);
        if (attachToParent) {
            // Fails with NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdkStorageDisclosureItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which is what the exception reports.
        int id;
        id = R.id.text_sdk_storage_item_bullet;
        TextView bullet = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bullet != null) {
            id = R.id.text_sdk_storage_item_duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration != null) {
                id = R.id.text_sdk_storage_item_title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root is cast only after all children are found, so a
                    // non-ConstraintLayout root throws ClassCastException rather than the
                    // missing-view error.
                    return new SdkStorageDisclosureItemBinding((ConstraintLayout) rootView, bullet, duration, title);
                }
            }
        }
        // For example, if only the title is missing, id is text_sdk_storage_item_title when this
        // line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private SdkStorageDisclosureItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bullet, @NonNull TextView duration, @NonNull TextView title) {
        this.root = rootView;
        this.bullet = bullet;
        this.duration = duration;
        this.title = title;
    }
}
