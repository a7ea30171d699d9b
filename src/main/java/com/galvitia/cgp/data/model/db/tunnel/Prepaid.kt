package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A prepaid product of the user (e-card, places), with what remains of it and its end date.
 * quantityInitial is the number of places it held when bought ("5" for a 5-place card).
 */
open class Prepaid(
    @PrimaryKey
    var id: String = "",
    var label: String? = null,
    var type: String? = null,
    var subType: String? = null,
    var cardMask: Int? = null,
    var remaining: Int? = null,
    var validityDate: Date? = null,
    var quantityInitial: String? = null
) : RealmObject()
