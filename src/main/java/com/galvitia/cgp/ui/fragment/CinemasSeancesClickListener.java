/*
 * Lets one OnClickListener class serve two click targets of a BottomSheetCinemasSeancesFragment.
 * The selector set at construction picks the static handler, which receives the fragment and the
 * clicked view.
 */
package com.galvitia.cgp.ui.fragment;

import android.view.View;

/**
 * Click listener that forwards to the cinemas seances handler chosen by {@code selector}.
 */
public final class CinemasSeancesClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final BottomSheetCinemasSeancesFragment fragment;

    public CinemasSeancesClickListener(BottomSheetCinemasSeancesFragment thisFragment, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0 -> BottomSheetCinemasSeancesFragment.onShowTimeClick(fragment, view);
            // Any selector other than 0, negatives included, handles the click as a cinema header
            // click.
            default -> BottomSheetCinemasSeancesFragment.onCinemaHeaderClick(fragment, view);
        }
    }
}
