package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view binding class for the layout file {@code didomi_holder_tv_purpose_header.xml}.
 */
public final class TvPurposeHeaderBinding implements ViewBinding {

    /**
     * The view layout root, the parent and starting view of the layout {@code didomi_holder_tv_purpose_header.xml}
     */
    @NonNull
    private final View rootView;

    /**
     * Binds the root alone; this layout exposes no child views.
     */
    private TvPurposeHeaderBinding(@NonNull final View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate layout file {@code didomi_holder_tv_purpose_header.xml}
     *
     * @param inflater  {@link LayoutInflater} to load the view layout
     * @param parent    Parent {@link ViewGroup} of the view.
     * @param attachRoot  Attach this view to the parent or not.
     * @return {@link TvPurposeHeaderBinding} instance
     */
    @NonNull
    public static TvPurposeHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachRoot) {
        final View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_header, parent, false);
        // A true attachRoot needs a non-null parent, since addView is called on it directly.
        if (attachRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns a {@link TvPurposeHeaderBinding} to the views
     * located in the inflated layout {@code didomi_holder_tv_purpose_header.xml}
     *
     * @param rootView  {@link View} root view, given after inflate.
     * @return {@link TvPurposeHeaderBinding} instance
     */
    @NonNull
    public static TvPurposeHeaderBinding bind(@NonNull final View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TvPurposeHeaderBinding(rootView);
    }
}
