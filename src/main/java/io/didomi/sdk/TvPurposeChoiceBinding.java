/*
 * Wraps an already inflated purpose choice row: a ConstraintLayout root holding a vendors count
 * button, a DidomiToggle, a label and a divider. Only bind is offered, so the layout must be
 * inflated before this is called.
 */
package io.didomi.sdk;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.view.mobile.DidomiToggle;

public final class TvPurposeChoiceBinding implements ViewBinding {
    public final AppCompatButton button;
    private final ConstraintLayout rootView;
    public final TextView textView;
    public final DidomiToggle toggle;
    public final View view;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TvPurposeChoiceBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, DidomiToggle didomiToggle, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.button = appCompatButton;
        this.toggle = didomiToggle;
        this.textView = textView;
        this.view = view;
    }

    /**
     * Looks up the button, toggle, text and divider in that order. id is reassigned before each
     * lookup, so the exception names whichever child was absent first. A child found with the
     * wrong widget type fails at its cast rather than with this message.
     */
    public static TvPurposeChoiceBinding bind(View view) {
        int id = R.id.button_purpose_choice_vendors_count;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = R.id.switch_purpose_choice;
            DidomiToggle didomiToggle = (DidomiToggle) ViewBindings.findChildViewById(view, id);
            if (didomiToggle != null) {
                id = R.id.text_purpose_choice;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.view_purpose_choice_divider;
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        // The view passed in becomes the root and must be a ConstraintLayout.
                        return new TvPurposeChoiceBinding((ConstraintLayout) view, appCompatButton, didomiToggle, textView, findChildViewById);
                    }
                }
            }
        }
        // Example: if the toggle is missing, id still holds switch_purpose_choice when this line
        // runs, and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
