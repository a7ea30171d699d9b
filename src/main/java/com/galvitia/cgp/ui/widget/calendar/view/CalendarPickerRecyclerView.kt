package com.galvitia.cgp.ui.widget.calendar.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import calendar.adapter.MonthAdapter
import callback.CalendarCallback
import com.galvitia.cgp.ui.widget.calendar.utilites.RangeState
import com.galvitia.cgp.ui.widget.calendar.utilites.SelectionMode
import model.DayData
import model.MonthData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A vertical list of months between a minimum and a maximum date. The highlighted days (the days
 * with showtimes) can be tapped; a tap selects the day and tells the [CalendarCallback].
 * Weeks start on Monday.
 */
class CalendarPickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** When true, the months are built again when the configuration (language, orientation) changes. */
    var handleRecomposition = false

    /** When true, each refresh scrolls to the month of the selected day. */
    var sticky = false

    var selectionMode = SelectionMode.SINGLE
    var locale: Locale = Locale.getDefault()
    var timeZone: TimeZone = TimeZone.getDefault()

    /** Shown when a day is selected; null shows nothing. */
    var toast: Toast? = null

    private var minimumDate: Date? = null
    private var maximumDate: Date? = null
    private var selectedDate: Date? = null
    private val highlightedDates = ArrayList<Date>()
    private var calendarCallback: CalendarCallback? = null

    init {
        // The picker sits in a scrolling sheet, which scrolls it with the rest.
        isNestedScrollingEnabled = false
    }

    fun setMinimumAndMaximumDate(minimumDate: Date, maximumDate: Date) {
        this.minimumDate = minimumDate
        this.maximumDate = maximumDate
        refresh()
    }

    /** The given days become tappable; days outside the minimum and maximum stay disabled. */
    fun markDatesAsHighlightedAndShowtime(dates: List<Date>) {
        highlightedDates.clear()
        highlightedDates.addAll(dates)
        refresh()
    }

    fun selectSingleDate(date: Date) {
        selectedDate = date
        refresh()
    }

    fun setCalendarCallback(calendarCallback: CalendarCallback) {
        this.calendarCallback = calendarCallback
    }

    /** Called by a day cell when it is tapped. */
    fun onDayClicked(day: DayData) {
        when (selectionMode) {
            SelectionMode.SINGLE -> {
                selectedDate = day.date
                refresh()
                toast?.show()
                calendarCallback?.onDateSelected(day)
            }
        }
    }

    /** Builds the months again from the current dates and selection. */
    fun refresh() {
        val months = buildMonths()
        val monthAdapter = MonthAdapter(context)
        monthAdapter.locale = locale
        monthAdapter.contextHolder = this
        monthAdapter.picker = this
        monthAdapter.months = months
        adapter = monthAdapter
        if (sticky) {
            val selected = selectedDate ?: return
            val position = months.indexOfFirst { month -> month.days().any { it.visible && isSameDay(it.date, selected) } }
            if (position >= 0) scrollToPosition(position)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (handleRecomposition) refresh()
    }

    private fun buildMonths(): ArrayList<MonthData> {
        val months = ArrayList<MonthData>()
        val minimum = minimumDate ?: return months
        val maximum = maximumDate ?: return months
        val titleFormat = SimpleDateFormat("MMMM yyyy", locale).apply { timeZone = this@CalendarPickerRecyclerView.timeZone }
        val month = Calendar.getInstance(timeZone, locale).apply {
            time = minimum
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val lastMonth = Calendar.getInstance(timeZone, locale).apply { time = maximum }
        while (month[Calendar.YEAR] < lastMonth[Calendar.YEAR] ||
            (month[Calendar.YEAR] == lastMonth[Calendar.YEAR] && month[Calendar.MONTH] <= lastMonth[Calendar.MONTH])
        ) {
            months.add(MonthData(titleFormat.format(month.time), true, true, buildDays(month, minimum, maximum)))
            month.add(Calendar.MONTH, 1)
        }
        return months
    }

    private fun buildDays(firstOfMonth: Calendar, minimum: Date, maximum: Date): List<DayData> {
        val days = ArrayList<DayData>()
        val day = firstOfMonth.clone() as Calendar
        // Blank cells up to the first day's column, Monday being the first column.
        val leadingBlanks = (day[Calendar.DAY_OF_WEEK] - Calendar.MONDAY + 7) % 7
        repeat(leadingBlanks) {
            days.add(DayData(day.time, "", false, false, false, null))
        }
        val monthOfDays = day[Calendar.MONTH]
        while (day[Calendar.MONTH] == monthOfDays) {
            val date = day.time
            val inBounds = !isBeforeDay(date, minimum) && !isBeforeDay(maximum, date)
            val selected = selectedDate?.let { isSameDay(it, date) } ?: false
            days.add(
                DayData(
                    date,
                    day[Calendar.DAY_OF_MONTH].toString(),
                    inBounds,
                    inBounds && highlightedDates.any { isSameDay(it, date) },
                    selected,
                    if (selected) RangeState.EDGE else null
                )
            )
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    private fun dayKey(date: Date): Int {
        val calendar = Calendar.getInstance(timeZone, locale).apply { time = date }
        return calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]
    }

    private fun isSameDay(first: Date, second: Date) = dayKey(first) == dayKey(second)

    private fun isBeforeDay(first: Date, second: Date) = dayKey(first) < dayKey(second)
}
