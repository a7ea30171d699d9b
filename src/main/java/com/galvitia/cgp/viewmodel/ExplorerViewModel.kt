/*
 * Supports an explorer screen: it saves a chosen cinema into a Realm-backed search history, reads
 * back the newest history entries, builds a full search request against the cinema API, and loads
 * news, technology and shows-by-genre lists. The three fetch methods follow one pattern: build an
 * Rx chain, schedule it with performOnBackOutOnMain and the scheduler provider, subscribe a
 * LambdaObserver that publishes the result as an event on RxBus, then add that observer to the
 * inherited compositeDisposable. Those methods return nothing, so callers receive their data only
 * by listening for the events. getSearchResults instead returns its Observable, and nothing is
 * sent until the caller subscribes.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.data.DataLoader
import com.galvitia.cgp.data.logic.CommonLogic
import com.galvitia.cgp.data.logic.FilmsLogic
import com.galvitia.cgp.data.logic.FilmsLogicImpl
import com.galvitia.cgp.data.logic.LambdaAdapter
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.LogicCallbackAdapter
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.ResultMapper
import com.galvitia.cgp.data.logic.SearchLogic
import com.galvitia.cgp.data.logic.SearchLogicImpl
import com.galvitia.cgp.data.logic.ShowsMapper
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.HistorySearch
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.getDistanceString
import com.galvitia.cgp.data.model.db.getMainAddress
import com.galvitia.cgp.data.model.events.OnGetNewsListEvent
import com.galvitia.cgp.data.model.events.OnGetShowsByGenreEvent
import com.galvitia.cgp.data.model.events.OnGetTechnologyListEvent
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.data.remote.ApiResponseMapper
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.data.repository.RepositoryIndexedConsumer
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.AppLogger
import app.data.realm.RealmDataSource
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.kotlin.where
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider
import java.util.ArrayList
import java.util.Date

class ExplorerViewModel(
    realmDataSource: RealmDataSource,
    preferencesHelper: PreferencesHelper,
    schedulerProvider: SchedulerProvider,
    mSearchLogic: SearchLogic,
    mMarquageEventLogic: MarquageEventLogic,
    mFilmsLogic: FilmsLogic,
    commonLogic: CommonLogic,
    dataRepository: DataRepository,
    languageLogic: LanguageLogic
) :
    BaseCommonViewModel(
        realmDataSource,
        preferencesHelper,
        dataRepository,
        languageLogic,
        commonLogic,
        schedulerProvider
    ) {

    private val mSearchLogic: SearchLogic
    private val mFilmsLogic: FilmsLogic
    val mMarquageEventLogic: MarquageEventLogic

    /**
     * The constructor parameters have the same names as these fields, so the assignments use this
     * to store the parameters rather than the parameters themselves.
     */
    init {
        this.mSearchLogic = mSearchLogic
        this.mMarquageEventLogic = mMarquageEventLogic
        this.mFilmsLogic = mFilmsLogic
    }

    fun saveCinemaHistory(cinema: Cinema) {

        val adresse = cinema.getMainAddress()

        val distanceStr = cinema.getDistanceString()

        // The current Date set here is the value getHistoryList sorts on, so the newest saved
        // cinema comes first.
        val historySearch = HistorySearch(cinema.id, cinema.name, adresse, 2, distanceStr, Date())

        // insertOrUpdate updates an existing object that has the same primary key instead of
        // failing, and it runs inside the transaction that the data source executes.
        realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(historySearch) }

    }

    fun getHistoryList(): List<HistorySearch> {
        // A separate Realm instance is opened from the data source's configuration and closed by
        // use; copyFromRealm detaches the results so they can still be read after that instance
        // closes.
        val searchs = Realm.getInstance(this.realmDataSource.realmConfiguration).use { realm ->
            realm.copyFromRealm(realm.where<HistorySearch>().findAll())
        }
        // Most recent searches first
        val sortedSearchs = searchs.sortedByDescending { it.date }

        // Only the SEARCH_ITEM_LIMITED newest entries are kept. For example, 5 stored entries
        // yield the first 3 of the sorted list, while 2 entries, or an empty history, are returned
        // as they are.
        if (sortedSearchs.size > SEARCH_ITEM_LIMITED) {
            val summitList = ArrayList<HistorySearch>()
            for (i in 0 until SEARCH_ITEM_LIMITED) {
                summitList.add(sortedSearchs[i])
            }
            return summitList
        }
        return sortedSearchs
    }

    fun getSearchResults(searchTerm: String): Observable<List<Any>> {
        // These casts require the concrete SearchLogicImpl and UserApiHelper. Any other
        // implementation throws ClassCastException before a request is built.
        val searchLogic = this.mSearchLogic as SearchLogicImpl
        val apiHelper = searchLogic.apiHelper as UserApiHelper
        val context = apiHelper.context

        // The request goes to the full-search path with a user-agent header, the common headers,
        // the search term as q and the current language. It uses the helper's own OkHttp client.
        val builder = Rx2AndroidNetworking.get(ApiEndPoints.wwwCinemaUrl() + "api/search/full")
            .addHeaders(ApiConstants.headerName, CommonHelpers.buildUserAgent(context))
            .addHeaders(ApiConstants.commonHeaders)
            .addQueryParameter("q", searchTerm)
            .addQueryParameter("language", apiHelper.languageLogic.language)
            .setOkHttpClient(apiHelper.createOkHttpClient())

        // getJSONArrayObservable only builds the call; no request is made until the returned chain
        // is subscribed.
        val response = builder.build().getJSONArrayObservable()

        // Each JSON array is converted by ApiResponseMapper. This step subscribes on the io
        // scheduler and is observed on the main thread before the provider's scheduling is added
        // below.
        val mapped = response.map(ApiResponseMapper(apiHelper, 4))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // doOnNext and doOnError pass values and errors to ResultMapper as side effects without
        // changing the stream, so errors still reach the subscriber.
        val filtered = mapped.doOnNext(ResultMapper(22)::invoke)

        val scheduled = filtered.doOnError(ResultMapper(23)::invoke).performOnBackOutOnMain(searchLogic.schedulerProvider)

        // The last map turns the converted response into search results through the search logic.
        return scheduled.map(searchLogic::toSearchResults)
    }

    fun fetchNews() {
        val repository = dataRepository
        val language = AppBaseActivity.language
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_NEWS + "?language=" + language

        // DataLoader.load receives the cache source, the URL, a database loader, a network fetch
        // and a RepositoryIndexedConsumer. The outcome arrives as a List of News.
        val observable = DataLoader.load(
                repository.cacheDataSource,
                url,
                { repository.loadNewsFromDb() },
                { repository.fetchNews(language) },
                RepositoryIndexedConsumer(repository, 8),
                false
            ).performOnBackOutOnMain(schedulerProvider)

        // On error the handler only logs, so no OnGetNewsListEvent is published for that attempt.
        // The completion and subscription hooks are empty.
        val observer = LambdaObserver<List<News>>(
            { results ->
                RxBus.publisher.onNext(OnGetNewsListEvent(results!!))
            },
            { e ->
                AppLogger.logger?.error("fetchNews : fetchNews error")
                e.printStackTrace()
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        // Adding the observer to compositeDisposable means that clearing the shared container also
        // disposes this subscription.
        compositeDisposable.add(observer)
    }

    fun fetchTechnos() {
        val repository = dataRepository
        val language = AppBaseActivity.language
        // Unlike fetchNews, this request uses the V1 localized base URL.
        val url = ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_GPXP + "?language=" + language

        val observable = DataLoader.load(
                repository.cacheDataSource,
                url,
                { repository.loadTechnosFromDb() },
                { repository.fetchTechnos(language) },
                RepositoryIndexedConsumer(repository, 11),
                false
            ).performOnBackOutOnMain(schedulerProvider)

        val observer = LambdaObserver<List<Techno>>(
            { technologies ->
                val message = "ExplorerViewModel fetchTechnos = " + technologies.size
                // Only the list size is logged, not the items.
                AppLogger.logger?.debug("technos : " + message)
                RxBus.publisher.onNext(OnGetTechnologyListEvent(technologies))
            },
            { e ->
                AppLogger.logger?.error("fetchTechnos : fetchTechnos error")
                e.printStackTrace()
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun getShowsByGenre(language: String) {
        // This cast requires FilmsLogicImpl; any other FilmsLogic implementation throws
        // ClassCastException before the chain is built.
        val filmsLogic = this.mFilmsLogic as FilmsLogicImpl

        // Shows are fetched, processed for the language, and then grouped into a map from String
        // keys to show lists. That map is published as OnGetShowsByGenreEvent.
        val observable = filmsLogic.fetchShows(language)
                .map { shows -> filmsLogic.processCinemaShows(language, shows) }
                .map(filmsLogic::groupShowsByGenre).performOnBackOutOnMain(schedulerProvider)

        val observer = LambdaObserver<Map<String, List<Show>>>(
            { showsByGenreResult ->
                RxBus.publisher.onNext(OnGetShowsByGenreEvent(showsByGenreResult!!))
            },
            { e ->
                AppLogger.logger?.error("FilmsViewModel th : getCinemaShowsForCloserCinema noooop")
                e.printStackTrace()
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        // Like the fetch methods above, the observer is kept in compositeDisposable.
        compositeDisposable.add(observer)
    }

    companion object {

        /**
         * This cap limits how many history entries getHistoryList returns.
         */
        const val SEARCH_ITEM_LIMITED: Int = 3
    }


}
