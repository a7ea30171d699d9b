package com.galvitia.cgp.data.logic

import android.content.Context
import com.galvitia.cgp.data.model.db.tunnel.OptionPatchJson
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The account of the signed-in user (UserSessionLogic): its loading, its options, the
 * authenticated URLs of its web pages, and the sign-out.
 */
interface AccountLogic {
    fun loadCGPUser(): Observable<UserAccount>

    /** Clears what the app holds of the user and tells the screens. */
    fun logout(logoutMode: LogoutMode?)

    /** Signs the user out of Auth0 and Facebook too, then clears the local data. */
    fun logoutUser(logoutMode: LogoutMode?, context: Context)

    /** The URL that opens [askedURL] signed in. */
    fun getAuthUrl(askedURL: String): Single<String>

    fun patchOptions(json: OptionPatchJson): Observable<UserAccount>
}
