package com.galvitia.cgp.data.model.db

/** The signed pass that adds a ticket to Google Wallet. */
open class GooglePayTicketJWT(
    var jwt: String? = null
)
