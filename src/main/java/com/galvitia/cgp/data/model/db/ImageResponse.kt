package com.galvitia.cgp.data.model.db

/** An image in several sizes as the backend sends it; each size is a URL or null. */
open class ImageResponse(
    var sm: String? = null,
    var lg: String? = null,
    var md: String = "",
    var xs: String? = null,
    var ts: String? = null
)
