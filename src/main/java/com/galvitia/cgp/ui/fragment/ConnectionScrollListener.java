/*
 * Passes a view's scroll changes to a static handler of FilmDetailFragment or FilmsFragment. The
 * view and the scrollX, scrollY, oldScrollX and oldScrollY values from the platform callback go
 * through unchanged.
 */
package com.galvitia.cgp.ui.fragment;

import android.view.View;

/**
 * Scroll listener that forwards to the film detail (0) or films list scroll handler.
 */
public final class ConnectionScrollListener implements android.view.View.OnScrollChangeListener {

    public final int selector;
    /**
     * Typed as the shared base class, and the selector decides which subclass it is cast to.
     * Selector 0 needs a FilmDetailFragment and any other value a FilmsFragment, or onScrollChange
     * throws ClassCastException.
     */
    public final ConnectionBaseFragment fragment;

    public ConnectionScrollListener(ConnectionBaseFragment thisFragment, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        switch (selector) {
            case 0 -> FilmDetailFragment.handleScrollChange((FilmDetailFragment) fragment, view, i, i2, i3, i4);
            default -> FilmsFragment.handleScrollChange((FilmsFragment) fragment, view, i, i2, i3, i4);
        }
    }
}
