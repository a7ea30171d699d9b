package com.galvitia.cgp.data.model.db

/** The address of the web page that signs the user in. */
open class AuthUrlResponse(
    var url: String? = null
)
