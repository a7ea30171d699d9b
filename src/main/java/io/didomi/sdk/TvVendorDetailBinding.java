/*
 * Binds the TV vendor detail layout: a KeyInterceptFrameLayout root that is also exposed as
 * container, plus one RecyclerView list. inflate creates the view and calls bind, which requires
 * the list and throws a NullPointerException naming it when it is absent.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import io.didomi.sdk.view.ctv.KeyInterceptFrameLayout;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for the didomi_fragment_tv_vendor_detail.xml layout file.
 */
public final class TvVendorDetailBinding implements ViewBinding {

    @NonNull
    private final KeyInterceptFrameLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final KeyInterceptFrameLayout container;

    @Override
    @NonNull
    public KeyInterceptFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TvVendorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only provides layout params, and the add below stays
        // explicit.
        View root = inflater.inflate(R.layout.didomi_fragment_tv_vendor_detail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvVendorDetailBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.list_ctv_vendor_detail;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // The list is the only child looked up, so any failure here always names
        // list_ctv_vendor_detail.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast comes after the list check, so a missing list is reported before a wrong root
        // type would throw ClassCastException.
        KeyInterceptFrameLayout view = (KeyInterceptFrameLayout) rootView;
        return new TvVendorDetailBinding(view, list, view);
    }

    private TvVendorDetailBinding(@NonNull KeyInterceptFrameLayout rootView, @NonNull RecyclerView list, @NonNull KeyInterceptFrameLayout container) {
        this.root = rootView;
        this.list = list;
        this.container = container;
    }
}
