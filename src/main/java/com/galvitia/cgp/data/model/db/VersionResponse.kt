package com.galvitia.cgp.data.model.db

/** A language version as the backend sends it. */
open class VersionResponse(
    var id: String = "",
    var title: String = ""
)
