/*
 * Attaches the title and the horizontal list to a MovieDetailRowComponent and clears them on
 * unbind. Both lookups are required and throw when an id is missing or has the wrong type.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class MovieDetailRowComponent_ViewBinding implements Unbinder {

    private MovieDetailRowComponent target;

    public MovieDetailRowComponent_ViewBinding(
            final MovieDetailRowComponent target, View source) {
        this.target = target;

        target._title = Utils.findRequiredViewAsType(
                source, R.id.title, "field '_title'", TextView.class);

        // The RecyclerView type check here means the component's constructor can set up the layout
        // manager without a cast.
        target._recyclerView = Utils.findRequiredViewAsType(
                source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MovieDetailRowComponent target = this.target;
        // Throws when called twice, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._title = null;
        target._recyclerView = null;
    }
}
