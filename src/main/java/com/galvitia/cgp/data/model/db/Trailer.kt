package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** A trailer of a show; videoType "youtube" streams from YouTube. */
open class Trailer(
    var id: String = "",
    var videoType: String? = null,
    var title: String? = null,
    var snapshot: Image? = null,
    var isMain: Boolean = false,
    var streamUrl: String = ""
) : RealmObject()
