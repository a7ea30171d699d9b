package com.galvitia.cgp.data.repository

import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.cache.CPGCacheStorageService
import com.galvitia.cgp.data.model.db.CinemaDetail
import com.galvitia.cgp.data.model.db.CinemaShow
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.CinemaShowsResponse
import com.galvitia.cgp.data.model.db.ContentRating
import com.galvitia.cgp.data.model.db.Days
import com.galvitia.cgp.data.model.db.Highlighted
import com.galvitia.cgp.data.model.db.HomeFeaturing
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.convertTechnosResponseListToTechnosList
import com.galvitia.cgp.data.model.db.newsResponseListToNewsList
import com.galvitia.cgp.data.model.db.contentRatingResponseListToContentRatingsList
import com.galvitia.cgp.data.model.db.convertCinemaDetailResponseToCinemaDetail
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowCinemas
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.TechnoShows
import com.galvitia.cgp.data.model.db.homeFeaturingResponseListToHomeFeaturingList
import com.galvitia.cgp.data.model.db.showResponseToShow
import com.galvitia.cgp.data.model.db.showTimeResponseListToShowTimesList
import com.galvitia.cgp.data.model.db.technoShowResponseListToTechnoShows
import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiRequestHelper
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.utils.DateUtils
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import retrofit2.HttpException
import retrofit2.Response
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The catalogue of the app: each answer of the backend is kept in Realm as it arrives, and when
 * the backend cannot be reached the copy kept in Realm answers instead.
 */
