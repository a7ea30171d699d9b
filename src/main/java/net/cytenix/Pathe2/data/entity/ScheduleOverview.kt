/*
 * Holds cities, cinemas, showings, movies and day strings, and builds filtered views from them by
 * scanning the lists one by one. getCinemasWithIds and getSchedules require cinemas or schedules
 * to be non-null. getCitiesWithCinemas needs cinemas to be non-null whenever cities has entries.
 */
package net.cytenix.Pathe2.data.entity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class ScheduleOverview(
    val cities: List<City>? = null,
    val cinemas: List<Cinema>? = null,
    val schedules: List<Schedule>? = null,
    var movies: List<Movie>? = null,
    val days: List<String>? = null
) {
    /**
     * The result keeps the order of cinemas, not of ids. A cinema is added once per matching id,
     * so a repeated id in ids repeats that cinema.
     */
    fun getCinemasWithIds(ids: List<Int>): List<Cinema> {
        val result = ArrayList<Cinema>()
        for (c in cinemas!!) {
            for (id in ids) {
                if (id == c.id) {
                    result.add(c)
                }
            }
        }
        return result
    }

    /**
     * Each city becomes a new City with the same id, name and code plus the cinemas whose cityId
     * equals its id. A null cities list gives an empty result.
     */
    fun getCitiesWithCinemas(): List<City> {
        val result = ArrayList<City>()

        cities?.forEach { city ->
            val citiesCinemas = ArrayList<Cinema>()
            cinemas!!.filter { cinema ->
                cinema.cityId == city.id
            }.forEach { cinema ->
                citiesCinemas.add(cinema)
            }
            result.add(City(city.id, city.name, city.code, citiesCinemas))
        }

        return result
    }

    /**
     * Parses yyyy-MM-dd and formats the date as a short Dutch weekday, day and month with all dots
     * removed. Null or unparseable input gives an empty string.
     */
    fun getFormattedDay(day: String?): String {
        var outDate: Date? = null
        try {
            outDate = day?.let { apiDateFormat.parse(it) }
        } catch (e: ParseException) {
            Timber.e(e, "Error while parsing release date")
        }
        return if (outDate == null) "" else _outputDateFormatShort.format(outDate).replace(".", "")
    }

    /** Get schedules from list of schedules that take place on specified day */
    fun getSchedules(day: String, cinemas: List<Cinema>): List<Schedule> {
        val result = ArrayList<Schedule>()

        // check if formattedDate maches from schedule
        schedules!!.forEach { schedule ->
            val dateMatch = day == Schedule.getDateTimeFormatted(schedule.displayDate)

            // check if cinema id matches
            var cinemaMatch = false
            cinemas.forEach { cinema ->
                if (cinema.id == schedule.cinemaId) {
                    cinemaMatch = true
                    // This only ends the current lambda call, so the remaining cinemas are still
                    // visited; cinemaMatch stays true.
                    return@forEach
                }
            }

            if (dateMatch && cinemaMatch) {
                result.add(schedule)
            }
        }

        return result
    }

    companion object {
        private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("nl"))
        private val _outputDateFormatShort = SimpleDateFormat("EEE d MMM", Locale("nl"))
    }
}
