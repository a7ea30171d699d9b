/*
 * View binding for a switch row laid out in a ConstraintLayout: bind looks up the status, subtitle
 * and title text views by id and throws if any one is missing. The class has no inflate method, so
 * callers inflate the layout themselves and pass its root.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvSwitchItemBinding implements ViewBinding {
    public final TextView statusText;
    public final TextView textSwitchTvItemSubtitle;
    public final TextView titleText;
    private final ConstraintLayout rootLayout;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static TvSwitchItemBinding bind(View view) {
        int i;
        // i and i2 carry the id to report when a lookup fails.
        int i2;
        int i3 = R.id.text_switch_tv_item_status;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i3);
        if (textView != null) {
            i3 = R.id.text_switch_tv_item_subtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
            if (textView2 != null) {
                i2 = R.id.text_switch_tv_item_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView3 != null) {
                    return new TvSwitchItemBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            } else {
                // Subtitle missing: i3 still holds the subtitle id, so that is the name reported.
                i2 = i3;
            }
            i = i2;
        } else {
            i = i3;
        }
        // Example: status and subtitle found but title absent leaves text_switch_tv_item_title in
        // i2, whose resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private TvSwitchItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.statusText = textView;
        this.textSwitchTvItemSubtitle = textView2;
        this.titleText = textView3;
    }
}
