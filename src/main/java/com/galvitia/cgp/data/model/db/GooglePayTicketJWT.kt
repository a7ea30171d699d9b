package com.galvitia.cgp.data.model.db

/** The signed pass that adds a ticket to Google Wallet, and the link that saves it there. */
open class GooglePayTicketJWT(
    var jwt: String? = null,
    var saveUri: String? = null
)
