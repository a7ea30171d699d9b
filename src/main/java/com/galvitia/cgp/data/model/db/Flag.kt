package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** The banner over a show's poster: its text, colours and kind. */
open class Flag(
    var label: String? = null,
    var labelColor: String? = null,
    var backgroundColor: String? = null,
    var category: String? = null,
    var isHeart: Boolean? = null
) : RealmObject()
