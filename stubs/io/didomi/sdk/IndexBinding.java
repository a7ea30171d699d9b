// Stand-in for io.didomi.sdk.IndexBinding, the consent SDK's view binding of the layout didomi_holder_vendor_index_item (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndexBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final TextView letter;

    private IndexBinding(@NonNull FrameLayout rootView, @NonNull TextView letter) {
        this.rootView = rootView;
        this.letter = letter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_vendor_index_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndexBinding bind(@NonNull View rootView) {
        TextView letter = ViewBindings.findChildViewById(rootView, R.id.text_vendor_index);
        if (letter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_vendor_index));
        }
        return new IndexBinding((FrameLayout) rootView, letter);
    }
}
