package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** A service that comes with a technology. */
open class ServiceTechno(
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var image: Image? = null
) : RealmObject()
