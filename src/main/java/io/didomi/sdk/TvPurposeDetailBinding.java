/*
 * View binding for the TV purpose detail screen. Its root is a KeyInterceptFrameLayout containing
 * a required RecyclerView. The root is exposed twice, as getRoot() and as rootLayout, and both
 * refer to the same object.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.view.ctv.KeyInterceptFrameLayout;

public final class TvPurposeDetailBinding implements ViewBinding {
    private final KeyInterceptFrameLayout rootView;
    public final RecyclerView recyclerView;
    public final KeyInterceptFrameLayout rootLayout;

    private TvPurposeDetailBinding(KeyInterceptFrameLayout rootView, RecyclerView recyclerView, KeyInterceptFrameLayout keyInterceptFrameLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rootLayout = keyInterceptFrameLayout;
    }

    @Override
    public KeyInterceptFrameLayout getRoot() {
        return this.rootView;
    }

    public static TvPurposeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_tv_purpose_detail, parent, false);
        // The layout is inflated detached and added to the parent only on request. bind then
        // checks the RecyclerView before the binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvPurposeDetailBinding bind(View rootView) {
        // The list is looked up first. If it is missing, the method throws with the resource name
        // before any cast of the root happens.
        int id = R.id.list_ctv_purpose_detail;
        RecyclerView listCtvPurposeDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listCtvPurposeDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The same root view fills both rootView and rootLayout, so a change made through one
        // field is visible through the other.
        KeyInterceptFrameLayout rootLayout = (KeyInterceptFrameLayout) rootView;
        return new TvPurposeDetailBinding((KeyInterceptFrameLayout) rootView, listCtvPurposeDetail, rootLayout);
    }
}
