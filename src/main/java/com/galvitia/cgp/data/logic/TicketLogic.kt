package com.galvitia.cgp.data.logic

import androidx.lifecycle.LiveData
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import io.reactivex.Observable

/**
 * The tickets, prepaids and cards of the signed-in user (TicketLogicImpl).
 */
interface TicketLogic {
    /** The past tickets when [isHistoric], else the coming ones. */
    fun getTicketsOfConnectedUser(isHistoric: Boolean): Observable<List<Ticket>>

    fun getPrepaidsOfConnectedUser(): Observable<List<Prepaid>>

    /** The Google Pay JWT of a ticket, then the Google Pay event ticket made from it. */
    fun getTicketPayJWT(language: String, ticketId: String): LiveData<*>
}
