/*
 * Binds a purpose description layout whose root is itself a TextView. There are no children to
 * look up, and getRoot() returns the text view.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TvPurposeDescriptionBinding implements ViewBinding {
    private final TextView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    private TvPurposeDescriptionBinding(TextView textView) {
        this.rootView = textView;
    }

    public static TvPurposeDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_purpose_description, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the freshly inflated view, so the layout's top element must be a TextView.
        return bind(inflate);
    }

    public static TvPurposeDescriptionBinding bind(View view) {
        // Only a null view is rejected here. A non-null view that is not a TextView fails at the
        // cast with ClassCastException instead.
        if (view != null) {
            return new TvPurposeDescriptionBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
