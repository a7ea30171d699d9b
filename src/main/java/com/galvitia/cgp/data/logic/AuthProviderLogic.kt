/*
 * Picks the source of the app JWT. When ConstantCommon.isAuth0() holds, the token stored in
 * SecureTokenManager is reused while it is valid, and otherwise it is renewed through
 * Auth0DataSource. In every other case a subclass supplies the token through getAppTokenFromCgp.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.local.prefs.SecureTokenManager
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.utils.ConstantCommon
import io.reactivex.Observable
import kotlinx.coroutines.rx3.rxSingle

abstract class AuthProviderLogic(
    val secureTokenManager: SecureTokenManager, private val auth0DataSource: Auth0DataSource
) : IAuthProvider {
    override fun fetchRemoteJwtToken(forceRefreshAuthProviderToken: Boolean): Observable<JwtToken> {
        return if (ConstantCommon.isAuth0()) getAppTokenAuth0()
        else getAppTokenFromCgp(forceRefreshAuthProviderToken)
    }

    private fun getAppTokenAuth0(): Observable<JwtToken> {
        val appTokenFromSharedPrefs: JwtToken? = secureTokenManager.getAppToken()
        return if (!secureTokenManager.isTokenValid(appTokenFromSharedPrefs)) {
            // rxSingle runs renewToken as a coroutine, and blockingGet waits for it on the calling
            // thread, so the renewal happens when this method is called rather than when the
            // Observable is subscribed.
            Observable.just(
                rxSingle {
                    auth0DataSource.renewToken()
                }.blockingGet())
        } else appTokenFromSharedPrefs?.let {
            Observable.just(it)
        }
            ?: Observable.empty()
    }

    abstract fun getAppTokenFromCgp(forceRefreshAuthProviderToken: Boolean): Observable<JwtToken>

}
