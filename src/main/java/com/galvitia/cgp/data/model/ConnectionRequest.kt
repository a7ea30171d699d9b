package com.galvitia.cgp.data.model

/** The sign-in form: login, password and, when the backend asked for one, the passed challenge. */
class ConnectionRequest(
    val login: String,
    val password: String,
    var challenge: String? = null
)
