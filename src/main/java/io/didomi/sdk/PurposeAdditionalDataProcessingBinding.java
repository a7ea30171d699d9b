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
 * A view binding class for the layout file {@code didomi_holder_purpose_additional_data_processing.xml}.
 */
public final class PurposeAdditionalDataProcessingBinding implements ViewBinding {

    /**
     * Same object as sectionLayout; bind passes the root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A UI element of the layout {@code didomi_holder_purpose_additional_data_processing.xml}
     */
    @NonNull
    public final LinearLayout sectionLayout;

    /**
     * A UI element of the layout {@code didomi_holder_purpose_additional_data_processing.xml}
     */
    @NonNull
    public final TextView description;

    private PurposeAdditionalDataProcessingBinding(@NonNull final LinearLayout rootView,
                                                   @NonNull final LinearLayout sectionLayout,
                                                   @NonNull final TextView description) {
        this.rootView = rootView;
        this.sectionLayout = sectionLayout;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout file {@code didomi_holder_purpose_additional_data_processing.xml}
     *
     * @param inflater  {@link LayoutInflater} to load the view layout
     * @param parent    Parent {@link ViewGroup} of the view.
     * @param attachRoot  Attach this view to the parent or not.
     * @return {@link PurposeAdditionalDataProcessingBinding} instance
     */
    @NonNull
    public static PurposeAdditionalDataProcessingBinding inflate(@NonNull final LayoutInflater inflater,
                                                                 @Nullable final ViewGroup parent,
                                                                 final boolean attachRoot) {
        final View root = inflater.inflate(R.layout.didomi_holder_purpose_additional_data_processing, parent, false);
        // A true attachRoot needs a non-null parent, since addView is called on it directly.
        if (attachRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns a {@link PurposeAdditionalDataProcessingBinding} to the views
     * located in the inflated layout {@code didomi_holder_purpose_additional_data_processing.xml}
     *
     * @param rootView  {@link View} root view, given after inflate.
     * @return {@link PurposeAdditionalDataProcessingBinding} instance
     */
    @NonNull
    public static PurposeAdditionalDataProcessingBinding bind(@NonNull final View rootView) {
        int id;
        // The root doubles as the section layout. A root of any other type fails here with
        // ClassCastException, before the description lookup.
        final LinearLayout sectionLayout = (LinearLayout) rootView;

        // ViewBindings.findChildViewById looks up a child view by id and gives null when it is absent
        missingId: {
            // The description is the only child looked up, so it is the only id the exception
            // below can name.
            id = R.id.additional_data_processing_section_description;
            final TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            return new PurposeAdditionalDataProcessingBinding((LinearLayout) rootView,
                    sectionLayout,
                    description);
        }

        // The message is the fixed prefix followed by the description view's full resource name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
