/*
 * Maps one input value to a result by handing it to a single static handler chosen by kind; the
 * handlers belong to web-view, bottom-sheet, cinema, film, e-card and grid-list fragments. Most
 * kinds treat the input as a Throwable. Kinds 4, 5 and 15 instead take a GlassesInfos, an a5_2 and
 * an OnUpdateFavoriteCinemas. invoke returns the handler's result unchanged, so the caller sees
 * exactly what the handler produced.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.db.tunnel.GlassesInfos;
import com.galvitia.cgp.data.model.events.OnUpdateFavoriteCinemas;

import app.ui.adapter.a5_2;

/**
 * One instance serves a single kind for its whole life, so code that needs two different handlers
 * builds two instances.
 */
public final class FragmentResultMapper implements nd.l_2 {
    /**
     * Fixed at construction and read on every invoke; it also fixes which input type invoke will
     * accept.
     */
    public final int kind;

    public FragmentResultMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The value is cast to the type the chosen case names. Passing, say, a GlassesInfos to a kind
     * whose case expects a Throwable throws ClassCastException before any handler runs.
     */
    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return WebViewFragment.MyJavaScriptInterface.onUserAccountError((Throwable) value);
            case 1:
                return BSCommandFastFoodFragment.onLoadError((Throwable) value);
            case 2:
                return BottomSheetAllTariffsFragment.onLoadError((Throwable) value);
            case 3:
                return BottomSheetHotFragment.onLoadError((Throwable) value);
            case 4:
                return BottomSheetTicketDetailFragment.getGlassesLabel((GlassesInfos) value);
            case 5:
                return CinemaCompareFragment$onViewCreated$5.getCinemaName((a5_2) value);
            case 6:
                return CinemaDetailFragment.logRxBusError((Throwable) value);
            case 7:
                return CinemaDetailFragment.logLocationError((Throwable) value);
            case 8:
                return CinemasFragment.logRxBusError((Throwable) value);
            case 9:
                return CinemasFragment.logLocationError((Throwable) value);
            case 10:
                return CinemasFragment.logCinemasLoadError((Throwable) value);
            case 11:
                return CinemasFragment.logFavoritesError((Throwable) value);
            case 12:
                return CinemasFragment.logSearchError((Throwable) value);
            case 13:
                return CinemasFragment.logRegionError((Throwable) value);
            case 14:
                return CinemasFragment.logRefreshError((Throwable) value);
            // The only CinemasFragment kind, among 8 to 18, that is fed a value other than a
            // Throwable.
            case 15:
                return CinemasFragment.onFavoriteCinemasUpdated((OnUpdateFavoriteCinemas) value);
            case 16:
                return CinemasFragment.logUserAccountError((Throwable) value);
            case 17:
                return CinemasFragment.logFilterError((Throwable) value);
            case 18:
                return CinemasFragment.logSortError((Throwable) value);
            case 19:
                return EcardsFragment.logLoadError((Throwable) value);
            case 20:
                return FilmDetailFragment.logShowtimesError((Throwable) value);
            case 21:
                return FilmDetailFragment.logFavoriteError((Throwable) value);
            case 22:
                return FilmDetailFragment.onRxBusError((Throwable) value);
            case 23:
                return FilmDetailFragment.logUserAccountError((Throwable) value);
            case 24:
                return FilmDetailFragment.logTrailerError((Throwable) value);
            case 25:
                return FilmDetailFragment.logRatingError((Throwable) value);
            case 26:
                return FilmDetailFragment.logCinemaError((Throwable) value);
            case 27:
                return FilmMoreInfosFragment.logLoadError((Throwable) value);
            case 28:
                return GridListFragment.logRxBusError((Throwable) value);
            // Any kind outside 0 to 28 ends up here and is treated as a GridListFragment load
            // error.
            default:
                return GridListFragment.logLoadError((Throwable) value);
        }
    }
}
