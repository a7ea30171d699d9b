/*
 * View binding for a notice header holding two disagree controls, an image button and a text
 * button, under a FrameLayout root. bind() looks both children up by resource id and fails with a
 * message naming the first missing one.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

public final class NoticeHeaderButtonsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageButton disagreeCrossButton;
    public final AppCompatButton disagreeLinkButton;

    private NoticeHeaderButtonsBinding(FrameLayout rootView, AppCompatImageButton disagreeCrossButton, AppCompatButton disagreeLinkButton) {
        this.rootView = rootView;
        this.disagreeCrossButton = disagreeCrossButton;
        this.disagreeLinkButton = disagreeLinkButton;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * id starts at the cross button's id and is switched to the link button's id only after the
     * cross is found. That way the exception names whichever view was actually missing. For
     * example, if the cross is present and the link is absent, id becomes the link id and the
     * message reports that resource name.
     */
    public static NoticeHeaderButtonsBinding bind(View rootView) {
        int id = R.id.button_notice_header_disagree_cross;
        AppCompatImageButton buttonNoticeHeaderDisagreeCross = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonNoticeHeaderDisagreeCross != null) {
            int linkId = R.id.button_notice_header_disagree_link;
            AppCompatButton buttonNoticeHeaderDisagreeLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, linkId);
            if (buttonNoticeHeaderDisagreeLink != null) {
                // The root is cast to FrameLayout, so binding a layout whose root is another type
                // fails with a ClassCastException, not the NullPointerException below.
                return new NoticeHeaderButtonsBinding((FrameLayout) rootView, buttonNoticeHeaderDisagreeCross, buttonNoticeHeaderDisagreeLink);
            }
            id = linkId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
