package com.galvitia.cgp.data.model

/** The signed pass that adds a ticket to Google Wallet. */
open class TicketPayJwt(
    var jwt: String? = null
)
