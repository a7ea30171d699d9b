package com.galvitia.cgp.data.model.api.response

/** The booking site's answer to a food-to-seat order: u is the signed address to open. */
open class CpgTunnelResponseClickServe(
    var u: String = ""
)
