package com.galvitia.cgp.data.logic

import io.reactivex.Observable

/**
 * The cinemas of the map with their location (CinemaMapLogic).
 */
interface CinemaMapLogicContract {
    fun fetchCinemaLocations(): Observable<*>
}
