/*
 * The injected provider, which adds SalesForceToken handling on top of the Auth0 path it inherits.
 * getOrRefreshAuthToken reads the token stream from RealmDataSource and passes each emitted token,
 * the force flag and this instance to GetOrRefreshAuthTokenMapper through flatMap, then logs each
 * result. refreshAuthProviderToken wraps one old token, maps it through
 * RefreshAuthProviderTokenMapper and logs success or error.
 */
package com.galvitia.cgp.data.logic

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.galvitia.cgp.data.local.prefs.SecureTokenManager
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.db.SalesForceToken
import com.galvitia.cgp.data.remote.Auth0DataSource
import io.reactivex.Observable
import javax.inject.Inject

class AuthProviderLogicImpl @Inject constructor(
    val mContext: Context,
    val realmDataSource: RealmDataSource,
    secureTokenManager: SecureTokenManager,
    auth0DataSource: Auth0DataSource,
) : AuthProviderLogic(secureTokenManager, auth0DataSource) {

    override fun getAppTokenFromCgp(forceRefreshAuthProviderToken: Boolean): Observable<JwtToken> {
        TODO("Not yet implemented")
    }

    /**
     * Returns the stored SalesForceToken, refreshing it when needed
     */
    fun getOrRefreshAuthToken(forceRefreshAuthProviderToken: Boolean):
            Observable<SalesForceToken> {
        // flatMap lets the mapper return an Observable for each stored token, so a single Realm
        // emission can yield either the stored token or a refreshed one.
        return realmDataSource
            .salesForceToken
            .flatMap(GetOrRefreshAuthTokenMapper(forceRefreshAuthProviderToken, this))
            .doOnNext(GetOrRefreshAuthTokenLogger)
    }

    /**
     * Returns an observable which refreshes the given SalesForceToken
     *
     * @return the (new ) SalesForceToken
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun refreshAuthProviderToken(oldSFToken: SalesForceToken):
            Observable<SalesForceToken> {
        return Observable.just(oldSFToken)
            .map(RefreshAuthProviderTokenMapper(oldSFToken))
            .doOnNext(RefreshAuthProviderTokenLogger)
            .doOnError(RefreshAuthProviderTokenErrorLogger)
    }
}
