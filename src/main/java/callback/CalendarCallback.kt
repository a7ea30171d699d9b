package callback

import item.CalendarItem

/** Told by the calendar picker when the user selects an item. */
interface CalendarCallback {
    fun onDateSelected(dayData: CalendarItem)
}
