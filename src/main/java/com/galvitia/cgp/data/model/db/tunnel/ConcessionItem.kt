package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** One item of a food and drink order. */
open class ConcessionItem(
    @PrimaryKey
    var id: Int = 0,
    var isDeal: Boolean? = null,
    var menuName: String? = null,
    var label: String? = null,
    var finalPrice: String? = null,
    var discount: String? = null
) : RealmObject()
