// Stand-in for io.didomi.sdk.PurposeCategoryHeaderBinding, the consent SDK's view binding of the layout didomi_holder_purpose_category_header (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Inflates or wraps the purpose category header row and looks up its title and description views
 * by id. bind throws NullPointerException naming the first required id it can't find, as generated
 * view bindings do.
 */
public final class PurposeCategoryHeaderBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView title;
    @NonNull public final TextView description;

    private PurposeCategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurposeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurposeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_purpose_category_header, parent, false);
        // When attachToParent is true and parent is null, this stub does not attach and does not
        // throw. Generated view binding calls parent.addView unchecked, so it throws
        // NullPointerException there.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurposeCategoryHeaderBinding bind(@NonNull View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.text_holder_purpose_category_name);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_holder_purpose_category_name));
        }
        TextView description = ViewBindings.findChildViewById(rootView, R.id.text_holder_purpose_category_description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_holder_purpose_category_description));
        }
        return new PurposeCategoryHeaderBinding((LinearLayout) rootView, title, description);
    }
}
