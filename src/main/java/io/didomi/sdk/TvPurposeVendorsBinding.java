/*
 * View binding for the TV purpose vendors screen. It has a FrameLayout root and a required
 * RecyclerView found by resource id.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TvPurposeVendorsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private TvPurposeVendorsBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static TvPurposeVendorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to the parent only when attachToParent is true,
        // so the parent is needed only in that case.
        View root = inflater.inflate(R.layout.didomi_fragment_tv_purpose_vendors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvPurposeVendorsBinding bind(View rootView) {
        // A missing RecyclerView produces a NullPointerException naming its resource. A root that
        // is not a FrameLayout fails instead at the cast when the binding is built.
        int id = R.id.list_ctv_purpose_vendors;
        RecyclerView listCtvPurposeVendors = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listCtvPurposeVendors != null) {
            return new TvPurposeVendorsBinding((FrameLayout) rootView, listCtvPurposeVendors);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
