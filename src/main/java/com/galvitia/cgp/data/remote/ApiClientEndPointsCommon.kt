package com.galvitia.cgp.data.remote

/**
 * The Class ApiClientEndPointsCommon in charge of the definition of the all the differents constants
 * commons used for api calls
 */
class ApiClientEndPointsCommon {
    ///endpoint informations available
    companion object {
        const val ENDPOINT_AUTH_URL: String = "api/v1/authUrl"
        const val ENDPOINT_SCAN: String = "api/app/scan"
        const val MID_AUTH0 = "api/v1/"
        const val MID_SALESFORCE = "apiclient/"
        private fun getServerProviderUrl(isAuth0: Boolean?): String {
            return if (isAuth0 == true) ApiEndPoints.customerServiceUrl() + MID_AUTH0 else ApiEndPoints.salesforceServiceUrl()
        }

        /**
         * return the end Point URL of the user friends
         */
        fun getUserFriends(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_FRIEND
        }

        /**
         * return the end Point URL of the user account
         */
        fun getUserAccount(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_ACCOUNT
        }

        /**
         * return the end Point URL of the user cards
         */
        fun getUserCards(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_CARDS
        }

        /**
         * return the end Point URL of the user prepaids
         */
        fun getUserPrepays(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_PREPAIDS
        }

        /**
         * return the end Point URL to patch the user prepaids
         */
        fun patchUserPrepays(isAuth0: Boolean?): String {
            return ApiEndPoints.salesforceServiceUrl() + (if (isAuth0 == true) ApiClientEndPoints.ENDPOINT_PATCH_USER_PREPAIDS else ApiClientEndPointsCommon.Companion.MID_SALESFORCE + ApiClientEndPoints.Companion.ENDPOINT_USER_PREPAIDS)
        }

        /**
         * return the end Point URL of the scan
         */
        val scanEndPoint: String
            get() = ApiEndPoints.salesforceServiceUrl() + ApiClientEndPointsCommon.Companion.ENDPOINT_SCAN

        /**
         * return the end Point URL of the user vouchers
         */
        fun getUserVouchers(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_VOUCHERS
        }

        /**
         * return the end Point URL of the user notifications
         */
        fun getUserNotifications(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_NOTIFICATIONS
        }

        /**
         * return the end Point URL of the user cinemas
         */
        fun getUserCinemas(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_CINEMAS
        }

        /**
         * return the end Point URL of the user movies to note
         */
        fun getUserMovieNote(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_MOVIE_TO_NOTE
        }

        /**
         * return the end Point URL of the user ignored movies
         */
        fun getUserIgnoreMovie(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_USER_IGNORE_MOVIE
        }

        /**
         * return the end Point URL to activate the user loyalty
         */
        fun getUserActiveLoyality(isAuth0: Boolean?): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(isAuth0) + ApiClientEndPoints.Companion.ENDPOINT_ACTIVATE_LOYALITY
        }

        /**
         * return the end Point URL of the user advantages
         */
        fun getUserAdvantages(): String {
            // Always passes true, so advantages and goodies always use the c. host. Only the path
            // still varies with ConstantCommon.isAuth0().
            return ApiClientEndPointsCommon.getServerProviderUrl(true) + ApiClientEndPoints.Companion.ENDPOINT_USER_ADVANTAGES
        }

        /**
         * return the end Point URL of the user goodies
         */
        fun getUserGoodies(): String {
            return ApiClientEndPointsCommon.getServerProviderUrl(true) + ApiClientEndPoints.Companion.ENDPOINT_USER_GOODIES
        }

    }
}
