package com.galvitia.cgp.data.model.db

import java.util.Date

/** A news item as the backend sends it. */
open class NewsResponse(
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var image: ImageResponse? = null,
    var url: String? = null,
    var type: String? = null,
    var dateType: String? = null,
    var releaseStartDate: Date? = null,
    var releaseEndDate: Date? = null
)
