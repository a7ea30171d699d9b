/*
 * Implements the account calls of the signed-in screens in two ways. Reads go through the user
 * helper's getList with a type token and are then mapped into the app's models. Writes (a feeling,
 * favourite cinemas, an ignored show) build a Fast Android Networking request that signed fills
 * with the user's Authorization, the default headers, the JSON content type and the helper's
 * OkHttp client. Feeling URLs hang off the "api/v3/" path of the cinema base URL, and the other
 * account URLs come from ApiClientEndPointsCommon with the Auth0 flag. getAndSaveTags is the one
 * call that subscribes by itself and stores its result in Realm instead of returning a stream.
 */
package com.galvitia.cgp.data.logic

import android.content.Context
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.DeleteCinemaFavoriteResponse
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingParam
import com.galvitia.cgp.data.model.db.FeelingParamResponse
import com.galvitia.cgp.data.model.db.FriendRequestResponse
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.db.PatchFavoriteCinemasReponse
import com.galvitia.cgp.data.model.db.mapToCinemaFavoriteList
import com.galvitia.cgp.data.model.db.tagsResponseListToTagsList
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.db.tunnel.mapToCardList
import com.galvitia.cgp.data.model.db.tunnel.userAccountResponseToUserAccount
import com.galvitia.cgp.data.remote.AllFeelingsTypeToken1
import com.galvitia.cgp.data.remote.ApiClientEndPointsCommon
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.remote.CardsTypeToken2
import com.galvitia.cgp.data.remote.FavoriteCinemasTypeToken1
import com.galvitia.cgp.data.remote.FeelingByShowTypeToken1
import com.galvitia.cgp.data.remote.FriendRequestTypeToken1
import com.galvitia.cgp.data.remote.MovieToNoteTypeToken1
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.androidnetworking.common.ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import network.RequestUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * The account API of the signed-in screens, each answer read with the account helper's gson;
 * every stream works on the I/O scheduler and delivers on the main thread.
 */
