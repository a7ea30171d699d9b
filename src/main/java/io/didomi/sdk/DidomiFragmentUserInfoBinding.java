/*
 * Binds the user-info screen by finding its eight required children under a root ConstraintLayout
 * and exposing them as typed fields, including a HeaderView and a ScrollView. The inflate method
 * inflates the didomi_fragment_user_info layout, attaches the result to the parent only when
 * asked, and then passes the inflated root to bind. The bind method looks up the children in a
 * fixed order, builds the binding only if all eight are present, and otherwise throws a
 * NullPointerException naming the first missing id. The getRoot method returns the same root view
 * that was passed to bind.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.didomi.sdk.view.mobile.HeaderView;

public final class DidomiFragmentUserInfoBinding implements ViewBinding {
    public final AppCompatImageButton closeButton;
    public final LinearLayout contentLayout;
    public final FrameLayout contentFrame;
    public final AppCompatImageButton copiedImageButton;
    public final TextView copiedText;
    public final HeaderView header;
    public final ScrollView scrollView;
    public final TextView titleText;
    private final ConstraintLayout rootView;

    /**
     * The two AppCompatImageButton parameters and the two TextView parameters have the same types,
     * so only their position tells close from copied and copied text from title. The call in bind
     * must keep this order.
     */
    private DidomiFragmentUserInfoBinding(ConstraintLayout constraintLayout, AppCompatImageButton appCompatImageButton, LinearLayout linearLayout, FrameLayout frameLayout, AppCompatImageButton appCompatImageButton2, TextView textView, HeaderView headerView, ScrollView scrollView, TextView textView2) {
        this.rootView = constraintLayout;
        this.closeButton = appCompatImageButton;
        this.contentLayout = linearLayout;
        this.contentFrame = frameLayout;
        this.copiedImageButton = appCompatImageButton2;
        this.copiedText = textView;
        this.header = headerView;
        this.scrollView = scrollView;
        this.titleText = textView2;
    }

    public static DidomiFragmentUserInfoBinding bind(View view) {
        // The variable i is updated before each lookup, so on failure it holds the id that was not
        // found. For example, if the scroll view is absent, the message names user_info_scroll,
        // because that is the last id assigned before the nested ifs fall through.
        int i = R.id.button_user_info_header_close;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
        if (appCompatImageButton != null) {
            i = R.id.user_info_content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.user_info_content_frame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.user_info_copied_image;
                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageButton2 != null) {
                        i = R.id.user_info_copied_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.user_info_header;
                            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, i);
                            if (headerView != null) {
                                i = R.id.user_info_scroll;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                if (scrollView != null) {
                                    i = R.id.user_info_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        // The root cast runs only after all lookups succeed. If
                                        // the root is not a ConstraintLayout, this throws a
                                        // ClassCastException rather than the missing-view
                                        // exception.
                                        return new DidomiFragmentUserInfoBinding((ConstraintLayout) view, appCompatImageButton, linearLayout, frameLayout, appCompatImageButton2, textView, headerView, scrollView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DidomiFragmentUserInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false for attachToRoot lets the inflater use viewGroup for layout parameters
        // without adding the view. Attaching is then controlled only by z.
        View inflate = layoutInflater.inflate(R.layout.didomi_fragment_user_info, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null. The view is added before bind runs, so a
            // missing child throws after the view is already in the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
