package com.galvitia.cgp.data.model.db

import java.util.Date

/** An alert as the backend sends it. */
open class AlertResponse(
    var id: String = "",
    var type: String? = null,
    var messageTitle: String? = null,
    var messageContent: String? = null,
    var ctaLabel: String? = null,
    var ctaUrl: String? = null,
    var cinemas: List<String>? = null,
    var startDate: Date? = null,
    var endDate: Date? = null
)
