/*
 * Fetches a technology's shows and showtimes through DataRepository and reshapes them for the
 * screens that list them. getShowsByTechnoAndCinemasList starts one repository request per cinema
 * and zips the answers into a map from show id to the cinemas playing that show on the chosen day
 * or later. getShowTimesByTechnoAndDay fetches one day's showtimes and keeps those whose
 * reservation window holds the current time, one per refCmd. Each method returns a cold
 * Observable, so nothing is requested until it is subscribed.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.TechnoShows
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.utils.rx.SchedulerProvider

import io.reactivex.Observable

import java.util.Date

import javax.inject.Inject

class CPGTechnoLogic @Inject constructor(schedulerProvider: SchedulerProvider, private val dataRepository: DataRepository) : BaseLogic(schedulerProvider), TechnoLogic {

    /**
     * Passes straight through to the repository with no filtering.
     */
    override fun getTechnoShowsByTechno(idTechno: String, langage: String): Observable<TechnoShows> {
        return dataRepository.fetchTechnoShows(idTechno, langage)
    }


    override fun getTechnoShowsByTechnoAndCinema(idTechno: String, idCinema: String, formattedDate: String, language: String): Observable<TechnoShows> {
        return dataRepository.fetchTechnoCinemaShows(idTechno, idCinema, language)
    }

    /**
     * The map's lists follow the order of listCinemas, because the zipped results come back in the
     * order the requests were added.
     */
    override fun getShowsByTechnoAndCinemasList(idTechno: String, listCinemas: List<Cinema>, date: Date, language: String): Observable<Map<String, List<Cinema>>> {

        // The same "yyyy-MM-dd" string goes to each request and is compared with show.days[].day
        // in buildShowsMap, so both must use this format.
        val formattedDate = DateUtils.formatDate(date, "yyyy-MM-dd")
        val list: MutableList<Observable<TechnoShows>> = mutableListOf()
        for (cinema in listCinemas) {
            list.add(getTechnoShowsByTechnoAndCinema(idTechno, cinema.id, formattedDate, language))
        }
        // Zipping an empty list of sources completes without emitting, so an empty map is emitted
        // instead and subscribers still get one value.
        return if (list.isNotEmpty()) {
            // zip waits for one TechnoShows from every cinema, and an error from any one request
            // fails the whole result.
            Observable.zip(list) { listTechnoShows ->
                buildShowsMap(date, listCinemas, formattedDate, listTechnoShows)
            }
        } else {
            Observable.just(HashMap())
        }
    }

    /**
     * Builds Map<ShowId,List<Cinema>> from list og cinemas
     */
    private fun buildShowsMap(
        date: Date,
        listCinemas: List<Cinema>,
        formattedDate: String,
        listTechnoShows: Array<out Any>
    ): Map<String, List<Cinema>> {
        val showsMap = HashMap<String, MutableList<Cinema>>()

        listTechnoShows.forEach {
            // zip hands its results over as Array<out Any>, so each element is cast back.
            val technoShows = it as TechnoShows
            val shows = technoShows.shows.sortedBy { show -> show.nextDate }

            shows.forEach { show ->
                val formattedDateShows =
                    show.days.filter { it.day == formattedDate }

                // A show is kept if one of its days equals the requested day or if its nextDate is
                // later than date. For example, a show with no matching day but a nextDate a week
                // later is still kept.
                if (formattedDateShows.isNotEmpty() || show.nextDate.after(date)) {
                    // A show seen at an earlier cinema gets the later cinema appended. A show at
                    // cinemas A and B ends as [A, B].
                    if (showsMap.containsKey(show.id)) {
                        showsMap[show.id]?.addAll(listCinemas.filter {
                            it.id == technoShows.idCinema
                        })
                    } else {
                        showsMap[show.id] = listCinemas.filter {
                            it.id == technoShows.idCinema
                        }.toMutableList()
                    }
                }
            }
        }
        return showsMap
    }


    override fun getShowTimesByTechnoAndDay(idTechno: String, date: Date, language: String): Observable<List<ShowTime>> {
        val formattedDate = DateUtils.formatDate(date, "yyyy-MM-dd")

        var allShowTimes: MutableList<ShowTime> = mutableListOf()

        return dataRepository.fetchTechnoShowTimes(idTechno, formattedDate, language)
            .map {
                // Both ends of the reservation window are inclusive, and the clock is read again
                // for each showtime.
                it.forEach { showTime ->
                    if (Date(System.currentTimeMillis()) >= showTime.reservabilityStart && Date(System.currentTimeMillis()) <= showTime.reservabilityEnd) {
                        allShowTimes.add(showTime)
                    }
                }
                // distinctBy keeps the first showtime met for each refCmd.
                return@map allShowTimes.distinctBy { showTime -> showTime.refCmd }.toMutableList()
            }
    }
}
