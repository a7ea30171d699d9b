/*
 * Holder whose item view is a TextView, keeping that view and the GradientDrawable passed in with
 * it.
 */
package app.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public final class TextBackgroundViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final GradientDrawable background;
    public final TextView textView;

    public TextBackgroundViewHolder(TextView textView, GradientDrawable gradientDrawable) {
        super(textView);
        this.textView = textView;
        this.background = gradientDrawable;
    }
}
