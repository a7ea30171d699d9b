package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject

/** A centre of interest the user chose. */
open class Interest(
    var id: String = "",
    var name: String? = null
) : RealmObject()
