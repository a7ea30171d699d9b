/*
 * Tests the show-time filters on hand-built ShowTime values whose booking window runs from the 1st
 * at 9:00 to the 2nd at 12:00. ShowTimeFilter is checked at that window's ends, just past it, and
 * on an exception. CPGFilterLogic.getShowtimeWithDateVersionTag is checked for period and version
 * selection, duplicate removal and time order.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.DataLayer
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ShowTimeFiltersTest {

    /**
     * Local time with seconds and milliseconds zeroed, so the bounds compare exactly.
     */
    private fun at(day: Int, hour: Int, minute: Int = 0): Date =
        Calendar.getInstance().apply { set(2031, Calendar.MARCH, day, hour, minute, 0); set(Calendar.MILLISECOND, 0) }.time

    private fun showTime(refCmd: String, time: Date, version: String? = null) =
        ShowTime(refCmd = refCmd, time = time, version = version?.let { Version(it, it) },
            reservabilityStart = at(1, 9), reservabilityEnd = at(2, 12))

    @Test
    fun reservableFilterKeepsBothBoundsAndFailureGivesAnEmptyList() {
        val showTimes = listOf(showTime("a", at(2, 14)))
        assertEquals(1, (ShowTimeFilter(at(1, 9), 1).invoke(showTimes) as List<*>).size)
        assertEquals(1, (ShowTimeFilter(at(2, 12), 1).invoke(showTimes) as List<*>).size)
        // One minute past the window's end is dropped, while both ends themselves are kept.
        assertEquals(0, (ShowTimeFilter(at(2, 12, 1), 1).invoke(showTimes) as List<*>).size)
        assertEquals(emptyList<Any>(), ShowTimeFilter(at(2, 12), 0).invoke(RuntimeException("offline")))
    }

    @Test
    fun seanceFilterKeepsThePeriodAndVersionAskedForSortedByTime() {
        val logic = CPGFilterLogic(DataLayer.realm(), DataLayer.schedulers, DataLayer.repository(okhttp3.OkHttpClient()))
        val showTimes = listOf(
            showTime("evening", at(3, 20), "VO"),
            showTime("morning", at(3, 11), "vo"),
            showTime("noon", at(3, 12), "VF"),
            showTime("morning", at(3, 11), "vo")
        )
        val morning = FilterSeanceObject().apply { timeBeforeNoon = true }
        // The two identical 11:00 "morning" entries come back once, and "noon" at 12:00 still
        // passes the before-noon filter, while 20:00 does not.
        assertEquals(listOf("morning", "noon"), logic.getShowtimeWithDateVersionTag(showTimes, morning).map { it.refCmd })

        val originalVersion = FilterSeanceObject().apply { listVersion = arrayListOf("VO") }
        // The version match ignores case: "VO" keeps both "vo" and "VO", with 11:00 before 20:00.
        assertEquals(listOf("morning", "evening"), logic.getShowtimeWithDateVersionTag(showTimes, originalVersion).map { it.refCmd })
    }
}
