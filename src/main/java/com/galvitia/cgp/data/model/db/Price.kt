package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/**
 * A price of a cinema, in cents. An additional price may hang under another one: parent holds that
 * price's id.
 */
open class Price(
    var id: String = "",
    var label: String? = null,
    var description: String? = null,
    var price: Int = 0,
    var parent: String? = null
) : RealmObject()
