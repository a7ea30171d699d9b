package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** Set when the app serves a single cinema: its Vista reference and position. */
open class SingleCinemaMode(
    var refVista: String = "",
    var gpsX: Double? = null,
    var gpsY: Double? = null
) : RealmObject()
