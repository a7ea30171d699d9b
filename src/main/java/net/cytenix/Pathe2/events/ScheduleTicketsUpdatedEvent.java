/*
 * Carries the tickets as chosen after a change of numbers; getTickets returns the list passed to
 * the constructor, so later edits to that list show through.
 */
package net.cytenix.Pathe2.events;

import java.util.List;
import net.cytenix.Pathe2.data.entity.TransactionTicket;

/**
 * The chosen numbers of tickets changed.
 */
public class ScheduleTicketsUpdatedEvent {
    private final List<TransactionTicket> tickets;

    public ScheduleTicketsUpdatedEvent(List<TransactionTicket> tickets) {
        this.tickets = tickets;
    }

    public List<TransactionTicket> getTickets() {
        return tickets;
    }
}
