/*
 * Adds the leftDrawerScrollView binding for MovieDetailFragment on top of the cinema-selector
 * binding. The superclass constructor binds its own views first. unbind clears this one field and
 * then delegates, so the superclass releases the rest.
 */
package net.cytenix.Pathe2.home;

import android.view.View;

import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.cinema.ContentFragmentWithCinemaSelector_ViewBinding;

public final class MovieDetailFragment_ViewBinding extends ContentFragmentWithCinemaSelector_ViewBinding {
    private MovieDetailFragment target;


    public MovieDetailFragment_ViewBinding(MovieDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.leftDrawerScrollView = Utils.findRequiredView(source, R.id.leftDrawerScrollView, "field 'leftDrawerScrollView'");
    }

    @Override
    public void unbind() {
        MovieDetailFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.leftDrawerScrollView = null;

        // Reached only after the local guard, so a second unbind throws before the superclass is
        // touched.
        super.unbind();
    }
}
