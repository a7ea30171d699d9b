/*
 * View binding for a header layout that binds no child views; it only keeps the root view, which
 * getRoot returns.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class TvPurposeDetailHeaderBinding implements ViewBinding {
    private final View root;

    @Override
    public View getRoot() {
        return this.root;
    }

    public static TvPurposeDetailHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters but receives the view only when z is true, and the
        // inflated root, not the parent, is what gets bound.
        View inflate = layoutInflater.inflate(R.layout.didomi_holder_tv_purpose_detail_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TvPurposeDetailHeaderBinding bind(View view) {
        // Rejects a null view with a NullPointerException whose message is rootView.
        Objects.requireNonNull(view, "rootView");
        return new TvPurposeDetailHeaderBinding(view);
    }

    private TvPurposeDetailHeaderBinding(View view) {
        this.root = view;
    }
}
