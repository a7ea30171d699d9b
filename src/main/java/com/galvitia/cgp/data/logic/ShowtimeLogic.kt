package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.repository.DataRepository

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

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
     * emits only once both sources have a value, and completes when either source completes. The
     * show times kept are those reservable now (still to come); a failure gives an empty list.
     */
    fun getShowtimes(cinema: Cinema, date: Date, language: String): Observable<*> {
        val contentRatings = dataRepository.getContentRatings(cinema.id, language)
        val cinemaId = cinema.id
        // If the cinema has no theaters, an empty id list is passed on.
        val theatersIdList = cinema.theaters.map { theater -> theater.id }
        val showtimes = dataRepository.getShowtimes(date, theatersIdList, cinemaId, language)
        val zipper = ShowTimeFilter(Date(), 1)
        val zipped = Observable.zip(contentRatings, showtimes, BiFunction { _: Any, showTimes: Any -> zipper.invoke(showTimes) })
        val transform = ShowTimeFilter(date, 0)
        return zipped.onErrorReturn { error -> transform.invoke(error) }
    }

    /** The show times of [cinema] on [date] reservable now (see getShowtimes), by show id. */
    @Suppress("UNCHECKED_CAST")
    fun fetchShowTimesObservableByCinema(cinema: Cinema, date: Date, language: String): Observable<Map<String, List<ShowTime>>> =
        getShowtimes(cinema, date, language).map { showTimes -> (showTimes as List<ShowTime>).groupBy { it.show } }
}
