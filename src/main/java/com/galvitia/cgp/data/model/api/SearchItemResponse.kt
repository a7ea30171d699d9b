package com.galvitia.cgp.data.model.api

import com.galvitia.cgp.data.model.db.ImageResponse
import java.util.Date

/** One result of the explorer's search (a show, a cinema, a news item...), as the backend sends it. */
open class SearchItemResponse(
    var id: String = "",
    var type: String? = null,
    var name: String? = null,
    var title: String? = null,
    var slug: String? = null,
    var backdrop: ImageResponse? = null,
    var dateType: String? = null,
    var releaseStartDate: Date? = null,
    var releaseEndDate: Date? = null,
    var url: String? = null
)
