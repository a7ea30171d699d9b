package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * All twelve child views are required, and each is looked up once, at bind time.
 */
public final class SelectedDisclosureContentBinding implements x4.a_2 {

    private final ScrollView rootView;

    public final ConstraintLayout disclosureContainer;

    public final TextView domainText;

    public final TextView domainTitle;

    public final TextView expirationText;

    public final TextView expirationTitle;

    public final TextView nameText;

    public final TextView nameTitle;

    public final LinearLayout purposesContainer;

    public final TextView purposesTitle;

    public final TextView titleText;

    public final TextView typeText;

    public final TextView typeTitle;

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and adds to parent only when attachToParent is true. A true flag with a
     * null parent throws NullPointerException at addView.
     */
    public static SelectedDisclosureContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_selected_disclosure_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectedDisclosureContentBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and each sets id first. The exception therefore reports
        // only the first missing view in this order, not every missing one.
        missingId: {
            id = R.id.disclosure_container;
            // Each cast assumes the id maps to the declared widget type. A mismatch throws
            // ClassCastException rather than the missing-view message.
            ConstraintLayout disclosureContainer = (ConstraintLayout) a.a_2.k(id, rootView);
            if (disclosureContainer == null) {
                break missingId;
            }

            id = R.id.disclosure_domain;
            TextView domainText = (TextView) a.a_2.k(id, rootView);
            if (domainText == null) {
                break missingId;
            }

            id = R.id.disclosure_domain_title;
            TextView domainTitle = (TextView) a.a_2.k(id, rootView);
            if (domainTitle == null) {
                break missingId;
            }

            id = R.id.disclosure_expiration;
            TextView expirationText = (TextView) a.a_2.k(id, rootView);
            if (expirationText == null) {
                break missingId;
            }

            id = R.id.disclosure_expiration_title;
            TextView expirationTitle = (TextView) a.a_2.k(id, rootView);
            if (expirationTitle == null) {
                break missingId;
            }

            id = R.id.disclosure_name;
            TextView nameText = (TextView) a.a_2.k(id, rootView);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.disclosure_name_title;
            TextView nameTitle = (TextView) a.a_2.k(id, rootView);
            if (nameTitle == null) {
                break missingId;
            }

            id = R.id.disclosure_purposes;
            LinearLayout purposesContainer = (LinearLayout) a.a_2.k(id, rootView);
            if (purposesContainer == null) {
                break missingId;
            }

            id = R.id.disclosure_purposes_title;
            TextView purposesTitle = (TextView) a.a_2.k(id, rootView);
            if (purposesTitle == null) {
                break missingId;
            }

            id = R.id.disclosure_title;
            TextView titleText = (TextView) a.a_2.k(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.disclosure_type;
            TextView typeText = (TextView) a.a_2.k(id, rootView);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.disclosure_type_title;
            TextView typeTitle = (TextView) a.a_2.k(id, rootView);
            if (typeTitle == null) {
                break missingId;
            }

            // The root must be a ScrollView. Arguments follow the constructor's parameter order,
            // which matches the lookup order. Most are TextViews, so a swap would still compile.
            return new SelectedDisclosureContentBinding((ScrollView) rootView, disclosureContainer,
                    domainText, domainTitle, expirationText, expirationTitle, nameText, nameTitle,
                    purposesContainer, purposesTitle, titleText, typeText, typeTitle);
        }
        // Reached only through a break from a failed lookup. getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private SelectedDisclosureContentBinding(ScrollView rootView,
            ConstraintLayout disclosureContainer, TextView domainText,
            TextView domainTitle, TextView expirationText,
            TextView expirationTitle, TextView nameText,
            TextView nameTitle, LinearLayout purposesContainer,
            TextView purposesTitle, TextView titleText,
            TextView typeText, TextView typeTitle) {
        this.rootView = rootView;
        this.disclosureContainer = disclosureContainer;
        this.domainText = domainText;
        this.domainTitle = domainTitle;
        this.expirationText = expirationText;
        this.expirationTitle = expirationTitle;
        this.nameText = nameText;
        this.nameTitle = nameTitle;
        this.purposesContainer = purposesContainer;
        this.purposesTitle = purposesTitle;
        this.titleText = titleText;
        this.typeText = typeText;
        this.typeTitle = typeTitle;
    }
}
