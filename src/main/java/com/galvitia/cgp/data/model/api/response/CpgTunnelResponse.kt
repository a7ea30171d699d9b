package com.galvitia.cgp.data.model.api.response

/** The booking site's answer: u is the signed address to open. */
open class CpgTunnelResponse(
    var u: String = ""
)
