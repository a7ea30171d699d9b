package net.cytenix.Pathe2.home.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.cytenix.Pathe2.data.entity.Content;

/**
 * One row of a content list: the view of one Content, bound to its payload.
 */
public abstract class BaseComponent<T> extends RecyclerView.ViewHolder {

    public BaseComponent(View view) {
        super(view);
    }

    public abstract void bind(Content<T> content);

    /**
     * The row is recycled or its list goes away.
     */
    public void onUnbind() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
