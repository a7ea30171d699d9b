/*
 * Binds the TV QR code fragment layout: a QR image, a subtitle and a title found by id under a
 * ConstraintLayout root. inflate creates the tree detached and attaches it on request before
 * calling bind. bind checks the image, then the subtitle, then the title, and throws naming the
 * first one absent. contentLayout is not looked up by id; it is the root itself, so the binding
 * holds the same ConstraintLayout twice.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvQrCodeFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView qrCodeImage;

    /**
     * This is the same object as rootView, set by casting the root in bind.
     */
    public final ConstraintLayout contentLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TvQrCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_tv_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvQrCodeFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_ctv_qr_code;
            ImageView qrCodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            // No lookup is needed because the root view is this layout. If the root is another
            // type, this cast throws ClassCastException once the image has been found, before the
            // subtitle and title are checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.text_ctv_qr_code_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_ctv_qr_code_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TvQrCodeFragmentBinding((ConstraintLayout) rootView, qrCodeImage, contentLayout,
                    subtitleText, titleText);
        }
        // Reached only by a break; id then holds whichever of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TvQrCodeFragmentBinding(ConstraintLayout rootView, ImageView qrCodeImage,
            ConstraintLayout contentLayout, TextView subtitleText,
            TextView titleText) {
        this.rootView = rootView;
        this.qrCodeImage = qrCodeImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
