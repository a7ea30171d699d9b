/*
 * Receives the Auth0 logout outcome and only logs it. When AppLogger.logger is null, both branches
 * do nothing.
 */
package com.galvitia.cgp.data.remote

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.galvitia.cgp.utils.AppLogger

class LogoutCallback : Callback<Void?, AuthenticationException> {
    override fun onSuccess(result: Void?) {
        AppLogger.logger?.debug("Auth0DataSource : Logout success")
    }

    override fun onFailure(error: AuthenticationException) {
        AppLogger.logger?.error("Auth0DataSource : Logout failed: " + error.message)
    }
}
