/*
 * Captures a FilmDetailFragment, a seance filter and a seance list at construction. When invoked
 * with a Composer and an int, it passes all five values to one of two static FilmDetailFragment
 * composable functions picked by the selector and returns that function's result.
 */
package com.galvitia.cgp.ui.fragment;

import androidx.compose.runtime.Composer;

import com.galvitia.cgp.data.model.message.FilterSeanceObject;

import java.util.List;

/**
 * Composable content for the film detail seance filter, chosen by {@code selector}.
 */
public final class FilmDetailComposeLambda implements nd.p_2 {

    public final int selector;
    public final FilmDetailFragment fragment;
    public final FilterSeanceObject filter;
    /**
     * Raw List, passed through uncast to whichever composable is chosen.
     */
    public final List seances;

    public FilmDetailComposeLambda(FilmDetailFragment thisFragment, FilterSeanceObject filter, List seances, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
        this.filter = filter;
        this.seances = seances;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (selector) {
            // The second argument is cast and unboxed from Integer. A null there throws
            // NullPointerException, and any other type throws ClassCastException.
            case 0 -> FilmDetailFragment.applyFilterSeanceCompose(fragment, filter, seances, (Composer) obj, ((Integer) obj2).intValue());
            default -> FilmDetailFragment.setFilterSeanceComposable(fragment, filter, seances, (Composer) obj, ((Integer) obj2).intValue());
        };
    }
}
