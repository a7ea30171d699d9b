package com.galvitia.cgp.data.model.db

/** A cinema subscription as the backend sends it. */
open class CinePassResponse(
    var id: String = "",
    var type: String? = null,
    var label: String? = null,
    var description: String? = null,
    var price: Int = 0,
    var purchaseUrl: String? = null
)
