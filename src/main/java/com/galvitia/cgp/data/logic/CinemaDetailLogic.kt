package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.CinemaDetail
import io.reactivex.Observable

/**
 * The details of a cinema, with the legends of its show times (CinemaDetailLogicImpl).
 */
interface CinemaDetailLogic {
    /** The prices, services, e-cards, passes and legends of cinema [cinemaId] (DataRepository). */
    fun getCinemaDetail(cinemaId: String, language: String): Observable<CinemaDetail>
}
