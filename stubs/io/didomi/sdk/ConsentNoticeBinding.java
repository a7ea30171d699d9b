// Stand-in for io.didomi.sdk.ConsentNoticeBinding, the consent SDK's view binding of the layout didomi_fragment_consent_notice (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Wraps the inflated notice layout, whose root must be a ConstraintLayout: bind looks up the nine
 * required child views by id, in field order, and throws a NullPointerException naming the first
 * id it cannot find, and the two alternate header and footer stubs take the sticky ids. Inflate
 * never attaches while inflating; it adds the root to the parent only when asked and a parent is
 * given.
 */
public final class ConsentNoticeBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatButton buttonNoticeVendorLink;
    @NonNull public final AppCompatImageView imageNoticeLogo;
    @NonNull public final ScrollView scrollNotice;
    @NonNull public final ViewStub stubNoticeFooter;
    @NonNull public final ViewStub stubNoticeFooterAlternate;
    @NonNull public final ViewStub stubNoticeHeader;
    @NonNull public final ViewStub stubNoticeHeaderAlternate;
    @NonNull public final TextView textNoticeContent;
    @NonNull public final TextView textNoticeTitle;

    private ConsentNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonNoticeVendorLink, @NonNull AppCompatImageView imageNoticeLogo, @NonNull ScrollView scrollNotice, @NonNull ViewStub stubNoticeFooter, @NonNull ViewStub stubNoticeFooterAlternate, @NonNull ViewStub stubNoticeHeader, @NonNull ViewStub stubNoticeHeaderAlternate, @NonNull TextView textNoticeContent, @NonNull TextView textNoticeTitle) {
        this.rootView = rootView;
        this.buttonNoticeVendorLink = buttonNoticeVendorLink;
        this.imageNoticeLogo = imageNoticeLogo;
        this.scrollNotice = scrollNotice;
        this.stubNoticeFooter = stubNoticeFooter;
        this.stubNoticeFooterAlternate = stubNoticeFooterAlternate;
        this.stubNoticeHeader = stubNoticeHeader;
        this.stubNoticeHeaderAlternate = stubNoticeHeaderAlternate;
        this.textNoticeContent = textNoticeContent;
        this.textNoticeTitle = textNoticeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_consent_notice, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentNoticeBinding bind(@NonNull View rootView) {
        AppCompatButton buttonNoticeVendorLink = ViewBindings.findChildViewById(rootView, R.id.button_notice_vendor_link);
        if (buttonNoticeVendorLink == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_notice_vendor_link));
        }
        AppCompatImageView imageNoticeLogo = ViewBindings.findChildViewById(rootView, R.id.image_notice_logo);
        if (imageNoticeLogo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_notice_logo));
        }
        ScrollView scrollNotice = ViewBindings.findChildViewById(rootView, R.id.scroll_notice);
        if (scrollNotice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_notice));
        }
        ViewStub stubNoticeFooter = ViewBindings.findChildViewById(rootView, R.id.stub_notice_footer);
        if (stubNoticeFooter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stub_notice_footer));
        }
        ViewStub stubNoticeFooterAlternate = ViewBindings.findChildViewById(rootView, R.id.stub_notice_footer_sticky);
        if (stubNoticeFooterAlternate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stub_notice_footer_sticky));
        }
        ViewStub stubNoticeHeader = ViewBindings.findChildViewById(rootView, R.id.stub_notice_header);
        if (stubNoticeHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stub_notice_header));
        }
        ViewStub stubNoticeHeaderAlternate = ViewBindings.findChildViewById(rootView, R.id.stub_notice_header_sticky);
        if (stubNoticeHeaderAlternate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stub_notice_header_sticky));
        }
        TextView textNoticeContent = ViewBindings.findChildViewById(rootView, R.id.text_notice_content);
        if (textNoticeContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_notice_content));
        }
        TextView textNoticeTitle = ViewBindings.findChildViewById(rootView, R.id.text_notice_title);
        if (textNoticeTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_notice_title));
        }
        return new ConsentNoticeBinding((ConstraintLayout) rootView, buttonNoticeVendorLink, imageNoticeLogo, scrollNotice, stubNoticeFooter, stubNoticeFooterAlternate, stubNoticeHeader, stubNoticeHeaderAlternate, textNoticeContent, textNoticeTitle);
    }
}
