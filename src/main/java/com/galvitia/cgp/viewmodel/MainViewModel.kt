package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.location.Location
import com.galvitia.cgp.data.createCachedObservable
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.AccountLogicImpl
import com.galvitia.cgp.data.logic.AppLaunchingLogic
import com.galvitia.cgp.data.logic.AppLaunchingLogicImpl
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.CinemaLocationLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.LanguageLogicImpl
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
import com.galvitia.cgp.data.remote.ApiHelper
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
import com.galvitia.cgp.utils.rx.RxBus as AppEventBus
import com.galvitia.cgp.utils.rx.SchedulerProvider
import web.TunnelWebLog
import java.util.Date

/**
 * Two AccountLogic arguments are taken: mAccountLogic is kept on this class, while accountLogic
 * goes to the base class and is the one getUserAccount casts.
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
                                    connectionBaseLogic = baseConnectionLogic,
                                    ticketLogic = ticketLogic,
                                    accountLogic = accountLogic,
                                    marquageEventLogic = mMarquageEventLogic,
                                    dataRepository = dataRepository,
                                    languageLogic = languageLogic )
{

    private val mAppLaunchingLogic: AppLaunchingLogic = appLaunchingLogic

        private fun getDataWithCache() {
            // The cast result is unused. Any other LanguageLogic throws ClassCastException here;
            // appLaunchingRoutine catches and logs it, and no launch data is requested.
            languageLogic as LanguageLogicImpl
            val language = AppBaseActivity.currentLanguage
            val repo = dataRepository

            // Step 1: One cached source per launch resource, each refreshed from its API endpoint.
            AppLogger.logger?.debug("singleCinemaMode : fetch settings")
            val settingsObservable = createCachedObservable(
                repo.apiClient,
                "https://api.moviehost.example/api/v1/settings?language=$language",
                { repo.getSettings() },
                { response -> repo.parseSettings(response, language) },
                { settings -> repo.saveSettings(settings) },
                false
            )
            val cinemaObservable = createCachedObservable(
                repo.apiClient,
                "https://api.moviehost.example/api/v4/cinemas?language=$language",
                { repo.getCinemas() },
                { response -> repo.parseCinemas(response, language) },
                { cinemas -> repo.saveCinemas(cinemas) },
                false
            )
            val tagsObservable = createCachedObservable(
                repo.apiClient,
                "https://api.moviehost.example/api/v1/tags?language=$language",
                { repo.getTags() },
                { response -> repo.parseTags(response, language) },
                { tags -> repo.saveTags(tags) },
                false
            )
            val versionObservable = createCachedObservable(
                repo.apiClient,
                "https://api.moviehost.example/api/v1/versions?language=$language",
                { repo.getVersions() },
                { response -> repo.parseVersions(response, language) },
                { versions -> repo.saveVersions(versions) },
                false
            )
            // Shows come straight from the repository, not from a cached source. The position in
            // zip must still match the List<Show> parameter of Function9.
            val showsObservable = repo.getShows(language)
            val contentRatingObservable = createCachedObservable(
                repo.apiClient,
                "https://api.moviehost.example/api/v1/content-ratings?language=$language",
                { repo.getContentRatings() },
                { response -> repo.parseContentRatings(response, language) },
                { contentRatings -> repo.saveContentRatings(contentRatings) },
                false
            )
            val alertObservable = createCachedObservable(
                repo.apiClient,
                "https://api.moviehost.example/api/v3/alerts?language=$language",
                { repo.getAlerts() },
                { response -> repo.parseAlerts(response, language) },
                { alerts -> repo.saveAlerts(alerts) },
                false
            )
            val eCardObservable = createCachedObservable(
                repo.apiClient,
                "https://api.moviehost.example/api/v1/vouchers?language=$language",
                { repo.getECards() },
                { response -> repo.parseECards(response, language) },
                { eCards -> repo.saveECards(eCards) },
                false
            )
            // This is the only source that passes true as the last argument; the other eight pass
            // false.
            val currentFilmObservable = createCachedObservable(
                repo.apiClient,
                "https://api.moviehost.example/api/v3/home/current?language=$language",
                { repo.getCurrentFilms() },
                { response -> repo.parseCurrentFilms(response, language) },
                { currentFilms -> repo.saveCurrentFilms(currentFilms) },
                true
            )

            // Step 2: Combine all the streams.
            val zipObservable = Observable.zip(
                settingsObservable, cinemaObservable, tagsObservable,
                versionObservable, showsObservable, contentRatingObservable,
                alertObservable, eCardObservable, currentFilmObservable,
                Function9 { settings: Settings, cinemas: List<Cinema>, tags: List<Tag>, version: List<Version>,
                            shows: List<Show>, contentRating: List<ContentRating>, alerts: List<Alert>,
                            eCards: List<Ecard>, currentFilms: List<CurrentFilm> ->
                    handleZipResponse(settings, cinemas, tags, version, shows, contentRating, alerts, eCards, currentFilms)
                }
            )
            // zip pairs the n-th item of each of the nine sources and emits only once all have
            // produced one. If any single source errors, the whole zip errors and the error branch
            // runs.
            zipObservable.performOnBackOutOnMain(schedulerProvider)
                    .subscribe(
                            { isDone: Boolean ->
                                if (isDone) {
                                    AppLogger.logger?.debug("appLaunchingRoutine : Subscribed ;)")
                                    AppEventBus.publisher.onNext(OnFinishAppLaunchingRoutine(true))
                                } else {
                                    AppLogger.logger?.error("appLaunchingRoutine : Network error")
                                    AppEventBus.publisher.onNext(OnFinishAppLaunchingRoutine(false))
                                }
                            },
                            { e: Throwable ->
                                AppLogger.logger?.error("appLaunchingRoutine : Error while getting inital data")
                                // Listeners get the same false result for an error in any of the
                                // nine sources as for the network-error branch, so they cannot
                                // tell which resource failed.
                                AppEventBus.publisher.onNext(OnFinishAppLaunchingRoutine(false))
                                e.printStackTrace()
                            }
                    )
                    .addTo(compositeDisposable)
    }

    // Only the counts are logged; the data itself is not used here, and the result is always true.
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
        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done Settings.categories " + settings.categories.size
        )

        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done Cinemas " + cinemas.size
        )

        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done Tags " + tags.size
        )

        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done Versionsgs " + version.size
        )

        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done Shows " + shows.size
        )

        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done ContentRatings " + contentRating.size
        )

        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done Alert " + alerts.size
        )

        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done Ecard " + eCards.size
        )

        TunnelWebLog.log(
                classname = "appLaunchingRoutine",
                message = "===> Done CurerntFilms " + currentFilms.size
        )

        return true
    }

    // getUserAccount and getDataWithCache both subscribe and return at once, so the data load does
    // not wait for the account fetch. The catch sees only exceptions thrown while building the
    // chains; later stream errors go to each subscribe's error handler.
    fun appLaunchingRoutine() {
        try {
            getUserAccount()
            getDataWithCache()

        }catch (e: Exception) {
            // e.message can be null, and toString() then gives the text "null".
            val message = e.message.toString()
            AppLogger.logger?.error("appLaunchingRoutine error : $message")
        }
    }

    fun getAlertForAllScreen(): Alert? {
        // use closes this Realm instance on return, so the result is copied out with copyFromRealm
        // to stay readable afterwards.
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val today = Date()
            // Only all-screen alerts whose window strictly contains now are kept; an alert
            // starting or ending exactly now is excluded. Among those, the earliest start wins.
            // For example, if active alerts started 1 and 3 days ago, the one from 3 days ago is
            // returned.
            val resList = realm.where(Alert::class.java)
                    .equalTo("type", Alert.TYPE_ALL_SCREEN)
                    .findAll()
                    .filter { today.after(it.startDate) && today.before(it.endDate) }
                    .sortedBy { it.startDate }
                    .firstOrNull()


            return if (resList != null) realm.copyFromRealm(resList) else null
        }
    }

    // Returns null when no cinema has this refVista.
    fun getCinemaIdFromRefVista(refVista: String): String? {
        val currentCinema = realmDataSource.findCinemaByVistaRef(refVista)
        return currentCinema?.id
    }

    fun getUserAccount(){
        // Throws ClassCastException if accountLogic is another AccountLogic implementation. This
        // uses the base-class accountLogic, not mAccountLogic.
        val disposable = (accountLogic as AccountLogicImpl).fetchUserAccount().performOnBackOutOnMain(schedulerProvider)
            .subscribe(
                { _: UserAccount ->
                    AppLogger.logger?.debug("tagClassName : User Account Fetched with success!!")
                    AppEventBus.publisher.onNext(OnRefreshUserAccount(0))
                },
                { e: Throwable ->
                    val message = "User Account Fetched with error!! " + e.message
                    AppLogger.logger?.error("tagClassName : $message")
                }
            )

        disposable.addTo( compositeDisposable )
    }

    fun handleFetchingLocation( location: Location ){
        val latitudePrefs = preferencesHelper as CPGPreferencesHelper
        // Coordinates are narrowed from Double to Float, which keeps about 7 significant digits.
        // For example, 48.856613 is stored as roughly 48.85661. apply() writes asynchronously.
        latitudePrefs.mPrefs.edit().putFloat( latitudePrefs.prefKeyLatitude, location.latitude.toFloat() ).apply()
        val longitudePrefs = preferencesHelper as CPGPreferencesHelper
        longitudePrefs.mPrefs.edit().putFloat( longitudePrefs.prefKeyLongitude, location.longitude.toFloat() ).apply()

        // Both casts throw ClassCastException unless the launching logic is AppLaunchingLogicImpl
        // and its cinemaLogic is a CinemaLocationLogic.
        val cinemaLogic = (mAppLaunchingLogic as AppLaunchingLogicImpl).cinemaLogic as CinemaLocationLogic
        val cinemaDistances = cinemaLogic.getCinemaDistances(location)
        // Store each cinema's distance from the user's position
        realmDataSource.executeTransaction { realm ->
            realm.where(Cinema::class.java).findAll().forEach { cinema ->
                cinemaDistances[cinema.id]?.let { cinema.distance = it }
            }
        }

        // The event is published only after the transaction call returns, following the preference
        // writes.
        AppEventBus.publisher.onNext( OnGetLocationEvent( true ) )
    }
}
