package com.galvitia.cgp.data.model.api.response

/** The answer to a ticket cancellation: statut "200" on success, with a message or an error. */
open class CancelTicketResponse(
    var code: Int? = null,
    var statut: String? = null,
    var message: String? = null,
    var errorDescription: String? = null
)
