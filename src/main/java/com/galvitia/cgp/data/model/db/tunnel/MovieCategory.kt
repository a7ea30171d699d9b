package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject

/** A film genre of the user's statistics and its share of the films seen. */
open class MovieCategory(
    var name: String? = null,
    var percentage: Double = 0.0
) : RealmObject()
