/*
 * Implements two single-method interfaces on one object, so the same target and selector pair can
 * act as a consumer through accept or as a mapper through apply. The selector, fixed at
 * construction, picks the static handler and also the class the stored target is cast to:
 * FilmDetailViewModel, FragmentResultMapper, BottomSheetViewModel or FilmsViewModel2. Handlers
 * live in FilmDetailFragment, FilmMoreInfosFragment and FilmsFragment.
 */
package com.galvitia.cgp.ui.fragment;

/**
 * Rx consumer and mapper that forwards to the film screens' handler chosen by {@code selector}.
 */
public final class FragmentCallbackRouter implements pc.c_2, pc.d_2 {

    public final int selector;
    /**
     * Stored under its declared type only. Each branch casts it to the class its handler takes, so
     * pairing a target with the wrong selector throws ClassCastException when the callback runs.
     */
    public final nd.l_2 target;

    public FragmentCallbackRouter(nd.l_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void accept(Object it) {
        // accept lists 0 to 11 and 16 to 28. If values 12 to 15, which apply handles, or anything
        // above 28 reach accept, they fall through to acceptFilmsEmpty.
        switch (selector) {
            case 0 -> FilmDetailFragment.onFilmLoaded((FilmDetailViewModel) target, it);
            case 1 -> FilmDetailFragment.onResultMapped((FragmentResultMapper) target, it);
            case 2 -> FilmDetailFragment.acceptFilmUpdate((FilmDetailViewModel) target, it);
            case 3 -> FilmDetailFragment.onRxBusEvent2((FragmentResultMapper) target, it);
            case 4 -> FilmDetailFragment.onRxBusEventLoaded((FilmDetailViewModel) target, it);
            case 5 -> FilmDetailFragment.onRxBusEventChanged((FragmentResultMapper) target, it);
            case 6 -> FilmDetailFragment.acceptFilmShowTimes((FilmDetailViewModel) target, it);
            case 7 -> FilmDetailFragment.dispatchToConsumer((FilmDetailViewModel) target, it);
            case 8 -> FilmDetailFragment.acceptFilmSeances((FilmDetailViewModel) target, it);
            case 9 -> FilmDetailFragment.acceptFilmReviews((FilmDetailViewModel) target, it);
            case 10 -> FilmDetailFragment.onRxBusEventReset((FilmDetailViewModel) target, it);
            case 11 -> FilmDetailFragment.onFilmResultEvent((FragmentResultMapper) target, it);
            case 16 -> FilmDetailFragment.acceptFilmTrailer((FilmDetailViewModel) target, it);
            case 17 -> FilmDetailFragment.acceptFilmPoster((FilmDetailViewModel) target, it);
            case 18 -> FilmDetailFragment.onFilmResultChanged((FragmentResultMapper) target, it);
            // Selectors 19 and 20 call FilmMoreInfosFragment, and 19 expects a
            // BottomSheetViewModel target.
            case 19 -> FilmMoreInfosFragment.invokeMoreInfosCallback((BottomSheetViewModel) target, it);
            case 20 -> FilmMoreInfosFragment.onMoreInfosResult((FragmentResultMapper) target, it);
            // From 21 onward every branch calls FilmsFragment and needs a FilmsViewModel2 target.
            case 21 -> FilmsFragment.acceptFilmsList((FilmsViewModel2) target, it);
            case 22 -> FilmsFragment.acceptFilmsError((FilmsViewModel2) target, it);
            case 23 -> FilmsFragment.acceptFilmsLoaded((FilmsViewModel2) target, it);
            case 24 -> FilmsFragment.acceptFilmsRefresh((FilmsViewModel2) target, it);
            case 25 -> FilmsFragment.acceptFilmsFiltered((FilmsViewModel2) target, it);
            case 26 -> FilmsFragment.acceptFilmsSorted((FilmsViewModel2) target, it);
            case 27 -> FilmsFragment.acceptFilmsPaged((FilmsViewModel2) target, it);
            case 28 -> FilmsFragment.acceptFilmsCount((FilmsViewModel2) target, it);
            default -> FilmsFragment.acceptFilmsEmpty((FilmsViewModel2) target, it);
        }
    }

    @Override
    public Object apply(Object it) {
        // apply matches only 12, 13 and 14. 15 and every other value map through mapToFilmTitle,
        // and every branch needs a FilmDetailViewModel target.
        return switch (selector) {
            case 12 -> FilmDetailFragment.mapToShow((FilmDetailViewModel) target, it);
            case 13 -> FilmDetailFragment.mapToFilmUi((FilmDetailViewModel) target, it);
            case 14 -> FilmDetailFragment.mapToFilmState((FilmDetailViewModel) target, it);
            default -> FilmDetailFragment.mapToFilmTitle((FilmDetailViewModel) target, it);
        };
    }
}
