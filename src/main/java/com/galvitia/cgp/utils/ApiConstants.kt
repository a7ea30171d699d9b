package com.galvitia.cgp.utils

/**
 * Values the screens share: the time of the last accepted tap that opens the sign-in or changes a
 * film's list state (one throttle for all of them), and the pattern of the combining accents that
 * a normalised (NFD) text carries.
 */
object ApiConstants {

    /** SystemClock.elapsedRealtime() of the last accepted tap; 0 until the first. */
    @JvmStatic
    var lastClickTime: Long = 0L

    /** The combining diacritical marks, removed from an NFD text to drop its accents. */
    @JvmField
    val diacriticsRegex = Regex("\\p{InCombiningDiacriticalMarks}+")
}
