package com.galvitia.cgp.data.remote

/**
 * Header names and values of the account requests. The values are the ones ApiEndPoints defines,
 * under the names these callers use.
 */
object ApiConstants {

    const val HEADER_KEY_AUTHORIZATION = "Authorization"

    val HEADER_USER_AGENT = ApiEndPoints.USER_AGENT_KEY

    /** The header that identifies the app: its user agent. */
    val HEADER_APP = ApiEndPoints.USER_AGENT_KEY

    val HEADER_ACCEPT = ApiEndPoints.ACCEPT_KEY

    val EXTRA_HEADER_NAME = ApiEndPoints.ACCEPT_KEY

    val EXTRA_HEADER_VALUE = ApiEndPoints.ACCEPT_VALUE

    val HEADER_CHALLENGE = ApiEndPoints.CHALLENGE_RESPONSE_KEY

    val HEADER_CHALLENGE_TOKEN = ApiEndPoints.CHALLENGE_RESPONSE_KEY

    val HEADER_SIGNATURE = ApiEndPoints.SCAN_SIGNATURE_KEY

    val CONTENT_TYPE = ApiEndPoints.CONTENT_TYPE_VALUE

    val CONTENT_TYPE_JSON = ApiEndPoints.CONTENT_TYPE_VALUE

    val MEDIA_TYPE_JSON = ApiEndPoints.ACCEPT_VALUE

    val MEDIA_TYPE_SCAN = ApiEndPoints.CONTENT_TYPE_VALUE

    val DEFAULT_HEADERS: Map<String, String> get() = ApiEndPoints.SECURE_HEADERS

    val headerName = ApiEndPoints.USER_AGENT_KEY

    val commonHeaders: Map<String, String> get() = ApiEndPoints.SECURE_HEADERS

    val FACEBOOK_PERMISSIONS: List<String> get() = Auth0DataSource.facebookPermissions
}
