package com.galvitia.cgp.data.model.db

/** A tag's badge as the backend sends it. */
open class BadgeResponse(
    var badgeTitle: String? = null,
    var badgeDescription: String? = null,
    var image: ImageResponse? = null,
    var isBadgePublished: Boolean = false
)
