package com.galvitia.cgp.data.model.db

/** What users feel about a show, as the backend sends it. */
open class FeelingShowDetailsResponse(
    var showId: String = "",
    var totalEmotion: Int = 0,
    var totalIntention: Int = 0
)
