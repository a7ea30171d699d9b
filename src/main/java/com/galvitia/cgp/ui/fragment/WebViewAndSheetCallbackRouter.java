/*
 * Lets one object act as a consumer through accept or as a mapper through apply, for the web view,
 * slides, fast-food command, several bottom sheets and cinema detail screens. The selector fixed
 * at construction picks the static handler and the class the stored target is cast to. Both
 * methods share one numbering, with 12 and 13 used by apply.
 */
package com.galvitia.cgp.ui.fragment;

/**
 * Rx consumer and mapper that forwards to the web view, bottom sheet or cinema detail
 * handler chosen by {@code selector}.
 */
public final class WebViewAndSheetCallbackRouter implements pc.c_2, pc.d_2 {

    public final int selector;
    /**
     * Declared broadly, and each branch casts it. A target whose class does not match its
     * selector's branch throws ClassCastException when accept or apply runs.
     */
    public final nd.l_2 target;

    public WebViewAndSheetCallbackRouter(nd.l_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void accept(Object it) {
        // accept lists 0 to 11 and 14 to 28. If 12, 13 or anything above 28 reaches accept, it
        // falls to acceptSliders.
        switch (selector) {
            // Selectors 0 and 1 call into the nested MyJavaScriptInterface class of
            // WebViewFragment, with a WebViewResultCallback or FragmentResultMapper target.
            case 0 -> WebViewFragment.MyJavaScriptInterface.invokeUserAccountConsumer((WebViewResultCallback) target, it);
            case 1 -> WebViewFragment.MyJavaScriptInterface.invokeUserAccountErrorConsumer((FragmentResultMapper) target, it);
            case 2 -> ALaUneSlidesFragment.handleSlidesLoaded((ALaUneSlidesViewModel) target, it);
            case 3 -> ALaUneSlidesFragment.handleSlidesError((ALaUneSlidesViewModel) target, it);
            case 4 -> BSCommandFastFoodFragment.onCommandLoaded((BSCommandFastFoodViewModel) target, it);
            case 5 -> BSCommandFastFoodFragment.onCommandReset((BSCommandFastFoodViewModel) target, it);
            case 6 -> BSCommandFastFoodFragment.onCommandUpdated((BSCommandFastFoodViewModel) target, it);
            case 7 -> BSCommandFastFoodFragment.onCommandEvent((FragmentResultMapper) target, it);
            case 8 -> BottomSheetAddCardFragment.invokeCallback((BottomSheetViewModel) target, it);
            case 9 -> BottomSheetAllTariffsFragment.onTariffsLoaded((BottomSheetViewModel) target, it);
            case 10 -> BottomSheetAllTariffsFragment.onTariffsEvent((FragmentResultMapper) target, it);
            case 11 -> BottomSheetCancelTicketFragment.onCancelTicketResult((BottomSheetViewModel) target, it);
            case 14 -> BottomSheetHotFragment.onHotLoaded((HotViewModel) target, it);
            case 15 -> BottomSheetHotFragment.onHotEvent((FragmentResultMapper) target, it);
            // Selectors 16 to 19 expect a BottomSheetSeanceCallback or
            // BottomSheetTicketDetailCallback as target. This links this router to those
            // selector-based callback classes.
            case 16 -> BottomSheetSeanceFragment.invokeConsumer((BottomSheetSeanceCallback) target, it);
            case 17 -> BottomSheetSeanceFragment.invokeActionCallback((BottomSheetSeanceCallback) target, it);
            case 18 -> BottomSheetTicketDetailFragment.invokeOnSuccess((BottomSheetTicketDetailCallback) target, it);
            case 19 -> BottomSheetTicketDetailFragment.invokeOnError((BottomSheetTicketDetailCallback) target, it);
            // From 20 on, every branch calls CinemaDetailFragment. The targets are
            // CinemaDetailViewModel2 or FragmentResultMapper, and CinemaDetailListener for the
            // default branch.
            case 20 -> CinemaDetailFragment.acceptFilterEvent((CinemaDetailViewModel2) target, it);
            case 21 -> CinemaDetailFragment.acceptDisposableEvent((FragmentResultMapper) target, it);
            case 22 -> CinemaDetailFragment.acceptCalendarEvent((CinemaDetailViewModel2) target, it);
            case 23 -> CinemaDetailFragment.acceptFavoriteEvent((CinemaDetailViewModel2) target, it);
            case 24 -> CinemaDetailFragment.acceptShowTimes((CinemaDetailViewModel2) target, it);
            case 25 -> CinemaDetailFragment.acceptFavoriteCinemas((CinemaDetailViewModel2) target, it);
            case 26 -> CinemaDetailFragment.acceptRxEvent((FragmentResultMapper) target, it);
            case 27 -> CinemaDetailFragment.acceptCinemaShows((CinemaDetailViewModel2) target, it);
            case 28 -> CinemaDetailFragment.acceptOnViewCreated((CinemaDetailViewModel2) target, it);
            default -> CinemaDetailFragment.acceptSliders((CinemaDetailListener) target, it);
        };
    }

    @Override
    public Object apply(Object it) {
        // apply matches only 12. 13 and every other value map through mapToHotList, and both
        // branches need a HotViewModel target.
        return switch (selector) {
            case 12 -> BottomSheetHotFragment.mapToHotItem((HotViewModel) target, it);
            default -> BottomSheetHotFragment.mapToHotList((HotViewModel) target, it);
        };
    }
}
