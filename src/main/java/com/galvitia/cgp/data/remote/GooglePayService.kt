/*
 * Posts a GooglePayBody to the jwt/ path, resolved against the client's base URL, with a key query
 * parameter. The suspend call returns a Response whose body may be null.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.api.request.GooglePayBody
import com.galvitia.cgp.data.model.db.GooglePayTicketJWT

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GooglePayService {
    @POST("jwt/")
    suspend fun getGooglePayEventTicketApi(
        @Body jwt: GooglePayBody,
        @Query("key") key: String
    ): Response<GooglePayTicketJWT?>
}
