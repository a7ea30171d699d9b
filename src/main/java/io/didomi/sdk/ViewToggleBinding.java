/*
 * View binding for a toggle control: a FrameLayout root that also serves as the background, plus a
 * child view and an ImageView found by id. inflate builds and optionally attaches the layout; bind
 * casts the root and throws if either child is missing.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ViewToggleBinding implements ViewBinding {
    /**
     * Same object as the root layout, exposed under a second name.
     */
    public final FrameLayout background;
    public final ImageView toggleButton;
    /**
     * The child found by image_toggle_background, kept as a plain View without a cast.
     */
    public final View toggleView;
    private final FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static ViewToggleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.didomi_view_toggle, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewToggleBinding bind(View view) {
        int i;
        // The cast happens before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when both children exist.
        FrameLayout frameLayout = (FrameLayout) view;
        int i2 = R.id.image_toggle_background;
        View findChildView = ViewBindings.findChildViewById(view, i2);
        if (findChildView != null) {
            i2 = R.id.image_toggle_button;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView != null) {
                return new ViewToggleBinding(frameLayout, frameLayout, findChildView, imageView);
            }
            i = i2;
        } else {
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private ViewToggleBinding(FrameLayout frameLayout, FrameLayout frameLayout2, View view, ImageView imageView) {
        this.rootLayout = frameLayout;
        this.background = frameLayout2;
        this.toggleView = view;
        this.toggleButton = imageView;
    }
}
