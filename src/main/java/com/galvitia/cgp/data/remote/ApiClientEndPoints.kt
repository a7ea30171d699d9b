package com.galvitia.cgp.data.remote

import com.galvitia.cgp.utils.ConstantCommon

/**
 * The Class ApiClientEndPoints in charge of the definition of the all the differents constants
 * used for api calls
 */
class ApiClientEndPoints {
    /**
     * Every path here is computed once, when the companion is first initialized; the full URLs
     * take their host from ApiEndPoints each time they are read.
     * ConstantCommon.isAuth0() is read at that moment, and later changes to it are not seen.
     * Relative paths get their host from ApiClientEndPointsCommon, while full URLs are used as
     * they stand. In the Auth0 variants the language travels as a query parameter; in the others
     * it is a path segment. The {language} placeholder must be replaced before sending. In the
     * non-Auth0 variant, friends, goodies and advantages lack the api/{language}/ prefix.
     */
    companion object {
        /**
         * end point url to refresh the jwt token
         */
        val ENDPOINT_REFRESH_JWT : String get() = ApiEndPoints.salesforceServiceUrl() + "api/{language}/refresh-authentication"

        // *************************************** end point url part **********************************
        /**
         * end point url when we need se connect
         */
        val ENDPOINT_LOGIN : String get() = ApiEndPoints.salesforceServiceUrl() + "api/{language}/login"

        /* end point for all user information */
        val ENDPOINT_USER_ACCOUNT: String = if (ConstantCommon.isAuth0()) "accounts/me?language={language}"
            else "api/{language}/accounts/me"

        /* end point for the user friends */
        val ENDPOINT_USER_FRIEND = if (ConstantCommon.isAuth0()) "accounts/me/friends?language={language}"
            else "accounts/me/friends"

        /* end point for the user cards */
        val ENDPOINT_USER_CARDS = if (ConstantCommon.isAuth0()) "accounts/me/cards?language={language}"
            else "api/{language}/accounts/me/cards"

        /* end point for the user prepaids */
        val ENDPOINT_USER_PREPAIDS = if (ConstantCommon.isAuth0()) "accounts/me/prepaids?language={language}"
            else "api/{language}/accounts/me/prepaids"


        /* end point for the user vouchers */
        val ENDPOINT_USER_VOUCHERS = if (ConstantCommon.isAuth0()) "accounts/me/vouchers"
            else "api/{language}/accounts/me/vouchers"

        /* end point for the user notifications */
        val ENDPOINT_USER_NOTIFICATIONS = if (ConstantCommon.isAuth0()) "accounts/me/notifications"
            else "api/{language}/accounts/me/notifications"


        /* end point for the user cinemas */
        val ENDPOINT_USER_CINEMAS = if (ConstantCommon.isAuth0()) "accounts/me/cinemas?language={language}"
            else "api/{language}/accounts/me/cinemas"

        /* end point for the user movies to note */
        val ENDPOINT_USER_MOVIE_TO_NOTE = if (ConstantCommon.isAuth0()) "accounts/me/movieToNote?language={language}"
            else "api/{language}/accounts/me/movieToNote"

        /* end point for the user ignored movies */
        val ENDPOINT_USER_IGNORE_MOVIE = if (ConstantCommon.isAuth0()) "accounts/me/ignoreMovie"
            else "api/{language}/accounts/me/ignoreMovie"

        /**
         * Like vouchers, notifications and ignoreMovie, the Auth0 variant carries no language at
         * all. The other variant still has it in the path.
         */
        val ENDPOINT_ACTIVATE_LOYALITY = if (ConstantCommon.isAuth0()) "accounts/me/activateLoyalty"
            else "api/{language}/accounts/me/activateLoyalty"
        /**
         * end point url to get the current preferences
         */
        val ENDPOINT_PREFERENCES : String get() = ApiEndPoints.salesforceServiceUrl() + "api/{language}/preferences"


        /**
         * end point url to modify the newsletters data of the user
         */
        val ENDPOINT_PATCH_NEWSLETTERS : String get() = ApiEndPoints.salesforceServiceUrl() + "api/{language}/accounts/me/newsletters"

        /**
         * end point url to get the ebillet of the customer
         */
        val ENDPOINT_GET_EBILLET : String = "/api/customer/ebillet"



        /* end point for the user goodies */
        val ENDPOINT_USER_GOODIES = if (ConstantCommon.isAuth0()) "accounts/me/goodies?language={language}"
            else "accounts/me/goodies"

        /* end point for the user advantages */
        val ENDPOINT_USER_ADVANTAGES = if (ConstantCommon.isAuth0()) "accounts/me/advantages?language={language}"
            else "accounts/me/advantages"

        /* end point for the user prepays information */
        val ENDPOINT_PATCH_USER_PREPAIDS : String = if (ConstantCommon.isAuth0()) "api/accounts/prepaids"
            else "api/{language}/accounts/prepaids"

        /**
         * end point about the link rel to register one account
         */
        val EC_REGISTER_URL: String get() = ApiEndPoints.customerServiceUrl() + "{language}/register"

        /**
         * end point about the link rel to get the current emails information
         */
        val EC_EMAIL_URL: String get() = ApiEndPoints.customerServiceUrl() + "{language}/mail"
    }
}
