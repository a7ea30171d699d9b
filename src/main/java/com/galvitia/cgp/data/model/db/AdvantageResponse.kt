package com.galvitia.cgp.data.model.db

import java.util.Date

/** An advantage as the backend sends it. */
open class AdvantageResponse(
    var vistaRecognitionId: String = "",
    var name: String? = null,
    var type: String = "",
    var image: String? = null,
    var expirationDate: Date? = null,
    var help: String? = null,
    var details: String? = null
)
