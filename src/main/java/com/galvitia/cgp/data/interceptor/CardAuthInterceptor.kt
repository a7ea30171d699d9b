package com.galvitia.cgp.data.interceptor

import com.galvitia.cgp.data.remote.ApiConstants
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Signs the card and scan requests with the token that the caller last set; an empty token sends
 * the request as it is.
 */
class CardAuthInterceptor @Inject constructor() : Interceptor {

    var token: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header(ApiConstants.HEADER_KEY_AUTHORIZATION, "Bearer $token").build()
        )
    }
}
