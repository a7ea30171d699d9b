/*
 * Loads the cinema list through the API helper, with the scheduler helper applied, and turns it
 * into map coordinates, one point for each cinema whose main theater has a GPS position.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.utils.MapConstants
import com.google.android.gms.maps.model.LatLng
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.getMainTheater
import io.reactivex.Observable
import io.reactivex.functions.Function

class CinemaMapLogic(
    schedulerProvider: SchedulerProvider,
    private val apiHelper: ApiHelper,
) : BaseLogic(schedulerProvider), CinemaMapLogicContract {

    /**
     * Fetch Cinema Locations: the position of each cinema's main theater; a cinema without one
     * is left out.
     */
    override fun fetchCinemaLocations(): Observable<*> {
        val defaultLocation: LatLng = MapConstants.franceCenter
        val cinemas = apiHelper.getCinemas().performOnBackOutOnMain(schedulerProvider)
        // gpsPosition.x becomes the latitude and y the longitude; a cinema with no main theater or
        // no position is dropped, so three cinemas with one unlocated give two points.
        val mapper = Function<List<Cinema>, List<LatLng>> { list ->
            list.mapNotNull { cinema -> cinema.getMainTheater()?.gpsPosition?.let { LatLng(it.x, it.y) } }
        }
        return cinemas.map(mapper)
    }
}
