package model

/**
 * One month of the calendar picker: its title, whether the week-day names show above it,
 * whether its days that are not visible keep their place disabled ([enabled]) or are hidden,
 * and its cells, blank leading cells first.
 */
class MonthData(
    val title: String,
    val showWeekDays: Boolean,
    val enabled: Boolean,
    private val days: List<DayData>
) {
    fun days(): List<DayData> = days
}
