/*
 * Binds the TV notice dialog layout. inflate creates its FrameLayout root, and bind finds the
 * primary container, secondary container and background view inside it. The binding keeps direct
 * references so callers skip repeated lookups.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TvNoticeDialogBinding implements ViewBinding {
    public final View viewCtvNoticeBackground;
    public final FrameLayout container;
    private final FrameLayout rootView;
    public final FrameLayout secondaryContainer;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private TvNoticeDialogBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, View view) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
        this.secondaryContainer = frameLayout3;
        this.viewCtvNoticeBackground = view;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    public static TvNoticeDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TvNoticeDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always passes false so the returned view is the layout root itself. When
        // attachToParent is true the view is added afterwards, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.didomi_activity_tv_notice_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TvNoticeDialogBinding bind(View view) {
        // Children are checked in a fixed order, and id always holds the one being searched for. A
        // failure therefore reports the first missing view. The root must be a FrameLayout or the
        // cast at construction throws.
        int id = R.id.container_ctv_notice_primary;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.container_ctv_notice_secondary;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.view_ctv_notice_background;
                View findChildViewById = ViewBindings.findChildViewById(view, id);
                if (findChildViewById != null) {
                    return new TvNoticeDialogBinding((FrameLayout) view, frameLayout, frameLayout2, findChildViewById);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
