package net.cytenix.Pathe2.util.mapper

import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Schedule

/**
 * Flattens schedules grouped by cinema into one list: each cinema, then its schedules.
 */
object ScheduleGroupMapper {

    @JvmStatic
    fun toListItems(schedules: Map<Cinema, List<Schedule>>): List<Any> {
        val items = ArrayList<Any>()
        schedules.forEach { (cinema, cinemaSchedules) ->
            items.add(cinema)
            items.addAll(cinemaSchedules)
        }
        return items
    }
}
