package com.galvitia.cgp.data.model.db

/** A favourite cinema as the account service sends it. */
open class PreferredCinemaResponse(
    var id: String = "",
    var name: String? = null,
    var code: String? = null
)

/** The favourite cinemas of the account. */
open class PreferredCinemasResponse(
    var preferredCinemas: List<PreferredCinemaResponse>? = null
)
