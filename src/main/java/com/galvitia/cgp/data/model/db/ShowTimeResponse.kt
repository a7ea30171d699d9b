/*
 * Holds a screening as the backend sends it; the conversion to ShowTime replaces a null time or
 * booking window with Date(0) and a null url with "".
 */
package com.galvitia.cgp.data.model.db

import java.util.Date

/** A screening as the backend sends it; see showTimeResponseListToShowTimesList. */
open class ShowTimeResponse(
    var refCmd: String = "",
    var idShow: String = "",
    var theater: String = "",
    var time: Date? = null,
    var version: String? = null,
    var versionTitle: String? = null,
    var tags: List<String>? = null,
    var status: String? = null,
    var url: String? = null,
    var auditoriumCapacity: Int? = null,
    var reservabilityStart: Date? = null,
    var reservabilityEnd: Date? = null,
    var special: SpecialResponse? = null
)

/**
 * The special part of a screening, copied field by field into a Special keyed by id.
 */
open class SpecialResponse(
    var id: String = "",
    var titleScreening: String? = null,
    var titleShowtimeDetails: String? = null,
    var descriptionShowtimeDetails: String? = null
)
