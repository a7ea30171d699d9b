package com.galvitia.cgp.ui.widget.calendar.utilites

import java.util.Calendar
import java.util.Date

/** Whether this date falls on the same calendar day as [other], in the default time zone. */
fun Date.isSameDay(other: Date): Boolean {
    val day = Calendar.getInstance().apply { time = this@isSameDay }
    val otherDay = Calendar.getInstance().apply { time = other }
    return day[Calendar.YEAR] == otherDay[Calendar.YEAR] &&
            day[Calendar.DAY_OF_YEAR] == otherDay[Calendar.DAY_OF_YEAR]
}
