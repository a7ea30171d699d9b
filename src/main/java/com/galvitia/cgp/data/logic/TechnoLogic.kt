/*
 * Every method returns an Observable that callers subscribe to. The cinemas-list query has the
 * same result type as the show-id-to-cinemas map that CombineCinemaShowsResultsFunction builds.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.TechnoShows
import io.reactivex.Observable
import java.util.Date

/**
 * The shows and show times of a projection technology, over all cinemas or per cinema.
 */
interface TechnoLogic {
    fun getTechnoShowsByTechno(idTechno: String, langage: String): Observable<TechnoShows>

    /**
     * Unlike the other methods, which take a Date, this one takes the date already formatted as
     * text.
     */
    fun getTechnoShowsByTechnoAndCinema(idTechno: String, idCinema: String, formattedDate: String, language: String): Observable<TechnoShows>

    fun getShowsByTechnoAndCinemasList(idTechno: String, listCinemas: List<Cinema>, date: Date, language: String): Observable<Map<String, List<Cinema>>>

    fun getShowTimesByTechnoAndDay(idTechno: String, date: Date, language: String): Observable<List<ShowTime>>
}
