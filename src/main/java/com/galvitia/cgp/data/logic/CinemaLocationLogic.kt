/*
 * Ranks cinemas by their distance from a given location, measured to each cinema's main theater.
 * Cinemas with no main theater, or whose main theater has no GPS position, are left out.
 */
package com.galvitia.cgp.data.logic

import android.location.Location
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider
import app.data.realm.RealmDataSource
import kotlin.math.roundToInt

class CinemaLocationLogic(
    schedulerProvider: SchedulerProvider,
    private val realmDataSource: RealmDataSource,
    private val preferencesHelper: PreferencesHelper,
    private val dataRepository: DataRepository
) : BaseLogic(schedulerProvider), CinemaLogic {

    fun getNearestCinemas(location: Location): Map<String?, Int> {
        val cinemas = realmDataSource.findAllCinemas()
        // Sorting by id first means cinemas at equal distance keep id order, because the later
        // sort is stable. toMap keeps insertion order, so the map iterates nearest first. A
        // repeated id keeps its first position but takes the later distance.
        return cinemas.sortedWith(compareBy<Cinema> { it.id })
            .mapNotNull { cinema ->
                val mainTheater = getMainTheater(cinema)
                val gpsPosition = mainTheater?.gpsPosition

                if (mainTheater != null && gpsPosition != null) {
                    val cinemaLocation = Location("").apply {
                        // The position's x is used as latitude and its y as longitude.
                        latitude = gpsPosition.x
                        longitude = gpsPosition.y
                    }
                    // distanceTo gives metres as a float, rounded to the nearest whole metre:
                    // 1234.6 m becomes 1235.
                    Pair<String?, Int>(cinema.id, cinemaLocation.distanceTo(location).roundToInt())
                } else {
                    null
                }
            }
            .sortedWith(compareBy { it.second })
            .toMap()
    }

    fun getMainTheater(cinema: Cinema): Theater? {
        // Returns the first theater flagged isMain, or null when none is.
        return cinema.theaters.find { it.isMain }
    }
}
