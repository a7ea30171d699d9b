package com.galvitia.cgp.data.logic

import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.model.db.CinemaShow
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.showsListResponseV5ListToShowsList
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.reactivex.Observable

/**
 * The films of the home and explorer screens: the shows of the catalogue, and the shows that the
 * stored cinemas play.
 */
class FilmsLogicImpl(
    schedulerProvider: SchedulerProvider,
    val dataRepository: DataRepository,
    private val realmDataSource: RealmDataSource,
) : BaseLogic(schedulerProvider), FilmsLogic {

    /** The shows that the first stored cinema plays, in its order; none without a cinema. */
    fun fetchShows(language: String): Observable<List<CinemaShow>> {
        val cinema = realmDataSource.findAllCinemas().firstOrNull() ?: return Observable.just(emptyList())
        return dataRepository.getCinemaShows(cinema.id, language).map { cinemaShows -> cinemaShows.shows.toList() }
    }

    /** The stored show of each of [shows] of cinema [cinemaId], in the cinema's order. */
    fun processCinemaShows(cinemaId: String, shows: List<CinemaShow>): List<Show> =
        shows.mapNotNull { cinemaShow -> realmDataSource.findShowById(cinemaShow.id) }

    /** The shows of the catalogue, kept in Realm as they arrive. */
    fun getShowsForSlider(language: String): Observable<List<Show>> {
        val url = ApiEndPoints.getLocalizedAPIURLV6() + ApiEndPoints.ENDPOINT_SHOWS
        return dataRepository.remoteDataSource.apiService.getShowsApiV5(url, language)
            .map { response -> DataRepository.bodyOf(response).showsListResponseV5ListToShowsList(true) }
            .doOnNext { shows -> realmDataSource.executeTransaction { realm -> realm.copyToRealmOrUpdate(shows) } }
    }

    /** The shows among [shows] that a stored cinema plays, in the order given. */
    fun getCinemaShowsWithLanguage(language: String, shows: List<Show>): Observable<List<Show>> =
        realmDataSource.queryAsync { realm -> realm.copyFromRealm(realm.where(CinemaShows::class.java).findAll()) }
            .map { cinemas ->
                val playing = cinemas.flatMap { cinema -> cinema.shows.map { it.id } }.toSet()
                shows.filter { it.id in playing }
            }

    /**
     * [shows] by genre, for the explorer's genres row: the name of each genre tag of the store
     * with the shows that have it, in the order of the tags; a genre without shows is left out.
     */
    fun groupShowsByGenre(shows: List<Show>): Map<String, List<Show>> =
        realmDataSource.findAllTags().filter { tag -> tag.isGenreTag }
            .associate { genre -> genre.tag to shows.filter { show -> show.genres.contains(genre.tag) } }
            .filterValues { genreShows -> genreShows.isNotEmpty() }
}
