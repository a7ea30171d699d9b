package app.util2

import android.content.Context
import java.util.Date

/**
 * The date and notification helpers of AppUtils.kt under the name AppUtils, as their callers
 * reach them (AppUtils.formatDate(...), from Kotlin and Java).
 */
object AppUtils {

    @JvmStatic
    fun currentDate(): Date = app.util2.currentDate()

    @JvmStatic
    fun formatDate(format: String, date: Date?): String = app.util2.formatDate(format, date)

    @JvmStatic
    fun formatDashedDate(date: Date?): String = date.formatDashedDate()

    /** A news item's date in full, as the other news dates: "03 March 2025". */
    @JvmStatic
    fun formatNewsDate(date: Date?): String = app.util2.formatDate("dd MMMM yyyy", date)

    @JvmStatic
    fun parseDashedDate(date: String?): Date? = app.util2.parseDashedDate(date)

    @JvmStatic
    fun formatDisplayDate(context: Context, date: Date?, time: String, format: String): String =
        context.formatDisplayDate(date, time, format)

    @JvmStatic
    fun dateOfWeekday(date: Date, weekday: Int, occurrence: Int): String = date.dateOfWeekday(weekday, occurrence)

    @JvmStatic
    fun thirtyDaysFromNow(): Date = app.util2.thirtyDaysFromNow()
}
