// Stand-in for io.didomi.sdk.ItemUserInformationBinding, the consent SDK's view binding of the layout didomi_holder_tv_vendor_user_information (vendor SDK, not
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

public final class ItemUserInformationBinding implements ViewBinding {
    @NonNull private final AppCompatButton rootView;

    private ItemUserInformationBinding(@NonNull AppCompatButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_user_information, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInformationBinding bind(@NonNull View rootView) {
        return new ItemUserInformationBinding((AppCompatButton) rootView);
    }
}
