package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SelectedDisclosureContentBinding implements ViewBinding {

    /**
     * The root of the layout, cast to ScrollView in bind; it is private and reached only through
     * getRoot.
     */
    private final ScrollView rootView;

    public final ConstraintLayout disclosureContainer;

    public final TextView disclosureDomain;

    public final TextView disclosureDomainTitle;

    public final TextView disclosureExpiration;

    public final TextView disclosureExpirationTitle;

    public final TextView disclosureName;

    public final TextView disclosureNameTitle;

    /**
     * Unlike the other value fields this is a LinearLayout rather than a TextView, so the layout
     * must hold that view type under this ID.
     */
    public final LinearLayout disclosurePurposes;

    public final TextView disclosurePurposesTitle;

    /**
     * Bound to R.id.disclosure_title, so this field's name does not follow its ID as the others
     * do.
     */
    public final TextView titleText;

    public final TextView disclosureType;

    public final TextView disclosureTypeTitle;

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static SelectedDisclosureContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout parameters;
        // attaching is done below only on request, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.didomi_fragment_selected_disclosure_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectedDisclosureContentBinding bind(View rootView) {
        int id;
        // Leaving this labelled block with break is the only path to the exception below; id is
        // set before each lookup, so the message names the first missing view in this order.
        missingId: {
            id = R.id.disclosure_container;
            // findChildViewById returns null when no view with the ID is found under the root;
            // casting null succeeds, so only the null check catches a missing view.
            ConstraintLayout disclosureContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (disclosureContainer == null) {
                break missingId;
            }

            id = R.id.disclosure_domain;
            TextView disclosureDomain = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosureDomain == null) {
                break missingId;
            }

            id = R.id.disclosure_domain_title;
            TextView disclosureDomainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosureDomainTitle == null) {
                break missingId;
            }

            id = R.id.disclosure_expiration;
            TextView disclosureExpiration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosureExpiration == null) {
                break missingId;
            }

            id = R.id.disclosure_expiration_title;
            TextView disclosureExpirationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosureExpirationTitle == null) {
                break missingId;
            }

            id = R.id.disclosure_name;
            TextView disclosureName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosureName == null) {
                break missingId;
            }

            id = R.id.disclosure_name_title;
            TextView disclosureNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosureNameTitle == null) {
                break missingId;
            }

            // Example: if the first seven views are found but this one is absent, the break skips
            // the remaining four lookups and the exception names disclosure_purposes.
            id = R.id.disclosure_purposes;
            LinearLayout disclosurePurposes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (disclosurePurposes == null) {
                break missingId;
            }

            id = R.id.disclosure_purposes_title;
            TextView disclosurePurposesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosurePurposesTitle == null) {
                break missingId;
            }

            id = R.id.disclosure_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.disclosure_type;
            TextView disclosureType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosureType == null) {
                break missingId;
            }

            id = R.id.disclosure_type_title;
            TextView disclosureTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclosureTypeTitle == null) {
                break missingId;
            }

            // Reached only when all twelve views were found; the ScrollView cast throws
            // ClassCastException for any other root type.
            return new SelectedDisclosureContentBinding((ScrollView) rootView, disclosureContainer,
                    disclosureDomain, disclosureDomainTitle, disclosureExpiration, disclosureExpirationTitle, disclosureName, disclosureNameTitle,
                    disclosurePurposes, disclosurePurposesTitle, titleText, disclosureType, disclosureTypeTitle);
        }
        // getResourceName turns the numeric id back into its package-qualified resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private SelectedDisclosureContentBinding(ScrollView rootView,
            ConstraintLayout disclosureContainer, TextView disclosureDomain,
            TextView disclosureDomainTitle, TextView disclosureExpiration,
            TextView disclosureExpirationTitle, TextView disclosureName,
            TextView disclosureNameTitle, LinearLayout disclosurePurposes,
            TextView disclosurePurposesTitle, TextView titleText,
            TextView disclosureType, TextView disclosureTypeTitle) {
        this.rootView = rootView;
        this.disclosureContainer = disclosureContainer;
        this.disclosureDomain = disclosureDomain;
        this.disclosureDomainTitle = disclosureDomainTitle;
        this.disclosureExpiration = disclosureExpiration;
        this.disclosureExpirationTitle = disclosureExpirationTitle;
        this.disclosureName = disclosureName;
        this.disclosureNameTitle = disclosureNameTitle;
        this.disclosurePurposes = disclosurePurposes;
        this.disclosurePurposesTitle = disclosurePurposesTitle;
        this.titleText = titleText;
        this.disclosureType = disclosureType;
        this.disclosureTypeTitle = disclosureTypeTitle;
    }
}
