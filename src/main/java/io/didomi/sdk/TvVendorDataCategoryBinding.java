/*
 * Binds the TV vendor data category layout to typed fields. The ConstraintLayout root is exposed
 * twice, as root and as container, alongside description, subtitle and title texts. bind checks
 * the three texts in that order and throws a NullPointerException naming the first one missing, so
 * a returned binding has every field set.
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
 * View Binding class for the didomi_fragment_tv_vendor_data_category.xml layout file.
 */
public final class TvVendorDataCategoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * The same object as root. The layout's root view doubles as the container, so no separate
     * lookup exists.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TvVendorDataCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only provides layout params. The add happens below and
        // only on request.
        View root = inflater.inflate(R.layout.didomi_fragment_tv_vendor_data_category, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvVendorDataCategoryBinding bind(@NonNull View rootView) {
        int id;
        // This cast runs before any lookup. A root of another type therefore throws
        // ClassCastException even when all children are present.
        ConstraintLayout view = (ConstraintLayout) rootView;
        id = R.id.text_ctv_vendor_data_category_description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.text_ctv_vendor_data_category_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.text_ctv_vendor_data_category_title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new TvVendorDataCategoryBinding(view, view, description, subtitle, title);
                }
            }
        }
        // Reached after a null lookup. For example, with description present but subtitle missing,
        // id holds text_ctv_vendor_data_category_subtitle and the title is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private TvVendorDataCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView description, @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = rootView;
        this.container = container;
        this.description = description;
        this.subtitle = subtitle;
        this.title = title;
    }
}
