/*
 * Serves cinema details and legends. Details come from DataRepository as an Observable. Legends
 * are read from Realm through a short-lived instance opened with the data source's configuration.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.CinemaDetail
import com.galvitia.cgp.data.model.db.Legend
import com.galvitia.cgp.data.repository.DataRepository
import io.reactivex.Observable
import io.realm.Realm
import com.galvitia.cgp.utils.rx.SchedulerProvider
import app.data.realm.RealmDataSource

class CinemaDetailLogicImpl(
    dataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider,
    cinemaLogic: CinemaLogic,
    dataRepository: DataRepository
) : ShowtimeLogic(dataSource, schedulerProvider, cinemaLogic, dataRepository), CinemaDetailLogic {

    override fun getCinemaDetail(cinemaId: String, language: String): Observable<CinemaDetail> =
        dataRepository.getCinemaDetail(cinemaId, language)

    fun findLegends(cinemaId: String?): List<Legend> {
        // A null cinemaId gives an empty list without opening Realm. Otherwise use closes the
        // instance after the query, and copyFromRealm returns detached copies, so the legends stay
        // readable after the close.
        val result: List<Legend> = cinemaId?.let {
            Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
                realm.copyFromRealm(realm.where(Legend::class.java).equalTo("cinemaId", cinemaId).findAll())
            }
        } ?: emptyList()
        return result
    }
}
