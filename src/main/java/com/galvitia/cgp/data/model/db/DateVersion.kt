package com.galvitia.cgp.data.model.db

/** A release date ("yyyy-MM-dd") and the version released that day. */
class DateVersion(
    var date: String? = null,
    var version: String? = null
)
