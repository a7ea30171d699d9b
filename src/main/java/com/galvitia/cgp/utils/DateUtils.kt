package com.galvitia.cgp.utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the app shows and exchanges them. Days and hours are those of the cinemas' time zone
 * (Europe/Amsterdam), whatever the device's.
 */
object DateUtils {

    private val cinemaTimeZone: TimeZone = TimeZone.getTimeZone("Europe/Amsterdam")

    private const val DAY_PATTERN = "yyyy-MM-dd"

    private fun formatter(pattern: String, locale: Locale = Locale.getDefault()) =
        SimpleDateFormat(pattern, locale).apply { timeZone = cinemaTimeZone }

    /** The date in the pattern; null gives "". */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String =
        if (date == null) "" else formatter(pattern).format(date)

    /**
     * The date in the pattern, in the language of the context (month and day names), after prefix
     * and a space when prefix is not empty; null gives "".
     */
    @JvmStatic
    fun formatDate(context: Context, date: Date?, prefix: String, pattern: String): String {
        if (date == null) return ""
        val text = formatter(pattern, context.resources.configuration.locales[0]).format(date)
        return if (prefix.isEmpty()) text else "$prefix $text"
    }

    /** "dd/MM/yyyy"; null gives "". */
    @JvmStatic
    fun formatDateWithSlash(date: Date?): String = formatDate(date, "dd/MM/yyyy")

    /** The hour of a screening, "HH:mm". */
    @JvmStatic
    fun formatDateHourSeance(date: Date): String = formatDate(date, "HH:mm")

    /** The day of the next screening with its year, as "EEEE d MMMM yyyy". */
    @JvmStatic
    fun formatDateNextSeanceWithYear(date: Date): String = formatDate(date, "EEEE d MMMM yyyy")

    /** A day given as "yyyy-MM-dd"; null, blank or malformed text gives null. */
    @JvmStatic
    fun parseDate(text: String?): Date? = parseDate(text, DAY_PATTERN)

    /** The text read with the pattern; null, blank or malformed text gives null. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? {
        if (text.isNullOrBlank()) return null
        return try {
            formatter(pattern).apply { isLenient = false }.parse(text.trim())
        } catch (e: ParseException) {
            null
        }
    }

    /** Whole days in a number of minutes: 1500 minutes is 1 day (and 1 hour). */
    @JvmStatic
    fun getDaysSpentFromTime(minutes: Int): Int = minutes / (24 * 60)

    /** The hours left over once whole days are taken out: 1500 minutes gives 1. */
    @JvmStatic
    fun getHoursSpentFromTime(minutes: Int): Int = (minutes % (24 * 60)) / 60

    /** The minutes left over once whole hours are taken out: 1530 minutes gives 30. */
    @JvmStatic
    fun getMinutesSpentFromTime(minutes: Int): Int = minutes % 60
}
