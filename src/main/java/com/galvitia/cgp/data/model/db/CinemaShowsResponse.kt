package com.galvitia.cgp.data.model.db

import java.util.Date

/** The shows of a cinema as the backend sends them, with the days each plays. */
open class CinemaShowsResponse(
    var shows: Map<String, CinemaShowResponse> = LinkedHashMap()
)

open class CinemaShowResponse(
    var days: List<String> = ArrayList(),
    var nextDate: Date? = null
)
