/*
 * Pairs a BottomSheetTicketDetailFragment with a fixed selector. invoke casts its one argument to
 * a Resource, Ticket or Throwable to suit that selector, hands it with the fragment to the
 * matching static handler and returns that handler's result.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.Resource;
import com.galvitia.cgp.data.model.db.tunnel.Ticket;

/**
 * Callback that forwards to the ticket detail handler chosen by {@code selector}.
 */
public final class BottomSheetTicketDetailCallback implements nd.l_2 {

    public final int selector;
    public final BottomSheetTicketDetailFragment fragment;

    public BottomSheetTicketDetailCallback(BottomSheetTicketDetailFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        return switch (selector) {
            case 0 -> BottomSheetTicketDetailFragment.onTicketPayJwtResource(fragment, (Resource) it);
            case 1 -> BottomSheetTicketDetailFragment.handleTicketLoaded(fragment, (Ticket) it);
            // Any selector other than 0 and 1 reaches this branch, and a non-Throwable argument
            // here fails the cast with ClassCastException.
            default -> BottomSheetTicketDetailFragment.handleTicketLoadError(fragment, (Throwable) it);
        };
    }
}
