package com.galvitia.cgp.data.remote

/**
 * Header names and values of the requests that the view models send. The values are the ones
 * ApiEndPoints defines, under the names these callers use.
 */
object ApiHeaders {

    const val AUTHORIZATION = "Authorization"

    const val AUTH_TOKEN_HEADER = AUTHORIZATION

    const val authorizationHeader = AUTHORIZATION

    const val HEADER_KEY = AUTHORIZATION

    /** The client header: the app's name and platform. */
    const val CLIENT_HEADER = "Client"

    const val CLIENT_VALUE = "android"

    /** Carries the app language. */
    const val DEVICE_TYPE = "Device-Type"

    const val PLAIN_TEXT = "text/plain; charset=utf-8"

    val CONTENT_TYPE = ApiEndPoints.CONTENT_TYPE_VALUE

    val JSON_CONTENT_TYPE = ApiEndPoints.CONTENT_TYPE_VALUE

    val contentTypeJson = ApiEndPoints.CONTENT_TYPE_VALUE

    val jsonContentType = ApiEndPoints.CONTENT_TYPE_VALUE

    val DEFAULT_HEADERS: Map<String, String> get() = ApiEndPoints.SECURE_HEADERS

    val defaultHeaders: Map<String, String> get() = ApiEndPoints.SECURE_HEADERS

    val XAPIKEY: Map<String, String> get() = ApiEndPoints.SECURE_HEADERS

    val appHeaderName = ApiEndPoints.USER_AGENT_KEY

    val customHeaderName = ApiEndPoints.USER_AGENT_KEY

    val userAgentKey = ApiEndPoints.USER_AGENT_KEY

    val extraHeaderName = ApiEndPoints.ACCEPT_KEY

    val extraHeaderValue = ApiEndPoints.ACCEPT_VALUE
}
