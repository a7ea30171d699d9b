package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The shows of one technology in one cinema. The key joins both ids with an underscore: technology
 * "12" in cinema "34" is "12_34".
 */
open class TechnoShows(
    @PrimaryKey
    var idTechno: String = "",
    var idCinema: String = "",
    var shows: RealmList<TechnoShow> = RealmList()
) : RealmObject()
