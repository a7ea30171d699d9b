package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A cinema with its sites. distance (metres from the user) is computed on the device and stays
 * null until the user's position is known; refFavorite is the id used by the favourites service.
 */
open class Cinema(
    @PrimaryKey
    var id: String = "",
    var slug: String = "",
    var name: String = "",
    var tags: RealmList<String> = RealmList(),
    var theaters: RealmList<Theater> = RealmList(),
    var status: String? = null,
    var comment: String? = null,
    var backdrop: Image? = null,
    var description: String? = null,
    var hallCount: Int = 0,
    var seatCount: Int = 0,
    var attachmentCity: String = "",
    var distance: Int? = null,
    var department: String? = null,
    var refVista: String? = null,
    var alexPatheGroupId: String = "",
    var code: String = "",
    var attachmentCityTracking: String = "",
    var nameTracking: String = "",
    var refAlex: String = "",
    var refFavorite: String = ""
) : RealmObject()
