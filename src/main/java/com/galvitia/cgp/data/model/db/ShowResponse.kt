package com.galvitia.cgp.data.model.db

import java.util.Date

/** A show as the backend sends it; see showResponseToShow. */
open class ShowResponse(
    var id: String = "",
    var externalId: String? = null,
    var slug: String? = null,
    var name: String = "",
    var synopsis: String? = null,
    var duration: Int = 0,
    var genres: List<String>? = null,
    var directors: List<String>? = null,
    var actors: List<String>? = null,
    var nationality: String? = null,
    var warning: String? = null,
    var contentRating: List<String>? = null,
    var tags: List<String>? = null,
    var poster: ImageResponse? = null,
    var backdrop: ImageResponse? = null,
    var backdropDominantColor: String? = null,
    var trailers: List<TrailerResponse>? = null,
    var flag: FlagResponse? = null,
    var isNew: Boolean = false,
    var releasedAts: String? = null,
    var multiReleasedAt: Boolean = false,
    var extraInformation: String? = null,
    var showtimesDisplayDate: Date? = null,
    var salesOpeningDateTime: Date? = null
)
