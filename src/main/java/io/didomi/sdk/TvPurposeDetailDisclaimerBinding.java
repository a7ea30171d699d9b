/*
 * View binding for a layout whose root is itself a TextView: inflate creates the layout and
 * optionally attaches it, then bind casts the root and exposes that one view both as root and as
 * text.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

public final class TvPurposeDetailDisclaimerBinding implements ViewBinding {
    private final TextView root;
    public final TextView text;

    @Override
    public TextView getRoot() {
        return this.root;
    }

    public static TvPurposeDetailDisclaimerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the returned view the inflated root rather than
        // the parent; the parent is added to by hand only when z is true, so a null viewGroup is
        // usable only with z false.
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_purpose_detail_disclaimer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TvPurposeDetailDisclaimerBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException if the root is not a TextView.
        TextView textView = (TextView) view;
        return new TvPurposeDetailDisclaimerBinding(textView, textView);
    }

    private TvPurposeDetailDisclaimerBinding(TextView textView, TextView textView2) {
        this.root = textView;
        this.text = textView2;
    }
}
