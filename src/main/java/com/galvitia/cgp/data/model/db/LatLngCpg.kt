package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** A GPS position as the backend gives it: x is the latitude and y the longitude. */
open class LatLngCpg(
    var x: Double = 0.0,
    var y: Double = 0.0
) : RealmObject()
