/*
 * Pins down DateUtils' formatting in the cinema's time zone, its strict parsing, and the way it
 * splits a count of minutes.
 */
package com.galvitia.cgp.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

/** The date rules the screens and the Realm queries rest on. */
class DateUtilsTest {
    @Test
    fun daysAreThoseOfTheCinemasTimeZone() {
        // 2024-01-01 23:30 UTC is already 2 January in Amsterdam.
        val lateEvening = Date(1_704_151_800_000L)
        assertEquals("2024-01-02", DateUtils.formatDate(lateEvening, "yyyy-MM-dd"))
        assertEquals("00:30", DateUtils.formatDateHourSeance(lateEvening))
        // A null date formats to an empty string rather than throwing.
        assertEquals("", DateUtils.formatDate(null, "yyyy-MM-dd"))
    }

    @Test
    fun aDayIsReadBackAndMalformedTextGivesNull() {
        assertEquals("2024-03-15", DateUtils.formatDate(DateUtils.parseDate("2024-03-15"), "yyyy-MM-dd"))
        assertNull(DateUtils.parseDate("15/03/2024"))
        // February 30 gives null instead of rolling over into March, so parsing does not accept
        // out-of-range days.
        assertNull(DateUtils.parseDate("2024-02-30"))
        assertNull(DateUtils.parseDate("  "))
    }

    @Test
    fun timeSpentSplitsIntoDaysHoursAndMinutes() {
        // 2 days are 2880 minutes and 3 hours are 180, so the total is 3067 minutes, which splits
        // back into 2, 3 and 7.
        val minutes = 2 * 24 * 60 + 3 * 60 + 7
        assertEquals(2, DateUtils.getDaysSpentFromTime(minutes))
        assertEquals(3, DateUtils.getHoursSpentFromTime(minutes))
        assertEquals(7, DateUtils.getMinutesSpentFromTime(minutes))
    }
}
