// Stand-in for io.didomi.sdk.PurposeFooterBinding, the consent SDK's view binding of the layout didomi_holder_purpose_footer (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurposeFooterBinding implements ViewBinding {
    @NonNull private final AppCompatButton rootView;

    private PurposeFooterBinding(@NonNull AppCompatButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static PurposeFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurposeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_purpose_footer, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurposeFooterBinding bind(@NonNull View rootView) {
        return new PurposeFooterBinding((AppCompatButton) rootView);
    }
}
