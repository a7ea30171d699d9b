/*
 * A ticket category with an id, a name and tickets, all filled by Gson, plus two filtered views of
 * those tickets. getAllTickets drops movie-card tickets unless the caller allows them.
 * getNonVoucherTickets starts from that result and also drops voucher tickets, so the two filters
 * apply in turn.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketCategory {
    @SerializedName("id")
    private int _id;
    @SerializedName("name")
    private String _name;
    @SerializedName("tickets")
    private List<Ticket> _tickets;

    public List<Ticket> getAllTickets(boolean canUseMovieCard) {
        List<Ticket> result = new ArrayList<>();
        // Iterates _tickets directly, so a category parsed without a tickets list throws
        // NullPointerException here.
        for (Ticket ticket : _tickets) {
            // Movie Card may only be used when allowed explicitly
            if (ticket.getAuthorizationType() == Ticket.AuthorizationType.MOVIECARD && !canUseMovieCard) {
                continue;
            }

            result.add(ticket);
        }

        return result;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public List<Ticket> getNonVoucherTickets(boolean canUseMovieCard) {
        List<Ticket> result = new ArrayList<>();
        for (Ticket ticket : getAllTickets(canUseMovieCard)) {
            if (ticket.getAuthorizationType() != Ticket.AuthorizationType.VOUCHER) {
                result.add(ticket);
            }
        }

        return result;
    }
}
