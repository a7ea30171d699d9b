package com.galvitia.cgp.data.logic

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the requests of [owner]'s client with the stored user token; a request goes out as it is
 * when no token is stored. [kind] is 0, the only kind there is.
 */
class ConnectivityHelper(private val owner: AuthLogic, private val kind: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = owner.loadToken()?.access_token
        if (accessToken.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build()
        )
    }
}
