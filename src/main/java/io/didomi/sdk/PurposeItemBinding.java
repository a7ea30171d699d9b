package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class PurposeItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AppCompatImageView arrowIcon;

    public final DidomiToggle consentToggle;

    public final TextView essentialTitle;

    public final TextView title;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PurposeItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; the view is added to it below only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.didomi_holder_purpose_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurposeItemBinding bind(View rootView) {
        int id;
        // Lookups run in the order below and stop at the first miss; id is set before each lookup,
        // so the exception names exactly the missing view.
        missingId: {
            id = R.id.image_holder_purpose_item_arrow;
            AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.switch_holder_purpose_item;
            DidomiToggle consentToggle = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
            if (consentToggle == null) {
                break missingId;
            }

            id = R.id.text_holder_purpose_item_essential_title;
            TextView essentialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (essentialTitle == null) {
                break missingId;
            }

            // For example, if the first three views exist but this title does not, id holds
            // R.id.text_holder_purpose_item_title and its resource name ends the exception
            // message.
            id = R.id.text_holder_purpose_item_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; a root that is not a LinearLayout makes
            // the cast throw.
            return new PurposeItemBinding((LinearLayout) rootView, arrowIcon, consentToggle,
                    essentialTitle, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private PurposeItemBinding(LinearLayout rootView, AppCompatImageView arrowIcon,
            DidomiToggle consentToggle, TextView essentialTitle,
            TextView title) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.consentToggle = consentToggle;
        this.essentialTitle = essentialTitle;
        this.title = title;
    }
}
