// Stand-in for io.didomi.sdk.CtvUserInformationBinding, the consent SDK's view binding of the layout didomi_holder_tv_user_information_item (vendor SDK, not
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

public final class CtvUserInformationBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textCtvUserInformationItemTitle;
    @NonNull public final TextView textCtvUserInformationItemDescription;
    @NonNull public final View viewCtvUserInformationItemDivider;

    private CtvUserInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView textCtvUserInformationItemTitle, @NonNull TextView textCtvUserInformationItemDescription, @NonNull View viewCtvUserInformationItemDivider) {
        this.rootView = rootView;
        this.textCtvUserInformationItemTitle = textCtvUserInformationItemTitle;
        this.textCtvUserInformationItemDescription = textCtvUserInformationItemDescription;
        this.viewCtvUserInformationItemDivider = viewCtvUserInformationItemDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtvUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtvUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_user_information_item, parent, false);
        // With attachToParent true and a null parent, this stub returns the view unattached;
        // view-binding classes generated by the Android Gradle plugin call parent.addView
        // unchecked and throw a NullPointerException.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtvUserInformationBinding bind(@NonNull View rootView) {
        TextView textCtvUserInformationItemTitle = ViewBindings.findChildViewById(rootView, R.id.text_ctv_user_information_item_title);
        if (textCtvUserInformationItemTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_user_information_item_title));
        }
        TextView textCtvUserInformationItemDescription = ViewBindings.findChildViewById(rootView, R.id.text_ctv_user_information_item_description);
        if (textCtvUserInformationItemDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_user_information_item_description));
        }
        View viewCtvUserInformationItemDivider = ViewBindings.findChildViewById(rootView, R.id.view_ctv_user_information_item_divider);
        if (viewCtvUserInformationItemDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_ctv_user_information_item_divider));
        }
        return new CtvUserInformationBinding((LinearLayout) rootView, textCtvUserInformationItemTitle, textCtvUserInformationItemDescription, viewCtvUserInformationItemDivider);
    }
}
