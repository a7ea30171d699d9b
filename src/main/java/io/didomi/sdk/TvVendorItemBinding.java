package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view binding class for the layout file {@code didomi_holder_tv_vendor_item.xml}.
 */
public final class TvVendorItemBinding implements ViewBinding {

    /**
     * Same object as itemLayout; bind passes the root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A UI element of the layout {@code didomi_holder_tv_vendor_item.xml}
     */
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * A UI element of the layout {@code didomi_holder_tv_vendor_item.xml}
     */
    @NonNull
    public final TextView iabtcfTag;

    /**
     * A UI element of the layout {@code didomi_holder_tv_vendor_item.xml}
     */
    @NonNull
    public final TextView status;

    /**
     * A UI element of the layout {@code didomi_holder_tv_vendor_item.xml}
     */
    @NonNull
    public final TextView title;

    private TvVendorItemBinding(@NonNull final LinearLayout rootView,
                                @NonNull final LinearLayout itemLayout,
                                @NonNull final TextView iabtcfTag,
                                @NonNull final TextView status,
                                @NonNull final TextView title) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.iabtcfTag = iabtcfTag;
        this.status = status;
        this.title = title;
    }

    /**
     * Returns the same LinearLayout as itemLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout file {@code didomi_holder_tv_vendor_item.xml}
     *
     * @param inflater  {@link LayoutInflater} to load the view layout
     * @param parent    Parent {@link ViewGroup} of the view.
     * @param attachRoot  Attach this view to the parent or not.
     * @return {@link TvVendorItemBinding} instance
     */
    @NonNull
    public static TvVendorItemBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachRoot) {
        final View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_item, parent, false);
        // A true attachRoot needs a non-null parent, since addView is called on it directly.
        if (attachRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns a {@link TvVendorItemBinding} to the views
     * located in the inflated layout {@code didomi_holder_tv_vendor_item.xml}
     *
     * @param rootView  {@link View} root view, given after inflate.
     * @return {@link TvVendorItemBinding} instance
     */
    @NonNull
    public static TvVendorItemBinding bind(@NonNull final View rootView) {
        // Set before each lookup, so the exception below names the first absent view, checked in
        // the order tag, status, title.
        int id;
        // The root itself serves as the item layout. This cast runs before any lookup, so a root
        // that is not a LinearLayout fails with ClassCastException even when all children exist.
        final LinearLayout itemLayout = (LinearLayout) rootView;

        // ViewBindings.findChildViewById looks up a child view by id and gives null when it is absent
        missingId: {
            id = R.id.text_ctv_vendor_item_iabtcf_tag;
            final TextView iabtcfTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iabtcfTag == null) {
                break missingId;
            }

            id = R.id.text_ctv_vendor_item_status;
            final TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.text_ctv_vendor_item_title;
            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TvVendorItemBinding((LinearLayout) rootView,
                    itemLayout,
                    iabtcfTag,
                    status,
                    title);
        }

        // For example, when only the status view is absent, the message is the fixed prefix
        // followed by that view's full resource name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
