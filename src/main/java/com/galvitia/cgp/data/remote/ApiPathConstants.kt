package com.galvitia.cgp.data.remote

/**
 * Account end points under the names the sign-in and scan code uses; the values come from
 * ApiClientEndPoints.
 */
object ApiPathConstants {

    val LOGIN_URL: String get() = ApiClientEndPoints.ENDPOINT_LOGIN

    val refreshTokenUrl: String get() = ApiClientEndPoints.ENDPOINT_REFRESH_JWT

    val OPTIONS_PATH = "accounts/me/options?language={language}"

    val ATTACH_PREPAID_PATH: String get() = ApiClientEndPoints.ENDPOINT_PATCH_USER_PREPAIDS

    val ATTACH_PREPAID_CLIENT_PATH: String get() = ApiClientEndPoints.ENDPOINT_USER_PREPAIDS
}