class BaseConnectionLogicImpl(
    schedulerProvider: SchedulerProvider,
    realmDataSource: RealmDataSource,
    mApiHelper: ApiHelper,
    dataRepository: DataRepository,
) : ContentRatingLogic2(schedulerProvider, realmDataSource, mApiHelper, dataRepository) {

    /**
     * Returns the helper held by ContentRatingLogic2, which this class receives through its
     * constructor.
     */
    override val apiHelper: ApiHelper get() = mApiHelper

    /**
     * The cast runs on each use and throws ClassCastException if the helper is not a
     * UserApiHelper.
     */
    private val userApi: UserApiHelper get() = mApiHelper as UserApiHelper

    /**
     * Recomputed on each access, so appsCinemaUrl must end with a slash for "api/v3/" to join onto
     * it as a path.
     */
    private val clientApiUrl: String get() = ApiEndPoints.appsCinemaUrl() + "api/v3/"

    /**
     * A null language leaves the literal "{language}" placeholder in the query, the same text
     * getFeelingByShowApi always sends. A feeling whose show is missing gets an empty feelingId.
     */
    override fun getAllFeelingsApi(isRemoteSubtitle: Boolean, language: String?): Observable<List<Feeling>> =
        userApi.getList(clientApiUrl + ApiEndPoints.ENDPOINT_FEELINGS + "?language=" + (language ?: "{language}"), AllFeelingsTypeToken1())
            .map { feelings ->
                feelings.map { Feeling(it.show?.id ?: "", it.intention, it.emotion, it.isSeen) }
            }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * Fetches the whole list of feelings and keeps the first one whose showId equals movieId. When
     * nothing matches, the result has null intention and emotion and isSeen false.
     */
    override fun getFeelingByShowApi(cinemaId: String?, movieId: String?, category: String?): Observable<FeelingParam> =
        userApi.getList(clientApiUrl + ApiEndPoints.ENDPOINT_FEELING_SHOWS + "?language={language}", FeelingByShowTypeToken1())
            .map { feelingShows ->
                val feelingShow = feelingShows.firstOrNull { it.showId == movieId }
                // The comparison to true turns a null isSeen into false.
                FeelingParam(feelingShow?.intention, feelingShow?.emotion, feelingShow?.isSeen == true, movieId = movieId)
            }
            .performOnBackOutOnMain(schedulerProvider)

    override fun setFeelingShowApi(feelingService: String?, profilId: String?, feeling: Feeling): Observable<FeelingParamResponse> {
        // JSONObject.NULL keeps a missing intention or emotion in the body as JSON null. A plain
        // null passed to put would remove the key instead.
        val body = JSONObject()
            .put("intention", feeling.intention ?: JSONObject.NULL)
            .put("emotion", feeling.emotion ?: JSONObject.NULL)
            .put("isSeen", feeling.isSeen)
        // The feeling's feelingId fills {showId}. For feelings read by getAllFeelingsApi, that
        // value is the show's id.
        val url = clientApiUrl + ApiEndPoints.ENDPOINT_SET_FEELING_SHOW.replace("{showId}", feeling.feelingId)
        return signed(Rx2AndroidNetworking.post(url).addJSONObjectBody(body))
            .build()
            .getObjectObservable(FeelingParamResponse::class.java)
            .performOnBackOutOnMain(schedulerProvider)
    }

    /**
     * With onlyActive false every card is kept. With onlyActive true only cards whose active is
     * exactly true are kept, so a card with a null active is dropped.
     */
    override fun getCardOffersInter(idCompany: String?, contractNumber: String?, onlyActive: Boolean): Observable<List<Card>> =
        userApi.getList(ApiClientEndPointsCommon.getUserCards(ConstantCommon.isAuth0()), CardsTypeToken2())
            .map { cards -> cards.mapToCardList().filter { !onlyActive || it.active == true } }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * Drops the first skip favourites after mapping. A skip past the end gives an empty list, and
     * a negative skip makes drop throw IllegalArgumentException.
     */
    override fun getFavoriteCinemasLogic(skip: Int): Observable<List<CinemaFavorite>> =
        userApi.getList(ApiClientEndPointsCommon.getUserCinemas(ConstantCommon.isAuth0()), FavoriteCinemasTypeToken1())
            .map { favorites -> favorites.mapToCinemaFavoriteList().drop(skip) }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * PATCH to the same URL that the favourites are read from, with the body
     * {"cinemas":[cinemaKey]}.
     */
    override fun patchFavoriteCinemasLogic(cinemaKey: String, skip: Int): Observable<PatchFavoriteCinemasReponse> {
        val url = ApiClientEndPointsCommon.getUserCinemas(ConstantCommon.isAuth0())
        return signed(Rx2AndroidNetworking.patch(url).addJSONObjectBody(cinemasBody(cinemaKey)))
            .build()
            .getObjectObservable(PatchFavoriteCinemasReponse::class.java)
            .performOnBackOutOnMain(schedulerProvider)
    }

    /**
     * The same URL and body shape as the patch, sent as DELETE.
     */
    override fun deleteFavoriteCinemasLogic(cinemaId: String, skip: Int): Observable<DeleteCinemaFavoriteResponse> {
        val url = ApiClientEndPointsCommon.getUserCinemas(ConstantCommon.isAuth0())
        return signed(Rx2AndroidNetworking.delete(url).addJSONObjectBody(cinemasBody(cinemaId)))
            .build()
            .getObjectObservable(DeleteCinemaFavoriteResponse::class.java)
            .performOnBackOutOnMain(schedulerProvider)
    }

    override fun getConnectedUserAccount(context: Context): Observable<UserAccount> =
        userApi.loadUser()
            .map { response -> userAccountResponseToUserAccount(response) }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * The Disposable returned by subscribe is not kept, so the fetch cannot be cancelled. Errors
     * are only logged, and the tags are written in one Realm transaction that replaces stored
     * objects with the same key.
     */
    override fun getAndSaveTags(context: Context) {
        val url = ApiEndPoints.getLocalizedAPIURLV1() + ApiEndPoints.ENDPOINT_TAGS
        dataRepository.remoteDataSource.apiService.getTagsApi(url, userApi.languageLogic.language)
            .map { response -> DataRepository.bodyOf(response).tagsResponseListToTagsList() }
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { tags -> realmDataSource.executeTransaction { realm -> realm.copyToRealmOrUpdate(tags) } },
                { error -> AppLogger.logger?.error("BaseConnectionLogic : getAndSaveTags error: ${error.message}") }
            )
    }

    /**
     * True only when the loaded user's subscription flag is exactly true; a null flag gives false.
     */
    override fun blockLegalDeletion(context: Context): Observable<Boolean> =
        userApi.loadUser()
            .map { response -> response.pathepassSubscription == true }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * The list is delivered as the server sent it, with no mapping.
     */
    override fun getFriends(): Observable<List<FriendRequestResponse>> =
        userApi.getList(ApiClientEndPointsCommon.getUserFriends(ConstantCommon.isAuth0()), FriendRequestTypeToken1())
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * Each show to rate is reduced to its spectacle id, name, id and backdrop.
     */
    override fun getMoviesToNote(viewModel: Any): Observable<List<MovieToNote>> =
        userApi.getList(ApiClientEndPointsCommon.getUserMovieNote(ConstantCommon.isAuth0()), MovieToNoteTypeToken1())
            .map { movies -> movies.map { MovieToNote(it.idSpectacle, it.name, it.id, it.backDropFilm) } }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * Sends {"id": movieId} as a PATCH and delivers the raw JSON answer.
     */
    override fun ignoreMovieToNote(viewModel: Any, movieId: String): Observable<JSONObject> {
        val url = ApiClientEndPointsCommon.getUserIgnoreMovie(ConstantCommon.isAuth0())
        return signed(Rx2AndroidNetworking.patch(url).addJSONObjectBody(JSONObject().put("id", movieId)))
            .build()
            .getJSONObjectObservable()
            .performOnBackOutOnMain(schedulerProvider)
    }

    /** The request with the user's Authorization, the secure headers and the account client. */
    private fun <B : ANRequest.PostRequestBuilder<*>> signed(builder: B): B {
        // The type bound accepts the post, patch and delete builders, and returning B keeps the
        // concrete builder, so build() makes the matching request. The Authorization value is read
        // again each time a request is built.
        builder.addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(userApi.context))
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .setContentType(ApiConstants.CONTENT_TYPE_JSON)
            .setOkHttpClient(userApi.createOkHttpClient())
        // The calls above change the builder itself, so the same instance is returned.
        return builder
    }

    /**
     * For example, "abc" gives {"cinemas":["abc"]}: a single-element array, used by both the patch
     * and the delete.
     */
    private fun cinemasBody(cinemaKey: String): JSONObject = JSONObject().put("cinemas", JSONArray().put(cinemaKey))
}
