package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** A service of a cinema (parking, bar, accessibility...). */
open class ServiceCinema(
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var image: Image? = null
) : RealmObject()
