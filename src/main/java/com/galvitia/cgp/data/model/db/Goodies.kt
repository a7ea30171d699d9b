package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** A goodie the user can collect, valid until expirationDate. */
open class Goodies(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var description: String? = null,
    var image: String? = null,
    var expirationDate: Date? = null
) : RealmObject()
