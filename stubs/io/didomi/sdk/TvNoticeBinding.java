// Stand-in for io.didomi.sdk.TvNoticeBinding, the consent SDK's view binding of the layout didomi_fragment_tv_consent_notice (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Inflates the notice layout, or wraps a view already inflated from it, and looks up nine child
 * views by id under a ConstraintLayout root. bind checks them in field order and throws a
 * NullPointerException naming the resource of the first id it cannot find. Inflation always passes
 * false to the inflater, so any attaching to the parent is done afterwards by addView.
 */
public final class TvNoticeBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView imageCtvNoticeLogo;
    @NonNull public final TextView textCtvNoticeContent;
    @NonNull public final TextView textCtvNoticeSelect;
    @NonNull public final AppCompatButton buttonCtvNoticeAgree;
    @NonNull public final AppCompatButton buttonCtvNoticeCustomize;
    @NonNull public final AppCompatButton buttonCtvNoticeVendors;
    @NonNull public final AppCompatButton buttonCtvNoticePartners;
    @NonNull public final AppCompatButton buttonCtvNoticeLearnMore;
    @NonNull public final LinearLayout layoutCtvNoticeSecondaryButtons;

    private TvNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageCtvNoticeLogo, @NonNull TextView textCtvNoticeContent, @NonNull TextView textCtvNoticeSelect, @NonNull AppCompatButton buttonCtvNoticeAgree, @NonNull AppCompatButton buttonCtvNoticeCustomize, @NonNull AppCompatButton buttonCtvNoticeVendors, @NonNull AppCompatButton buttonCtvNoticePartners, @NonNull AppCompatButton buttonCtvNoticeLearnMore, @NonNull LinearLayout layoutCtvNoticeSecondaryButtons) {
        this.rootView = rootView;
        this.imageCtvNoticeLogo = imageCtvNoticeLogo;
        this.textCtvNoticeContent = textCtvNoticeContent;
        this.textCtvNoticeSelect = textCtvNoticeSelect;
        this.buttonCtvNoticeAgree = buttonCtvNoticeAgree;
        this.buttonCtvNoticeCustomize = buttonCtvNoticeCustomize;
        this.buttonCtvNoticeVendors = buttonCtvNoticeVendors;
        this.buttonCtvNoticePartners = buttonCtvNoticePartners;
        this.buttonCtvNoticeLearnMore = buttonCtvNoticeLearnMore;
        this.layoutCtvNoticeSecondaryButtons = layoutCtvNoticeSecondaryButtons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_tv_consent_notice, parent, false);
        // Unlike generated ViewBinding code, which calls parent.addView whenever attachToParent is
        // true and so throws on a null parent, this stub skips attaching when parent is null.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvNoticeBinding bind(@NonNull View rootView) {
        AppCompatImageView imageCtvNoticeLogo = ViewBindings.findChildViewById(rootView, R.id.image_ctv_notice_logo);
        if (imageCtvNoticeLogo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_ctv_notice_logo));
        }
        TextView textCtvNoticeContent = ViewBindings.findChildViewById(rootView, R.id.text_ctv_notice_content);
        if (textCtvNoticeContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_notice_content));
        }
        TextView textCtvNoticeSelect = ViewBindings.findChildViewById(rootView, R.id.text_ctv_notice_select);
        if (textCtvNoticeSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_notice_select));
        }
        AppCompatButton buttonCtvNoticeAgree = ViewBindings.findChildViewById(rootView, R.id.button_ctv_notice_agree);
        if (buttonCtvNoticeAgree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_notice_agree));
        }
        AppCompatButton buttonCtvNoticeCustomize = ViewBindings.findChildViewById(rootView, R.id.button_ctv_notice_customize);
        if (buttonCtvNoticeCustomize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_notice_customize));
        }
        AppCompatButton buttonCtvNoticeVendors = ViewBindings.findChildViewById(rootView, R.id.button_ctv_notice_vendors);
        if (buttonCtvNoticeVendors == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_notice_vendors));
        }
        AppCompatButton buttonCtvNoticePartners = ViewBindings.findChildViewById(rootView, R.id.button_ctv_notice_partners);
        if (buttonCtvNoticePartners == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_notice_partners));
        }
        AppCompatButton buttonCtvNoticeLearnMore = ViewBindings.findChildViewById(rootView, R.id.button_ctv_notice_learn_more);
        if (buttonCtvNoticeLearnMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_notice_learn_more));
        }
        LinearLayout layoutCtvNoticeSecondaryButtons = ViewBindings.findChildViewById(rootView, R.id.layout_ctv_notice_secondary_buttons);
        if (layoutCtvNoticeSecondaryButtons == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_ctv_notice_secondary_buttons));
        }
        return new TvNoticeBinding((ConstraintLayout) rootView, imageCtvNoticeLogo, textCtvNoticeContent, textCtvNoticeSelect, buttonCtvNoticeAgree, buttonCtvNoticeCustomize, buttonCtvNoticeVendors, buttonCtvNoticePartners, buttonCtvNoticeLearnMore, layoutCtvNoticeSecondaryButtons);
    }
}
