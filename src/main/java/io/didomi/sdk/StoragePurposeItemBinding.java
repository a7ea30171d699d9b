/*
 * Binds the device-storage disclosure purpose item layout: a LinearLayout holding a bullet text
 * and a title text. inflate creates the tree detached and attaches it only on request, then bind
 * resolves both children by id and throws if either is missing, so both fields are non-null once
 * the binding is built.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StoragePurposeItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView bulletText;

    public final TextView titleText;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StoragePurposeItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves adding the view
        // to the branch below.
        View root = inflater.inflate(R.layout.didomi_view_device_storage_disclosure_purpose_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoragePurposeItemBinding bind(View rootView) {
        // id is set before each lookup so the error after the labelled block can name the id that
        // failed; the bullet is looked up first.
        int id;
        missingId: {
            id = R.id.text_storage_purpose_item_bullet;
            TextView bulletText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bulletText == null) {
                break missingId;
            }

            id = R.id.text_storage_purpose_item_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new StoragePurposeItemBinding((LinearLayout) rootView, bulletText, titleText);
        }
        // getResourceName turns the numeric id into its resource name for the message; for
        // example, a missing title reports the text_storage_purpose_item_title entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private StoragePurposeItemBinding(LinearLayout rootView, TextView bulletText,
            TextView titleText) {
        this.rootView = rootView;
        this.bulletText = bulletText;
        this.titleText = titleText;
    }
}
