package com.galvitia.cgp.data.model.db

import java.util.Date

/** A slide of a cinema's carousel as the backend sends it. */
open class SlideResponse(
    var id: String = "",
    var title: String? = null,
    var slideUrl: String? = null,
    var backdrop: ImageResponse? = null,
    var backgroundMainColor: String? = null,
    var dateType: String? = null,
    var goal: String? = null,
    var offerTemplate: Boolean? = null,
    var endDate: Date? = null
)
