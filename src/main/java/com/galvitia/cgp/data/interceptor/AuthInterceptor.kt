package com.galvitia.cgp.data.interceptor

import com.galvitia.cgp.data.logic.CPGUserConnectionLogic
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.data.remote.ApiConstants
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Signs each request with the user's token. An answer 401 renews the token once through Auth0
 * and sends the request again; when no renewal is possible the 401 answer is handed on.
 */
class AuthInterceptor @Inject constructor(
    private val cPGUserConnectionLogic: CPGUserConnectionLogic,
    private val auth0DataSource: Auth0DataSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = cPGUserConnectionLogic.getJWTToken().access_token
        val response = chain.proceed(authorized(chain, accessToken))
        if (response.code != 401) {
            return response
        }
        val renewed = try {
            auth0DataSource.renewToken().access_token
        } catch (e: Exception) {
            return response
        }
        response.close()
        return chain.proceed(authorized(chain, renewed))
    }

    private fun authorized(chain: Interceptor.Chain, accessToken: String?) =
        if (accessToken.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder()
            .header(ApiConstants.HEADER_KEY_AUTHORIZATION, "Bearer $accessToken")
            .build()
}
