package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.didomi.sdk.purpose.mobile.PurposesFooterView;
import io.didomi.sdk.view.mobile.HeaderView;

/**
 * A view binding class for the layout file {@code didomi_fragment_purpose_detail.xml}.
 */
public final class PurposeDetailBinding implements ViewBinding {

    /**
     * The view layout root, the parent and starting view of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final AppCompatImageButton closeButton;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final TvPurposeChoiceBinding consentSection;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final HeaderView header;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final PurposeIllustrationsBinding illustrationsSection;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final TvPurposeChoiceBinding legitimateInterestSection;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final PurposesFooterView footer;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final TextView description;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final TextView descriptionLegal;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final TextView title;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final View bottomDivider;

    /**
     * A UI element of the layout {@code didomi_fragment_purpose_detail.xml}
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * The parameter order differs from the field declaration order. consentSection and
     * legitimateInterestSection share a type, as do description, descriptionLegal and title, so
     * swapping any of them here compiles unnoticed.
     */
    private PurposeDetailBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageButton closeButton,
            @NonNull final HeaderView header,
            @NonNull final PurposesFooterView footer,
            @NonNull final ScrollView scrollView,
            @NonNull final TextView description,
            @NonNull final TextView descriptionLegal,
            @NonNull final TextView title,
            @NonNull final View bottomDivider,
            @NonNull final TvPurposeChoiceBinding consentSection,
            @NonNull final PurposeIllustrationsBinding illustrationsSection,
            @NonNull final TvPurposeChoiceBinding legitimateInterestSection
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.header = header;
        this.footer = footer;
        this.scrollView = scrollView;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
        this.title = title;
        this.bottomDivider = bottomDivider;
        this.consentSection = consentSection;
        this.illustrationsSection = illustrationsSection;
        this.legitimateInterestSection = legitimateInterestSection;
    }

    /**
     * Inflate layout file {@code didomi_fragment_purpose_detail.xml}
     *
     * @param inflater  {@link LayoutInflater} to load the view layout
     * @param parent    Parent {@link ViewGroup} of the view.
     * @param attachRoot  Attach this view to the parent or not.
     * @return {@link PurposeDetailBinding} instance
     */
    @NonNull
    public static PurposeDetailBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent,
                                               final boolean attachRoot) {
        // The parent supplies layout params only. Attaching happens below and needs a non-null
        // parent when attachRoot is true.
        final View root = inflater.inflate(R.layout.didomi_fragment_purpose_detail, parent, false);
        if (attachRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns a {@link PurposeDetailBinding} to the views
     * located in the inflated layout {@code didomi_fragment_purpose_detail.xml}
     *
     * @param rootView  {@link View} root view, given after inflate.
     * @return {@link PurposeDetailBinding} instance
     */
    @NonNull
    public static PurposeDetailBinding bind(@NonNull final View rootView) {
        // Tracks the id being looked up, so the exception names the first absent view in the order
        // of the lookups below.
        int id;
        // ViewBindings.findChildViewById looks up a child view by id and gives null when it is absent
        missingId: {
            // The close button is checked first, so it is the one reported even when other views
            // are also absent.
            id = R.id.button_purpose_detail_close;
            final AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.header_purpose_detail;
            final HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.save_purpose_detail;
            final PurposesFooterView footer = (PurposesFooterView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.scroll_purpose_detail;
            final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_purpose_detail_description;
            final TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.text_purpose_detail_description_legal;
            final TextView descriptionLegal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionLegal == null) {
                break missingId;
            }

            id = R.id.text_purpose_detail_title;
            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_purpose_detail_bottom_divider;
            // No cast here: the divider is used as a plain View, so any view type satisfies this
            // lookup.
            final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.view_purpose_detail_consent;
            // The three section views are found as plain Views and then wrapped by their own
            // binding classes.
            final View viewConsent = ViewBindings.findChildViewById(rootView, id);
            if (viewConsent == null) {
                break missingId;
            }
            // This nested bind runs before the later lookups, so any error it raises appears
            // before a missing illustrations or legitimate interest view could be reported.
            final TvPurposeChoiceBinding consentSection = TvPurposeChoiceBinding.bind(viewConsent);

            id = R.id.view_purpose_detail_illustrations;
            final View viewIllustrations = ViewBindings.findChildViewById(rootView, id);
            if (viewIllustrations == null) {
                break missingId;
            }
            final PurposeIllustrationsBinding illustrationsSection = PurposeIllustrationsBinding.bind(viewIllustrations);

            id = R.id.view_purpose_detail_legitimate_interest;
            final View viewLegitimateInterest = ViewBindings.findChildViewById(rootView, id);
            if (viewLegitimateInterest == null) {
                break missingId;
            }
            // This reuses the consent section's binding class, so both section views go through
            // the same bind checks.
            final TvPurposeChoiceBinding legitimateInterestSection = TvPurposeChoiceBinding.bind(viewLegitimateInterest);

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, and that happens only after every child has been found.
            return new PurposeDetailBinding(
                    (ConstraintLayout) rootView,
                    closeButton,
                    header,
                    footer,
                    scrollView,
                    description,
                    descriptionLegal,
                    title,
                    bottomDivider,
                    consentSection,
                    illustrationsSection,
                    legitimateInterestSection
            );
        }

        // For example, with only the close button absent, the message ends in that button's full
        // resource name and no later view is ever looked up.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same object that was passed to bind as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
