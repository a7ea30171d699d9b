package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.JwtToken

/**
 * The app's own token, which signs the catalogue requests: kept locally, fetched again once it
 * has expired.
 */
interface AppTokenLogic {
    fun getOrFetchJWTTokenSync(): JwtToken

    fun jwtIsValid(token: JwtToken?): Boolean

    fun getLocalToken(): JwtToken?

    fun deleteLocalToken()
}
