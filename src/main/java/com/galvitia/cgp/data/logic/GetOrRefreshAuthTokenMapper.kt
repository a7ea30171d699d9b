package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.SalesForceToken
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Hands on the stored token while it lives; an expired token, or any token when
 * [forceRefreshAuthProviderToken] is set, is refreshed through [logic] first.
 */
class GetOrRefreshAuthTokenMapper(
    private val forceRefreshAuthProviderToken: Boolean,
    private val logic: AuthProviderLogicImpl
) : Function<SalesForceToken, ObservableSource<SalesForceToken>> {

    override fun apply(token: SalesForceToken): ObservableSource<SalesForceToken> {
        val expiry = token.fetchingDate + token.expires_in * 1000L
        return if (forceRefreshAuthProviderToken || expiry <= System.currentTimeMillis()) {
            logic.refreshAuthProviderToken(token)
        } else {
            Observable.just(token)
        }
    }
}