@Singleton
class DataRepository @Inject constructor(
    val remoteDataSource: ApiRequestHelper,
    mRealmDataSource: RealmDataSource,
    val auth0DataSource: Auth0DataSource,
    mCpgCacheStorageService: CPGCacheStorageService,
    val preferencesHelper: PreferencesHelper
) {
    val realmDataSource: RealmDataSource = mRealmDataSource

    /** The Realm store, under the name the repository streams use. */
    val localDataSource: RealmDataSource = mRealmDataSource

    val cacheDataSource: CPGCacheStorageService = mCpgCacheStorageService

    /** The content ratings (age ratings) of the catalogue; they are the same for every cinema. */
    fun getContentRatings(cinemaId: String, language: String): Observable<List<ContentRating>> =
        remoteDataSource.apiService.getContentRatingsApi(ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_CONTENT_RATING, language)
            .map { response -> bodyOf(response).contentRatingResponseListToContentRatingsList() }
            .doOnNext { ratings -> save(ratings) }
            .onErrorResumeNext { _: Throwable -> stored(ContentRating::class.java) }

    /**
     * The show times of cinema [cinemaId] on [date] in the theaters [theatersIdList]; all of the
     * cinema's show times when the list is empty.
     */
    fun getShowtimes(date: Date, theatersIdList: List<String>, cinemaId: String, language: String): Observable<List<ShowTime>> {
        val day = dayOf(date)
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_SHOW_TIMES
            .replace("{idCinema}", cinemaId).replace("{date}", day)
        return remoteDataSource.apiService.getShowTimesApi(url, language)
            .map { response -> bodyOf(response).showTimeResponseListToShowTimesList("", day) }
            .doOnNext { showTimes -> save(showTimes) }
            .onErrorResumeNext { _: Throwable ->
                realmDataSource.queryAsync { realm ->
                    val theaters = theatersIdList.ifEmpty { realmDataSource.findCinemaById(cinemaId)?.theaters?.map { it.id }.orEmpty() }
                    realm.copyFromRealm(realm.where(ShowTime::class.java).equalTo("dateShow", day).`in`("theater", theaters.toTypedArray()).findAll())
                }
            }
            .map { showTimes -> showTimes.filter { theatersIdList.isEmpty() || it.theater in theatersIdList } }
    }

    /** The shows that cinema [cinemaId] plays, with their days, sorted by the backend's order. */
    fun getCinemaShows(cinemaId: String, language: String): Observable<CinemaShows> {
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_CINEMA_SHOWS.replace("{idCinema}", cinemaId)
        return remoteDataSource.apiService.getCinemaShowsApi(url, language)
            .map { response -> toCinemaShows(cinemaId, bodyOf(response)) }
            .doOnNext { cinemaShows -> save(listOf(cinemaShows)) }
            .onErrorResumeNext { error: Throwable ->
                realmDataSource.findCinemaShowsByCinemaId(cinemaId)?.let { Observable.just(it) } ?: Observable.error(error)
            }
    }

    /**
     * The details of cinema [cinemaId] (prices, services, e-cards, passes, legends, slides), kept
     * in Realm; the stored details answer when the backend fails.
     */
    fun getCinemaDetail(cinemaId: String, language: String): Observable<CinemaDetail> {
        val url = ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_CINEMA_DETAIL.replace("{idCinema}", cinemaId)
        return remoteDataSource.apiService.getCinemaDetailsApi(url, language)
            .map { response -> bodyOf(response).convertCinemaDetailResponseToCinemaDetail() }
            .doOnNext { detail -> save(listOf(detail)) }
            .onErrorResumeNext { error: Throwable ->
                val stored = Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
                    realm.where(CinemaDetail::class.java).equalTo("id", cinemaId).findFirst()?.let { realm.copyFromRealm(it) }
                }
                stored?.let { Observable.just(it) } ?: Observable.error(error)
            }
    }

    /**
     * The cinemas where show [showId] plays, kept in Realm; [tags] are the tags of its show times
     * in the cinema it was listed for.
     */
    fun fetchShowTheaters(showId: String, language: String, tags: List<String>): Observable<ShowCinemas> {
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_SHOW_CINEMAS.replace("{showId}", showId)
        return remoteDataSource.apiService.getShowCinemasApi(url, language)
            .map { response ->
                val body = bodyOf(response)
                ShowCinemas(showId, RealmList<String>().apply { addAll(body.cinemas) })
            }
            .doOnNext { showCinemas -> save(listOf(showCinemas)) }
    }

    /** The show [id] with its details; [cinemaId] is the cinema it is shown for, when there is one. */
    fun getShowById(id: String, language: String, cinemaId: String?): Observable<Show> {
        val url = ApiEndPoints.getLocalizedAPIURLV6() + ApiEndPoints.ENDPOINT_SHOW_BY_ID.replace("{idShow}", id)
        return remoteDataSource.apiService.getShowByIdApiV5(url, language)
            .map { response -> bodyOf(response).showResponseToShow(true) }
            .doOnNext { show -> save(listOf(show)) }
            .onErrorResumeNext { error: Throwable ->
                realmDataSource.findShowById(id)?.let { Observable.just(it) } ?: Observable.error(error)
            }
    }

    /** The show known to the partners under [externalId]. */
    fun getShowByExternalId(externalId: String, language: String): Observable<Show> {
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_EXTERNAL_SHOWS.replace("{externalId}", externalId)
        return remoteDataSource.apiService.getShowByExternalIdApi(url, language)
            .map { response -> bodyOf(response).showResponseToShow(true) }
            .doOnNext { show -> save(listOf(show)) }
    }

    /** The featured shows of the home screen, of the user's favourite genre when there is one. */
    fun fetchHomeFeaturing(language: String, favoriteGenre: String?): Observable<List<HomeFeaturing>> {
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_HOME_FEATURING
        val featuring = if (favoriteGenre.isNullOrEmpty()) {
            remoteDataSource.apiService.getHomeFeaturingApi(url, language)
        } else {
            remoteDataSource.apiService.getHomeFeaturingApiGenre(url, language, favoriteGenre)
        }
        return featuring.map { response -> bodyOf(response).homeFeaturingResponseListToHomeFeaturingList() }
    }

    /** The shows of technology [idTechno] over all cinemas. */
    fun fetchTechnoShows(idTechno: String, language: String): Observable<TechnoShows> {
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_GPXP_SHOWS.replace("{idTechno}", idTechno)
        return remoteDataSource.apiService.getTechnoShowsApi(url, language)
            .map { response -> bodyOf(response).technoShowResponseListToTechnoShows(idTechno, "") }
            .doOnNext { technoShows -> save(listOf(technoShows)) }
    }

    /** The shows of technology [idTechno] in cinema [idCinema]. */
    fun fetchTechnoCinemaShows(idTechno: String, idCinema: String, language: String): Observable<TechnoShows> {
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_GPXP_CINEMA_SHOWS
            .replace("{idTechno}", idTechno).replace("{idCinema}", idCinema)
        return remoteDataSource.apiService.getTechnoCinemaShowsApi(url, language)
            .map { response -> bodyOf(response).technoShowResponseListToTechnoShows(idTechno, idCinema) }
            .doOnNext { technoShows -> save(listOf(technoShows)) }
    }

    /** The show times of technology [idTechno] on [formattedDate] ("yyyy-MM-dd"). */
    fun fetchTechnoShowTimes(idTechno: String, formattedDate: String, language: String): Observable<List<ShowTime>> {
        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_GPXP_SHOW_TIMES
            .replace("{idTechno}", idTechno).replace("{date}", formattedDate)
        return remoteDataSource.apiService.getShowTimesByTechnoApi(url, language)
            .map { response -> bodyOf(response).showTimeResponseListToShowTimesList(idTechno, formattedDate) }
            .doOnNext { showTimes -> save(showTimes) }
    }

    /** The stored highlighted films of technology [idTechno], in their order; no emission when none is stored. */
    fun loadHighlightedFromDb(idTechno: String): Observable<List<Highlighted>> =
        realmDataSource.queryAsync { realm ->
            realm.copyFromRealm(realm.where(Highlighted::class.java).equalTo("idTechno", idTechno).sort("order").findAll())
        }.filter { highlighted -> highlighted.isNotEmpty() }

    /** The highlighted films (their ids) of technology [idTechno] at [url], as the Resource of a cached fetch. */
    fun fetchHighlighted(url: String, language: String, idTechno: String): Observable<Any> =
        resourceOf(remoteDataSource.apiService.getShowsHighlightedByTechnoApi(url, language)) { ids ->
            ids.mapIndexed { order, id -> Highlighted(id, idTechno, order) }
        }

    fun saveHighlighted(highlighted: List<Highlighted>) = save(highlighted)

    /** The stored show times of technology [idTechno] on [formattedDate] ("yyyy-MM-dd"); no emission when none is stored. */
    fun loadShowTimesFromDb(idTechno: String, formattedDate: String): Observable<List<ShowTime>> =
        realmDataSource.queryAsync { realm ->
            realm.copyFromRealm(realm.where(ShowTime::class.java).equalTo("idTechno", idTechno).equalTo("dateShow", formattedDate).findAll())
        }.filter { showTimes -> showTimes.isNotEmpty() }

    /** The show times of technology [idTechno] on [formattedDate] at [url], as the Resource of a cached fetch. */
    fun fetchShowTimes(url: String, language: String, idTechno: String, formattedDate: String): Observable<Any> =
        resourceOf(remoteDataSource.apiService.getShowTimesByTechnoApi(url, language)) { showTimes ->
            showTimes.showTimeResponseListToShowTimesList(idTechno, formattedDate)
        }

    fun saveShowTimes(showTimes: List<ShowTime>) = save(showTimes)

    /** The stored shows of technology [idTechno] over all cinemas; no emission when none is stored. */
    fun loadTechnoShowsFromDb(idTechno: String): Observable<TechnoShows> =
        realmDataSource.queryAsync { realm ->
            realm.copyFromRealm(realm.where(TechnoShows::class.java).equalTo("idTechno", "${idTechno}_").findAll())
        }.flatMap { stored -> Observable.fromIterable(stored) }

    /** The shows of technology [idTechno] over all cinemas at [url], as the Resource of a cached fetch. */
    fun fetchTechnoShows(url: String, language: String, idTechno: String): Observable<Any> =
        resourceOf(remoteDataSource.apiService.getTechnoShowsApi(url, language)) { response ->
            response.technoShowResponseListToTechnoShows(idTechno, "")
        }

    fun saveTechnoShows(technoShows: TechnoShows) = save(listOf(technoShows))

    /** The stored news of the explorer; no emission when none is stored. */
    fun loadNewsFromDb(): Observable<List<News>> =
        stored(News::class.java).filter { news -> news.isNotEmpty() }

    /** The news of the explorer, as the Resource of a cached fetch. */
    fun fetchNews(language: String): Observable<Any> =
        resourceOf(remoteDataSource.apiService.getNewsApi(ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_NEWS, language)) { news ->
            news.newsResponseListToNewsList()
        }

    /** The stored technologies; no emission when none is stored. */
    fun loadTechnosFromDb(): Observable<List<Techno>> =
        stored(Techno::class.java).filter { technos -> technos.isNotEmpty() }

    /** The technologies (experiences) of the explorer, as the Resource of a cached fetch. */
    fun fetchTechnos(language: String): Observable<Any> =
        resourceOf(remoteDataSource.apiService.getTechnologiesApi(ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_GPXP, language)) { technos ->
            technos.convertTechnosResponseListToTechnosList()
        }

    /** A successful answer as a SUCCESS Resource of its converted body, any other answer or failure as an ERROR one. */
    private fun <T, R> resourceOf(answer: Observable<Response<T>>, convert: (T & Any) -> R): Observable<Any> =
        answer.map<Any> { response ->
            val body = response.body()
            if (response.isSuccessful && body != null) Resource.success(convert(body))
            else Resource.error<Any>(" " + response.code() + " " + response.message())
        }.onErrorReturn { error -> Resource.error<Any>(error.message ?: error.toString()) }

    private fun toCinemaShows(cinemaId: String, response: CinemaShowsResponse): CinemaShows {
        val shows = RealmList<CinemaShow>()
        response.shows.entries.forEachIndexed { order, (showId, show) ->
            val days = RealmList<Days>().apply { show.days.forEach { add(Days(it)) } }
            shows.add(CinemaShow(showId, days, show.nextDate ?: Date(0), order))
        }
        return CinemaShows(cinemaId, shows)
    }

    private fun <T : RealmModel> save(items: List<T>) {
        realmDataSource.executeTransaction { realm: Realm -> realm.copyToRealmOrUpdate(items) }
    }

    private fun <T : RealmModel> stored(type: Class<T>): Observable<List<T>> =
        realmDataSource.queryAsync { realm -> realm.copyFromRealm(realm.where(type).findAll()) }

    /** The day of [date] in the cinemas' time zone, as the backend counts its days. */
    private fun dayOf(date: Date): String = DateUtils.formatDate(date, "yyyy-MM-dd")

    companion object {
        /** The body of a successful answer; any other answer fails with an HttpException. */
        fun <T> bodyOf(response: Response<T>): T & Any {
            val body = response.body()
            if (!response.isSuccessful || body == null) throw HttpException(response)
            return body
        }
    }
}
