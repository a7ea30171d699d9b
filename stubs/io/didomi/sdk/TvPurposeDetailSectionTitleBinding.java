// Stand-in for io.didomi.sdk.TvPurposeDetailSectionTitleBinding, the consent SDK's view binding of the layout didomi_holder_tv_purpose_detail_section_title (vendor SDK, not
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

/**
 * Binds a LinearLayout root holding a section title text and a divider view found by id. A missing
 * id throws a NullPointerException naming that resource, and a root of any other type fails the
 * cast with a ClassCastException.
 */
public final class TvPurposeDetailSectionTitleBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textCtvPurposeDetailSectionTitle;
    @NonNull public final View viewCtvPurposeDetailSectionTitleDivider;

    private TvPurposeDetailSectionTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView textCtvPurposeDetailSectionTitle, @NonNull View viewCtvPurposeDetailSectionTitleDivider) {
        this.rootView = rootView;
        this.textCtvPurposeDetailSectionTitle = textCtvPurposeDetailSectionTitle;
        this.viewCtvPurposeDetailSectionTitleDivider = viewCtvPurposeDetailSectionTitleDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvPurposeDetailSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvPurposeDetailSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_detail_section_title, parent, false);
        // Generated bindings attach whenever attachToParent is true and throw on a null parent;
        // this stub quietly leaves the view detached instead.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeDetailSectionTitleBinding bind(@NonNull View rootView) {
        TextView textCtvPurposeDetailSectionTitle = ViewBindings.findChildViewById(rootView, R.id.text_ctv_purpose_detail_section_title);
        if (textCtvPurposeDetailSectionTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_purpose_detail_section_title));
        }
        View viewCtvPurposeDetailSectionTitleDivider = ViewBindings.findChildViewById(rootView, R.id.view_ctv_purpose_detail_section_title_divider);
        if (viewCtvPurposeDetailSectionTitleDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_ctv_purpose_detail_section_title_divider));
        }
        return new TvPurposeDetailSectionTitleBinding((LinearLayout) rootView, textCtvPurposeDetailSectionTitle, viewCtvPurposeDetailSectionTitleDivider);
    }
}
