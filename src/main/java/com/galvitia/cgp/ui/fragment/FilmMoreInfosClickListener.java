/*
 * Routes a click to one of three static FilmMoreInfosFragment handlers. Each handler receives the
 * Show captured at construction, the fragment and the clicked view, and the selector picks which
 * one runs.
 */
package com.galvitia.cgp.ui.fragment;

import android.view.View;

import com.galvitia.cgp.data.model.db.Show;

/**
 * Click listener that forwards to the film more-infos handler chosen by {@code selector}.
 */
public final class FilmMoreInfosClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final Show show;
    public final FilmMoreInfosFragment fragment;

    /**
     * This two-argument form fixes the selector at 2, which reaches the default branch, so its
     * clicks always go to onCloseClick.
     */
    public FilmMoreInfosClickListener(FilmMoreInfosFragment thisFragment, Show show) {
        this.selector = 2;
        this.show = show;
        this.fragment = thisFragment;
    }

    public FilmMoreInfosClickListener(FilmMoreInfosFragment fragment, Show show, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            // The handlers take the show first and then the fragment, the reverse of the
            // constructor's order.
            case 0 -> FilmMoreInfosFragment.onPlayTrailerClick(show, fragment, view);
            case 1 -> FilmMoreInfosFragment.onAddToCalendarClick(show, fragment, view);
            // Selector 2 and any value other than 0 or 1 run the close handler.
            default -> FilmMoreInfosFragment.onCloseClick(show, fragment, view);
        }
    }
}
