package com.galvitia.cgp.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvitia.cgp.databinding.TabitemDayCalendarBinding
import com.google.android.material.tabs.TabLayout
import app.util2.formatDateLabel
import app.util2.isSameDay
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import net.cytenix.Pathe2.R

/**
 * The day tabs of the calendar strips (films, cinemas, cinema and technology details): each tab's
 * label, and which days have showtimes.
 */
class ItemTabViewUtils {

    val ymdPattern = Regex("^\\s*(\\d{4})[-/](\\d{2})[-/](\\d{2})\\s*$")
    val dmyPattern = Regex("^\\s*(\\d{2})[-/](\\d{2})[-/](\\d{4})\\s*$")

    /**
     * Appends one DayTab per date to tabDayList, so calling it twice duplicates entries. Labels go
     * only on tabs that already exist in the layout.
     */
    fun setupDayTabs(
        tabDayList: ArrayList<DayTab>,
        tabLayoutMovieByDay: TabLayout,
        dayArray: ArrayList<String>,
    ) {
        val render: () -> Unit = render@{
            // Build the day list from the dates
            for (iIndex in dayArray.indices) {
                // get date from array
                val itemDate = dayArray[iIndex]
                // Each entry must be "yyyy-MM-dd". Fewer than three segments throws
                // IndexOutOfBoundsException, and non-digits throw NumberFormatException.
                val segments = itemDate.split("-")
                val yearStr = segments[0]
                val monthStr = segments[1]
                val dayStr = segments[2]

                // The calendar is cleared first, so timeInMillis is midnight UTC of the date
                // before COMPLEMENT_TIMEZONE is added.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.clear()
                calendar.set(Calendar.YEAR, yearStr.toInt())
                // Calendar months are zero-based: "03" becomes 2.
                calendar.set(Calendar.MONTH, monthStr.toInt() - 1)
                calendar.set(Calendar.DAY_OF_MONTH, dayStr.toInt())

                val timeInMilis = calendar.timeInMillis
                val epocUNIXcalli = timeInMilis + COMPLEMENT_TIMEZONE

                tabDayList.add(DayTab(iIndex, itemDate, epocUNIXcalli, yearStr.toInt(), monthStr.toInt(), dayStr))
            }
            // Configure the tab
            for (i in tabDayList.indices) {
                // getTabAt returns null past the tab count, and those days get no label.
                val tab = tabLayoutMovieByDay.getTabAt(i)
                tab?.let {
                    tab.customView = TabitemDayCalendarBinding.inflate(LayoutInflater.from(tabLayoutMovieByDay.context)).let {
                        createTabView(tabLayoutMovieByDay.context, tabDayList[i].epocUnix, i, it, System.currentTimeMillis())
                    }
                    // Stop when no custom view could be set
                    if (tab.customView == null) {
                        return@render
                    }
                }
            }
            val mainBar = tabLayoutMovieByDay.getChildAt(0) as LinearLayout

            // remove divider for custom view
            mainBar.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        }
        val listener = OneShotLayoutListener(render, 0)

        // Renders at once only if laid out with no pending layout. Otherwise it waits for the
        // layout listener.
        if (tabLayoutMovieByDay.isLaidOut && !tabLayoutMovieByDay.isLayoutRequested) {
            render()
        } else {
            tabLayoutMovieByDay.addOnLayoutChangeListener(listener)
        }
    }

    /**
     * Index 0 shows "tomorrow" for tomorrow's date, and "today" for today or when currentTime
     * is 0 or less. Index 1 shows "tomorrow" for tomorrow or when currentTime is 0 or less.
     * Other indexes always show the formatted date.
     */
    fun createTabView(
        context: Context,
        epocUnix: Long,
        iIndex: Int,
        binding: TabitemDayCalendarBinding,
        currentTime: Long
    ): ConstraintLayout {
        val v = binding.root
        val calendarDatePicker = Calendar.getInstance()
        calendarDatePicker.timeInMillis = epocUnix

        // date selected is current date
        val onlyCurrentDay = calendarDatePicker.isSameDay(Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault()))

        val currentDayCalendar = Calendar.getInstance()
        currentDayCalendar.timeInMillis = epocUnix
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val tomorrowDay = currentDayCalendar.isSameDay(tomorrow)

        when (iIndex) {
            0 -> {
                if (currentTime > 0L && !onlyCurrentDay && !tomorrowDay) {
                    binding.textviewDateCalendar.text = formatDateLabel(epocUnix)
                } else {
                    if (tomorrowDay) {
                        binding.textviewDateCalendar.text = context.getString(R.string.label_calendar_tomorrow)// demain
                    } else {
                        binding.textviewDateCalendar.text = context.getString(R.string.label_calendar_today)// Today
                    }
                }
            }

            1 -> {
                if (currentTime > 0L && !tomorrowDay) {
                    binding.textviewDateCalendar.text = formatDateLabel(epocUnix)
                } else {
                    binding.textviewDateCalendar.text = context.getString(R.string.label_calendar_tomorrow)// demain
                }
            }

            else -> {
                binding.textviewDateCalendar.text = formatDateLabel(epocUnix)
            }
        }
        return v
    }

    /**
     * The tab of each date of [dates] stays enabled when its day ("yyyy-MM-dd", in the cinemas'
     * time zone) is in [dayHasShowTime]; the tabs of the other days are disabled and dimmed.
     * Tabs past the end of [dates] are left as they are.
     */
    fun markDaysWithShowTime(dayHasShowTime: List<String>, tabLayout: TabLayout, dates: List<Long>) {
        for (i in dates.indices) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val hasShowTime = DateUtils.formatDate(Date(dates[i]), CPGConstants.DATE_FORMAT_YYYY_MM_DD) in dayHasShowTime
            tab.view.isEnabled = hasShowTime
            tab.view.alpha = if (hasShowTime) 1f else DISABLED_DAY_ALPHA
        }
    }

    /*
     * Supports:
     * - dd-MM-yyyy / dd/MM/yyyy -> returned as "yyyy-MM-dd"
     * - yyyy-MM-dd / yyyy/MM/dd -> returned as "yyyy-MM-dd"
     * Returns the trimmed input if there's no match.
     */
    fun normalizeDate(input: String): String {
        val s = input.trim()

        // Day-first is tried first, and the two patterns cannot both match. Only digit counts are
        // checked, so "99-99-0000" becomes "0000-99-99".
        dmyPattern.matchEntire(s)?.let { m ->
            val (_, d, mo, y) = m.groupValues
            return "$y-$mo-$d"
        }
        ymdPattern.matchEntire(s)?.let { m ->
            val (_, y, mo, d) = m.groupValues
            return "$y-$mo-$d"
        }
        return s
    }
}

/** A day tab built from its "yyyy-MM-dd" text: its place in the strip, the text and its time. */
data class DayTab(
    val index: Int,
    val date: String,
    val epocUnix: Long,
    val year: Int,
    val month: Int,
    val day: String,
)

/** Added to a day read at UTC to bring it to the cinemas' time zone (Europe/Amsterdam, UTC+1). */
const val COMPLEMENT_TIMEZONE = 60 * 60 * 1000L

/** Opacity of the tab of a day without showtimes. */
private const val DISABLED_DAY_ALPHA = 0.4f
