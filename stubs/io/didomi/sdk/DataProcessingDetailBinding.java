// Stand-in for io.didomi.sdk.DataProcessingDetailBinding, the consent SDK's view binding of the layout didomi_fragment_data_processing_detail (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.view.mobile.HeaderView;

public final class DataProcessingDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageButton buttonDataProcessingDetailClose;
    @NonNull public final HeaderView headerDataProcessingDetail;
    @NonNull public final ScrollView scrollDataProcessingDetail;
    @NonNull public final TextView textDataProcessingDetailTitle;
    @NonNull public final TextView textDataProcessingDetailDescription;
    @NonNull public final TextView textDataProcessingDetailDescriptionLegal;
    @NonNull public final View viewDataProcessingDetailBottomDivider;

    private DataProcessingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton buttonDataProcessingDetailClose, @NonNull HeaderView headerDataProcessingDetail, @NonNull ScrollView scrollDataProcessingDetail, @NonNull TextView textDataProcessingDetailTitle, @NonNull TextView textDataProcessingDetailDescription, @NonNull TextView textDataProcessingDetailDescriptionLegal, @NonNull View viewDataProcessingDetailBottomDivider) {
        this.rootView = rootView;
        this.buttonDataProcessingDetailClose = buttonDataProcessingDetailClose;
        this.headerDataProcessingDetail = headerDataProcessingDetail;
        this.scrollDataProcessingDetail = scrollDataProcessingDetail;
        this.textDataProcessingDetailTitle = textDataProcessingDetailTitle;
        this.textDataProcessingDetailDescription = textDataProcessingDetailDescription;
        this.textDataProcessingDetailDescriptionLegal = textDataProcessingDetailDescriptionLegal;
        this.viewDataProcessingDetailBottomDivider = viewDataProcessingDetailBottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataProcessingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataProcessingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_data_processing_detail, parent, false);
        // With attachToParent true and a null parent, this stub returns the view unattached;
        // view-binding classes generated by the Android Gradle plugin call parent.addView
        // unchecked and throw a NullPointerException.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataProcessingDetailBinding bind(@NonNull View rootView) {
        AppCompatImageButton buttonDataProcessingDetailClose = ViewBindings.findChildViewById(rootView, R.id.button_data_processing_detail_close);
        if (buttonDataProcessingDetailClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_data_processing_detail_close));
        }
        HeaderView headerDataProcessingDetail = ViewBindings.findChildViewById(rootView, R.id.header_data_processing_detail);
        if (headerDataProcessingDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_data_processing_detail));
        }
        ScrollView scrollDataProcessingDetail = ViewBindings.findChildViewById(rootView, R.id.scroll_data_processing_detail);
        if (scrollDataProcessingDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_data_processing_detail));
        }
        TextView textDataProcessingDetailTitle = ViewBindings.findChildViewById(rootView, R.id.text_data_processing_detail_title);
        if (textDataProcessingDetailTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_data_processing_detail_title));
        }
        TextView textDataProcessingDetailDescription = ViewBindings.findChildViewById(rootView, R.id.text_data_processing_detail_description);
        if (textDataProcessingDetailDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_data_processing_detail_description));
        }
        TextView textDataProcessingDetailDescriptionLegal = ViewBindings.findChildViewById(rootView, R.id.text_data_processing_detail_description_legal);
        if (textDataProcessingDetailDescriptionLegal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_data_processing_detail_description_legal));
        }
        View viewDataProcessingDetailBottomDivider = ViewBindings.findChildViewById(rootView, R.id.view_data_processing_detail_bottom_divider);
        if (viewDataProcessingDetailBottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_data_processing_detail_bottom_divider));
        }
        return new DataProcessingDetailBinding((ConstraintLayout) rootView, buttonDataProcessingDetailClose, headerDataProcessingDetail, scrollDataProcessingDetail, textDataProcessingDetailTitle, textDataProcessingDetailDescription, textDataProcessingDetailDescriptionLegal, viewDataProcessingDetailBottomDivider);
    }
}
