/*
 * Binds the purposes footer layout, which has a LinearLayout root, to typed fields for agree,
 * disagree and save buttons, a logo and a save description. inflate creates the view and passes it
 * to bind. bind looks up the five children in a fixed order and either returns a complete binding
 * or throws a NullPointerException naming the first child it could not find.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for the didomi_view_purposes_footer.xml layout file.
 */
public final class PurposesFooterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatButton agreeButton;

    @NonNull
    public final AppCompatButton disagreeButton;

    /**
     * Typed as a plain Button, unlike the two AppCompatButton fields. The cast in bind only needs
     * the view to be some Button.
     */
    @NonNull
    public final Button saveButton;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final TextView saveDescription;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PurposesFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the layout params come from the parent while
        // keeping the attach step separate. The view is then added by hand only when asked.
        View root = inflater.inflate(R.layout.didomi_view_purposes_footer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurposesFooterBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception can name the first missing view.
        int id;
        id = R.id.button_purposes_footer_agree;
        AppCompatButton agreeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (agreeButton != null) {
            id = R.id.button_purposes_footer_disagree;
            AppCompatButton disagreeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (disagreeButton != null) {
                id = R.id.button_purposes_footer_save;
                Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (saveButton != null) {
                    id = R.id.image_purposes_footer_logo;
                    AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logo != null) {
                        id = R.id.text_purposes_footer_save_description;
                        TextView saveDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (saveDescription != null) {
                            // A root that is not a LinearLayout throws ClassCastException here,
                            // and only after all five children were found.
                            return new PurposesFooterBinding((LinearLayout) rootView, agreeButton, disagreeButton, saveButton, logo, saveDescription);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. For example, with agree and disagree present but save
        // missing, id is button_purposes_footer_save, and the logo and description are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private PurposesFooterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton agreeButton, @NonNull AppCompatButton disagreeButton, @NonNull Button saveButton, @NonNull AppCompatImageView logo, @NonNull TextView saveDescription) {
        this.root = rootView;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.saveButton = saveButton;
        this.logo = logo;
        this.saveDescription = saveDescription;
    }
}
