package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A special screening: the titles shown in the list of screenings and in the screening's details. */
open class Special(
    @PrimaryKey
    var id: String = "",
    var titleScreening: String? = null,
    var titleShowtimeDetails: String? = null,
    var descriptionShowtimeDetails: String? = null
) : RealmObject()
