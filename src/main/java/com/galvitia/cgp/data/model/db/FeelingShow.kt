package com.galvitia.cgp.data.model.db

/** A show and the user's feeling about it, as the backend sends it. */
open class FeelingShow(
    var id: String = "",
    var showId: String = "",
    var intention: Int? = null,
    var emotion: Int? = null,
    var isSeen: Boolean = false
)
