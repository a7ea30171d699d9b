/*
 * Supplies the app JWT synchronously. A locally stored token is reused while its expiry lies in
 * the future; otherwise, or while a database migration update is flagged, a token is fetched
 * through IAuthProvider and the caller is blocked. In both cases the access token is handed to
 * PicassoCustom, with an empty string when it is absent.
 */
package com.galvitia.cgp.data.logic

import android.annotation.SuppressLint
import com.galvitia.cgp.DatabaseMigration
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.local.prefs.SecureTokenManager
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.PicassoCustom
import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject

class CPGAppTokenLogic @Inject constructor(
    schedulerProvider: SchedulerProvider,
    private val iAuthProvider: IAuthProvider,
    val preferencesHelper: PreferencesHelper,
    val secureTokenManager: SecureTokenManager
) :
    BaseLogic(schedulerProvider), AppTokenLogic {

    @SuppressLint("CheckResult")
    override fun getOrFetchJWTTokenSync(): JwtToken {
        val jwt: JwtToken? = getLocalToken()
        return if (DatabaseMigration.IS_RUNNING_UPDATE || !jwtIsValid(jwt)) {
            // The flag is cleared before the fetch, so later calls return to the cached-token
            // check even if this fetch throws.
            DatabaseMigration.IS_RUNNING_UPDATE = false

            // false means no forced refresh. blockingFirst throws if the stream completes empty.
            val s = iAuthProvider.fetchRemoteJwtToken(false).blockingFirst()
            PicassoCustom.setActiveToken(s.access_token ?: "")

            return s
        } else {
            PicassoCustom.setActiveToken(
                jwt?.access_token ?: ""
            )
            if (jwt != null) Observable.just(jwt).blockingFirst() else JwtToken()
        }
    }

    override fun jwtIsValid(token: JwtToken?): Boolean {
        // Example: an expire one second in the past gives false, and so does a null token or a
        // null expire.
        return token != null && token.expire != null && token.expire!!.after(Date())
    }

    override fun getLocalToken(): JwtToken? {
        val jwt = secureTokenManager.getAppToken()
        BrcLog.d("Token", "AccessToken present: " + (jwt?.access_token != null))
        return jwt
    }

    override fun deleteLocalToken() {
        preferencesHelper.removeEncryptValue()
    }

}
