/*
 * Keeps shared constants in a companion object, so callers read them through the class name
 * without making an instance.
 */
package com.galvitia.cgp.utils

import com.google.android.gms.maps.model.LatLng

class CPGConstants {
    companion object {
        const val DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"
        const val MODAL_WARNING = 1
        const val MODAL_MAPPY = 2

        // Time to show ads
        const val ADS_TIME = 15

        // PREFERENCES
        const val PREF_NAME: String = "cpg_prefs"

        // SUGGESTIONS PARAMETERS
        const val SUGGESTION_AROUND_ME = -1
        /**
         * The suggestion codes are distinct negative values, so each kind can be told apart.
         */
        const val SUGGESTION_CINEMA_FAVORIS = -2
        const val SUGGESTION_CINEMA = -3
        const val SUGGESTION_CINEMA_CITY = -4
        const val SUGGESTION_MAPPY = -5

        const val ANDROID_OS = "android"

        /**
         * This has the same value as SUGGESTION_AROUND_ME, so the two cannot be told apart by
         * value alone.
         */
        const val ALL_CINEMAS = -1

        // LOCATION MODALITIES
        const val LAUNCHING_LOCATION = 1
        const val MANUAL_LOCATION = 3
        const val CALLBACK_LOCATION = 4

        // LOCATION AROUND BOUNDS (NETHERLAND)
        val GEOBOUNDS_MAP = LatLng(52.1326, 5.2913)

         // SCAN PARAMS
        val WS_HEADER_ACCESS = charArrayOf()
        val SCAN_SALT = charArrayOf()
        val WS_HEADER = charArrayOf()
    }
}
