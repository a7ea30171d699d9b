package app.ui.adapter;

import android.view.View;

/**
 * Holder that wraps a given view with no binding or state; VIEW_TYPE is 0.
 */
public final class EmptyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public EmptyViewHolder(View view) {
        super(view);
    }
}
