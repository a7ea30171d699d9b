package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** An age rating: its key, title, description and icon. */
open class ContentRating(
    @PrimaryKey
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var icon: Image? = null
) : RealmObject()
