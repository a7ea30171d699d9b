package com.galvitia.cgp.data.interceptor

/**
 * Has no state or behaviour and only scopes the nested Level enum.
 */
class BrcLoggingInterceptor {

    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }
}
