package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject

/** The result of the change of one favourite cinema: success, or the backend's errors. */
open class PatchCinemaFavorite(
    var id: String? = null,
    var success: Boolean? = null,
    var errors: RealmList<String>? = RealmList()
) : RealmObject()
