package com.galvitia.cgp.data.remote

/**
 * Account end points under the names the connection view model uses; the values come from
 * ApiClientEndPoints.
 */
object URLS {

    val FAVORITE_CINEMAS: String get() = ApiClientEndPoints.ENDPOINT_USER_CINEMAS

    val FRIENDS: String get() = ApiClientEndPoints.ENDPOINT_USER_FRIEND

    val MOVIES_TO_NOTE: String get() = ApiClientEndPoints.ENDPOINT_USER_MOVIE_TO_NOTE

    val URL_FIND_PREPAIDS: String get() = ApiClientEndPoints.ENDPOINT_USER_PREPAIDS
}
