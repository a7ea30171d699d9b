package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A food and drink order delivered to the seat, with its items and totals. */
open class Concession(
    @PrimaryKey
    var orderCSId: String = "",
    var concessionsItems: RealmList<ConcessionItem>? = RealmList(),
    var totalPrice: String? = null,
    var totalDiscount: String? = null,
    var currency: String? = null
) : RealmObject()
