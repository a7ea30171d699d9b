package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A show the user saw and may rate; ignored is set once the user declines. */
open class MovieToNote(
    var idSpectacle: String = "",
    var name: String? = null,
    @PrimaryKey
    var id: String = "",
    var backDropFilm: String? = null,
    var ignored: Boolean = false
) : RealmObject()
