/*
 * Checks ItemTabViewUtils on inflated tab bindings and a TabLayout, and DayAdapter's reuse of a
 * month cell. Days are built from the current calendar, so the labels are checked relative to
 * today. createTabView gets the day, the tab index and the picked date. markDaysWithShowTime gets
 * the yyyy-MM-dd days that have show times, a TabLayout and the millisecond dates of its tabs. The
 * last test draws three days into one reused cell to show that a plain day clears what an earlier
 * day set.
 */
package com.galvitia.cgp.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.util2.formatDateLabel
import calendar.adapter.DayAdapter
import com.galvitia.cgp.databinding.TabitemDayCalendarBinding
import com.galvitia.cgp.ui.widget.calendar.utilites.RangeState
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.Date
import model.DayData
import net.cytenix.Pathe2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewholder.DayViewHolder

/** The day tabs of the calendar strips: their labels, and which days can be picked. */
@RunWith(RobolectricTestRunner::class)
class ItemTabViewUtilsTest {
    /**
     * Wrapping the application context in AppTheme lets the inflated layouts resolve their theme
     * attributes.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    /**
     * The current time moved by whole days, so the time of day stays the same.
     */
    private fun dayFromToday(days: Int): Long =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis

    private fun label(day: Long, index: Int, currentTime: Long): String {
        // A fresh binding for each call, so no text carries over from an earlier label.
        val binding = TabitemDayCalendarBinding.inflate(LayoutInflater.from(context))
        ItemTabViewUtils().createTabView(context, day, index, binding, currentTime)
        return binding.textviewDateCalendar.text.toString()
    }

    @Test
    fun firstTabsSayTodayAndTomorrowOtherDaysTheirDate() {
        val picked = dayFromToday(0)
        // With today picked, today labels "Today" at index 0, tomorrow labels "Tomorrow" at index
        // 0 or 1, and a day three ahead shows its formatDateLabel text at either index.
        assertEquals("Today", label(dayFromToday(0), 0, picked))
        assertEquals("Tomorrow", label(dayFromToday(1), 0, picked))
        assertEquals("Tomorrow", label(dayFromToday(1), 1, picked))
        val later = dayFromToday(3)
        assertEquals(formatDateLabel(later), label(later, 0, picked))
        assertEquals(formatDateLabel(later), label(later, 1, picked))
        // Without a picked date the first tabs keep their words, whatever the day.
        assertEquals("Today", label(later, 0, 0L))
        assertEquals("Tomorrow", label(later, 1, 0L))
    }

    @Test
    fun onlyDaysWithShowTimesStayEnabled() {
        val tabLayout = TabLayout(context)
        repeat(3) { tabLayout.addTab(tabLayout.newTab()) }
        val dates = arrayListOf(dayFromToday(0), dayFromToday(1), dayFromToday(2))
        // Only days 0 and 2 are listed, so tab 1 is the one expected to be disabled.
        val withShowTimes = arrayListOf(
            DateUtils.formatDate(java.util.Date(dates[0]), "yyyy-MM-dd"),
            DateUtils.formatDate(java.util.Date(dates[2]), "yyyy-MM-dd"),
        )
        ItemTabViewUtils().markDaysWithShowTime(withShowTimes, tabLayout, dates)
        assertTrue(tabLayout.getTabAt(0)!!.view.isEnabled)
        assertFalse(tabLayout.getTabAt(1)!!.view.isEnabled)
        assertTrue(tabLayout.getTabAt(2)!!.view.isEnabled)
    }

    @Test
    fun aMonthCellReusedForAPlainDayLosesTheLookAndTapOfTheDaysBefore() {
        fun cell() = LayoutInflater.from(context).inflate(R.layout.view_calendar_day, null) as ViewGroup
        // A cell never passed through the adapter serves as the reference for the plain look.
        val fresh = cell().findViewById<TextView>(R.id.day_value)
        val reused = cell()
        // The holder set as the cell's tag, with its views bound, lets the adapter treat the cell
        // as one it already filled.
        reused.tag = DayViewHolder().also {
            it.context = context
            it.container = reused
            it.dayText = reused.findViewById(R.id.day_value)
            it.highlight = reused.findViewById(R.id.background_highlight)
        }
        val adapter = DayAdapter()
        // An empty day first, then day 12 with every flag set and a range EDGE, then plain day 13.
        // Each is drawn into the same cell in that order, so the final state is that of day 13.
        adapter.days = listOf(
            DayData(Date(), "", false, false, false, null),
            DayData(Date(), "12", true, true, true, RangeState.EDGE),
            DayData(Date(), "13", true, false, false, null)
        )
        (0..2).forEach { adapter.getView(it, reused, FrameLayout(context)) }

        val text = reused.findViewById<TextView>(R.id.day_value)
        // Compared with the fresh cell, the reused one must be visible, have no click listener and
        // a hidden highlight, and match its text colour, size and boldness, so nothing from day 12
        // remains.
        assertEquals(View.VISIBLE, reused.visibility)
        assertFalse(reused.hasOnClickListeners())
        assertEquals(View.GONE, reused.findViewById<View>(R.id.background_highlight).visibility)
        assertEquals(fresh.currentTextColor, text.currentTextColor)
        assertEquals(fresh.textSize, text.textSize, 0f)
        assertEquals(fresh.typeface?.isBold == true, text.typeface?.isBold == true)
    }
}
