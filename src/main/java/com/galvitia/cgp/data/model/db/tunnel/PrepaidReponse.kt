package com.galvitia.cgp.data.model.db.tunnel

import java.util.Date

/** A prepaid product as the account service sends it. */
open class PrepaidReponse(
    var id: String = "",
    var label: String? = null,
    var type: String? = null,
    var subType: String? = null,
    var cardMask: String? = null,
    var remaining: Int? = null,
    var validityDate: Date? = null
)

/** One Prepaid per response, in order. */
fun List<PrepaidReponse>.mapToPrepaidList(): List<Prepaid> = map {
    Prepaid(it.id, it.label, it.type, it.subType, it.cardMask, it.remaining, it.validityDate)
}
