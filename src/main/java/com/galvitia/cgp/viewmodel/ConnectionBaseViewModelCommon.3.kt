package com.galvitia.cgp.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.room.r0_2
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogicImpl
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.TicketLogicImpl
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.DeleteCinemaFavoriteResponse
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingParam
import com.galvitia.cgp.data.model.db.FeelingParamResponse
import com.galvitia.cgp.data.model.db.FeelingResponse
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent
import com.galvitia.cgp.data.remote.ApiEndpoints
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.RemoteDataSourceImpl
import com.galvitia.cgp.ui.activity.LanguageState
import com.galvitia.cgp.utils.AppLogger as LogUtils
import com.rx2androidnetworking.Rx2ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import org.json.JSONObject
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper as AppPreferencesHelper
import com.galvitia.cgp.utils.rx.RxBus
import session.SessionTokens

open class ConnectionBaseViewModelCommon(
    private val ticketLogic: TicketLogic,
    private val accountLogic: AccountLogic,
    private val mLanguageLogic: LanguageLogic
) : BaseCommonViewModel() {

    /**
     * Switches the stored cinema choice to the around-me mode and resets the suggestion fields to
     * match it.
     */
    fun forceAroundMe(context: Context) {
        val helper = preferencesHelper as AppPreferencesHelper
        val editor = helper.mPrefs.edit()
        editor.putString(helper.storedCinemaLabelKey, "status_around_me")
        // apply() writes asynchronously, so a read right after this may not see the new value on
        // disk yet.
        editor.apply()

        // -1 marks the around-me suggestion, and the place id is cleared further down.
        infoSuggestionType = -1

        infoSuggestionTitle = context.getString(
            R.string.label_around_me
        )

        // The subtitle is the string resource with "nb" prepended.
        infoSuggestionSubtitle = "nb" + context.getString(
            R.string.label_cinemas_around_me
        )

        infoPlaceId = ""
    }

    val allCinemasList: List<Cinema>
        get() = realmDataSource.findAllCinemas()

    fun fetchUnknownShowById(idShow: String): Observable<Show> {
        return fetchShowById(idShow)
    }

    /**
     * Uses the current language and passes null for the last argument.
     */
    fun fetchShowById(idShow: String): Observable<Show> =
        dataRepository.getShowByID(idShow, LanguageState.current, null)

    /**
     * By default this emits nothing and completes at once, so subscribers get no value unless a
     * subclass overrides it.
     */
    open fun fetchPreferencesDataCH(): Observable<ae.m> = Observable.empty()

    /**
     * Orders by department first. Cinemas in the same department are then ordered by name.
     */
    fun getAllCinemasSortedByDepartment(): List<Cinema> {
        return allCinemasList.sortedWith(
            compareBy<Cinema> { cinema -> cinema.department }.thenBy { cinema -> cinema.name }
        )
    }

    val allCinemasListSortedByName: List<Cinema>
        get() {
            var cinemaList: List<Cinema>
            // use closes this Realm instance when the block ends. copyFromRealm detaches the
            // results so the returned list stays readable after the close.
            Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
                cinemaList =
                    realm.copyFromRealm(realm.where(Cinema::class.java).sort("name").findAll())
            }
            return cinemaList
        }

    @SuppressLint("LogNotTimber")
    fun getAccountConnectedUser() {
        // Requires the concrete TicketLogicImpl and RemoteDataSourceImpl. Any other implementation
        // makes these casts throw.
        val remoteDataSource = (ticketLogic as TicketLogicImpl).remoteDataSource as RemoteDataSourceImpl
        compositeDisposable.add(
                r0_2.y(
                    remoteDataSource.fetchConnectedAccount()
                        .map { account -> TicketLogicImpl.toConnectedAccount(account) },
                    schedulerProvider
                ).subscribe({
                    Log.d(TAG, "getAccountConnectedUser success")
                }, { throwable ->
                    Log.e(TAG, "getAccountConnectedUser error", throwable)
                })
        )
    }

    fun acceptFriend(id: String) {
        // Requires BaseConnectionLogicImpl with a RemoteDataSourceImpl, otherwise the casts throw.
        val connectionLogic = baseConnectionLogic as BaseConnectionLogicImpl
        val remoteDataSource = connectionLogic.remoteDataSource as RemoteDataSourceImpl
        // The client API base URL is always the one selected
        val isProduction = true
        // The base URL and endpoint are joined first, then "{language}" is replaced ignoring case.
        // For example, with the current language "fr", a path containing "{language}" gets "fr" in
        // that spot.
        val url = ((if (isProduction) "https://c.moviehub.example/api/v1/" else "https://s.moviehub.example/") +
                ApiEndpoints.ACCEPT_FRIEND).replace("{language}", LanguageState.current, true)
        val request = Rx2AndroidNetworking.post(url)
            .addHeaders(ApiHeaders.AUTH_TOKEN_HEADER, SessionTokens.accessToken(remoteDataSource.context))
            .addHeaders(ApiHeaders.DEFAULT_HEADERS)
            .addJSONObjectBody(RemoteDataSourceImpl.jsonWith("id", id))
            .setOkHttpClient(remoteDataSource.okHttpClient())
        // onErrorReturn turns request and parse failures into an accept-friend error result. Those
        // failures therefore reach the subscriber as a normal value, not through its error branch.
        val friendObservable = request.build().getJSONObjectObservable()
            .map { json -> remoteDataSource.parseAcceptFriendResponse(json) }
            .onErrorReturn { error -> remoteDataSource.acceptFriendErrorResponse(error) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error -> RemoteDataSourceImpl.logRequestError(url, error) }
            .doOnError { error -> BaseConnectionLogicImpl.handleApiError(error) }
        compositeDisposable.add(
                r0_2.y(friendObservable, schedulerProvider)
                        .subscribe({
                        }, { throwable ->
                            throwable.printStackTrace()
                        })
        )
    }

    fun getAccountLogic(): AccountLogic {
        return accountLogic
    }

    fun deleteFavoriteCinemas(refFavorite: String, position: Int) {
        val connectionLogic = baseConnectionLogic as BaseConnectionLogicImpl
        val result = HashMap<String, Any>()
        val remoteDataSource = connectionLogic.remoteDataSource as RemoteDataSourceImpl
        val body = HashMap<String, Any>()
        // The API takes a list of references. A single deletion sends a one-element list.
        body["cinemas"] = listOf(refFavorite)
        // The client API base URL is always the one selected
        val isProduction = true
        val url = ((if (isProduction) "https://c.moviehub.example/api/v1/" else "https://s.moviehub.example/") +
                ApiEndpoints.DELETE_FAVORITE_CINEMAS).replace("{language}", LanguageState.current, true)
        val request = Rx2ANRequest.DeleteRequestBuilder(url)
            .addHeaders(ApiHeaders.AUTH_TOKEN_HEADER, SessionTokens.accessToken(remoteDataSource.context))
            .setOkHttpClient(remoteDataSource.okHttpClient())
            .addJSONObjectBody(JSONObject(body))
            .setContentType(ApiHeaders.JSON_CONTENT_TYPE)
        val deleteObservable = request.build()
            .getObjectObservable(DeleteCinemaFavoriteResponse::class.java)
            .map { response -> BaseConnectionLogicImpl.toDeleteResult(response, result) }
        compositeDisposable.add(
                r0_2.y(deleteObservable, schedulerProvider)
                        .subscribe({
                            // The position is passed through so the caller can update the matching
                            // row. On error only the position is known to the callback.
                            onFavoriteCinemaDeleted(refFavorite, position)
                        }, {
                            onFavoriteCinemaDeleteError(position)
                        })
        )
    }

    fun setFeelingShowApi(showId: String, feelingParam: FeelingParam, isAddToList: Boolean) {
        compositeDisposable.add(
                fetchUnknownShowById(showId)
                        .subscribe({
                            // A null show skips the feeling update without logging anything.
                            it?.let {
                                updateFeelingShowNotNull(
                                    it,
                                    feelingParam,
                                    showId,
                                    isAddToList
                                )
                            }
                        }, { throwable ->
                            val message = "error while fetchUnknownShowById with id= " + showId + ", " + throwable.message
                            LogUtils.logger?.log(LogLevel.ERROR, "$TAG : $message")
                            throwable.printStackTrace()
                        })
        )
    }

    private fun updateFeelingShowNotNull(show : Show, feelingParam: FeelingParam, showId: String, isAddToList: Boolean) {
        // Built from the values being sent before the request goes out. The success event
        // therefore carries what was submitted, not what the server echoes back.
        val feeling = FeelingResponse(
                show,
                feelingParam.intention,
                feelingParam.emotion,
                feelingParam.isSeen
        )
        val connectionLogic = baseConnectionLogic as BaseConnectionLogicImpl
        val remoteDataSource = connectionLogic.remoteDataSource as RemoteDataSourceImpl
        val body = RemoteDataSourceImpl.feelingParamToJson(feelingParam)
        val context = remoteDataSource.context
        // The {showId} placeholder is filled by addPathParameter below. The language goes in a
        // query parameter instead of the path.
        val request = Rx2ANRequest.PostRequestBuilder("https://apps.moviehub.example/api/v3/client/show/{showId}/feeling")
            .setOkHttpClient(remoteDataSource.okHttpClient())
            .addHeaders(ApiHeaders.DEFAULT_HEADERS)
            .addHeaders(ApiHeaders.AUTH_TOKEN_HEADER, SessionTokens.accessToken(context))
            .addQueryParameter("language", RemoteDataSourceImpl.languageParam(context))
            .addPathParameter("showId", showId)
            .addJSONObjectBody(body)
        val feelingObservable = request.build().getJSONObjectObservable()
            .map { json -> remoteDataSource.parseFeelingParamResponse(json) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error -> RemoteDataSourceImpl.logRequestError(showId, error) }
            .doOnError { error -> RemoteDataSourceImpl.handleApiError(error) }
        // Both outcomes publish an OnUpdateFeelingsEvent. On failure its flag is false and both
        // payloads are null, so listeners must handle nulls.
        compositeDisposable.add(
                r0_2.y(
                    r0_2.y(feelingObservable, connectionLogic.schedulerProvider)
                        .map { response -> BaseConnectionLogicImpl.toFeelingParamResponse(response) },
                    schedulerProvider
                ).subscribe({ paramResponse: FeelingParamResponse ->
                            val feelingShow = feeling.show
                            // The show returned by the fetch is stored locally only when present.
                            // The event below is published either way.
                            if (feelingShow != null) {
                                val storedFeeling = Feeling(
                                    feelingShow.id,
                                    feeling.intention,
                                    feeling.emotion,
                                    feeling.isSeen
                                )
                                realmDataSource.executeTransaction { realm ->
                                    realm.insertOrUpdate(storedFeeling)
                                }
                            }
                            RxBus.publisher.onNext(OnUpdateFeelingsEvent(true, paramResponse, feeling, isAddToList))
                            // Reloads all feelings only after a successful update, once the local
                            // copy and the event are done.
                            getAllFeelingsApi()
                        }, { throwable ->
                            RxBus.publisher.onNext(OnUpdateFeelingsEvent(false, null, null, isAddToList))
                            val message = "updateFeelingShowNotNull error " + throwable.message
                            LogUtils.logger?.log(LogLevel.ERROR, "$TAG : $message")
                            throwable.printStackTrace()
                        })
        )
    }

    companion object {
        private val TAG = ConnectionBaseViewModelCommon::class.java.simpleName
    }
}
