/*
 * Pairs the ticket to refund with its transaction. The ticket is read back through getTicket and
 * the transaction through get, both exactly as given to the constructor.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.ITransaction;
import net.cytenix.Pathe2.data.entity.Ticket;

/**
 * A ticket of a transaction is to be refunded.
 */
public class RefundTicketEvent {
    private final Ticket ticket;
    private final ITransaction transaction;

    public RefundTicketEvent(Ticket ticket, ITransaction transaction) {
        this.ticket = ticket;
        this.transaction = transaction;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public ITransaction get() {
        return transaction;
    }
}
