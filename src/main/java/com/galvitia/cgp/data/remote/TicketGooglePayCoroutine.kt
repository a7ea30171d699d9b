/*
 * Suspends on apiHelperAuth's ticket call for the given language and ticket id, returning the
 * result untyped.
 */
package com.galvitia.cgp.data.remote

class TicketGooglePayCoroutine(
    private val googlePayRepository: GooglePayRepository,
    private val language: String,
    private val ticketId: String
) {

    suspend operator fun invoke(): Any? {

        return googlePayRepository.apiHelperAuth
            .getTicketGooglePayApi(language, ticketId)
    }
}
