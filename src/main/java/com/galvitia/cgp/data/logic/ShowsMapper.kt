/*
 * Works as a step on cinema show streams, with mode choosing the step. Mode 3 and above fetches a
 * cinema's shows. Mode 0 expands each show through a mode 2 mapper and sorts the result by name.
 * Mode 2 fetches a show's theaters and emits the show again. Mode 1 hands a list to
 * FilmsLogicImpl.processCinemaShows.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaShow
import com.galvitia.cgp.data.model.db.CinemaShows
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// mode selects the step: 0 cinema shows, 1 show list, 2 single show, otherwise a cinema
class ShowsMapper(
    private val logic: FilmsLogicImpl,
    private val cinemaId: String,
    private val mode: Int
) : kotlin.jvm.functions.Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        when (mode) {
            0 -> {
                val shows = param as CinemaShows
                val showMapper = ShowsMapper(logic, cinemaId, 2)
                val showList = Observable.fromIterable(shows.shows)
                    .flatMap { show: CinemaShow -> showMapper.invoke(show) as ObservableSource<CinemaShow> }
                    .toList()
                    .toObservable()

                val sorted = showList.map(
                    Function<List<CinemaShow>, List<CinemaShow>> { items ->
                        items.sortedBy { (it.name ?: "").lowercase()
                            .replace("[èéêë]".toRegex(), "e") }
                    }
                )
                // Identity map: the sorted list is returned unchanged.
                return sorted.map(
                    Function<List<CinemaShow>, List<CinemaShow>> { items -> items }
                )
            }
            1 -> {
                val s = param as List<CinemaShow>
                return logic.processCinemaShows(cinemaId, s)
            }
            2 -> {
                val th = param as CinemaShow
                val source = logic.dataRepository.fetchShowTheaters(
                    th.id,
                    cinemaId,
                    th.tags
                )
                // Each item the theater fetch emits is replaced by the show itself, so the show
                // appears once per emitted item.
                return source.map(Function<Any, CinemaShow> { th })
            }
            else -> {
                val cinema = param as Cinema
                // Fetches the shows using the given cinema's id together with this mapper's
                // cinemaId.
                return logic.dataRepository.getCinemaShows(cinema.id, cinemaId)
            }
        }
    }
}
