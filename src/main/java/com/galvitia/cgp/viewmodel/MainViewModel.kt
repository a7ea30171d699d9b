/*
 * Loads the app's launch data and answers a few main-screen lookups. appLaunchingRoutine starts
 * the user-account load and getDataWithCache. getDataWithCache builds one stream per launch
 * resource: eight come from createCachedObservable, which pairs a Realm or preferences read with a
 * Resource-wrapped API call, and shows come from a direct, uncached API call. It then zips all
 * nine and reports the result as an OnFinishAppLaunchingRoutine event on RxBus. Separately,
 * getAlertForAllScreen and getCinemaIdFromRefVista read Realm, and handleFetchingLocation stores
 * the user's position and cinema distances before publishing OnGetLocationEvent.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.location.Location
import com.galvitia.cgp.data.createCachedObservable
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.AppLaunchingLogic
import com.galvitia.cgp.data.logic.CinemaLogicBase
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.CinemaLocationLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.CPGLanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.db.Alert
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ContentRating
import com.galvitia.cgp.data.model.db.CurrentFilm
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnFinishAppLaunchingRoutine
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.model.events.OnRefreshUserAccount
import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.model.db.SingleCinemaMode
import com.galvitia.cgp.data.model.db.alertResponseListToAlertList
import com.galvitia.cgp.data.model.db.cinemasResponseListToCinemasList
import com.galvitia.cgp.data.model.db.contentRatingResponseListToContentRatingsList
import com.galvitia.cgp.data.model.db.currentFilmResponseToListCurrentFilm
import com.galvitia.cgp.data.model.db.ecardResponseListToEcardList
import com.galvitia.cgp.data.model.db.settingsResponseToSettings
import com.galvitia.cgp.data.model.db.showsListResponseV5ListToShowsList
import com.galvitia.cgp.data.model.db.tagsResponseListToTagsList
import com.galvitia.cgp.data.model.db.versionsResponseListToVersionsList
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHelper
import io.realm.RealmModel
import retrofit2.Response
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.AppLogger
import io.reactivex.Observable
import io.reactivex.functions.Function9
import io.reactivex.rxkotlin.addTo
import io.realm.Realm
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider
import web.TunnelWebLog
import java.util.Date

/**
 * mMarquageEventLogic is kept as a property and also handed to the base class as
 * marquageEventLogic. The accountLogic parameter goes to the base class, while mAccountLogic is a
 * separate property of the same type.
 */
