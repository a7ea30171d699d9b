package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** One site of a cinema; the cinema's main site is the one with isMain set. */
open class Theater(
    var id: String = "",
    var refVista: String = "",
    var name: String = "",
    var isMain: Boolean = false,
    var addressLine1: String = "",
    var addressLine2: String? = null,
    var addressZip: String = "",
    var addressCity: String = "",
    var gpsPosition: LatLngCpg? = null
) : RealmObject()
