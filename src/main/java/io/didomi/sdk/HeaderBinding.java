/*
 * Holds typed references to the logo image and title text of the header layout, whose root is a
 * FrameLayout. inflate builds the view tree and hands it to bind, which looks up each child by id
 * and stops with an exception if one is absent, so a built binding never holds a null view.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class HeaderBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView imageHeaderLogo;

    public final TextView textHeaderTitle;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout params,
        // while attaching is left to the flag below.
        View root = inflater.inflate(R.layout.didomi_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBinding bind(View rootView) {
        // id holds the last id looked up, so after a break it names the view that was not found;
        // the logo is checked first, so if both views are missing the error names the logo.
        int id;
        missingId: {
            id = R.id.image_header_logo;
            ImageView imageHeaderLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageHeaderLogo == null) {
                break missingId;
            }

            id = R.id.text_header_title;
            TextView textHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textHeaderTitle == null) {
                break missingId;
            }

            return new HeaderBinding((FrameLayout) rootView, imageHeaderLogo, textHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private HeaderBinding(FrameLayout rootView, ImageView imageHeaderLogo,
            TextView textHeaderTitle) {
        this.rootView = rootView;
        this.imageHeaderLogo = imageHeaderLogo;
        this.textHeaderTitle = textHeaderTitle;
    }
}
