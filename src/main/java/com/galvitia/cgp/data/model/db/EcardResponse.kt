package com.galvitia.cgp.data.model.db

/** An e-card offer as the backend sends it. */
open class EcardResponse(
    var id: String = "",
    var label: String = "",
    var description: String? = null,
    var image: ImageResponse? = null,
    var priceVat: Int = 0,
    var singlePriceAmount: Int? = null,
    var placesCount: Int? = null,
    var cgu: String? = null,
    var cinemas: List<String>? = null,
    var purchaseUrl: String? = null,
    var isNational: Boolean = false,
    var allCinemas: Boolean = false,
    var highlight: Boolean = false,
    var highlightUrl: String? = null
)
