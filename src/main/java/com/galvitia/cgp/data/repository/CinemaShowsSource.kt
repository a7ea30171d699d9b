package com.galvitia.cgp.data.repository

import com.galvitia.cgp.data.model.db.TechnoShows
import io.reactivex.Observable

/**
 * The stored shows of technology [idTechno] in cinema [idCinema], as the cached side of their
 * fetch: one emission when Realm holds them, none otherwise. [kind] is 0, the only kind there is.
 */
class CinemaShowsSource(
    private val repository: DataRepository,
    private val idTechno: String,
    private val idCinema: String,
    private val kind: Int
) : () -> Observable<Any> {

    override fun invoke(): Observable<Any> =
        repository.localDataSource.queryAsync { realm ->
            realm.copyFromRealm(realm.where(TechnoShows::class.java).equalTo("idTechno", "${idTechno}_$idCinema").findAll())
        }.flatMap { stored -> Observable.fromIterable<Any>(stored) }
}
