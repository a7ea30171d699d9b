package com.galvitia.cgp.data.model.db

/** A trailer as the backend sends it. */
open class TrailerResponse(
    var id: String = "",
    var videoType: String? = null,
    var title: String? = null,
    var snapshot: ImageResponse? = null,
    var isMain: Boolean = false,
    var streamUrl: String = ""
)
