// Stand-in for io.didomi.sdk.VendorDetailBinding, the consent SDK's view binding of the layout didomi_fragment_vendor_detail (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.view.mobile.DidomiToggle;
import io.didomi.sdk.view.mobile.HeaderView;

public final class VendorDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final HeaderView header;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView title;
    @NonNull public final TextView consentTitle;
    @NonNull public final DidomiToggle consentToggle;
    @NonNull public final TextView consentList;
    @NonNull public final TextView legIntTitle;
    @NonNull public final DidomiToggle legIntToggle;
    @NonNull public final TextView legIntList;
    @NonNull public final TextView storageDurationText;
    @NonNull public final AppCompatButton deviceStorageLink;
    @NonNull public final AppCompatButton privacyLink;

    private VendorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull HeaderView header, @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull TextView consentTitle, @NonNull DidomiToggle consentToggle, @NonNull TextView consentList, @NonNull TextView legIntTitle, @NonNull DidomiToggle legIntToggle, @NonNull TextView legIntList, @NonNull TextView storageDurationText, @NonNull AppCompatButton deviceStorageLink, @NonNull AppCompatButton privacyLink) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.header = header;
        this.scrollView = scrollView;
        this.title = title;
        this.consentTitle = consentTitle;
        this.consentToggle = consentToggle;
        this.consentList = consentList;
        this.legIntTitle = legIntTitle;
        this.legIntToggle = legIntToggle;
        this.legIntList = legIntList;
        this.storageDurationText = storageDurationText;
        this.deviceStorageLink = deviceStorageLink;
        this.privacyLink = privacyLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_vendor_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorDetailBinding bind(@NonNull View rootView) {
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.button_vendor_detail_header_close);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_vendor_detail_header_close));
        }
        HeaderView header = ViewBindings.findChildViewById(rootView, R.id.vendor_detail_header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_detail_header));
        }
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.vendor_scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_scroll_view));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.vendor_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_title));
        }
        TextView consentTitle = ViewBindings.findChildViewById(rootView, R.id.vendor_consent_dataprocessing_title);
        if (consentTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_consent_dataprocessing_title));
        }
        DidomiToggle consentToggle = ViewBindings.findChildViewById(rootView, R.id.vendor_consent_dataprocessing_switch);
        if (consentToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_consent_dataprocessing_switch));
        }
        TextView consentList = ViewBindings.findChildViewById(rootView, R.id.vendor_consent_dataprocessing_list);
        if (consentList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_consent_dataprocessing_list));
        }
        TextView legIntTitle = ViewBindings.findChildViewById(rootView, R.id.vendor_li_dataprocessing_title);
        if (legIntTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_li_dataprocessing_title));
        }
        DidomiToggle legIntToggle = ViewBindings.findChildViewById(rootView, R.id.vendor_li_dataprocessing_switch);
        if (legIntToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_li_dataprocessing_switch));
        }
        TextView legIntList = ViewBindings.findChildViewById(rootView, R.id.vendor_li_dataprocessing_list);
        if (legIntList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_li_dataprocessing_list));
        }
        TextView storageDurationText = ViewBindings.findChildViewById(rootView, R.id.vendor_cookies_section_disclaimer);
        if (storageDurationText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_cookies_section_disclaimer));
        }
        AppCompatButton deviceStorageLink = ViewBindings.findChildViewById(rootView, R.id.vendor_device_storage_disclosures_link);
        if (deviceStorageLink == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_device_storage_disclosures_link));
        }
        AppCompatButton privacyLink = ViewBindings.findChildViewById(rootView, R.id.vendor_privacy_link);
        if (privacyLink == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendor_privacy_link));
        }
        return new VendorDetailBinding((ConstraintLayout) rootView, closeButton, header, scrollView, title, consentTitle, consentToggle, consentList, legIntTitle, legIntToggle, legIntList, storageDurationText, deviceStorageLink, privacyLink);
    }
}
