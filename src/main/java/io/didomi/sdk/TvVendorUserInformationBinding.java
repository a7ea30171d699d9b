/*
 * View binding for a FrameLayout screen holding one RecyclerView: inflate builds and optionally
 * attaches the layout, then bind finds the list by id and wraps the root and the list together.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TvVendorUserInformationBinding implements ViewBinding {
    public final RecyclerView list;
    private final FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static TvVendorUserInformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used for layout parameters only and receives the view just when z is true.
        View inflate = layoutInflater.inflate(R.layout.didomi_fragment_tv_vendor_user_information, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TvVendorUserInformationBinding bind(View view) {
        int i = R.id.list_ctv_user_information;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            // The root is cast without a check, so a root that is not a FrameLayout throws
            // ClassCastException.
            return new TvVendorUserInformationBinding((FrameLayout) view, recyclerView);
        }
        // Reached only when the list is absent; the message carries the resource name of
        // list_ctv_user_information.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private TvVendorUserInformationBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.rootLayout = frameLayout;
        this.list = recyclerView;
    }
}
