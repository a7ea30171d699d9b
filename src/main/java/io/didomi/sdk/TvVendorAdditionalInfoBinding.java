/*
 * Binds the TV vendor additional info screen: a FrameLayout root holding one RecyclerView list.
 * inflate creates the layout, and bind resolves the list or throws naming its resource id.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TvVendorAdditionalInfoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private TvVendorAdditionalInfoBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.recyclerView = recyclerView;
    }

    public static TvVendorAdditionalInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated detached and added by hand only when asked, so the returned binding
        // always wraps the layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.didomi_fragment_tv_vendor_additional_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The list is the only required child. Its id is kept in id so the exception can report the
     * resource name.
     */
    public static TvVendorAdditionalInfoBinding bind(View view) {
        int id = R.id.list_ctv_vendor_additional_info;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            return new TvVendorAdditionalInfoBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
