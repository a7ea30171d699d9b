/*
 * Binds a GenreViewHolder's checkbox and title to views in its row layout. Each view is looked up
 * as a required view of the expected type, so a missing id or wrong type throws. unbind nulls both
 * fields and clears the target, so a second call throws IllegalStateException.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class GenreAdapter$GenreViewHolder_ViewBinding implements Unbinder {
    private GenreAdapter.GenreViewHolder target;

    public GenreAdapter$GenreViewHolder_ViewBinding(GenreAdapter.GenreViewHolder target,
            View source) {
        this.target = target;

        target._checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field '_checkbox'", CheckBox.class);
        target._title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field '_title'", TextView.class);
    }

    @Override
    public void unbind() {
        GenreAdapter.GenreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._checkbox = null;
        target._title = null;
    }
}
