package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/**
 * A token of the backend: expires_in is its lifetime in seconds when fetched, expire its end
 * date, fetchingDate the time it was fetched (ms). user tells a user's token from the app's.
 */
open class JwtToken(
    var access_token: String = "",
    var refresh_token: String? = null,
    var expires_in: Int = 0,
    var errorCode: String? = null,
    var expire: java.util.Date? = null,
    var user: Boolean = false,
    var errorDescription: String? = null,
    var fetchingDate: Long = 0
) : RealmObject()
