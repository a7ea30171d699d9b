package item

/** An item of the calendar picker that its callback hands out (a day). */
interface CalendarItem
