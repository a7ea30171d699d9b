/*
 * Pairs a payload with a list-item Type and an optional key/value bag of extras. putExtra creates
 * the extras map lazily. getExtra reads a value back, casts it to the caller's type and falls back
 * to a default when the map or key is missing or reading throws. A second constructor converts a
 * page section type into a Type.
 */
package net.cytenix.Pathe2.data.entity

import timber.log.Timber

/**
 * Content represents a certain piece of content for a given list.
 * The type tells what kind of information is wrapped in the content.
 * Payload is a generic parameter which represents the detailed content.
 */
open class Content<T>(val type: Type, val payload: T) {
    /**
     * Stays null until the first putExtra, so contents without extras carry no map.
     */
    private var extras: java.util.HashMap<String, Any>? = null

    /**
     * Type represents a "class" of items in a list
     */
    enum class Type {
        PRIVACY_STATEMENT,
        ACCOUNT_HEADER,
        ACCOUNT_UNLIMITED,
        ACCOUNT_UNLIMITED_NO_CARD,
        RATE_WATCHED_MOVIE,
        TICKET_CREDIT,
        MY_TICKETS,
        MY_RESERVATIONS,
        MY_CANCELLED_TICKETS,

        WATCHLIST_ROW,
        FAVORITES_ROW,

        SEEN_TABS,
        SEEN_TRANSACTION,

        MOVIE_CAROUSEL,
        TOP_FILMS,
        STICKERS,
        PLF_QUICKBUTTONS,
        CINEMAS,
        HOME_AD,
        NEWS,
        FAVORITE_CINEMAS,
        ALL_CINEMAS,
        NEARBY_CINEMAS,
        MOVIE_HEADER,
        MOVIE_INFO,
        MOVIE_MORE_INFO,
        MOVIE_SHOWTIME,
        MOVIE_AD_HEADER,
        CAST_AND_CREW,
        TRAILERS,
        POSTERS,
        PHOTOS,
        MOVIE_AD_FOOTER,
        CINEMA_HEADER,
        CINEMA_INFO,
        CINEMA_ALERT,
        CINEMA_AD_HEADER,
        CINEMA_HIGHLIGHT,
        CINEMA_TIMES_AND_TICKETS,
        CINEMA_SPOTLIGHT,
        CINEMA_EXPERIENCE_MORE,
        CINEMA_AD_FOOTER,

        GENERAL,
        FACTS,
        CAR,
        OV,
        ACCOUNT_TAB_FILMS,
        ACCOUNT_TAB_VOUCHERS,
        ACCOUNT_TAB_FRIENDS,
        ACCOUNT_TAB_UNLIMITED,

        TRAILERS_LATEST,
        TRAILERS_NOW_PLAYING,
        TRAILERS_COMING_SOON,
        TRAILERS_INTERVIEWS,
        TRAILERS_FEATURETTES,

        TICKET_TRANSACTION_DETAILS,
        TICKET_MOVIE_WARNING,

        // Friends
        FRIENDS_HEADER,
        FRIENDS_REQUESTS,
        FRIENDS_MY_CARD_TICKET_FLOW,
        FRIENDS_WITH_CARD_ACCOUNT_SCREEN,
        FRIENDS_WITH_CARD_TICKET_FLOW,
        FRIEND_REQUEST_PENDING,
        FRIENDS_REJECTED,
        FRIENDS_OTHER,

        // Search
        SEARCH_RESULTS_NUMBER,
        SEARCH_NOW_PLAYING,
        SEARCH_COMING_SOON,
        SEARCH_CINEMAS,
        SEARCH_SPECIALS,
        SEARCH_ARTICLES,
        SEARCH_VOD,
        SEARCH_FAQ,
        SEARCH_CAST,

        // Ticket flow
        TICKET_MOVIE_HEADER_TICKET_FLOW,
        TICKET_MOVIE_HEADER_PREVIEW,
        TICKET_CATEGORIES,
        TICKET_LIST,
        TICKET_KIJKWIJZER_WARNING,
        TICKET_REQUIRED_WARNING,
        TICKET_SHARE_WITH_FRIENDS,
        TICKET_TRANSACTION_PAYMENT_ISSUERS,

        UPDATED_TERMS_NOTIFICATION,

        // Voucher
        VOUCHER_LIST,

        CAROUSEL,
        NOW_PLAYING,
        COMING_SOON,
        MOVIES_OVERVIEW_AD_HEADER,
        KIDS,
        SPECIALS,
        SPECIALS_AND_EVENTS,
        MOVIES_OVERVIEW_AD_FOOTER,
        VOD,
        // FabSpacer
        FAB_SPACER

    }

    // Maps a page section type to a content type; only CAROUSEL is supported
    constructor(pageType: PageItem.SectionType, payload: T) : this(
        when (pageType) {
            // Any other section type throws RuntimeException before the object is built, so other
            // types must use the primary constructor.
            PageItem.SectionType.CAROUSEL -> Type.CAROUSEL
            else -> throw RuntimeException("Do not use type constructor with unknown types!")
        }, payload
    )

    /**
     * Returns defaultValue in three cases: no extras were ever put, the key is absent (logged as a
     * warning), or reading throws (logged as an error).
     */
    fun <U> getExtra(key: String, defaultValue: U): U {
        val extras = this.extras ?: return defaultValue
        return try {
            when {
                // Because U is erased, this cast is not checked here; a stored value of the wrong
                // type fails with ClassCastException where the caller uses the result, outside
                // this try.
                extras.containsKey(key) -> @Suppress("UNCHECKED_CAST")
                (extras[key] as U)
                else -> {
                    Timber.w("Key %s not found. Returning default", key)
                    defaultValue
                }
            }
        } catch (e: Exception) {
            Timber.e(
                "%1s when trying to receive key %2s",
                e.toString(),
                key
            )
            defaultValue
        }
    }

    /**
     * Overwrites any earlier value under the same key, so putting KEY_EDIT_MODE_ENABLED twice
     * keeps only the second value.
     */
    fun putExtra(key: String, value: Any) {
        if (extras == null) {
            extras = java.util.HashMap()
        }
        extras!![key] = value

    }

    companion object {
        /**
         * Key for the edit-mode flag in extras; getExtra(KEY_EDIT_MODE_ENABLED, false) gives false
         * when it was never put.
         */
        const val KEY_EDIT_MODE_ENABLED = "KEY_EDIT_MODE_ENABLED"
    }

}
