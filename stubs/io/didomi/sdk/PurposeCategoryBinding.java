// Stand-in for io.didomi.sdk.PurposeCategoryBinding, the consent SDK's view binding of the layout didomi_fragment_purposes_category (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.purpose.mobile.PurposesFooterView;
import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Inflates or wraps the purpose category layout and looks up its views by id. inflate always
 * builds the layout detached and hands it to bind. bind throws NullPointerException naming the
 * first required id it can't find, as generated view bindings do.
 */
public final class PurposeCategoryBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final HeaderView headerPurposesCategory;
    @NonNull public final View divider;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final PurposesFooterView footer;

    private PurposeCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull HeaderView headerPurposesCategory, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull PurposesFooterView footer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerPurposesCategory = headerPurposesCategory;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurposeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurposeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_purposes_category, parent, false);
        // When attachToParent is true and parent is null, this stub skips the attach and returns
        // normally. Generated view binding code calls parent.addView with no null check, so it
        // throws in that case.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurposeCategoryBinding bind(@NonNull View rootView) {
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.button_purposes_category_close);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_purposes_category_close));
        }
        HeaderView headerPurposesCategory = ViewBindings.findChildViewById(rootView, R.id.header_purposes_category);
        if (headerPurposesCategory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_purposes_category));
        }
        View divider = ViewBindings.findChildViewById(rootView, R.id.view_purpose_category_bottom_divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_purpose_category_bottom_divider));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.list_purposes_category);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_purposes_category));
        }
        PurposesFooterView footer = ViewBindings.findChildViewById(rootView, R.id.save_purposes_category);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.save_purposes_category));
        }
        return new PurposeCategoryBinding((ConstraintLayout) rootView, closeButton, headerPurposesCategory, divider, recyclerView, footer);
    }
}
