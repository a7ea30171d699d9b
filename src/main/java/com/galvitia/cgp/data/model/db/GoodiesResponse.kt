package com.galvitia.cgp.data.model.db

import java.util.Date

/** A goodie as the backend sends it. */
open class GoodiesResponse(
    var id: String = "",
    var name: String? = null,
    var description: String? = null,
    var image: String? = null,
    var expirationDate: Date? = null
)
