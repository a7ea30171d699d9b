package com.galvitia.cgp.data.remote

import com.galvitia.cgp.settings.generated.SettingsEnv
import com.galvitia.cgp.utils.ObfuscateUtils

/**
 * The Class ApiEndPoints in charge of the definition of the all the differents constants used
 * for api calls
 */
class ApiEndPoints {
    companion object {

        /* format of the user agent header */
        val USER_AGENT_FORMAT = "%s/%s (%s; %s"

        /* end point used alerts */
        const val ENDPOINT_ALERTS = "alerts"

        /* end point used cinemas */
        const val ENDPOINT_CINEMAS = "cinemas"

        /* end point used cinemas to detail a cinema */
        const val ENDPOINT_CINEMA_DETAIL = "cinema/{idCinema}/details"

        /* end point used cinemas to get all shows of the cinema*/
        const val ENDPOINT_CINEMA_SHOWS = "cinema/{idCinema}/shows"

        /* end point used cinemas to get show and showtimes from cinema in fonction of the show list*/
        const val ENDPOINT_SHOW_TIMES = "cinema/{idCinema}/showtimes/{date}"

        /* end point to get the hot information of a show */
        const val ENDPOINT_HOT_SHOW_V2 = "show/{idShow}/hot"


        /* end point to get the ebillet of an order token */
        const val ENDPOINT_EBILLET = "api/app/compte/{orderToken}/ebillet"

        /**
         * end point for the ebillets of the account
         */
        const val ENDPOINT_COMPTE_EBILLET = "api/app/compte/ebillet"

        /**
         * end point for app/ebillet/{orderRef}/email/{email}/cancel
         */
        const val ENDPOINT_SALESFORCE_CANCEL_EBILLET = "api/app/ebillet/{orderRef}/email/{email}/cancel"
        /**
         * end point for the tunnel webview url
         */
        const val ENDPOINT_SALESFORCE_URL_TUNNEL = "api/app/webview"


        /**
         * end point for the tunnel webview url with click serve
         */
        const val ENDPOINT_SALESFORCE_URL_TUNNEL_CLICK_SERVE = "api/app/webview/cs"


        /**
         * end point to get the google event ticket jwt of an ebillet
         */
        const val ENDPOINT_EBILLET_TO_PAY_JWT = "/api/google/{language}/eventTicket/{ebilletId}"

        /**
         * content rating end point
         */
        const val ENDPOINT_CONTENT_RATING = "content-ratings"

        /**
         * e cards end point
         */
        const val ENDPOINT_ECARDS = "ecards"

        /**
         * featuring end point
         */
        const val ENDPOINT_HOME_FEATURING = "home/featuring"

        /**
         * highlitehed end point
         */
        const val ENDPOINT_HOME_HIGHLIGHTED = "home/highlighted"

        /**
         * current films end point
         */
        const val ENDPOINT_HOME_CURRENT_FILM = "home/current"

        /**
         * GPXP end point
         */
        const val ENDPOINT_GPXP = "gpxp"
        /**
         * Every GPXP path needs {idTechno}. The show-times one also needs {date}, and the cinema
         * one needs {idCinema}.
         */
        const val ENDPOINT_GPXP_HIGHLIGHTED = "gpxp/{idTechno}/highlighted"
        const val ENDPOINT_GPXP_SHOWS = "gpxp/{idTechno}/shows"
        const val ENDPOINT_GPXP_SHOW_TIMES = "gpxp/{idTechno}/showtimes/{date}"
        const val ENDPOINT_GPXP_CINEMA_SHOWS = "gpxp/{idTechno}/{idCinema}/shows"

        /**
         * News part end point
         */
        const val ENDPOINT_NEWS = "news"

        //----------------------------- search part end point -------------------------------------//

        /**
         * similar shows end point
         */
        const val ENDPOINT_SHOW_SIMILAR = "show/{showId}/similar"
        /**
         * Uses {showId} like the similar-shows path, whereas the show-by-id and hot paths name it
         * {idShow}. The placeholder name must match the one substituted.
         */
        const val ENDPOINT_SHOW_CINEMAS = "show/{showId}/cinemas"

        /**
         * search end point for a global search in global way
         */
        const val ENDPOINT_SEARCH = "search/full"

        /**
         * settings end point
         */
        const val ENDPOINT_SETTINGS = "settings"

        /**
         * tags end point
         */
        const val ENDPOINT_TAGS = "tags"

        /**
         * show end point bu id
         */
        const val ENDPOINT_SHOW_BY_ID = "show/{idShow}"

        /**
         * external show end point
         */
        const val ENDPOINT_EXTERNAL_SHOWS = "show/external/{externalId}"

        /**
         * versions end point
         */
        const val ENDPOINT_VERSIONS = "versions"

        /**
         * shows end point
         */
        const val ENDPOINT_SHOWS = "shows"

        const val ENDPOINT_FEELINGS = "client/feelings"

        const val ENDPOINT_FEELING_SHOWS= "client/shows"

        /**
         * Needs {showId} filled in; the other client/ paths take no placeholder.
         */
        const val ENDPOINT_SET_FEELING_SHOW= "client/show/{showId}/feeling"

        /**
         * pay jwt end point
         */
        const val ENDPOINT_PAY_JWT = "jwt/"





        val SCAN_SIGNATURE_KEY = "HTTP-X-GOOGLE-APP-TRACKING"

        /**
         * HTTP header names are case-insensitive, so this spelling is the standard User-Agent
         * header.
         */
        val USER_AGENT_KEY = "USER-AGENT"

        val ACCEPT_KEY = "Accept"

        val ACCEPT_VALUE = "application/json"

        /**
         * Content-Type for JSON request bodies; the charset makes the UTF-8 encoding explicit.
         */
        val CONTENT_TYPE_VALUE = "application/json; charset=utf-8"

        /*
         ** secure headers, deobfuscated from the settings
         */
        val SECURE_HEADERS: Map<String, String> = ObfuscateUtils.deObfuscateMap(SettingsEnv.secureHeaders())

        val CHALLENGE_RESPONSE_KEY = "x-cgp-challenge-response"

        /*
         ** account end points under the names the view models use (see ApiClientEndPoints)
         */
        val URL_PREF_API: String get() = ApiClientEndPoints.ENDPOINT_PREFERENCES
        val URL_PREF_API_PATCH: String get() = ApiClientEndPoints.ENDPOINT_PATCH_NEWSLETTERS
        val URL_USER: String get() = ApiClientEndPoints.ENDPOINT_USER_FRIEND
        val ACCEPT_FRIEND = "accounts/me/friends/accept?language={language}"
        val refuseFriend = "accounts/me/friends/refuse?language={language}"
        val NOTIFICATIONS: String get() = ApiClientEndPoints.ENDPOINT_USER_NOTIFICATIONS
        val NOTIFICATIONS_BE = "accounts/me/notifications?language={language}"
        val DELETE_FAVORITE_CINEMAS: String get() = ApiClientEndPoints.ENDPOINT_USER_CINEMAS
        val patchFavoriteCinemas: String get() = ApiClientEndPoints.ENDPOINT_USER_CINEMAS
        val cardOffersPath: String get() = ApiClientEndPoints.ENDPOINT_USER_CARDS
        val ignoreMovieToNote: String get() = ApiClientEndPoints.ENDPOINT_USER_IGNORE_MOVIE
        val userAdvantages: String get() = ApiClientEndPoints.ENDPOINT_USER_ADVANTAGES
        val userGoodies: String get() = ApiClientEndPoints.ENDPOINT_USER_GOODIES
        val register: String get() = ApiClientEndPoints.EC_REGISTER_URL
        val email: String get() = ApiClientEndPoints.EC_EMAIL_URL




        /**
         * Scheme and host of every backend that the remote classes call, in this one place. The
         * system property [BACKEND_URL_PROPERTY] (for example http://127.0.0.1:8080) points them
         * all at one server: each host then becomes the first path segment under that address.
         * It is read on every call.
         */
        const val BACKEND_URL_PROPERTY = "cgp.backend.url"

        fun hostUrl(host: String): String {
            val backend = System.getProperty(BACKEND_URL_PROPERTY)
            return if (backend.isNullOrEmpty()) "https://$host/" else backend.trimEnd('/') + "/" + host + "/"
        }

        /* hosts of the backend */
        fun appsServiceUrl(): String = hostUrl("apps.service.example")
        fun wwwServiceUrl(): String = hostUrl("www.service.example")
        fun salesforceServiceUrl(): String = hostUrl("s.service.example")
        fun customerServiceUrl(): String = hostUrl("c.service.example")
        fun appsMoviesUrl(): String = hostUrl("apps.movies.example")
        fun appsCinemaUrl(): String = hostUrl("apps.cinema.example")
        fun wwwCinemaUrl(): String = hostUrl("www.cinema.example")
        fun customerCinemaUrl(): String = hostUrl("c.cinema.example")
        fun salesforceCinemaUrl(): String = hostUrl("s.cinema.example")
        fun ticketsUrl(): String = hostUrl("s.tickets.example")
        fun googlePayUrl(): String = hostUrl("pay.service.example")

        // base urls of the api versions
        fun getLocalizedAPIURLV1(): String {return appsServiceUrl() + "api/v1/"}
        fun getLocalizedAPIURLV3(): String {return appsServiceUrl() + "api/v3/"}
        fun getLocalizedAPIURLV4(): String {return appsServiceUrl() + "api/v4/"}
        fun getLocalizedAPIURLV5(): String {return appsServiceUrl() + "api/v5/"}
        fun getLocalizedAPIURLV6(): String {return appsServiceUrl() + "api/v6/"}
        /**
         * The catalog web base sits on another host and carries no version segment.
         */
        fun getLocalizedAPICatalogWeb(): String {return wwwServiceUrl() + "api/"}


    }
}
