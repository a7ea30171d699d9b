package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.model.TicketPayJwt
import com.galvitia.cgp.data.model.api.request.GooglePayBody
import com.galvitia.cgp.data.model.db.GooglePayTicketJWT
import retrofit2.Response
import javax.inject.Inject

/**
 * The Google Pay calls of a ticket, each answer turned into a Resource: the JWT of the ticket,
 * then the event ticket that Google Pay makes of it.
 */
class GooglePayRemoteDataSource @Inject constructor(
    private val googlePayRepository: GooglePayRepository
) : BaseDataSource() {

    @Suppress("UNCHECKED_CAST")
    suspend fun getTicketPayJwt(language: String, ticketId: String): Resource<TicketPayJwt?> =
        safeCall { TicketGooglePayCoroutine(googlePayRepository, language, ticketId)() as Response<TicketPayJwt?> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getGooglePayEventTicket(jwt: GooglePayBody, key: String): Resource<GooglePayTicketJWT?> =
        safeCall { GooglePayEventTicketCoroutine(googlePayRepository, jwt, key)() as Response<GooglePayTicketJWT?> }
}
