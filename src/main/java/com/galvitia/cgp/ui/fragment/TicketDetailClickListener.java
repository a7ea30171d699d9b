/*
 * Routes clicks on the ticket detail bottom sheet to one of four static handlers chosen by kind,
 * passing along the fragment, the ticket and the clicked view.
 */
package com.galvitia.cgp.ui.fragment;

import android.view.View;

import com.galvitia.cgp.data.model.db.tunnel.Ticket;

/**
 * Holds the fragment and ticket given at construction, so each button gets its own instance bound
 * to the ticket it was created for.
 */
public final class TicketDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetTicketDetailFragment fragment;
    public final Ticket ticket;

    public TicketDetailClickListener(BottomSheetTicketDetailFragment bottomSheetTicketDetailFragment, Ticket ticket, int kind) {
        this.kind = kind;
        this.fragment = bottomSheetTicketDetailFragment;
        this.ticket = ticket;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BottomSheetTicketDetailFragment bottomSheetTicketDetailFragment = this.fragment;
        Ticket ticket = this.ticket;
        // Kinds 0, 1 and 2 go to share, add-to-calendar and cancel-booking; every other value,
        // including negatives, goes to the cancel-ticket handler.
        switch (kind) {
            case 0:
                BottomSheetTicketDetailFragment.onShareClick(bottomSheetTicketDetailFragment, ticket, view);
                return;
            case 1:
                BottomSheetTicketDetailFragment.onAddCalendarClick(bottomSheetTicketDetailFragment, ticket, view);
                return;
            case 2:
                BottomSheetTicketDetailFragment.onCancelBookingClick(bottomSheetTicketDetailFragment, ticket, view);
                return;
            default:
                BottomSheetTicketDetailFragment.onCancelTicketClick(bottomSheetTicketDetailFragment, ticket, view);
                return;
        }
    }
}
