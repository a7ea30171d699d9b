package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import io.reactivex.Observable
import java.util.Date

/**
 * The shows of a projection technology in several cinemas, from a start date (ShowsLogic).
 */
interface ShowsLogicContract {
    fun loadShowsForCinemas(idTechno: String, cinemas: List<Cinema>, startDate: Date, language: String): Observable<*>
}
