/*
 * Contract for fetching a remote JWT as an Observable, with a force-refresh flag.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.JwtToken
import io.reactivex.Observable

interface IAuthProvider {
    fun fetchRemoteJwtToken(forceRefreshAuthProviderToken: Boolean): Observable<JwtToken>
}
