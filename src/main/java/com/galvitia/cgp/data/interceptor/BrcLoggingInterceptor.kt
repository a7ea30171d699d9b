package com.galvitia.cgp.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs each request and its answer through [logger], as much as the level set asks for (the
 * request lines only up to the headers and bodies).
 */
class BrcLoggingInterceptor(private val logger: HttpLoggingInterceptor.Logger) : Interceptor {

    private val delegate = HttpLoggingInterceptor(logger)

    /** The last level set wins. */
    fun setLevel(level: Level) {
        delegate.level = HttpLoggingInterceptor.Level.valueOf(level.name)
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }
}
