/*
 * Binds the TV vendor data screen. inflate loads the layout, and bind resolves seven children
 * inside a ConstraintLayout root: a read more button, a divider, a view stub and four text views.
 * They are checked in sequence, and bind fails on the first missing one. The root is stored twice,
 * as rootView and as the public layout field, so callers reach the same ConstraintLayout either
 * way.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TvVendorDataBinding implements ViewBinding {
    public final Button readMoreButton;
    public final View divider;
    public final TextView iabTcfTagText;
    public final ConstraintLayout layout;
    public final TextView purposesText;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    /**
     * Held as found during bind. Once the stub inflates, it is replaced in the view hierarchy, so
     * this reference then points to a detached stub.
     */
    public final ViewStub stub;
    public final TextView titleText;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The four TextViews arrive as iab tag, purposes, subtitle and title, the same order bind
     * finds them in. This is not the field declaration order.
     */
    private TvVendorDataBinding(ConstraintLayout constraintLayout, Button button, View view, ConstraintLayout constraintLayout2, ViewStub viewStub, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.readMoreButton = button;
        this.divider = view;
        this.layout = constraintLayout2;
        this.stub = viewStub;
        this.iabTcfTagText = textView;
        this.purposesText = textView2;
        this.subtitleText = textView3;
        this.titleText = textView4;
    }

    public static TvVendorDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.didomi_fragment_tv_vendor_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id tracks the child currently being searched for, so a failed lookup reports exactly that
     * child.
     */
    public static TvVendorDataBinding bind(View view) {
        int id = R.id.button_ctv_vendor_data_read_more;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.divider_ctv_vendor_data;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                // The root cast sits between lookups. A root that is not a ConstraintLayout
                // therefore throws ClassCastException only after the button and divider were
                // found.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.stub_ctv_vendor_data;
                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (viewStub != null) {
                    id = R.id.text_ctv_vendor_data_iabtcf_tag;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.text_ctv_vendor_data_purposes;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.text_ctv_vendor_data_subtitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.text_ctv_vendor_data_title;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    // The same root object fills both the rootView and layout
                                    // slots.
                                    return new TvVendorDataBinding(constraintLayout, button, findChildViewById, constraintLayout, viewStub, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a missing subtitle leaves id at text_ctv_vendor_data_subtitle, and that name is
        // what the message reports.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
