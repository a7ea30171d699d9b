package com.galvitia.cgp.data.model.db

/** A featured show as the backend sends it. */
open class CurrentFilmResponse(
    var id: String = "",
    var showId: String = "",
    var title: String? = null,
    var description: String? = null,
    var backdropDominantColor: String? = null,
    var flag: FlagResponse? = null,
    var showImage: ImageResponse? = null
)

/** A show's banner as the backend sends it. */
open class FlagResponse(
    var label: String? = null,
    var labelColor: String? = null,
    var backgroundColor: String? = null,
    var category: String? = null,
    var isHeart: Boolean? = null
)
