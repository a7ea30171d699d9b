/*
 * Realm-stored home featuring entry keyed by id, holding the show image, an optional title image
 * and trailer, and display fields.
 */
package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * showImage defaults to an empty Image instead of null, while titleImage and trailer stay null
 * when absent.
 */
open class HomeFeaturing(
    @PrimaryKey
    var id: String = "",
    var showId: String = "",
    var showImage: Image = Image(),
    var titleImage: Image? = null,
    var title: String? = null,
    var hasLogoShadow: Boolean? = null,
    var cta: Int = 0,
    var trailer: Trailer? = null,
    var typePub: String? = null,
    var backdropDominantColor: String? = null
) : RealmObject()
