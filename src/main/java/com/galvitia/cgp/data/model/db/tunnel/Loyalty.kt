package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The user's loyalty account. */
open class Loyalty(
    @PrimaryKey
    var id: String = "",
    var points: PointsObject? = null
) : RealmObject()

/** The points left and the next points to expire. */
open class PointsObject(
    var remaining: Int? = null,
    var expiration: ExpirationObject? = null
) : RealmObject()

/** How many points expire on a date. */
open class ExpirationObject(
    var date: String = "",
    var number: Int? = null
) : RealmObject()
