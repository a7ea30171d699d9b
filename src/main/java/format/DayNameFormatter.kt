package format

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Names a day of the week in [locale]. [length] is the length of the date pattern's day field,
 * as in SimpleDateFormat: 1 to 3 give the short name, 4 or more the full name.
 */
class DayNameFormatter(private val length: Int) {
    var locale: Locale = Locale.getDefault()

    /** [dayOfWeek] is a Calendar day-of-week value, Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    fun format(dayOfWeek: Int): String {
        val calendar = Calendar.getInstance(locale)
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        return SimpleDateFormat("E".repeat(length), locale).format(calendar.time)
    }
}
