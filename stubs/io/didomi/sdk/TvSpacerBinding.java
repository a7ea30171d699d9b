// Stand-in for io.didomi.sdk.TvSpacerBinding, the consent SDK's view binding of the layout didomi_holder_tv_purpose_divider (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TvSpacerBinding implements ViewBinding {
    @NonNull private final View rootView;

    private TvSpacerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TvSpacerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_divider, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvSpacerBinding bind(@NonNull View rootView) {
        return new TvSpacerBinding(rootView);
    }
}
