package com.galvitia.cgp.data.model.db

/** The user's feeling about one show as the backend sends it. */
open class FeelingResponse(
    var show: Show? = null,
    var intention: Int? = null,
    var emotion: Int? = null,
    var isSeen: Boolean = false
)
