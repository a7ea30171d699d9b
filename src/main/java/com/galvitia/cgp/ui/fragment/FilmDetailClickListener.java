/*
 * One OnClickListener class serves eight click targets on FilmDetailFragment, and the selector set
 * at construction picks which static handler gets the fragment and the clicked view. Selectors 0
 * through 6 each have their own handler, and every other value falls back to the back-click
 * handler.
 */
package com.galvitia.cgp.ui.fragment;

import android.view.View;

/**
 * Click listener that forwards to the film detail handler chosen by {@code selector}.
 */
public final class FilmDetailClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final FilmDetailFragment fragment;

    public FilmDetailClickListener(FilmDetailFragment thisFragment, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            // Selector 0 calls a handler in the separate class
            // FilmDetailFragment$setupViewPager$8, not in FilmDetailFragment itself.
            case 0 -> FilmDetailFragment$setupViewPager$8.handleClick(fragment, view);
            case 1 -> FilmDetailFragment.onVideoPlayerClick(fragment, view);
            case 2 -> FilmDetailFragment.onTrailerClick(fragment, view);
            case 3 -> FilmDetailFragment.onBindShowInfoClick(fragment, view);
            case 4 -> FilmDetailFragment.onShareClick(fragment, view);
            case 5 -> FilmDetailFragment.onCalendarClick(fragment, view);
            case 6 -> FilmDetailFragment.onShowInfoClickSimple(fragment, view);
            // Selector 7 and any unlisted value, negatives included, act as a back click.
            default -> FilmDetailFragment.onBackClick(fragment, view);
        }
    }
}
