/*
 * Plain mirror of HomeFeaturing, not stored in Realm, that holds featuring data before conversion,
 * with response types for images and trailer.
 */
package com.galvitia.cgp.data.model.db

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
open class HomeFeaturingResponse (
    var id: String = "",
    var showId: String = "",
    var showImage: com.galvitia.cgp.data.model.db.ImageResponse = com.galvitia.cgp.data.model.db.ImageResponse(),
    var titleImage: com.galvitia.cgp.data.model.db.ImageResponse? = null,
    var title: String? = null,
    var hasLogoShadow: Boolean? = null,
    var cta: Int = 0,
    var trailer: com.galvitia.cgp.data.model.db.TrailerResponse? = null,
    var typePub: String? = null,
    var backdropDominantColor: String? = null
)
