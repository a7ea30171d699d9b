package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmObject

/** 3D glasses bought with a ticket: their label and count. */
open class GlassesInfos(
    var label: String = "",
    var count: Int = 0
) : RealmObject()
