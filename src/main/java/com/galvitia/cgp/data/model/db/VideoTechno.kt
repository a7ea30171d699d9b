package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** The video of a technology: its snapshot and its URL. */
open class VideoTechno(
    var snapshot: Image? = null,
    var video: String? = null
) : RealmObject()
