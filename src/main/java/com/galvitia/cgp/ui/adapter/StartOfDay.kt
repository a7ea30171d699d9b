package com.galvitia.cgp.ui.adapter

import java.util.Calendar
import java.util.Date

/**
 * Midnight at the start of [date]'s day: a prepaid card whose validity date falls on that day is
 * still valid, and one dated before it has expired.
 */
fun toStartOfDay(date: Date): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time
}
