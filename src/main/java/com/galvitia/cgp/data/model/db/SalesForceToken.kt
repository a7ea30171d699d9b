package com.galvitia.cgp.data.model.db

import io.realm.RealmObject

/** The token of the account service, with its lifetime in seconds and the time it was fetched (ms). */
open class SalesForceToken(
    var access_token: String = "",
    var expires_in: Int = 0,
    var fetchingDate: Long = 0
) : RealmObject()
