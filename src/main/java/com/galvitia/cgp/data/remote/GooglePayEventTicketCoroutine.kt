/*
 * Suspends on googlePayService's event-ticket call with the given body and key, returning its
 * result untyped for the caller to cast.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.api.request.GooglePayBody

class GooglePayEventTicketCoroutine(
    private val googlePayRepository: GooglePayRepository,
    private val jwt: GooglePayBody,
    private val key: String
) {

    suspend operator fun invoke(): Any? {

        return googlePayRepository.googlePayService
            .getGooglePayEventTicketApi(jwt, key)
    }
}
