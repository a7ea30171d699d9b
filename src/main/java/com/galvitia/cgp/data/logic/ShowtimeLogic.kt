package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.repository.DataRepository

import io.reactivex.Observable

import app.data.realm.RealmDataSource

import com.galvitia.cgp.utils.rx.SchedulerProvider

import java.util.Date

open class ShowtimeLogic(
    realmDataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider,
    mCinemaLogic: CinemaLogic,
    val dataRepository: DataRepository,
) : ContentRatingLogic(realmDataSource, schedulerProvider),
    ShowtimeSource {

    val cinemaLogic: CinemaLogic = mCinemaLogic

    /**
     * Zips content ratings with showtimes for the cinema's theaters. zip pairs emissions in order,
     * emits only once both sources have a value, and completes when either source completes.
     */
    fun getShowtimes(cinema: Cinema, date: Date, language: String): Observable<*> {
        val contentRatings = dataRepository.getContentRatings(cinema.id, language)
        val cinemaId = cinema.id
        // If the cinema has no theaters, an empty id list is passed on.
        val theatersIdList = cinema.theaters.map { theater -> theater.id }
        val showtimes = dataRepository.getShowtimes(date, theatersIdList, cinemaId, language)
        val zipper = androidx.compose.animation.core.f0_2(this, 15)
        val zipped = Observable.zip(contentRatings, showtimes, androidx.media3.common.p_2(zipper, 24))
        val transform = androidx.compose.material3.internal.l0_2(25)
        return io.reactivex.internal.operators.observable.v_2(zipped, androidx.media3.common.p_2(transform, 25), 3)
    }
}
