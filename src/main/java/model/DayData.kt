package model

import com.galvitia.cgp.ui.widget.calendar.utilites.RangeState
import item.CalendarItem
import java.util.Date

/**
 * One cell of a month grid. [visible] is false for the blank cells before the first day and for
 * the days outside the picker's range; [highlighted] days are the ones that can be tapped; a
 * selected day is [inRange] with its [state].
 */
class DayData(
    val date: Date,
    val text: String,
    val visible: Boolean,
    val highlighted: Boolean,
    val inRange: Boolean,
    val state: RangeState?
) : CalendarItem
