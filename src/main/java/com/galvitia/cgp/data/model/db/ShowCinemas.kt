package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The cinemas where a show plays. */
open class ShowCinemas(
    @PrimaryKey
    var idShow: String = "",
    var cinemas: RealmList<String> = RealmList()
) : RealmObject()
