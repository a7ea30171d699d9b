package com.galvitia.cgp.data.model.api.request

/** The signed pass of a ticket, sent to add it to Google Wallet. */
class GooglePayBody(
    val jwt: String?
)
