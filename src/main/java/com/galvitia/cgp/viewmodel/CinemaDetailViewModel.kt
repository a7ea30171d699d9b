package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.data.model.db.CinemaDetail
import com.galvitia.cgp.data.model.db.convertCinemaDetailResponseToCinemaDetail
import com.galvitia.cgp.data.remote.ApiEndPoints

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.ShowtimeSource
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.CinemaDetailLogic
import com.galvitia.cgp.data.logic.FilterLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.db.Alert
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.ServiceCinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Slide
import com.galvitia.cgp.data.model.message.Filter
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.reactivex.Observable
import io.realm.Realm
import java.util.Date

/**
 * The cinema page and its sheets: the cinema's films and showtimes per day with their filters, its
 * alerts, its slides and services (from the cinema's details), and one film's showtimes there.
 */
class CinemaDetailViewModel(
    schedulerProvider: SchedulerProvider,
    preferencesHelper: PreferencesHelper,
    baseCalendarLogic: ShowtimeSource,
    mMarquageEventLogic: MarquageEventLogic,
    baseConnectionLogic: BaseConnectionLogic,
    ticketLogic: TicketLogic,
    private val filterLogic: FilterLogic,
    private val cinemaDetailLogic: CinemaDetailLogic,
    realmDataSource: RealmDataSource,
    accountLogic: AccountLogic,
    dataRepository: DataRepository,
    languageLogic: LanguageLogic
) : CalendarBaseViewModel(
    schedulerProvider, realmDataSource, preferencesHelper, baseCalendarLogic, baseConnectionLogic,
    ticketLogic, accountLogic, mMarquageEventLogic, dataRepository, languageLogic
) {
    val mMarquageEventLogic: MarquageEventLogic = mMarquageEventLogic

    private val _filters = SnapshotStateList<Filter>()
    val filters: SnapshotStateList<Filter>
        get() = _filters

    fun updateFilters(filterSeanceObject: FilterSeanceObject, scheduleLabels: List<String>) {
        // The list is replaced, not merged. scheduleLabels needs at least four entries.
        _filters.clear()
        _filters.addAll(
            filterSeanceObject.getMergedFilters(scheduleLabels[0], scheduleLabels[1], scheduleLabels[2], scheduleLabels[3])
        )
    }

    fun removeFilter(filter: Filter): Boolean = _filters.remove(filter)

    fun getShowtimeWithDateVersionTag(list: List<ShowTime>, filterSeanceObject: FilterSeanceObject): List<ShowTime> =
        filterLogic.getShowtimeWithDateVersionTag(list, filterSeanceObject)

    /** The films of a cinema with their showtimes, stored for the days of the calendar. */
    fun fetchCinemaShows(cinemaId: String): Observable<CinemaShows> =
        dataRepository.getCinemaShows(cinemaId, AppBaseActivity.currentLanguage)

    /** The alert of every cinema's page now (one naming no cinema), if any: the earliest started. */
    val alertForAllCinemas: Alert?
        get() = currentCinemaAlerts().firstOrNull { it.cinemas.isEmpty() }

    /** The alert of one cinema's page now, if any: the earliest started. */
    fun getAlertForOneCinema(cinemaId: String): Alert? =
        currentCinemaAlerts().firstOrNull { it.cinemas.contains(cinemaId) }

    /** The alerts of the cinema pages (not those of every screen) whose window holds now. */
    private fun currentCinemaAlerts(): List<Alert> {
        val now = Date()
        return Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.copyFromRealm(realm.where(Alert::class.java).findAll())
                .filter { it.type != Alert.TYPE_ALL_SCREEN && now.after(it.startDate) && now.before(it.endDate) }
                .sortedBy { it.startDate }
        }
    }

    /** The slides of a cinema, from its details. */
    fun getSlidesApi(cinemaId: String): Observable<List<Slide>> =
        fetchCinemaDetail(cinemaId).map { detail -> detail.slides.toList() }

    /** The details of a cinema from the server, kept in the store. */
    fun fetchCinemaDetail(cinemaId: String): Observable<CinemaDetail> =
        dataRepository.remoteDataSource.apiService.getCinemaDetailsApi(
            ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_CINEMA_DETAIL.replace("{idCinema}", cinemaId),
            languageLogic.language
        ).map { response -> DataRepository.bodyOf(response).convertCinemaDetailResponseToCinemaDetail() }
            .doOnNext { detail -> realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(detail) } }

    /** A service of the cinemas' details that the store knows. */
    fun getServiceById(serviceId: String): ServiceCinema? =
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.where(ServiceCinema::class.java).equalTo("id", serviceId).findFirst()?.let { realm.copyFromRealm(it) }
        }

    fun getShowTimesById(refCmd: String): ShowTime? = realmDataSource.findShowTimeByRefCmd(refCmd)

    fun loadShow(showId: String): Show? = realmDataSource.findShowById(showId)

    /** The stored showtimes of a film in the theaters of a cinema on the day of [date] in the cinemas' time zone. */
    fun getShowTimesByCinemaIdAndShowIdAndDate(idCinema: String, idShow: String, date: Date): List<ShowTime> {
        val theaters = realmDataSource.findCinemaById(idCinema)?.theaters?.map { it.id } ?: return emptyList()
        val day = DateUtils.formatDate(date, "yyyy-MM-dd")
        return realmDataSource.findShowTimesForFilmAndDate(idShow, date).filter { showTime ->
            showTime.theater in theaters && DateUtils.formatDate(showTime.time, "yyyy-MM-dd") == day
        }
    }
}
