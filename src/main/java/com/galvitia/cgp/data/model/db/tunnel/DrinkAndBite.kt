package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A drink-and-bite offer attached to a ticket. */
open class DrinkAndBite(
    @PrimaryKey
    var bcdTicket: String = "",
    var title: String? = null,
    var terms: String? = null
) : RealmObject()
