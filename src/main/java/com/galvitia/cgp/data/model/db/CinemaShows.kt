package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The shows of one cinema; one row per cinema. */
open class CinemaShows(
    @PrimaryKey
    var idCinema: String = "",
    var shows: RealmList<CinemaShow> = RealmList()
) : RealmObject()
