/*
 * Binds the purpose illustrations layout, which has a LinearLayout root, to typed fields for two
 * illustration texts, a header and a divider. This class has no inflate method, so the view must
 * already be inflated before bind is called. bind builds the binding only when all four children
 * are found, which means every public field is set once it exists.
 */
package io.didomi.sdk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the purpose illustrations layout.
 */
public final class PurposeIllustrationsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView illustrationOne;

    @NonNull
    public final TextView illustrationTwo;

    @NonNull
    public final TextView header;

    @NonNull
    public final View divider;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PurposeIllustrationsBinding bind(@NonNull View rootView) {
        // Always holds the id currently being looked up. When a lookup fails, it names the first
        // missing view in the exception.
        int id;
        id = R.id.text_purpose_illustration_1;
        TextView illustrationOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (illustrationOne != null) {
            id = R.id.text_purpose_illustration_2;
            TextView illustrationTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (illustrationTwo != null) {
                id = R.id.text_purpose_illustrations_header;
                TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    id = R.id.view_purpose_illustrations_divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // The root is cast only after all four lookups succeed. A root of any
                        // other type fails here with ClassCastException instead of the
                        // missing-view error.
                        return new PurposeIllustrationsBinding((LinearLayout) rootView, illustrationOne, illustrationTwo, header, divider);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if illustration two is missing,
        // id still holds text_purpose_illustration_2, its resource name goes into the message, and
        // the header and divider are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private PurposeIllustrationsBinding(@NonNull LinearLayout rootView, @NonNull TextView illustrationOne, @NonNull TextView illustrationTwo, @NonNull TextView header, @NonNull View divider) {
        this.root = rootView;
        this.illustrationOne = illustrationOne;
        this.illustrationTwo = illustrationTwo;
        this.header = header;
        this.divider = divider;
    }
}
