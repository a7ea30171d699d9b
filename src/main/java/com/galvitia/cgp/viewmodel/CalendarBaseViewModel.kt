/*
 * Supports calendar screens by building, for one show, the list of cinemas and their showtimes for
 * a date, republishing one cinema's showtimes on the event bus, reading the days that have
 * showtimes from Realm, and storing the cinema-comparison status and selection in shared
 * preferences. getSeancesByCinemasAndDate picks cinemas from a comparison status, fetches shows
 * and showtimes for one page of them through the repository, and keeps a cinema only if it has
 * showtimes for the show or a next date. Several methods cast baseCalendarLogic to ShowtimeLogic
 * and preferencesHelper to CPGPreferencesHelper, so those concrete types are required at runtime.
 * The id list saved by saveListIdCompareSelected is read back when the status is status_compares.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.ShowtimeSource
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.ShowtimeLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.Days
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.events.OnGetShowAndShowTimesEvent
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.AppLogger
import app.data.realm.RealmDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Case
import io.realm.Realm
import java.util.Date
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * Every dependency except baseCalendarLogic is passed to ConnectionBaseViewModelCommon;
 * baseCalendarLogic is kept here as an open property.
 */
open class CalendarBaseViewModel constructor(
    schedulerProvider: SchedulerProvider,
    realmDataSource: RealmDataSource,
    preferencesHelper: PreferencesHelper,
    open val baseCalendarLogic: ShowtimeSource,
    baseConnectionLogic: BaseConnectionLogic,
    ticketLogic: TicketLogic,
    accountLogic: AccountLogic,
    marquageEventLogic: MarquageEventLogic,
    dataRepository: DataRepository,
    languageLogic: LanguageLogic
) : ConnectionBaseViewModelCommon(
    schedulerProvider, realmDataSource, preferencesHelper, baseConnectionLogic,
    ticketLogic, accountLogic, marquageEventLogic, dataRepository, languageLogic
) {


    /**
     * Emits one pair: the kept cinema ids with their showtimes for the show, and a flag telling
     * whether the page already covers every selected cinema.
     */
    fun getSeancesByCinemasAndDate(
        date: Date, updateForFavorite: Boolean, show: Show?, defaultCinemasNumber: Int, statusCompare: String, fromIndex: Int = 0
    ): Observable<Pair<List<Pair<String, List<ShowTime>>>, Boolean>> {
        // With no show the caller gets no item, only completion.
        show ?: return Observable.empty()

        // Any other non-empty status behaves like status_around_me, and an empty status gives no
        // cinemas.
        val cinemaList = when (statusCompare) {
            "status_favorite" -> {
                getAllFavoriteCinemas()
            }
            "status_around_me" -> {
                AppLogger.logger?.debug("getCinemasSeances : status_around_me")
                getCinemasListBySwitchStateWithoutLimit()
            }
            "status_compares" -> {
                AppLogger.logger?.debug("getCinemasSeances : status_compares")
                // Ids come from a comma-separated preference string, and ids that getCinemaById
                // cannot resolve are dropped.
                getListIdCompareSelected().split(
                    ","
                ).mapNotNull { getCinemaById(it) }
            }
            "NO_PERMISSION" -> {
                AppLogger.logger?.debug("getCinemasSeances : NO_PERMISSION")
                // Without permission, cinemas are listed only in single-cinema mode.
                if (isSingleCinemaMode) {
                    getCinemasListBySwitchStateWithoutLimit()
                } else {
                    emptyList()
                }
            }
            else -> if (statusCompare != "") {
                AppLogger.logger?.debug("getCinemasSeances : $statusCompare")
                getCinemasListBySwitchStateWithoutLimit()
            } else {
                AppLogger.logger?.debug("getCinemasSeances : default (empty list)")
                emptyList()
            }
        }
        // Page of cinemas to display, limited by the default number of cinemas
        val min = Math.min(defaultCinemasNumber, cinemaList.size)
        // Example: 8 cinemas, defaultCinemasNumber 5 and fromIndex 2 give min 5 and indices 2 to
        // 4, so three cinemas; a fromIndex above min is clamped to min and yields an empty page.
        val cinemaList2 = cinemaList.subList(fromIndex.coerceIn(0, min), min)
        // With 8 cinemas and a default of 5 this is false, so the caller knows more cinemas
        // remain.
        val allCinemasLoaded = defaultCinemasNumber >= cinemaList.size
        var seancesWithoutDateCount: Int = 0

        val language = AppBaseActivity.currentLanguage
        // This requires baseCalendarLogic to be a ShowtimeLogic; otherwise the cast throws
        // ClassCastException.
        val repository = (baseCalendarLogic as ShowtimeLogic).dataRepository

        // One request per cinema for its shows, combined into a single list
        val cinemaIds = cinemaList2.map { it.id }
        // Each request's result is matched to its cinema only by position in the zipped array.
        val cinemaShowsRequests = cinemaIds.map { repository.getCinemaShows(it, language) }
        // Zipping an empty list of sources completes without emitting, so switchIfEmpty supplies
        // an empty list to keep the outer zip from stalling.
        val cinemaShows = Observable.zip(cinemaShowsRequests) { results: Array<Any> -> results.toList() }
            .map { results: List<Any> -> results.filterIsInstance<CinemaShows>() }
            .switchIfEmpty(Observable.just(emptyList<CinemaShows>()))

        // One request per cinema for the showtimes of its theaters, combined into a single list
        val showTimesRequests = cinemaList2.map { cinema ->
            repository.getShowtimes(date, cinema.theaters.map { it.id }, cinema.id, language)
                .map { showTimes -> showTimes.groupBy { it.theater } }
        }
        // Each map groups one cinema's showtimes by their theater field; filterIsInstance keeps
        // the order, so index i still belongs to cinemaList2[i].
        val showTimesCinema = Observable.zip(showTimesRequests) { results: Array<Any> -> results.toList() }
            .map { results: List<Any> -> results.filterIsInstance<Map<String, List<ShowTime>>>() }
            .switchIfEmpty(Observable.just(emptyList<Map<String, List<ShowTime>>>()))

        // The cinema shows are fetched but ignored; the zip still waits for them, and an error
        // from any request fails the whole result.
        val combined = Observable.zip(cinemaShows, showTimesCinema, { _: List<CinemaShows>, showTimesMaps: List<Map<String, List<ShowTime>>> ->
            // Showtimes by theater, keyed by cinema id
            cinemaList2.mapIndexed { index, cinema ->
                cinema.id to (showTimesMaps.getOrNull(index) ?: emptyMap())
            }.toMap()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Only restates the element type; the values pass through unchanged.
        val cinemaMapObservable = combined.map { cinemaMap: Map<String, Map<String, List<ShowTime>>> -> cinemaMap }

        // toMap keeps insertion order, so cinemas come out in page order.
        return cinemaMapObservable.map { cinemaMap: Map<String, Map<String, List<ShowTime>>> ->
            val finalList = cinemaMap.mapNotNull { (cinemaId, showTimesByTheater) ->
                // Showtimes of the selected show in this cinema
                val showTimes = showTimesByTheater.values.flatten().filter { it.show == show.id }
                // Example: a cinema with three showtimes of the show in two theaters yields its id
                // paired with those three, flattened across theaters.
                if (showTimes.isNotEmpty()) {
                    cinemaId to showTimes
                } else {
                    seancesWithoutDateCount++
                    // Keep the cinema without showtimes only if the show has a next date there
                    if (getNextDate(cinemaId, show.id) != null) {
                        // The cinema is kept with an empty list so the screen can still show it
                        // and point to a later date.
                        cinemaId to emptyList<ShowTime>()
                    } else {
                        // Cinemas without a showtime and without a next date are left out.
                        null
                    }
                }
            }.toList()

            finalList to allCinemasLoaded
        }
    }

    /**
     * Publishes an OnGetShowAndShowTimesEvent on RxBus for each emitted map instead of returning
     * it, so listeners receive the result through the bus.
     */
    fun getShowTimesOfCinema(cinemaId : String , date : Long){
        val showTimesObservable = realmDataSource.observeCinemaById(cinemaId)
                .flatMap({ cinema: Cinema ->
                    (baseCalendarLogic as ShowtimeLogic).fetchShowTimesObservableByCinema(cinema, Date(date), AppBaseActivity.currentLanguage)
                }).performOnBackOutOnMain(schedulerProvider)
        // The disposable goes into compositeDisposable, so the subscription ends when that
        // container is cleared.
        val cinemaSubscription = showTimesObservable.subscribe(
            { result: Map<String, List<ShowTime>>? ->
                // Préparer les informations
                val cinemaIdAsString = cinemaId
                val dateSelectedAsLong = date
                // Publier l'event
                OnGetShowAndShowTimesEvent(result!!, cinemaIdAsString, dateSelectedAsLong).let { event ->
                    RxBus.publisher.onNext(event)
                }
            },
            { e: Throwable ->
                (AppLogger.logger)?.error("CinemaDetailViewModel : getShowTimesOfCinema error")
                // Errors are only logged and no event is published.
                e.printStackTrace()
            }
        )
        compositeDisposable.add(cinemaSubscription)
    }

    /**
     * Same chain as getShowTimesOfCinema without schedulers, so the caller chooses the threads and
     * subscribes.
     */
    fun getShowTimesOfCinemaObservable(cinemaId : String , date : Long): Observable<Map<String, List<ShowTime>>> {
        return realmDataSource.observeCinemaById(cinemaId)
            .flatMap({ cinema: Cinema ->
                (baseCalendarLogic as ShowtimeLogic).fetchShowTimesObservableByCinema(cinema, Date(date), AppBaseActivity.currentLanguage)
            })
    }

    /**
     * Keys are version titles from the preferences; a showtime with no version, or an id missing
     * from the saved versions, is grouped under a null key.
     */
    fun groupShowTimesByVersion(showTimes: List<ShowTime>): Map<String?, List<ShowTime>> {
        return showTimes.groupBy { showTime ->
            val versionId = showTime.version?.id
            val versionMetadata = getVersionSyncById(versionId)
            versionMetadata?.title
        }
    }

    fun getDateHasShowTimeByShowId(showId: String): List<String> {
        // Without stored settings there are no nearby cinemas to search, so the result is empty.
        val maxGeolocationCinemas = realmDataSource.findSettings()?.maxGeolocCinemas ?: return emptyList()
        // The nearby-cinema count comes from the same maxGeolocCinemas setting used by
        // getDefaultCinemasNumber.
        val cinemas = realmDataSource.findNearbyCinemas(maxGeolocationCinemas)

        // Find the show by ID among the shows of these cinemas
        val show = cinemas.asSequence()
            .map { cinema -> realmDataSource.findCinemaShowsByCinemaId(cinema.id)?.shows ?: emptyList() }
            .flatten()
            .firstOrNull { show -> show.id == showId }

        // The search is lazy and stops at the first cinema whose shows contain the id, so only
        // that cinema's days are returned.
        return show?.days?.mapNotNull { day ->
            day.day
        } ?: emptyList<String>()
    }

    fun getDateHasShowTimeByTechnoId(idTechno: String, cinemasListBySwitchState: List<Cinema>): List<String> {
        // use closes the Realm instance, so the returned strings are plain copies read before
        // closing.
        return Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val cinemaIds = cinemasListBySwitchState.map { it.id }.toTypedArray()

            // The cinema ids must match exactly, while idTechno is matched as a case-insensitive
            // substring; distinct removes days repeated across cinemas.
            realm.where(Days::class.java)
                .`in`("parentTechnoShow.parentTechnoShows.idCinema", cinemaIds)
                .contains("parentTechnoShow.parentTechnoShows.idTechno", idTechno, Case.INSENSITIVE)
                .isNotEmpty("day")
                .findAll()
                .asSequence()
                .map { it.day }
                .distinct()
                .toList()
        }
    }

    /**
     * Unlike the techno query there is no distinct, so a day listed by several shows appears
     * several times.
     */
    fun getDateHasShowTimeByCinemaId(cinemaId: String): List<String> {
        return Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.where(Days::class.java)
                .equalTo("parentCinemaShow.parentCinemaShows.idCinema", cinemaId)
                .isNotEmpty("day")
                .findAll()
                .map { it.day }
                .filterNot { it.isBlank() }
                .toList()
        }
    }

    fun getVersionSyncById(versionId: String?): Version? {
        // Matches version ids ignoring case, and returns the first matching version or null.
        return (preferencesHelper as CPGPreferencesHelper).getVersions().find {
            it.id.equals(versionId, true)
        }
    }

    fun getDayHasShowTimeByCinemaIdAndShowId(
        cinemaId: String,
        showId: String
    ): List<String> {
        // Null when the cinema has no stored shows, which leads to an empty list.
        val cinemaShows = realmDataSource.findCinemaShowsByCinemaId(cinemaId)
        val currentShow =
            cinemaShows?.shows?.firstOrNull { shows -> shows.id == showId }
        val daysList = currentShow?.days ?: emptyList()
        return daysList.asSequence()
            // Get the text of each day
            .map { it.day }
            // Blank days become null
            .map { day -> day?.takeIf { it.isNotBlank() } }
            // Filter out null text days
            .mapNotNull { it }
            // Remove duplicates
            .distinct()
            .toList()
    }

    /**
     * apply writes asynchronously, so an immediate read from the same prefs already sees the new
     * value in memory.
     */
    fun setCinemaCompareStatus(status: String) {
        (preferencesHelper as CPGPreferencesHelper).let { it ->
            it.prefs.edit().apply {
                putString(it.cinemaCompareStatusKey, status)
                apply()
            }
        }
    }

    /**
     * Stored as one comma-separated string; getSeancesByCinemasAndDate splits it on commas.
     */
    fun saveListIdCompareSelected(list: String) {
        (preferencesHelper as CPGPreferencesHelper).let { it ->
            it.prefs.edit().apply {
                putString(it.compareSelectedIdsKey, list)
                apply()
            }
        }
    }

    fun saveListNameCinemasCompareSelected(list: String) {
        (preferencesHelper as CPGPreferencesHelper).let { it ->
            it.prefs.edit().apply {
                putString(it.compareSelectedNamesKey, list)
                apply()
            }
        }
    }

    /**
     * An unset status reads as NO_PERMISSION, which lists cinemas only in single-cinema mode.
     */
    fun getCinemaCompareStatus(): String {
        return (preferencesHelper as CPGPreferencesHelper).let { it ->
            it.prefs.getString(it.cinemaCompareStatusKey, "NO_PERMISSION") ?: "NO_PERMISSION"
        }
    }

    fun getListIdCompareSelected(): String {
        return (preferencesHelper as CPGPreferencesHelper).let {
            // An empty default means no cinema is selected for comparison.
            it.prefs.getString(it.compareSelectedIdsKey, "") ?: ""
        }
    }

    fun getListNameCinemasCompareSelected(): String {
        return (preferencesHelper as CPGPreferencesHelper).let {
            it.prefs.getString(it.compareSelectedNamesKey, "") ?: ""
        }
    }

    fun getCinemaByIdFromDatabase(id: String): Cinema? {
        return realmDataSource.findCinemaById(id)
    }

    fun getTagByTag(tagName: String): Tag? {
        return realmDataSource.findTagByName(tagName)
    }

    fun getDefaultCinemasNumber(): Int {
        // Falls back to 5 cinemas per page when no settings are stored.
        return realmDataSource.findSettings()?.maxGeolocCinemas ?: 5
    }
    
    
    fun getNextDate(idCinema: String, idShow: String?): Date? {
        if (idShow==null) return null
        // Reads the cached cinema shows; the result is null when the cinema or show is unknown or
        // has no next date.
        return realmDataSource.findCinemaShowsByCinemaId(idCinema)?.shows?.find { show ->
            show.id == idShow
        }?.nextDate
    }
}
