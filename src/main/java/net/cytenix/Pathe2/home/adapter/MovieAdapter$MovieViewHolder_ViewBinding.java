/*
 * Binds a MovieViewHolder's poster image, title and release date to views in its row layout, each
 * found by id as a required view of the given type. If an id is missing or a view has the wrong
 * type, the lookup throws. unbind nulls the three fields and drops the target, so calling it twice
 * throws IllegalStateException.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class MovieAdapter$MovieViewHolder_ViewBinding implements Unbinder {
    private MovieAdapter.MovieViewHolder target;

    public MovieAdapter$MovieViewHolder_ViewBinding(MovieAdapter.MovieViewHolder target,
            View source) {
        this.target = target;

        target._moviePoster = Utils.findRequiredViewAsType(source, R.id.moviePoster, "field '_moviePoster'", ImageView.class);
        target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
        target._releaseDate = Utils.findRequiredViewAsType(source, R.id.releaseDate, "field '_releaseDate'", TextView.class
        );
    }

    @Override
    public void unbind() {
        MovieAdapter.MovieViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._moviePoster = null;
        target._title = null;
        target._releaseDate = null;
    }
}
