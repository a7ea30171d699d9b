/*
 * Binds one BottomSheetSeanceFragment to a selector fixed at construction, so one class can stand
 * in for three one-argument handlers. invoke casts its argument to the type the chosen handler
 * takes and returns that handler's result.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.api.response.CpgTunnelResponse;
import com.galvitia.cgp.data.model.db.ShowTime;

/**
 * Callback that forwards to the seance bottom sheet handler chosen by {@code selector}.
 */
public final class BottomSheetSeanceCallback implements nd.l_2 {

    public final int selector;
    public final BottomSheetSeanceFragment fragment;

    public BottomSheetSeanceCallback(BottomSheetSeanceFragment thisFragment, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (selector) {
            case 0 -> BottomSheetSeanceFragment.handleTunnelResponse(fragment, (CpgTunnelResponse) obj);
            case 1 -> BottomSheetSeanceFragment.showBuyTicketError(fragment, (Throwable) obj);
            // Any selector other than 0 or 1, negative values included, lands here. The argument
            // must then be a ShowTime, or the cast throws ClassCastException.
            default -> BottomSheetSeanceFragment.reserveSelectedShow(fragment, (ShowTime) obj);
        };
    }
}
