// Stand-in for io.didomi.sdk.TvDataProcessingDetailBinding, the consent SDK's view binding of the layout didomi_fragment_tv_data_processing_detail (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Finds the TV data processing detail's title, scroll view, description switcher and two arrow
 * buttons by id in bind, where both inflate methods end, throwing NullPointerException naming the
 * first id not found; the root must be a ConstraintLayout or the cast fails.
 */
public final class TvDataProcessingDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView textCtvDataProcessingDetailTitle;
    @NonNull public final ScrollView scrollCtvDataProcessingDetail;
    @NonNull public final TextSwitcher switcherCtvDataProcessingDetailDescription;
    @NonNull public final AppCompatImageButton buttonCtvDataProcessingDetailLeftArrow;
    @NonNull public final AppCompatImageButton buttonCtvDataProcessingDetailRightArrow;

    private TvDataProcessingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textCtvDataProcessingDetailTitle, @NonNull ScrollView scrollCtvDataProcessingDetail, @NonNull TextSwitcher switcherCtvDataProcessingDetailDescription, @NonNull AppCompatImageButton buttonCtvDataProcessingDetailLeftArrow, @NonNull AppCompatImageButton buttonCtvDataProcessingDetailRightArrow) {
        this.rootView = rootView;
        this.textCtvDataProcessingDetailTitle = textCtvDataProcessingDetailTitle;
        this.scrollCtvDataProcessingDetail = scrollCtvDataProcessingDetail;
        this.switcherCtvDataProcessingDetailDescription = switcherCtvDataProcessingDetailDescription;
        this.buttonCtvDataProcessingDetailLeftArrow = buttonCtvDataProcessingDetailLeftArrow;
        this.buttonCtvDataProcessingDetailRightArrow = buttonCtvDataProcessingDetailRightArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvDataProcessingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvDataProcessingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_tv_data_processing_detail, parent, false);
        // Generated view binding calls parent.addView whenever attachToParent is true, so a null
        // parent throws NullPointerException there; this stub instead skips attaching and returns
        // a binding whose root stays detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvDataProcessingDetailBinding bind(@NonNull View rootView) {
        TextView textCtvDataProcessingDetailTitle = ViewBindings.findChildViewById(rootView, R.id.text_ctv_data_processing_detail_title);
        if (textCtvDataProcessingDetailTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_data_processing_detail_title));
        }
        ScrollView scrollCtvDataProcessingDetail = ViewBindings.findChildViewById(rootView, R.id.scroll_ctv_data_processing_detail);
        if (scrollCtvDataProcessingDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_ctv_data_processing_detail));
        }
        TextSwitcher switcherCtvDataProcessingDetailDescription = ViewBindings.findChildViewById(rootView, R.id.switcher_ctv_data_processing_detail_description);
        if (switcherCtvDataProcessingDetailDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switcher_ctv_data_processing_detail_description));
        }
        AppCompatImageButton buttonCtvDataProcessingDetailLeftArrow = ViewBindings.findChildViewById(rootView, R.id.button_ctv_data_processing_detail_left_arrow);
        if (buttonCtvDataProcessingDetailLeftArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_data_processing_detail_left_arrow));
        }
        AppCompatImageButton buttonCtvDataProcessingDetailRightArrow = ViewBindings.findChildViewById(rootView, R.id.button_ctv_data_processing_detail_right_arrow);
        if (buttonCtvDataProcessingDetailRightArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_ctv_data_processing_detail_right_arrow));
        }
        return new TvDataProcessingDetailBinding((ConstraintLayout) rootView, textCtvDataProcessingDetailTitle, scrollCtvDataProcessingDetail, switcherCtvDataProcessingDetailDescription, buttonCtvDataProcessingDetailLeftArrow, buttonCtvDataProcessingDetailRightArrow);
    }
}
