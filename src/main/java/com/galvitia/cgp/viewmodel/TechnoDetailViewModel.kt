/*
 * Holds the data calls for one techno screen. Highlighted shows, the techno's show list and a
 * date's showtimes each go through DataLoader.load with a language-tagged cache key, a database
 * loader, a network fetch and a save step. Cinemas come from Realm and are filtered to the techno.
 * The per-cinema calls cast technoLogic to ShowsLogic and filterLogic to CPGFilterLogic, so those
 * must be the injected types. The active filter chips live in a snapshot list that only
 * updateFilters and removeFilter change.
 */
package com.galvitia.cgp.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvitia.cgp.data.DataLoader
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.ShowtimeSource
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.FilterLogic
import com.galvitia.cgp.data.logic.CPGFilterLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.ShowsLogic
import com.galvitia.cgp.data.logic.ShowsLogicContract
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Highlighted
import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.TechnoShows
import com.galvitia.cgp.data.model.message.Filter
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.DateUtils
import io.reactivex.Observable
import io.realm.Realm
import io.realm.kotlin.where
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider
import app.data.realm.RealmDataSource
import java.util.Date

/**
 * Passes most dependencies to CalendarBaseViewModel and keeps three of them as public properties.
 */
class TechnoDetailViewModel(
    schedulerProvider: SchedulerProvider,
    preferencesHelper: PreferencesHelper,
    baseCalendarLogic: ShowtimeSource,
    mMarquageEventLogic: MarquageEventLogic,
    baseConnectionLogic: BaseConnectionLogic,
    ticketLogic: TicketLogic,
    filterLogic: FilterLogic,
    technoLogic: ShowsLogicContract,
    realmDataSource: RealmDataSource,
    accountLogic: AccountLogic,
    dataRepository: DataRepository,
    languageLogic: LanguageLogic
) : CalendarBaseViewModel(schedulerProvider, realmDataSource, preferencesHelper, baseCalendarLogic, baseConnectionLogic, ticketLogic, accountLogic, mMarquageEventLogic, dataRepository, languageLogic) {
    val mMarquageEventLogic: MarquageEventLogic = mMarquageEventLogic

    val filterLogic: FilterLogic = filterLogic

    val technoLogic: ShowsLogicContract = technoLogic

    /**
     * Compose readers of this list recompose when updateFilters or removeFilter changes it.
     */
    private val _filters = SnapshotStateList<Filter>()
    val filters: SnapshotStateList<Filter>
        get() = _filters

    /**
     * Each list from the loader is turned into shows one id at a time with concatMap, so they keep
     * the highlighted order. toList emits only after every getShowById stream completes.
     */
    fun fetchTechnoShowsHighlighted(idTechno: String): Observable<List<Show>> {
        val repository = dataRepository
        val language = AppBaseActivity.currentLanguage
        var url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_GPXP_HIGHLIGHTED
        // The case-insensitive replace puts the techno id into the endpoint template. Because the
        // cache key also carries the language, each language is cached separately.
        url = url.replace("{idTechno}", idTechno, true)
        val cacheKey = "$url?language=$language"
        return DataLoader.load(
            repository.cacheDataSource,
            cacheKey,
            { repository.loadHighlightedFromDb(idTechno) },
            { repository.fetchHighlighted(url, language, idTechno) },
            { highlighted: List<Highlighted> -> repository.saveHighlighted(highlighted) },
            false
        ).concatMap { highlightedList: List<Highlighted> ->
            Observable.fromIterable(highlightedList)
                .concatMap { highlighted: Highlighted ->
                    dataRepository.getShowById(highlighted.id, AppBaseActivity.currentLanguage, null)
                }
                .toList()
                .toObservable()
        }
    }

    /**
     * Realm stores these records under the key "<idTechno>_<idCinema>"; for example, techno "12"
     * and cinema "34" give "12_34". It returns the nextDate of the first show whose id matches, or
     * null when the record, its shows or a match is missing.
     */
    fun geTechnoShowNextDate(idTechno: String, idCinema: String, idShow: String): Date? {
        val technoShows: TechnoShows? = Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val result = realm.where<TechnoShows>()
                .equalTo("idTechno", idTechno + "_" + idCinema).findFirst()
            // The record is copied out because use closes the Realm before it is read.
            if (result != null) {
                realm.copyFromRealm(result)
            } else null
        }
        if (technoShows != null) {
            val shows = technoShows.shows
            if (shows != null) {
                for (show in shows) {
                    if (show.id == idShow) return show.nextDate
                }
            }
        }
        return null
    }

    fun getCinemasByIDsObservable(technoId: String): Observable<List<Cinema>> {
        // It loads every Techno, then every Cinema. If no techno has the id, first throws, and the
        // stream ends with that error.
        return realmDataSource.queryAsync { realm: Realm -> realm.copyFromRealm(realm.where<Techno>().findAll()) }
            .map { technoList: List<Techno> -> technoList.first { it.id == technoId } }
            .flatMap { techno: Techno ->
                realmDataSource.queryAsync { realm: Realm -> realm.copyFromRealm(realm.where<Cinema>().findAll()) }
                    .map { cinemas: List<Cinema> ->
                        // Without a location the cinemas are sorted by name, otherwise by distance
                        if (isNotGeolocated()) {
                            // It keeps only cinemas whose id is in the techno's cinema id list.
                            cinemas.filter { techno.cinemas.contains(it.id) }.sortedBy { it.name }
                        } else {
                            cinemas.filter { techno.cinemas.contains(it.id) }.sortedBy { it.distance }
                        }
                    }
            }
    }

    fun getCompareCinemasShowsListByTechno(
        cinemasList: List<Cinema>,
        idTechno: String,
        date: Date
    ): Observable<Map<String, List<Cinema>>> {
        val language = AppBaseActivity.currentLanguage
        // It hands the whole cinema list to ShowsLogic for one date and language. The result is
        // cast, unchecked, to the map type.
        return (technoLogic as ShowsLogic).loadShowsForCinemas(idTechno, cinemasList, date, language) as Observable<Map<String, List<Cinema>>>
    }

    fun getShowTimesByTechnoAndCinema(
        idTechno: String,
        idShow: String,
        cinema: Cinema,
        date: Date,
        mFilterSeanceObject: FilterSeanceObject
    ): Observable<List<ShowTime>> {
        val language = AppBaseActivity.currentLanguage
        val showsLogic = technoLogic as ShowsLogic
        val formattedDate = DateUtils.formatDate(date, "yyyy-MM-dd")
        val collected = ArrayList<ShowTime>()
        // collected and loadCount are made per call and shared by every emission of the returned
        // stream. Each new list replaces the earlier one instead of being appended to it.
        var loadCount = 0
        val repository = showsLogic.dataRepository
        var url = ApiEndPoints.getLocalizedAPIURLV4() + ApiEndPoints.ENDPOINT_GPXP_SHOW_TIMES
        url = url.replace("{idTechno}", idTechno, true)
        url = url.replace("{date}", formattedDate, true)
        val cacheKey = "$url?language=$language"
        return DataLoader.load(
            repository.cacheDataSource,
            cacheKey,
            { repository.loadShowTimesFromDb(idTechno, formattedDate) },
            { repository.fetchShowTimes(url, language, idTechno, formattedDate) },
            { showTimes: List<ShowTime> -> repository.saveShowTimes(showTimes) },
            false
        ).map { showTimes: List<ShowTime> ->
            // A later emission replaces the showtimes collected before
            loadCount++
            if (loadCount > 1) collected.clear()
            // The same mutable list is passed on each time, and the next map always builds a new
            // result from it.
            collected.addAll(showTimes)
            collected
        }.map { showTimes: List<ShowTime> ->
            val result = ArrayList<ShowTime>()
            // The CPG filter runs only when at least one filter is set. Otherwise all showtimes go
            // through.
            val filtered = if (mFilterSeanceObject.nbFilter > 0) {
                getShowtimeWithDateVersionTag(showTimes, mFilterSeanceObject)
            } else showTimes
            // It keeps the showtimes of this show in each theater of the cinema, in theater order.
            // For example, with theaters A and B, A's matches come first, then B's.
            for (theater in cinema.theaters) {
                result.addAll(filtered.filter { it.theater == theater.id && it.show == idShow })
            }
            // A showtime is kept once per id
            result.distinctBy { it.refCmd }
        }
    }

    fun getShowsListWithCinemasListByTechnoAndNearCinemas(
        idTechno: String,
        date: Date,
        isFavorite: Boolean
    ): Observable<Map<String, List<Cinema>>> {
        // When no settings row exists, the distance limit is passed as null.
        val settings: Settings? = realmDataSource.findSettings()
        return getCinemasListBySwitchStateAsync(
            isFavorite,
            -1,
            null,
            settings?.maxGeolocDistance
        ).flatMap { cinemasList: List<Cinema> ->
            val language = AppBaseActivity.currentLanguage
            (technoLogic as ShowsLogic).loadShowsForCinemas(idTechno, cinemasList, date, language) as Observable<Map<String, List<Cinema>>>
        }
    }

    fun getShowtimeWithDateVersionTag(list: List<ShowTime>, filterSeanceObject: FilterSeanceObject): List<ShowTime> {
        // filterLogic must be a CPGFilterLogic, or this cast throws.
        return (filterLogic as CPGFilterLogic).getShowtimeWithDateVersionTag(list, filterSeanceObject)
    }

    /**
     * It uses the same cache, database and network pattern as the highlighted call, but emits one
     * TechnoShows for the techno.
     */
    fun getTechnoShowsByTechno(idTechno: String): Observable<TechnoShows> {
        val language = AppBaseActivity.currentLanguage
        val repository = (technoLogic as ShowsLogic).dataRepository
        var url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_GPXP_SHOWS
        url = url.replace("{idTechno}", idTechno, true)
        val cacheKey = "$url?language=$language"
        return DataLoader.load(
            repository.cacheDataSource,
            cacheKey,
            { repository.loadTechnoShowsFromDb(idTechno) },
            { repository.fetchTechnoShows(url, language, idTechno) },
            { technoShows: TechnoShows -> repository.saveTechnoShows(technoShows) },
            false
        )
    }

    /**
     * It removes the first equal filter. The result is false when the list held none.
     */
    fun removeFilter(filter: Filter): Boolean {
        return _filters.remove(filter)
    }

    /**
     * The list is cleared before the merged filters are added, so it is replaced rather than
     * grown. scheduleLabels must hold at least four entries, or the indexing throws.
     */
    fun updateFilters(filterSeanceObject: FilterSeanceObject, scheduleLabels: List<String>) {
        _filters.clear()
        _filters.addAll(
            filterSeanceObject.getMergedFilters(scheduleLabels[0], scheduleLabels[1], scheduleLabels[2], scheduleLabels[3])
        )
    }
}
