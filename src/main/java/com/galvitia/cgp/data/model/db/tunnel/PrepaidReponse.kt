package com.galvitia.cgp.data.model.db.tunnel

import java.util.Date

/** A prepaid product as the account service sends it. */
open class PrepaidReponse(
    var id: String = "",
    var label: String? = null,
    var type: String? = null,
    var subType: String? = null,
    var cardMask: Int? = null,
    var remaining: Int? = null,
    var validityDate: Date? = null,
    var quantityInitial: String? = null
)

/** One Prepaid per response, in order; every element must be a PrepaidReponse. */
fun List<*>.mapToPrepaidList(): List<Prepaid> = map {
    val response = it as PrepaidReponse
    Prepaid(response.id, response.label, response.type, response.subType, response.cardMask, response.remaining, response.validityDate, response.quantityInitial)
}
