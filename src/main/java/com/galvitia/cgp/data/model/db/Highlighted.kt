package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** A show highlighted on the films screen (idTechno "") or in a technology's page, in order. */
open class Highlighted(
    var id: String = "",
    var idTechno: String = "",
    var order: Int = 0
) : RealmObject()
