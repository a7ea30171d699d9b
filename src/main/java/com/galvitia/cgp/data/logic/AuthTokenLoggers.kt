package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.SalesForceToken
import com.galvitia.cgp.utils.AppLogger
import io.reactivex.functions.Consumer

/** Logs the token that the get-or-refresh of the account token hands on. */
object GetOrRefreshAuthTokenLogger : Consumer<SalesForceToken> {
    override fun accept(token: SalesForceToken) {
        AppLogger.logger?.debug("AuthProviderLogic : token valid for ${token.expires_in} s")
    }
}

/** Logs a refreshed account token. */
object RefreshAuthProviderTokenLogger : Consumer<SalesForceToken> {
    override fun accept(token: SalesForceToken) {
        AppLogger.logger?.debug("AuthProviderLogic : token refreshed, valid for ${token.expires_in} s")
    }
}

/** Logs a failed refresh of the account token. */
object RefreshAuthProviderTokenErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLogger.logger?.error("AuthProviderLogic : token refresh failed: ${error.message}")
    }
}
