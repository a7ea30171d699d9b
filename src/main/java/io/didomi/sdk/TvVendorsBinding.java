/*
 * View binding for the vendor list screen: a FrameLayout root holding one RecyclerView, which bind
 * finds by id after inflate has optionally attached the layout.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TvVendorsBinding implements ViewBinding {
    public final RecyclerView list;
    private final FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static TvVendorsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and adding the view by hand keeps the returned view
        // the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.didomi_fragment_tv_vendors, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TvVendorsBinding bind(View view) {
        int i = R.id.list_ctv_vendor;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            return new TvVendorsBinding((FrameLayout) view, recyclerView);
        }
        // A missing list aborts binding with a NullPointerException naming list_ctv_vendor.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private TvVendorsBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.rootLayout = frameLayout;
        this.list = recyclerView;
    }
}
