package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** The plan of the seats of a ticket, as an image in several sizes. */
open class ImageSeatMaps(
    var sm: String? = null,
    var lg: String? = null,
    var md: String? = null,
    var xs: String? = null,
    var ts: String? = null
) : RealmObject()

/** The URL of the medium size, else of the largest one there is. */
fun ImageSeatMaps.getAuto(): String? = listOf(md, lg, sm, xs, ts).firstOrNull { !it.isNullOrEmpty() }
