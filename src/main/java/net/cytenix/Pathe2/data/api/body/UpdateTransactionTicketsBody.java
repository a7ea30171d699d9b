/*
 * Request body holding a list of TransactionTicket under "tickets", each element mapped by that
 * class's own fields.
 */
package net.cytenix.Pathe2.data.api.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cytenix.Pathe2.data.entity.TransactionTicket;

public class UpdateTransactionTicketsBody {

    @SerializedName(value = "tickets") protected List<TransactionTicket> _tickets;

    /**
     * Keeps the list passed in, not a copy, so later changes to that list show in the body.
     */
    public UpdateTransactionTicketsBody(List<TransactionTicket> tickets) {
        _tickets = tickets;
    }

    public List<TransactionTicket> getTickets() {
        return _tickets;
    }

    public void setTickets(List<TransactionTicket> tickets) {
        _tickets = tickets;
    }

    /**
     * Leaves the list null until setTickets is called.
     */
    public UpdateTransactionTicketsBody() {
    }
}
