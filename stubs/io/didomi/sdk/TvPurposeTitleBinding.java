// Stand-in for io.didomi.sdk.TvPurposeTitleBinding, the consent SDK's view binding of the layout didomi_holder_tv_purpose_title (vendor SDK, not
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
 * Wraps a LinearLayout root and finds its one title text by id, throwing a NullPointerException
 * naming the id when it is absent.
 */
public final class TvPurposeTitleBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView titleText;

    private TvPurposeTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvPurposeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvPurposeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_title, parent, false);
        // With a null parent this stub does not attach and returns normally, where generated
        // binding code would throw.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeTitleBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.text_ctv_purpose_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_ctv_purpose_title));
        }
        return new TvPurposeTitleBinding((LinearLayout) rootView, titleText);
    }
}
