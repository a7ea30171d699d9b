package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject

/** Loyalty points that expire on a day ("yyyy-MM-dd"). */
open class ExpiryPoints(
    var pointsExpiring: Int = 0,
    var expireOn: String? = null
) : RealmObject()
