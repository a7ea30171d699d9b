// Stand-in for io.didomi.sdk.PurposesBinding, the consent SDK's view binding of the layout didomi_fragment_purposes (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.purpose.mobile.PurposesFooterView;
import io.didomi.sdk.view.mobile.HeaderView;

public final class PurposesBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageButton buttonPurposesClose;
    @NonNull public final HeaderView headerPurposes;
    @NonNull public final View viewPurposesBottomDivider;
    @NonNull public final RecyclerView listPurposes;
    @NonNull public final TextView textPurposesMessage;
    @NonNull public final PurposesFooterView footerPurposes;

    private PurposesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton buttonPurposesClose, @NonNull HeaderView headerPurposes, @NonNull View viewPurposesBottomDivider, @NonNull RecyclerView listPurposes, @NonNull TextView textPurposesMessage, @NonNull PurposesFooterView footerPurposes) {
        this.rootView = rootView;
        this.buttonPurposesClose = buttonPurposesClose;
        this.headerPurposes = headerPurposes;
        this.viewPurposesBottomDivider = viewPurposesBottomDivider;
        this.listPurposes = listPurposes;
        this.textPurposesMessage = textPurposesMessage;
        this.footerPurposes = footerPurposes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurposesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurposesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_purposes, parent, false);
        // Classes generated by Android view binding call parent.addView whenever attachToParent is
        // true, so a null parent throws there; this stub checks for null and then returns the
        // inflated view unattached instead.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurposesBinding bind(@NonNull View rootView) {
        AppCompatImageButton buttonPurposesClose = ViewBindings.findChildViewById(rootView, R.id.button_purposes_close);
        if (buttonPurposesClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_purposes_close));
        }
        HeaderView headerPurposes = ViewBindings.findChildViewById(rootView, R.id.header_purposes);
        if (headerPurposes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_purposes));
        }
        View viewPurposesBottomDivider = ViewBindings.findChildViewById(rootView, R.id.view_purposes_bottom_divider);
        if (viewPurposesBottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_purposes_bottom_divider));
        }
        RecyclerView listPurposes = ViewBindings.findChildViewById(rootView, R.id.list_purposes);
        if (listPurposes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_purposes));
        }
        TextView textPurposesMessage = ViewBindings.findChildViewById(rootView, R.id.text_purposes_scroll_indicator);
        if (textPurposesMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_purposes_scroll_indicator));
        }
        PurposesFooterView footerPurposes = ViewBindings.findChildViewById(rootView, R.id.save_purposes);
        if (footerPurposes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.save_purposes));
        }
        return new PurposesBinding((ConstraintLayout) rootView, buttonPurposesClose, headerPurposes, viewPurposesBottomDivider, listPurposes, textPurposesMessage, footerPurposes);
    }
}