class MainViewModel(realmDataSource: RealmDataSource,
                                            preferencesHelper: PreferencesHelper,
                                            schedulerProvider: SchedulerProvider,
                                            appLaunchingLogic: AppLaunchingLogic,
                                            val mMarquageEventLogic: MarquageEventLogic,
                                            val mAccountLogic: AccountLogic,
                                            ticketLogic: TicketLogic,
                                            baseConnectionLogic: BaseConnectionLogic,
                                            accountLogic: AccountLogic,
                                            dataRepository: DataRepository,
                                            languageLogic: LanguageLogic,
                                            val apiHelper: ApiHelper

) : ConnectionBaseViewModelCommon( schedulerProvider =  schedulerProvider,
                                    realmDataSource = realmDataSource,
                                    preferencesHelper = preferencesHelper,
                                    baseConnectionLogic = baseConnectionLogic,
                                    ticketLogic = ticketLogic,
                                    accountLogic = accountLogic,
                                    marquageEventLogic = mMarquageEventLogic,
                                    dataRepository = dataRepository,
                                    mLanguageLogic = languageLogic )
{

    // Kept only for handleFetchingLocation, which casts it down to reach the location-aware cinema
    // logic.
    private val mAppLaunchingLogic: AppLaunchingLogic = appLaunchingLogic

        // Builds and subscribes to the launch streams and then returns. Results and errors arrive
        // later in the subscribe callbacks, not in this call.
        private fun getDataWithCache() {
            // A bare cast: it throws ClassCastException unless languageLogic is a
            // CPGLanguageLogic, and appLaunchingRoutine's catch then logs it before any stream is
            // built.
            languageLogic as CPGLanguageLogic
            // Read once, so every API call and every cache key in this run uses the same language
            // even if it changes mid-launch.
            val language = AppBaseActivity.currentLanguage
            val repo = dataRepository

            // Step 1: One cached source per launch resource, each refreshed from its API endpoint.
            AppLogger.logger?.debug("singleCinemaMode : fetch settings")
            // All nine sources share this one API service instance.
            val api = repo.remoteDataSource.apiService
            // The same URL string is passed to the API call and used to form the cache key, so for
            // language "fr" the key is settingsUrl followed by "?language=fr", keeping each
            // language's cache apart.
            val settingsUrl = ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_SETTINGS
            // The stored side emits the first Settings row, which is safe because stored has
            // already dropped empty results. The save side goes through saveSettings rather than
            // save, so old settings rows are cleared first.
            val settingsObservable = createCachedObservable(
                repo.cacheDataSource,
                "$settingsUrl?language=$language",
                { stored(Settings::class.java).map { (it as List<*>).first()!! } },
                { fetched(api.getSettingsApi(settingsUrl, language)) { it.settingsResponseToSettings() } },
                { settings -> saveSettings(settings as Settings) },
                false
            )
            // Cinemas use the V4 base URL while most other resources use V1.
            val cinemasUrl = ApiEndPoints.getLocalizedAPIURLV4() + ApiEndPoints.ENDPOINT_CINEMAS
            val cinemaObservable = createCachedObservable(
                repo.cacheDataSource,
                "$cinemasUrl?language=$language",
                { stored(Cinema::class.java) },
                { fetched(api.getCinemasApi(cinemasUrl, language)) { it.cinemasResponseListToCinemasList() } },
                { cinemas -> save(cinemas) },
                false
            )
            // Tags follow the same pattern: a Realm copy as the cached side, converted API rows
            // saved by key.
            val tagsUrl = ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_TAGS
            val tagsObservable = createCachedObservable(
                repo.cacheDataSource,
                "$tagsUrl?language=$language",
                { stored(Tag::class.java) },
                { fetched(api.getTagsApi(tagsUrl, language)) { it.tagsResponseListToTagsList() } },
                { tags -> save(tags) },
                false
            )
            // The versions' cached side reads preferences instead of Realm. The filter makes an
            // empty stored list emit nothing, matching what stored does for an empty table.
            val versionsUrl = ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_VERSIONS
            val versionObservable = createCachedObservable(
                repo.cacheDataSource,
                "$versionsUrl?language=$language",
                { Observable.just<Any>(preferencesHelper.getVersions()).filter { (it as List<*>).isNotEmpty() } },
                { fetched(api.getVersionsApi(versionsUrl, language)) { it.versionsResponseListToVersionsList() } },
                { versions -> @Suppress("UNCHECKED_CAST") preferencesHelper.saveVersions(versions as List<Version>) },
                false
            )
            // Shows have no cached side, so the API is called on every launch and each converted
            // list is saved before zip receives it. Errors in this chain are not turned into a
            // Resource, so they reach zip and end in the error callback below.
            val showsObservable = api.getShowsApiV5(ApiEndPoints.getLocalizedAPIURLV5() + ApiEndPoints.ENDPOINT_SHOWS, language)
                .map { response -> DataRepository.bodyOf(response).showsListResponseV5ListToShowsList(false) }
                .doOnNext { shows -> save(shows) }
            // Content ratings follow the common pattern on the V1 base URL.
            val contentRatingsUrl = ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_CONTENT_RATING
            val contentRatingObservable = createCachedObservable(
                repo.cacheDataSource,
                "$contentRatingsUrl?language=$language",
                { stored(ContentRating::class.java) },
                { fetched(api.getContentRatingsApi(contentRatingsUrl, language)) { it.contentRatingResponseListToContentRatingsList() } },
                { contentRatings -> save(contentRatings) },
                false
            )
            // Alerts use the V3 base URL. These saved rows are the ones getAlertForAllScreen later
            // queries.
            val alertsUrl = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_ALERTS
            val alertObservable = createCachedObservable(
                repo.cacheDataSource,
                "$alertsUrl?language=$language",
                { stored(Alert::class.java) },
                { fetched(api.getAlertsApi(alertsUrl, language)) { it.alertResponseListToAlertList() } },
                { alerts -> save(alerts) },
                false
            )
            // eCards follow the common pattern on the V1 base URL.
            val eCardsUrl = ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_ECARDS
            val eCardObservable = createCachedObservable(
                repo.cacheDataSource,
                "$eCardsUrl?language=$language",
                { stored(Ecard::class.java) },
                { fetched(api.getEcardsApi(eCardsUrl, language)) { it.ecardResponseListToEcardList() } },
                { eCards -> save(eCards) },
                false
            )
            // Current films are the only source that passes true as the final argument to
            // createCachedObservable.
            val currentFilmsUrl = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_HOME_CURRENT_FILM
            val currentFilmObservable = createCachedObservable(
                repo.cacheDataSource,
                "$currentFilmsUrl?language=$language",
                { stored(CurrentFilm::class.java) },
                { fetched(api.getCurrentFilmHome(currentFilmsUrl, language)) { it.currentFilmResponseToListCurrentFilm() } },
                { currentFilms -> save(currentFilms) },
                true
            )

            // Step 2: Combine all the streams.
            val zipObservable = Observable.zip(
                settingsObservable, cinemaObservable, tagsObservable,
                versionObservable, showsObservable, contentRatingObservable,
                alertObservable, eCardObservable, currentFilmObservable,
                Function9 { settings: Any, cinemas: Any, tags: Any, version: Any,
                            shows: List<Show>, contentRating: Any, alerts: Any,
                            eCards: Any, currentFilms: Any ->
                    @Suppress("UNCHECKED_CAST")
                    handleZipResponse(settings as Settings, cinemas as List<Cinema>, tags as List<Tag>, version as List<Version>,
                        shows, contentRating as List<ContentRating>, alerts as List<Alert>, eCards as List<Ecard>,
                        currentFilms as List<CurrentFilm>)
                }
            )
            // Observable.zip emits only once every one of the nine sources has emitted, and an
            // error from any source goes to the error callback. Each emission or error therefore
            // publishes exactly one OnFinishAppLaunchingRoutine. The subscription is added to the
            // base class's compositeDisposable.
            zipObservable.performOnBackOutOnMain(schedulerProvider)
                    .subscribe(
                            { isDone: Boolean ->
                                if (isDone) {
                                    AppLogger.logger?.debug("appLaunchingRoutine : Subscribed ;)")
                                    // Listeners on RxBus learn that launch loading succeeded.
                                    RxBus.publisher.onNext(OnFinishAppLaunchingRoutine(true))
                                } else {
                                    // handleZipResponse returns true in every case, so this branch
                                    // is reached only if that changes.
                                    AppLogger.logger?.error("appLaunchingRoutine : Network error")
                                    RxBus.publisher.onNext(OnFinishAppLaunchingRoutine(false))
                                }
                            },
                            { e: Throwable ->
                                AppLogger.logger?.error("appLaunchingRoutine : Error while getting inital data")
                                // A failed launch is published as well, so listeners waiting on
                                // the event still get an answer.
                                RxBus.publisher.onNext(OnFinishAppLaunchingRoutine(false))
                                e.printStackTrace()
                            }
                    )
                    .addTo(compositeDisposable)
    }

    /** The copy of [type] that Realm holds, as the cached side of a launch resource: nothing while Realm has none. */
    private fun <T : RealmModel> stored(type: Class<T>): Observable<Any> =
        realmDataSource.queryAsync { realm -> realm.copyFromRealm(realm.where(type).findAll()) }
            .filter { it.isNotEmpty() }
            .map { it }

    /** The backend's answer as a Resource: its body turned by [convert], or the error of the call. */
    private fun <R> fetched(call: Observable<Response<R>>, convert: (R) -> Any): Observable<Any> =
        call.map<Any> { response ->
            val body = response.body()
            // Success needs both a 2xx status and a non-null body. Either failing gives an error
            // Resource instead of an exception.
            if (response.isSuccessful && body != null) {
                // If convert throws, map sends the exception downstream, and the onErrorReturn
                // below turns it into an error Resource too.
                Resource.success(convert(body))
            } else {
                // The message has a leading space: a 500 with "Internal Server Error" gives " 500
                // Internal Server Error". Transport failures such as timeouts are handled by
                // onErrorReturn, which uses the exception's message.
                Resource.error<Any>(" " + response.code() + " " + response.message())
            }
        }.onErrorReturn { error -> Resource.error<Any>(error.message ?: error.toString()) }

    /** Keeps the fetched rows in Realm, replacing those with the same key. */
    private fun save(items: Any) {
        // The cast checks only that items is a List, so the element types are not verified at this
        // point. Rows missing from the new list are left in Realm.
        @Suppress("UNCHECKED_CAST")
        realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(items as List<RealmModel>) }
    }

    /** The settings replace the stored ones, and with them the single-cinema mode they hold. */
    private fun saveSettings(settings: Settings) {
        // All three steps run in one transaction, so readers never see a state with the old
        // settings deleted and the new ones not yet inserted.
        realmDataSource.executeTransaction { realm ->
            realm.where(SingleCinemaMode::class.java).findAll().deleteAllFromRealm()
            // Clearing Settings before inserting leaves only the new row, even when its key
            // differs from the old one.
            realm.where(Settings::class.java).findAll().deleteAllFromRealm()
            realm.insertOrUpdate(settings)
        }
    }

    // Takes the values already converted by the zip. It only logs each one's size and does no
    // further processing.
    private fun handleZipResponse(
            settings: Settings,
            cinemas: List<Cinema>,
            tags: List<Tag>,
            version: List<Version>,
            shows: List<Show>,
            contentRating: List<ContentRating>,
            alerts: List<Alert>,
            eCards: List<Ecard>,
            currentFilms: List<CurrentFilm>
    ): Boolean {
        // TunnelWebLog receives one line per resource under the "appLaunchingRoutine" tag, so
        // launch counts can be traced together.
        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done Settings.categories " + settings.categories.size
        )

        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done Cinemas " + cinemas.size
        )

        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done Tags " + tags.size
        )

        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done Versionsgs " + version.size
        )

        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done Shows " + shows.size
        )

        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done ContentRatings " + contentRating.size
        )

        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done Alert " + alerts.size
        )

        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done Ecard " + eCards.size
        )

        TunnelWebLog.log(
                tag = "appLaunchingRoutine",
                message = "===> Done CurerntFilms " + currentFilms.size
        )

        // Always true, so the subscriber's success branch runs whenever all nine values arrive.
        return true
    }

    // Entry point for launch loading. The account request starts first, but both requests run
    // independently, with no order between their results.
    fun appLaunchingRoutine() {
        // This catches only exceptions thrown while building and subscribing, such as the cast in
        // getDataWithCache. Stream errors go to each subscribe's error callback instead.
        try {
            getUserAccount()
            getDataWithCache()

        }catch (e: Exception) {
            // When the exception has no message, this is the string "null".
            val message = e.message.toString()
            AppLogger.logger?.error("appLaunchingRoutine error : $message")
        }
    }

    // Opens its own Realm on the calling thread, and use closes it on return.
    fun getAlertForAllScreen(): Alert? {
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val today = Date()
            // The filter runs in memory after findAll, and both bounds are strict, so an alert is
            // excluded at its exact start or end instant. If two alerts starting 3 days and 1 day
            // ago are both active, the one from 3 days ago is returned.
            val resList = realm.where(Alert::class.java)
                    .equalTo("type", Alert.TYPE_ALL_SCREEN)
                    .findAll()
                    .filter { today.after(it.startDate) && today.before(it.endDate) }
                    .sortedBy { it.startDate }
                    .firstOrNull()


            // Copies the alert out of Realm so it can still be read after use closes the instance.
            return if (resList != null) realm.copyFromRealm(resList) else null
        }
    }

    // Returns null when no cinema matches refVista.
    fun getCinemaIdFromRefVista(refVista: String): String? {
        val currentCinema = realmDataSource.findCinemaByVistaRef(refVista)
        return currentCinema?.id
    }

    // Only success publishes an event. On failure the error is logged and listeners are not
    // notified.
    fun getUserAccount(){
        // This uses the base-class accountLogic, not mAccountLogic.
        val disposable = accountLogic.loadCGPUser().performOnBackOutOnMain(schedulerProvider)
            .subscribe(
                { _: UserAccount ->
                    AppLogger.logger?.debug("tagClassName : User Account Fetched with success!!")
                    // The event carries the fixed value 0.
                    RxBus.publisher.onNext(OnRefreshUserAccount(0))
                },
                { e: Throwable ->
                    val message = "User Account Fetched with error!! " + e.message
                    AppLogger.logger?.error("tagClassName : $message")
                }
            )

        disposable.addTo( compositeDisposable )
    }

    fun handleFetchingLocation( location: Location ){
        // Coordinates are narrowed from Double to Float, which keeps about 7 significant digits.
        // For example, 48.856613 is stored as roughly 48.85661. The writes are asynchronous.
        preferencesHelper.setLocationLatitude( location.latitude.toFloat() )
        // Latitude and longitude are written as separate calls rather than as one paired update.
        preferencesHelper.setLocationLongitude( location.longitude.toFloat() )

        // Both casts throw ClassCastException unless the launching logic is CinemaLogicBase and its
        // cinemaLogic is a CinemaLocationLogic.
        val cinemaLogic = (mAppLaunchingLogic as CinemaLogicBase).cinemaLogic as CinemaLocationLogic
        // The result is used as a map from cinema id to distance.
        val cinemaDistances = cinemaLogic.getNearestCinemas(location)
        // Store each cinema's distance from the user's position
        realmDataSource.executeTransaction { realm ->
            realm.where(Cinema::class.java).findAll().forEach { cinema ->
                cinemaDistances[cinema.id]?.let { cinema.distance = it }
            }
        }

        // Published unconditionally once the preference writes and the Realm transaction call have
        // returned.
        RxBus.publisher.onNext( OnGetLocationEvent( true ) )
    }
}
