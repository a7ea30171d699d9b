package com.galvitia.cgp.data.model.api.request

/** Asks the booking site for a signed address: the programme to open, the user's e-mail and a code. */
class CpgTunnelRequest(
    val prog: String?,
    val email: String?,
    val code: String?
)
