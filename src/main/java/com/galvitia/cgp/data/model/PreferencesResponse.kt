package com.galvitia.cgp.data.model

/** The preference lists as the account service sends them. */
open class PreferencesResponse(
    var cities: List<com.galvitia.cgp.data.model.db.tunnel.Item>? = null,
    var newsletters: List<com.galvitia.cgp.data.model.db.tunnel.Item>? = null,
    var sendNewsletter: Boolean? = null
)
