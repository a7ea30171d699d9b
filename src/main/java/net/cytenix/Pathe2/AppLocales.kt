package net.cytenix.Pathe2

import java.util.Locale

/**
 * The locale the line formats dates and texts in: Dutch, whatever the device is set to.
 */
object AppLocales {
    @JvmField
    val DUTCH: Locale = Locale("nl", "NL")

    @JvmField
    val DEFAULT_LOCALE: Locale = DUTCH

    @JvmField
    val LOCALE: Locale = DEFAULT_LOCALE

    @JvmField
    val locale: Locale = DEFAULT_LOCALE
}
