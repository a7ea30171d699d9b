package com.galvitia.cgp.data.interceptor

import android.content.Context
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.remote.ApiEndPoints
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Adds the headers every catalogue request carries: the app's user agent, the accepted type and
 * the secure headers.
 */
@Singleton
class CPGHeadersInterceptor @Inject constructor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header(ApiEndPoints.USER_AGENT_KEY, CommonHelpers.buildUserAgent(context))
            .header(ApiEndPoints.ACCEPT_KEY, ApiEndPoints.ACCEPT_VALUE)
        ApiEndPoints.SECURE_HEADERS.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
