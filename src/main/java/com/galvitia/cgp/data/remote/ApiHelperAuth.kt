/*
 * Declares the Retrofit ticket calls. The two Rx calls fetch from a full URL that the caller
 * builds. The suspend call fills language and ebilletId into a fixed path and returns a Response
 * whose TicketPayJwt body may be null.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.TicketPayJwt
import com.galvitia.cgp.data.model.db.tunnel.TicketResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiHelperAuth {
    @GET
    fun getTicketApi(@Url url: String): Observable<Response<List<TicketResponse>?>>
    @GET
    fun getAllTicketsApi(@Url url:String): Observable<Response<List<TicketResponse>?>>
    @GET("/api/google/{language}/eventTicket/{ebilletId}")
    suspend fun getTicketGooglePayApi(@Path("language") language: String,@Path("ebilletId") ticketId: String): Response<TicketPayJwt?>
}
