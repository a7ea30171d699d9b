package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmList
import io.realm.RealmObject

/** An offer of a loyalty card: its points left and the points that will expire. */
open class Offer(
    var offerId: String = "",
    var type: String = "",
    var name: String = "",
    var number: String? = null,
    var pointsRemaining: Int = 0,
    var qrCode: String? = null,
    var expiryPointsList: RealmList<ExpiryPoints> = RealmList(),
    var active: Boolean? = null,
    var code: String? = null
) : RealmObject()
