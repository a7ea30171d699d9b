package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.TechnoShows
import io.reactivex.functions.Function
import java.util.Date

/**
 * Combines the shows of a technology fetched per cinema into a map from show id to the cinemas
 * that show it. A show is kept when it plays on [dateString] ("yyyy-MM-dd") or next plays after
 * [startDate].
 */
class CombineCinemaShowsResultsFunction(
    private val startDate: Date,
    private val cinemas: List<Cinema>,
    private val dateString: String
) : Function<Array<Any>, Map<String, List<Cinema>>> {

    override fun apply(results: Array<Any>): Map<String, List<Cinema>> {
        val showsMap = HashMap<String, MutableList<Cinema>>()
        results.filterIsInstance<TechnoShows>().forEach { technoShows ->
            val cinemasOfShows = cinemas.filter { it.id == technoShows.idCinema }
            technoShows.shows.sortedBy { show -> show.nextDate }.forEach { show ->
                val playsThatDay = show.days.any { it.day == dateString }
                if (playsThatDay || show.nextDate.after(startDate)) {
                    showsMap.getOrPut(show.id) { mutableListOf() }.addAll(cinemasOfShows)
                }
            }
        }
        return showsMap
    }
}
