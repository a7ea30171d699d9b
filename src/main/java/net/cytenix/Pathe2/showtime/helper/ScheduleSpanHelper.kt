package net.cytenix.Pathe2.showtime.helper

import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Schedule
import net.cytenix.Pathe2.util.mapper.ScheduleGroupMapper

/**
 * Spans of a two-column schedule grid: a cinema header takes the whole row, a schedule button one
 * column.
 */
object ScheduleSpanHelper {

    private const val COLUMNS = 2

    @JvmStatic
    fun getSpanSize(position: Int, items: List<Any>): Int =
        if (items.getOrNull(position) is Cinema) COLUMNS else 1

    /**
     * The same for schedules grouped by cinema, at a position of their flattened list.
     */
    @JvmStatic
    fun getSpanSize(position: Int, schedules: Map<Cinema, List<Schedule>>): Int =
        getSpanSize(position, ScheduleGroupMapper.toListItems(schedules))
}
