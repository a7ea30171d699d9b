package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.data.remote.ApiEndPoints
import io.realm.RealmList

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.room.AppHelpers
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.ShowtimeSource
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.FilterLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.FeelingShowDetails
import com.galvitia.cgp.data.model.db.HistorySearch
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowCinemas
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.message.Filter
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.cytenix.Pathe2.R
import java.util.Date

/**
 * The film page: the film, its likes, the cinemas that show it and their showtimes per day with
 * the filters of the showtimes, its content ratings, and the search history it joins.
 */
class FilmViewModel(
    schedulerProvider: SchedulerProvider,
    preferencesHelper: PreferencesHelper,
    baseCalendarLogic: ShowtimeSource,
    mMarquageEventLogic: MarquageEventLogic,
    baseConnectionLogic: BaseConnectionLogic,
    ticketLogic: TicketLogic,
    private val filterLogic: FilterLogic,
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

    private val _filterSeanceParameters = MutableStateFlow(FilterSeanceObject())

    /** The filter of the showtimes, for the badge that counts its choices. */
    val filterSeanceParameters: StateFlow<FilterSeanceObject>
        get() = _filterSeanceParameters

    fun updateFilters(filterSeanceObject: FilterSeanceObject, scheduleLabels: List<String>) {
        // The list is replaced, not merged. scheduleLabels needs at least four entries.
        _filters.clear()
        _filters.addAll(
            filterSeanceObject.getMergedFilters(scheduleLabels[0], scheduleLabels[1], scheduleLabels[2], scheduleLabels[3])
        )
        _filterSeanceParameters.value = filterSeanceObject
    }

    fun removeFilter(filter: Filter): Boolean = _filters.remove(filter)

    fun getShowtimeWithDateVersionTag(list: List<ShowTime>, filterSeanceObject: FilterSeanceObject): List<ShowTime> =
        filterLogic.getShowtimeWithDateVersionTag(list, filterSeanceObject)

    /** The film from the store, else from the server. */
    fun getShow(showId: String): Observable<Show> =
        realmDataSource.findShowById(showId)?.let { Observable.just(it) } ?: fetchShowById(showId)

    /** The stored film of a slug (links name films by slug), null when the store doesn't know it. */
    fun getShowWithSlug(slug: String): Show? = realmDataSource.findShowBySlug(slug)

    /** The likes and wishes of a film. */
    fun fetchHotDetailsByShowId(showId: String): Observable<FeelingShowDetails> =
        dataRepository.remoteDataSource.apiService.getHotShowByIdShowApiV2(
            ApiEndPoints.appsServiceUrl() + "api/v2/" + ApiEndPoints.ENDPOINT_HOT_SHOW_V2.replace("{idShow}", showId),
            AppBaseActivity.currentLanguage
        ).map { response ->
            DataRepository.bodyOf(response).let { FeelingShowDetails(it.showId, it.totalEmotion, it.totalIntention) }
        }.doOnNext { details -> realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(details) } }

    /** The cinemas that show a film, kept in the store for its days with showtimes. */
    fun getCinemasForShow(showId: String): Observable<ShowCinemas> =
        dataRepository.remoteDataSource.apiService.getShowCinemasApi(
            ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_SHOW_CINEMAS.replace("{showId}", showId),
            AppBaseActivity.currentLanguage
        ).map { response ->
            DataRepository.bodyOf(response).let { ShowCinemas(it.idShow, RealmList<String>().apply { addAll(it.cinemas) }) }
        }.doOnNext { cinemas -> realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(cinemas) } }

    fun getCinema(theaterId: String): Cinema? = realmDataSource.findCinemaByTheaterId(theaterId)

    fun getShowTimesById(refCmd: String): ShowTime? = realmDataSource.findShowTimeByRefCmd(refCmd)

    /** Keeps a film opened from the search in the search history, with its release date line. */
    fun saveShowHistory(show: Show, releaseFormat: String) {
        // Type 1 is a film entry of the history (2 a cinema one, see the explorer).
        val history = HistorySearch(show.id, show.name, DateUtils.formatDate(DateUtils.parseDate(show.releasedAts?.let { AppHelpers.parseReleaseDates(it).firstOrNull()?.date }), releaseFormat), 1, null, Date())
        realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(history) }
    }

    /** The content that shares a film: its name and the link of its page. */
    fun shareText(show: Show, context: Context): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, show.name)
        putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_film_text, show.name, show.slug ?: show.id))
    }

    /** An age rating is a number of years ("6", "12", "16"...). */
    fun isAgeRating(contentRating: String): Boolean =
        getContentRatingTitle(contentRating)?.all { it.isDigit() } == true

    /** The mark of a content rating for the film page, null when it is no age rating. */
    fun getContentRatingDrawable(contentRating: String, context: Context): Drawable? =
        if (isAgeRating(contentRating)) context.getDrawable(R.drawable.ic_content_rating) else null
}
