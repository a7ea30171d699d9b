package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A language version of a screening ("vf", "vost"...): its id and the title shown for it. */
open class Version(
    @PrimaryKey
    var id: String = "",
    var title: String = ""
) : RealmObject()
