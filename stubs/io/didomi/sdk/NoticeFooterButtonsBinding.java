// Stand-in for io.didomi.sdk.NoticeFooterButtonsBinding, the consent SDK's view binding of the layout didomi_view_consent_notice_footer (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeFooterButtonsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatButton buttonNoticeFooterAgree;
    @NonNull public final AppCompatButton buttonNoticeFooterDisagree;
    @NonNull public final AppCompatButton buttonNoticeFooterLearnMore;
    @NonNull public final Flow flowNoticeFooter;

    private NoticeFooterButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonNoticeFooterAgree, @NonNull AppCompatButton buttonNoticeFooterDisagree, @NonNull AppCompatButton buttonNoticeFooterLearnMore, @NonNull Flow flowNoticeFooter) {
        this.rootView = rootView;
        this.buttonNoticeFooterAgree = buttonNoticeFooterAgree;
        this.buttonNoticeFooterDisagree = buttonNoticeFooterDisagree;
        this.buttonNoticeFooterLearnMore = buttonNoticeFooterLearnMore;
        this.flowNoticeFooter = flowNoticeFooter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeFooterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeFooterButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_view_consent_notice_footer, parent, false);
        // In this stub, a null parent with attachToParent set to true returns a binding whose root
        // is attached nowhere. A standard view binding class has no null check here: it calls
        // parent.addView directly and throws a NullPointerException.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeFooterButtonsBinding bind(@NonNull View rootView) {
        AppCompatButton buttonNoticeFooterAgree = ViewBindings.findChildViewById(rootView, R.id.button_notice_footer_agree);
        if (buttonNoticeFooterAgree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_notice_footer_agree));
        }
        AppCompatButton buttonNoticeFooterDisagree = ViewBindings.findChildViewById(rootView, R.id.button_notice_footer_disagree);
        if (buttonNoticeFooterDisagree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_notice_footer_disagree));
        }
        AppCompatButton buttonNoticeFooterLearnMore = ViewBindings.findChildViewById(rootView, R.id.button_notice_footer_learn_more);
        if (buttonNoticeFooterLearnMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_notice_footer_learn_more));
        }
        Flow flowNoticeFooter = ViewBindings.findChildViewById(rootView, R.id.flow_notice_footer);
        if (flowNoticeFooter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flow_notice_footer));
        }
        return new NoticeFooterButtonsBinding((ConstraintLayout) rootView, buttonNoticeFooterAgree, buttonNoticeFooterDisagree, buttonNoticeFooterLearnMore, flowNoticeFooter);
    }
}
