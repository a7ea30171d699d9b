package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** A cinema subscription offered by a cinema. */
open class CinePass(
    var id: String = "",
    var type: String? = null,
    var label: String? = null,
    var description: String? = null,
    var price: Int = 0,
    var purchaseUrl: String? = null
) : RealmObject()
