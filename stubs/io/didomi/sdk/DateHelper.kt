// Stand-in for io.didomi.sdk.DateHelper, the consent SDK's date helpers (vendor SDK, not served by any
// registry): the current date, ISO 8601 UTC text both ways, whole days elapsed, and durations worded
// for people in the current language.
package io.didomi.sdk

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object DateHelper {
    private fun formatter() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun currentDate(): Date = Date(TimeProvider.currentTimeMillis())

    fun format(date: Date?): String? = date?.let { formatter().format(it) }

    fun parse(text: String?): Date? =
        if (text.isNullOrBlank()) null else try {
            formatter().parse(text)
        } catch (e: ParseException) {
            null
        }

    fun daysSince(date: Date): Long = (TimeProvider.currentTimeMillis() - date.time) / (24L * 3600L * 1000L)

    /** "2 days", "1 hour", ...: the largest whole unit of the duration, in the selected language. */
    fun humanize(languagesHelper: TranslationManager, seconds: Long): String {
        val units = listOf(
            "year" to 365L * 24 * 3600, "month" to 30L * 24 * 3600, "day" to 24L * 3600,
            "hour" to 3600L, "minute" to 60L, "second" to 1L
        )
        val (unit, size) = units.firstOrNull { seconds >= it.second } ?: units.last()
        val count = seconds / size
        val word = languagesHelper.getTranslation(if (count == 1L) "${unit}_singular" else "${unit}_plural")
        return "$count $word"
    }
}

/** The clock the consent dates are taken from. */
internal object TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}

/** A date of the configuration (ISO 8601), or null when absent or not a date. */
internal fun parseDate(text: String?): Date? = DateHelper.parse(text)

/** A configured consent duration in seconds; 0 or less means consents never expire by age. */
internal fun parseDurationSeconds(seconds: Long): Long = if (seconds > 0) seconds else Long.MAX_VALUE

/** A configured consent duration in whole days. */
internal fun parseDurationDays(seconds: Long): Long = if (seconds > 0) seconds / (24L * 3600L) else 0L
