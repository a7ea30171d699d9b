package com.galvitia.cgp.data.model.db

/** An age rating as the backend sends it. */
open class ContentRatingResponse(
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var icon: ImageResponse? = null
)
