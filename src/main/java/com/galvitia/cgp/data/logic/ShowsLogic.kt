package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.networkBoundResource
import com.galvitia.cgp.data.repository.CinemaShowsMapping
import com.galvitia.cgp.data.repository.CinemaShowsSource
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.data.repository.RepositoryIndexedConsumer
import kotlin.jvm.internal.Ref
import java.util.Date
import java.util.HashMap
import com.galvitia.cgp.utils.rx.SchedulerProvider
import util.AppUtils

/**
 * Fetches shows for several cinemas at once, with one cached network request per cinema, and
 * merges the results for the given start date.
 */
class ShowsLogic(schedulerProvider: SchedulerProvider, private val dataRepository: DataRepository) : androidx.credentials.h_2(schedulerProvider),
    ShowsLogicContract {
    override fun loadShowsForCinemas(idTechno: String, cinemas: List<Cinema>, startDate: Date, language: String): lc.h_2 {
        // Formatted once and handed to the combiner, so every cinema uses the same day string.
        val dateString = AppUtils.formatDate("yyyy-MM-dd", startDate)
        val observables = cinemas.map { cinema ->
            val idCinema = cinema.id
            // The url holder is shared with the request callback
            val url = Ref.ObjectRef<String>()
            url.element = "https://apps.cinema.example/api/v3/gpxp/{idTechno}/{idCinema}/shows"
            url.element = url.element.replace("{idTechno}", idTechno, ignoreCase = true)
            // Placeholders match case-insensitively. The mapping gets this holder, which never
            // carries the language query.
            url.element = url.element.replace("{idCinema}", idCinema, ignoreCase = true)
            val requestUrl = url.element + "?language=" + language
            networkBoundResource(
                dataRepository.cacheDataSource,
                requestUrl,
                CinemaShowsSource(dataRepository, idTechno, idCinema, 0),
                CinemaShowsMapping(dataRepository, url, language, idTechno, idCinema, 0),
                RepositoryIndexedConsumer(dataRepository, 3),
                false
            )
        }
        // With no cinemas there is nothing to combine, so an empty map is emitted directly.
        if (observables.isEmpty()) {
            return lc.h_2.f(HashMap<Any, Any>())
        }
        return io.reactivex.internal.operators.observable.n0_2(
            null,
            observables,
            CombineCinemaShowsResultsFunction(startDate, cinemas, dateString),
            lc.c_2.a
        )
    }
}
