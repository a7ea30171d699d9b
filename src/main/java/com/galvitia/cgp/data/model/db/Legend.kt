package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** One entry of the legend of a cinema's prices: a mark and what it means. */
open class Legend(
    var cinemaId: String = "",
    var key: String = "",
    var value: String = ""
) : RealmObject()
