/*
 * Fetches the shows of several cinemas for one technology and language, and merges the results
 * into one stream. Each cinema gets its own cached request, built from a URL holder, a source, a
 * mapping and a consumer. All requests are zipped, so one combined value is emitted once every
 * cinema has answered. An empty cinema list skips the network and yields an empty map.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.createCachedObservable
import com.galvitia.cgp.data.repository.CinemaShowsMapping
import com.galvitia.cgp.data.repository.CinemaShowsSource
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.data.repository.RepositoryIndexedConsumer
import kotlin.jvm.internal.Ref
import java.util.Date
import java.util.HashMap
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.utils.DateUtils
import io.reactivex.Observable

class ShowsLogic(schedulerProvider: SchedulerProvider, val dataRepository: DataRepository) : BaseLogic(schedulerProvider),
    ShowsLogicContract {
    override fun loadShowsForCinemas(idTechno: String, cinemas: List<Cinema>, startDate: Date, language: String): Observable<*> {
        val dateString = DateUtils.formatDate(startDate, "yyyy-MM-dd")
        val observables = cinemas.map { cinema ->
            val idCinema = cinema.id
            // The url holder is shared with the request callback
            val url = Ref.ObjectRef<String>()
            // Placeholders are replaced case-insensitively; idTechno "T1" and idCinema "C9" give
            // ".../api/v3/gpxp/T1/C9/shows".
            url.element = ApiEndPoints.appsCinemaUrl() + "api/v3/gpxp/{idTechno}/{idCinema}/shows"
            url.element = url.element.replace("{idTechno}", idTechno, ignoreCase = true)
            url.element = url.element.replace("{idCinema}", idCinema, ignoreCase = true)
            // Only the cache key gets the language query; the mapping receives the bare URL
            // through the holder plus the language separately.
            val requestUrl = url.element + "?language=" + language
            createCachedObservable(
                dataRepository.cacheDataSource,
                requestUrl,
                CinemaShowsSource(dataRepository, idTechno, idCinema, 0),
                CinemaShowsMapping(dataRepository, url, language, idTechno, idCinema, 0),
                RepositoryIndexedConsumer(dataRepository, 3),
                false
            )
        }
        // Zipping an empty list would emit nothing, so an empty map is emitted to keep subscribers
        // from waiting.
        if (observables.isEmpty()) {
            return Observable.just(HashMap<Any, Any>())
        }
        // CombineCinemaShowsResultsFunction gets the start date, the cinema list and the formatted
        // date to merge the per-cinema results.
        return Observable.zip(
            observables,
            CombineCinemaShowsResultsFunction(startDate, cinemas, dateString)
        )
    }
}
