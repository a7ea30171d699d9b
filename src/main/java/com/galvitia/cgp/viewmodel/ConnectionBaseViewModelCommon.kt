package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.ui.activity.AppBaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.lazy.v_2
import androidx.compose.foundation.q1_2
import androidx.compose.material3.adaptive.layout.v0_2
import androidx.compose.material3.internal.l0_2
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.p_2
import app.data.realm.RealmDataSource
import app.tunnel.webview.AppUtils
import auth.AuthHeaderFactory
import collections.CollectionUtils
import com.androidnetworking.common.ANRequest
import com.auth0.android.authentication.AuthenticationAPIClient
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.galvitia.cgp.data.RequestObservables
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.AccountLogic2
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogicImpl
import com.galvitia.cgp.data.logic.Brand
import com.galvitia.cgp.data.logic.CardsResultHandler
import com.galvitia.cgp.data.logic.DelegatingCallback
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.LogicCallback
import com.galvitia.cgp.data.logic.LogicFunction
import com.galvitia.cgp.data.logic.LogicFunctions
import com.galvitia.cgp.data.logic.LogicMapper
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.RatingLogic
import com.galvitia.cgp.data.logic.SwitchingConsumerFunction
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.TicketLogicImpl
import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.DeleteCinemaFavoriteResponse
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingParam
import com.galvitia.cgp.data.model.db.FeelingParamResponse
import com.galvitia.cgp.data.model.db.FeelingResponse
import com.galvitia.cgp.data.model.db.Goodies
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.db.PatchFavoriteCinemasReponse
import com.galvitia.cgp.data.model.db.RequestFriendResponse
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.NotificationMessage
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.enums.AccountNextSignUpAction
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetCardListEvent
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent
import com.galvitia.cgp.data.model.events.OnGetFeelingShowsEvent
import com.galvitia.cgp.data.model.events.OnGetFeelingsEvent
import com.galvitia.cgp.data.model.events.OnGetFriendList
import com.galvitia.cgp.data.model.events.OnGetMoviesToNoteEvent
import com.galvitia.cgp.data.model.events.OnGetPrepaidListEvent
import com.galvitia.cgp.data.model.events.OnGetStatusFriend
import com.galvitia.cgp.data.model.events.OnGetTicketsListEvent
import com.galvitia.cgp.data.model.events.OnGetUserAdvantagesEvent
import com.galvitia.cgp.data.model.events.OnGetUserGoodiesEvent
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.data.remote.ApiEndpoints
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.ApiHelperImpl
import com.galvitia.cgp.data.remote.ApiResponseFunction
import com.galvitia.cgp.data.remote.ApiResponseHandler
import com.galvitia.cgp.data.remote.AppApiHelper
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.data.remote.CallbackDispatcher
import com.galvitia.cgp.data.remote.DelegatingCallbackAdapter
import com.galvitia.cgp.data.remote.RemoteApiHelper
import com.galvitia.cgp.data.remote.RemoteDataSourceImpl
import com.galvitia.cgp.data.remote.RemoteFunctionAdapter
import com.galvitia.cgp.data.remote.RemoteRequestCallback
import com.galvitia.cgp.data.remote.ResponseFunction
import com.galvitia.cgp.data.remote.ResponseMapper
import com.galvitia.cgp.data.remote.ResponseParser
import com.galvitia.cgp.data.remote.URLS
import com.galvitia.cgp.data.repository.CinemaShowRepository
import com.galvitia.cgp.data.repository.RepositoryCallback
import com.galvitia.cgp.data.repository.RepositoryConsumer
import com.galvitia.cgp.data.repository.RepositoryHandler
import com.galvitia.cgp.data.repository.RepositoryMapper
import com.galvitia.cgp.data.repository.RepositoryUrlCallback
import com.galvitia.cgp.ui.activity.ActivityConsumer
import com.galvitia.cgp.ui.activity.BaseActivity
import com.galvitia.cgp.ui.activity.CallbackAdapter
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.AppLogger as LogUtils
import com.galvitia.cgp.utils.MapUtils
import com.galvitia.cgp.utils.rx.AppSchedulerProvider
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.RxBus as EventBus
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.google.android.gms.maps.model.LatLng
import com.rx2androidnetworking.Rx2ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import datasource.SaveMoviesToNoteTransaction
import favorites.SaveFavoriteCinemasTransaction
import functions.EmptyActions
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import headers.HeaderValues
import helpers.CollectionHelpers
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import java.util.Calendar
import locale.LocaleUtils
import logging.LogLevel
import logging.log
import mainthread.MainThreadSchedulers
import net.cytenix.Pathe2.R
import org.json.JSONArray
import org.json.JSONObject
import reactive.EventObservable
import realmdata.RealmQueries
import realmdata.RealmResultMapper
import requests.RxGetRequestBuilder
import requests.RxRequest
import rxandroid.MainThreadSchedulers
import rxfunctions.RxFunctions
import rxnetworking.RxRequest
import rxschedulers.SchedulerPool
import session.SessionTokens
import slides.SlideLogger
import switchstate.SwitchStateResult
import workers.WorkerSchedulers

open class ConnectionBaseViewModelCommon(
    schedulerProvider : SchedulerProvider,
    realmDataSource: RealmDataSource,
    preferencesHelper : PreferencesHelper,
    private val baseConnectionLogic: BaseConnectionLogic,
    private val ticketLogic: TicketLogic,
    private val accountLogic: AccountLogic,
    private val marquageEventLogic: MarquageEventLogic,
    dataRepository: CinemaShowRepository,
    private val mLanguageLogic: LanguageLogic,
) : BaseCommonViewModel(
    realmDataSource = realmDataSource,
    preferencesHelper = preferencesHelper,
    dataRepository = dataRepository,
    mLanguageLogic = mLanguageLogic,
    mBaseConnectionLogic = baseConnectionLogic,
    schedulerProvider = schedulerProvider
) {

    //--------------------------------------------------------------------------
    //                               BLOC NOTIFICATIONS
    //--------------------------------------------------------------------------

    /**
     * Deleted all notification in Data Base
     */
    private fun deleteAllNotificationsInDatabase() {
        // Asynchronous transaction: this returns before the delete has committed.
        realmDataSource.executeRealmTransactionAsync { realm ->
            realm.where(NotificationMessage::class.java).findAll()?.run {
                deleteAllFromRealm()
            }
        }
    }

    /**
     * copyFromRealm detaches the rows, so the returned list stays readable after use() closes the
     * Realm instance.
     */
    private fun getAllNotificationMessages(): List<NotificationMessage> {
        return realmDataSource.realmConfiguration.run {
            Realm.getInstance(this).use {realm ->
                realm.copyFromRealm(realm.where(NotificationMessage::class.java).findAll())
            }
        }
    }

    //--------------------------------------------------------------------------
    //                               FEELINGS
    //--------------------------------------------------------------------------

    private fun saveFeelingList(feelingList: List<Feeling>) {
        // The delete commits in its own transaction before the inserts run, so the Feeling table
        // is briefly empty, and an empty list leaves it empty.
        realmDataSource.executeTransaction { realm ->
            realm.where(Feeling::class.java).findAll()?.deleteAllFromRealm()
        }
        // copyToRealmOrUpdate upserts by primary key; it runs after the previous transaction has
        // removed every older Feeling row.
        realmDataSource.executeTransaction { realm ->
            feelingList.forEach {
                realm.copyToRealmOrUpdate(it)
            }
        }
    }

    //--------------------------------------------------------------------------
    //                          FUNCTION OF RETROFIT
    //--------------------------------------------------------------------------

    // ----------------
    // SET FEELING SHOW
    // ----------------

    fun getAllFeelingsApi(
        isRemoteSubtitle: Boolean = true,
        language: String? = null
    ) {
        // Success and failure both publish OnGetFeelingsEvent, so subscribers cannot tell a failed
        // call from an empty result.
        baseConnectionLogic.getAllFeelingsApi(isRemoteSubtitle, language).subscribe(
            { feelingList ->
                // Save feelings to database
                saveFeelingList(feelingList)
                // Send back to UI
                val onGetFeelingsEvent = OnGetFeelingsEvent(feelingList)
                EventBus.publisher.onNext(onGetFeelingsEvent)
            },
            { throwable ->
                // Log
                AppLogger.e(TAG, "getAllFeelingsApi error")
                // Send error to view
                val onGetFeelingEvent = OnGetFeelingsEvent(emptyList())
                EventBus.publisher.onNext(onGetFeelingEvent)
                throwable.printStackTrace()
            }
        )
    }

    fun getFeelingByShowApi(
        cinemaId: String?,
        movieId: String?,
        category: String?
    ) {
        // Params are replaced per movie. When movieId is null no old rows are deleted and the new
        // params are only upserted.
        baseConnectionLogic.getFeelingByShowApi(cinemaId, movieId, category).subscribe(
            {feelingParams ->
                // Save this params to our database
                realmDataSource.executeTransaction {realm ->
                    feelingParams.movieId?.let { movieId ->
                        realm.where(FeelingParam::class.java)
                            .equalTo("movieId", movieId)
                            .findAll()
                            .run {
                                deleteAllFromRealm()
                            }
                    }
                    realm.copyToRealmOrUpdate(feelingParams)
                }
                // Posted after the transaction commits; observers get null on failure.
                getFeelingByShowApiLiveData.postValue(feelingParams)
            },
            {throwable ->
                Log.e(TAG, "getFeelingByShowApi error :", throwable)
                getFeelingByShowApiLiveData.postValue(null)
            }
        )
    }

    val setFeelingShowLiveData = MutableLiveData<String?>()

    fun setFeelingShowApi(
        feelingService: String?,
        profilId: String?,
        feeling: Feeling?
    ) {
        // A null feeling posts null and returns without any network call.
        if(feeling == null) {
            Log.e(TAG, "setFeelingShowApi error : null feeling param")
            setFeelingShowLiveData.postValue(null)
            return
        }
        baseConnectionLogic.setFeelingShowApi(feelingService, profilId, feeling).subscribe(
            { response ->
                if(response.status != "success")
                    setFeelingShowLiveData.postValue(response.message)
            },
            { throwable ->
                //Log
                val tag = "$TAG : setFeelingShowApi error"
                AppLogger.e(tag, throwable)
                // Send back to UI
                setFeelingShowLiveData.postValue(null)
            }
        )
    }

    fun getCardOffersInter(
        idCompany: String?,
        contractNumber: String?,
        onlyActive : Boolean
    ) {
        // A failure publishes an empty list, the same event shape as a success with no offers.
        baseConnectionLogic.getCardOffersInter(idCompany, contractNumber, onlyActive)
            .subscribe(
                { list ->
                    val onGetCardListEvent = OnGetCardListEvent(list)
                    EventBus.publisher.onNext(onGetCardListEvent)
                },
                { throwable ->
                    val onGetCardListEvent = OnGetCardListEvent(listOf())
                    EventBus.publisher.onNext(onGetCardListEvent)
                    throwable.printStackTrace()
                })
    }

    //--------------------------------------------------------------------------
    //                              BLOC CINEMA FAVORITES
    //--------------------------------------------------------------------------

    fun getFavoriteCinemas(skip : Int = 0){
        Log.e("CINEMA FAVORITE", "InitFavoriteCinemas")

        baseConnectionLogic.getFavoriteCinemasLogic(skip)
            .subscribe(
                { list ->
                    saveReturnedFavoriteCinemasList(list)
                },
                { throwable ->
                    AppLogger.e(TAG, "getFavoriteCinemasLogic error ${throwable.message}")
                    throwable.printStackTrace()
                }
            )
    }

    /**
     * Inside run, forEach walks the list while it is the Realm. Rows are upserted, so favorites
     * missing from the list are not removed.
     */
    private fun saveReturnedFavoriteCinemasList(list : List<CinemaFavorite>){
        list.run {
            realmDataSource.executeTransaction {
                forEach { movie->
                    it.copyToRealmOrUpdate(movie)
                }
            }
        }
    }

    val patchFavoriteCinemaLiveData = MutableLiveData<Pair<String, List<CinemaFavorite>>>()

    fun patchFavoriteCinema(
        cinema: Cinema,
        skip : Int = 0
    ) {
        baseConnectionLogic.patchFavoriteCinemasLogic(cinema.cinemaKey, skip).subscribe(
            {patchFavoriteCinemasReponse->
                val listCins = patchFavoriteCinemasReponse.pageCinemaFavorite?.let {
                    saveReturnedFavoriteCinemasList(it)
                    it
                }
                patchFavoriteCinemaLiveData.postValue(Pair(patchFavoriteCinemasReponse.message, listCins ?: listOf()))
            },
            {throwable->
                Log.e(
                    TAG, "patchFavoriteCinemasLogic error ${throwable.message}",
                    throwable
                )
                // Observers can tell a failure only by the "failed" message paired with an empty
                // list.
                patchFavoriteCinemaLiveData.postValue(Pair("failed", listOf()))
            }
        )
    }

    fun deleteFavoriteCinemas(cinemaId : String, skip: Int = 0) {
        // The preference entry and the matching Realm rows are removed only after the server
        // accepts the deletion. Rows match when refHubble as a string equals cinemaId.
        baseConnectionLogic.deleteFavoriteCinemasLogic(cinemaId, skip).subscribe(
            {
                (preferencesHelper as CPGPreferencesHelper).removeFavoriteCinema(cinemaId)
                // Remove the deleted favorite from the local database
                realmDataSource.executeTransaction { realm ->
                    realm.where(CinemaFavorite::class.java).findAll()
                        .filter { favorite -> favorite.refHubble.toString() == cinemaId }
                        .forEach { favorite -> favorite.deleteFromRealm() }
                }
                // Echoes skip so the listener can reload the same page.
                val onGetFavoriteCinemasEvent = OnGetFavoriteCinemasEvent(skip, "delete")
                EventBus.publisher.onNext(onGetFavoriteCinemasEvent)
            },
            {throwable->
                AppLogger.e(TAG, "deleteFavoriteCinemasLogic error")
                val onFavoriteCinemasError = OnFavoriteCinemasError(skip, "delete")
                EventBus.publisher.onNext(onFavoriteCinemasError)
                throwable.printStackTrace()
            }
        )
    }

    fun getCinemasListBySwitchStateAsync(
        cinemaFilters: CinemaFilters,
        baseLatLng: LatLng?,
        skip : Int = 0,
    ): Observable<List<Cinema>> {
        // Each emitted list is flattened, enriched and regrouped by toList, so one list comes out
        // per list in. Distance is set only when baseLatLng is given. Cinemas whose tidyDetails()
        // result is null are dropped.
        var cinemasFilter: Observable<List<Cinema>> =
            cinemaFilters.listCinemaObservable(realmDataSource, baseLatLng)
                .flatMap {
                    Observable
                        .just(it)
                        .flatMapIterable { it }
                        .map { cinema ->
                        if (baseLatLng != null) {
                            val latLng = cinema.getLatLng()
                            cinema.distance = baseLatLng.distanceTo(latLng)
                        }
                        cinema.tidyDetails()
                    }
                        .filter { cinema ->
                            cinema != null
                        }.toList().toObservable()
                }

        // Searching only for connected user
        if(cinemaFilters.myCinemaZone) {
            cinemasFilter = cinemaFilters.listFavoriteCinemaObservable(realmDataSource, baseLatLng)
                .flatMap {
                    Observable
                        .just(it)
                        .flatMapIterable { it }
                        .map { cinema ->
                            if (baseLatLng != null) {
                                val latLng = cinema.getLatLng()
                                cinema.distance = baseLatLng.distanceTo(latLng)
                            }
                            cinema.tidyDetails()
                        }
                        .filter { cinema ->
                            cinema != null
                        }.toList().toObservable()
                }
            // Retrieve remote data
            patchFavoriteCinema(Cinema(), skip)
        }

        return cinemasFilter
    }

    //--------------------------------------------------------------------------
    //                          BLOC ACCOUNT
    //--------------------------------------------------------------------------

    private fun saveGoodies(goodies : Goodies){
        realmDataSource.executeTransaction { realm ->
            val goodiesToSave = goodies.apply { type = 1 }
            realm.copyToRealmOrUpdate(goodiesToSave)
        }
    }

    /**
     * This method retrieves the goodies of the connected user remote
     * and saves them to Realm.
     */
    fun getUserGoodies(
        onlyAvailable: Boolean,
        numCurrentTel : String
    ) {
        // Each goodie is saved in its own transaction, and the full list is posted only after all
        // are saved. Errors post nothing.
        accountLogic.getUserGoodies(onlyAvailable, numCurrentTel)
            .subscribe(
                {goodies ->
                    goodies.forEach {
                        saveGoodies(it)
                    }
                    getUserGoodiesLogicLiveData.postValue(goodies)
                },
                {throwable ->
                    throwable.printStackTrace()
                }
            )
    }


    /**
     * Save on realm the new tunnelWebViewUrl.
     */
    private fun saveTunnelWebViewUrl(tunnelWebViewUrl: TunnelWebViewUrl){
        realmDataSource.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(tunnelWebViewUrl)
        }
    }

    val openWebViewTunnelLiveData = MutableLiveData<TunnelWebViewUrl?>()

    /**
     * This method 'open a Url and get the response
     *  which can be a direct URL or permalink, and saves it in memory.
     * @param context
     * @param urlRequest
     */
    fun openWebViewTunnel(
        context : Context,
        urlRequest: TunnelUrlRequest
    ) {
        // Old URLs are cleared before the request, so after a failure nothing is stored and null
        // is posted.
        realmDataSource.executeTransaction { realm ->
            realm.where(TunnelWebViewUrl::class.java).findAll()?.deleteAllFromRealm()
        }
        baseConnectionLogic.openWebViewTunnel(context, urlRequest)
            .subscribe(
                {tunnelWebViewUrl ->
                    saveTunnelWebViewUrl(tunnelWebViewUrl)
                    openWebViewTunnelLiveData.postValue(tunnelWebViewUrl)
                },
                {throwable->
                    throwable.printStackTrace()
                    openWebViewTunnelLiveData.postValue(null)
                }
            )
    }

    //--------------------------------------------------------------------------
    //                                BLOC TICKET
    //--------------------------------------------------------------------------

    /**
     *
     * This method retrieves the tickets of the connected user remote.
     *
     */
    fun getTicketsOfConnectedUser(isHistoric: Boolean) {
        // A failure publishes an empty list with the same isHistoric, so the matching list is
        // cleared, not left stale.
        ticketLogic.getTicketsOfConnectedUser(isHistoric)
            .subscribe(
                {tickets ->
                    val onGetTicketsEvent = OnGetTicketsEvent(isHistoric, tickets)
                    EventBus.publisher.onNext(onGetTicketsEvent)
                },
                {throwable ->
                    val onGetTicketsEvent = OnGetTicketsEvent(isHistoric, emptyList())
                    EventBus.publisher.onNext(onGetTicketsEvent)
                    throwable.printStackTrace()
                }
            )
    }

    /**
     *
     * This method retrieves the prepaids of the connected user remote.
     *
     */
    fun getPrepaidsOfConnectedUser() {
        // A failure publishes an empty prepaid list.
        ticketLogic.getPrepaidsOfConnectedUser()
            .subscribe(
                {prepaids ->
                    val onPrepaidsDetailListEvent = OnPrepaidsDetailListEvent(prepaids)
                    EventBus.publisher.onNext(onPrepaidsDetailListEvent)
                },
                {throwable ->
                    val onPrepaidsDetailListEvent = OnPrepaidsDetailListEvent(emptyList())
                    EventBus.publisher.onNext(onPrepaidsDetailListEvent)
                    throwable.printStackTrace()
                }
            )
    }
    //--------------------------------------------------------------------------
    //                          BLOC ACCOUNT INFO TAG
    //--------------------------------------------------------------------------

    fun getAccountConnectedUser(context: Context) {
        // A failure publishes no event; listeners wait with no reply.
        baseConnectionLogic.getConnectedUserAccount(context).subscribe(
            { userAccount ->
                // Send result
                val onUserAccountFetched = OnUserAccountFetched(userAccount)
                EventBus.publisher.onNext(onUserAccountFetched)
            },
            { throwable ->
                //Log
                AppLogger.e("TicketViewModel", "getTicketsOfConnectedUser error: ${throwable.message}")
                throwable.printStackTrace()
            }
        )
    }

    @Suppress("unused")
    fun getAndSaveTags(context: Context){
        baseConnectionLogic.getAndSaveTags(context)
    }

    /**
     * Posts whether the legal blocking applies.
     * @param context
     * @param typeBlocage
     */
    fun blockLegalDeletion(
        context : Context,
        isDelete : Boolean,
        typeBlocage : String? = null
    ) {
        baseConnectionLogic.blockLegalDeletion(
            context,
        ).subscribe(
            {isBlockLegal ->
                val onIsBlockLegal = OnIsBlockLegal(isDelete, isBlockLegal)
                EventBus.publisher.onNext(onIsBlockLegal)
            },
            { throwable ->
                throwable.printStackTrace()
                // On failure, isDelete is not passed on: false is sent, and typeBlocage selects
                // which blocking flag is set.
                val onIsBlockLegal = if(typeBlocage == BLOCK_BIRTHDAY_OFFER){
                    OnIsBlockLegal(false, loading = false, isBlockBirthdayOffer = true)
                } else if (typeBlocage == BLOCK_PROMOTION_EMAIL){
                    OnIsBlockLegal(false, loading = false, isBlockEmail = true)
                } else {
                    OnIsBlockLegal(false)
                }
                EventBus.publisher.onNext(onIsBlockLegal)
            }
        )
    }

    fun clearTicketAndCardAndCinemaMovieRealm(){
        // One transaction, so all these tables are cleared together or not at all. Pagination
        // classes are wiped with realm.delete.
        realmDataSource.executeTransaction({realm ->
            //TICKET -----------------------------------------------------
            realm.where(TicketDetail::class.java).findAll().run {
                deleteAllFromRealm()
            }
            //CARD -----------------------------------------------------
            realm.where(Card::class.java).findAll().run {
                deleteAllFromRealm()
            }
            //FAVORITE CINEMA -----------------------------------------------------
            realm.where(CinemaFavorite::class.java).findAll().run {
                deleteAllFromRealm()
            }
            realm.delete(CinemaPaginationResponse::class.java)
            //FAVORITE MOVIE----------------------------------------------
            realm.where(MovieFavorite::class.java).findAll().run {
                deleteAllFromRealm()
            }
            realm.delete(MoviePagination::class.java)
        })
    }


    /**
     * PATCH FRIEND
     */
    private val patchFriend = MutableLiveData<String?>()
    /**
     * observeForever must run on the main thread. Each call adds another permanent observer and a
     * new subject. A PublishSubject drops a value already held, because the observer delivers it
     * before the caller can subscribe.
     */
    fun getPatchFriendObserver(): PublishSubject<String?> {

        val patchFriendObserver = PublishSubject.create<String?>()
        patchFriend.observeForever {
            patchFriendObserver.onNext(it)
        }
        return patchFriendObserver
    }
    private val friendsList = MutableLiveData<List<Friend>>()
    /**
     * Same rules as getPatchFriendObserver: main thread only, a new permanent observer per call,
     * and only later values reach subscribers.
     */
    fun getFriendsObserver(): PublishSubject<List<Friend>> {
        val friendsListObserver = PublishSubject.create<List<Friend>>()
        friendsList.observeForever {
            friendsListObserver.onNext(it)
        }
        return friendsListObserver
    }

    fun getFriends(f: ((List<*>) -> Unit)? = null){
        baseConnectionLogic.getFriends()
            .subscribe(
                {data ->
                    realmDataSource.executeTransaction { r->
                        val toSave = data.map { it.data.let{ d-> d?.asDatabaseEntity() } }
                        // Null data entries map to null elements in the saved list.
                        r.copyToRealmOrUpdate(toSave)
                    }
                    // The callback gets a newly mapped list, built after the transaction has
                    // committed.
                    f?.let { notNullF ->
                        notNullF(data.map { it.data.let{ d->d?.asDatabaseEntity() } })
                    }
                },
                {it.printStackTrace()}
            )
    }

fun getMoviesToNote(){
    baseConnectionLogic.getMoviesToNote(this)
        .subscribe({
            AppLogger.e("on Get Movies To Note onNext : $it", "")
            toNoteMoviesLiveData.postValue(it)
        }, {
            toNoteMoviesLiveData.postValue(null)
            AppLogger.e("on Get Movies To Note error ",it)
        })
}

fun ignoreMovieToNote(movieId : String) {

    // The movie is hidden locally before the server call, and a server error does not restore
    // isVisible.
    realmDataSource.executeTransaction {realm->
        realm.where(MovieToNote::class.java).equalTo("id", movieId).findAll()?.map {
            it.isVisible = false
            realm.copyToRealmOrUpdate(it)
        }
    }
    // Success needs no handling; the local change above already took effect.
    baseConnectionLogic.ignoreMovieToNote(this, movieId)
        .subscribe({

        }, {
            AppLogger.e("on ignore Movie To Note error ",it)
        })
}

    fun getUserAdvantage(){
        // Errors are only printed; advantagesLiveData keeps its last value.
        accountLogic.getUserAdvantage(this)
            .subscribe(
                { advantages ->

                    advantagesLiveData.postValue(advantages)
                },
                {throwable->
                    throwable.printStackTrace()
                }
            )
    }


    // True when the block was never closed for the stored account, or was closed 60 days ago or more
    private fun isBlockClosedBefore60Days(block: String): Boolean {
        // With no stored account there is no key to look up, so the block counts as not closed
        // long enough and stays hidden.
        val accountId = getRealmDataSource().findUserAccount()?.id ?: return false
        // The close time is stored per block and per account, e.g. block "rating" and account 42
        // give the key "rating_42", so each account has its own close date.
        val key = "${block}_$accountId"
        val time = (getPreferencesHelper() as PreferencesHelper).sharedPreferences.getLong(key, 0).let {
            // A stored 0 means the block was never closed for this account, so it is shown at once
            // without working out any age.
            if(it == 0L) return true
            val current = Calendar.getInstance().timeInMillis
            val diff = current - it
            (diff / 86400000).toInt()
        }
        return time >= 60

    }

    private fun removeAllFavoriteCinemas() {

        // Null refHubble values are kept in the list and skipped inside the loop.
        val list = getRealmDataSource().findAllCinemaFavorites().map { it.refHubble }

        list.forEach { items ->
            items?.let {
                (getPreferencesHelper() as PreferencesHelper).removeFavoriteCinema(it)
            }
        }

    }

    //save the notification message
    private fun saveNotificationInDatabase(message: NotificationMessage) {
        // insertOrUpdate replaces a stored message with the same primary key instead of adding a
        // second copy.
        getRealmDataSource().executeRealmTransactionAsync { it.insertOrUpdate(message) }
    }



    /**
     * Switches the stored cinema choice to the around-me mode and resets the suggestion fields to
     * match it.
     */
    fun forceAroundMe(context: Context) {
        val helper = preferencesHelper as CPGPreferencesHelper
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
        dataRepository.getShowByID(idShow, AppBaseActivity.currentLanguage, null)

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
                (remoteDataSource.fetchConnectedAccount()
                        .map { account -> TicketLogicImpl.toConnectedAccount(account) }).performOnBackOutOnMain(schedulerProvider).subscribe({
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
                ApiEndpoints.ACCEPT_FRIEND).replace("{language}", AppBaseActivity.currentLanguage, true)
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
                friendObservable.performOnBackOutOnMain(schedulerProvider)
                        .subscribe({
                        }, { throwable ->
                            throwable.printStackTrace()
                        })
        )
    }

    fun getAccountLogic(): AccountLogic {
        return accountLogic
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
                (feelingObservable.performOnBackOutOnMain(connectionLogic.schedulerProvider)
                        .map { response -> BaseConnectionLogicImpl.toFeelingParamResponse(response) }).performOnBackOutOnMain(schedulerProvider).subscribe({ paramResponse: FeelingParamResponse ->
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



    fun getAllFavoriteCinemas(): List<Cinema> {
        val realm = Realm.getInstance(getRealmDataSource().realmConfiguration)
        val allFavoriteCinemas = ArrayList<Cinema>()
        realm.use {
            //liste des ID des favoris (refhubble)
            val allFavoriteCinemasIdList =
                it.where(CinemaFavorite::class.java).findAll().mapNotNull { favorite -> favorite.refHubble }

            //liste des cinéma favoris
            val allFavoriteCinemasList =
                it.where(Cinema::class.java).`in`("refFavorite", allFavoriteCinemasIdList.toTypedArray()).findAll()

            // This copies the results out of the Realm so the returned list stays readable after
            // use closes it.
            allFavoriteCinemas.addAll(it.copyFromRealm(allFavoriteCinemasList))
        }
        return allFavoriteCinemas
    }

    fun getAllFeelingsFromDatabase(): List<Feeling> {
        val realm = Realm.getInstance(getRealmDataSource().realmConfiguration)
        val allFeelingListToReturn=ArrayList<Feeling>()
        realm.use {
            val favoriteMoovies = it.where(Feeling::class.java).findAll()
            val copiedList = it.copyFromRealm(favoriteMoovies)

            copiedList.forEach {feeling ->
                if (feeling.intention!= null && feeling.intention != 0){
                    allFeelingListToReturn.add(feeling)
                }else if (feeling.emotion != null &&feeling.emotion != 0){
                    allFeelingListToReturn.add(feeling)
                }
            }
        }
        return allFeelingListToReturn
    }

    open fun getBaseConnectionLogic(): BaseConnectionLogic {
        return baseConnectionLogic
    }


    fun getCardById(id: String): Card? {
        val realm = Realm.getInstance(getRealmDataSource().realmConfiguration)
        var card: Card? = null
        realm.use {
            val cardQuery = it.where(Card::class.java).equalTo("id", id).findFirst()
            // findFirst returns null when no card has this id, so the method returns null.
            card = cardQuery?.let {
                realm.copyFromRealm(cardQuery)
            }
        }
        return card
    }


    fun getCardByType(typeCard: String): Card? {
        // This reads through the ticket logic's Realm configuration rather than
        // getRealmDataSource(), and the cast throws for any other TicketLogic implementation.
        val realm = Realm.getInstance((ticketLogic as TicketLogicImpl).realmDataSource.realmConfiguration)
        var card: Card? = null
        realm.use {
            val cardQuery = it.where(Card::class.java)
                .equalTo("type", typeCard)
                .findFirst()
            card = cardQuery?.let {
                realm.copyFromRealm(cardQuery)
            }
        }
        return card
    }


    fun getCardTypeFromTicket(ticket: Ticket): String? {
        // Null or empty nominative numbers return null before the Realm is opened.
        if (ticket.getNominativeNumbers().isNullOrEmpty()) {
            return null

        } else {
            val realm = Realm.getInstance(getRealmDataSource().realmConfiguration)
            // The cards are copied inside use because managed Realm objects cannot be read once
            // the instance is closed.
            val allCardsOfuser = realm.use {
                val allCardsQuery = it.where(Card::class.java)
                it.copyFromRealm(allCardsQuery.findAll())
            }

            //renvoie le type de la dernière carte dont le numero est contenu dans les numéros nominatifs
            var cardType: String? = null
            for (card in allCardsOfuser) {
                // This is a case-sensitive substring match against the nominative numbers, and a
                // later match overwrites an earlier one. Every stored card must have a number, or
                // the !! throws.
                if (ticket.getNominativeNumbers()!!.contains(card.number!!, false)) {
                    cardType = card.type
                }
            }
            return cardType
        }
    }

    fun getCardsOfConnectedUser() {
        AppLogger.logger?.log(LogLevel.INFO, "getCardsOfConnectedUser : 3- getCardsOfConnectedUser")
        val compositeDisposable = getCompositeDisposable()
        val d = (ticketLogic as TicketLogicImpl).getCardsOfUser().performOnBackOutOnMain(getSchedulerProvider())
        val observer = io.reactivex.internal.observers.i_2(
            ViewModelDispatcher(ConnectionResultMapper(5), 16),
            ViewModelDispatcher(ConnectionResultMapper(6), 17),
            EmptyActions.EMPTY
        )
        d.subscribe(observer)
        // Registering the observer lets disposal of the composite cancel the cards request.
        compositeDisposable.add(observer)
    }


    fun getCinemaById(id: String): Cinema? {
        return getRealmDataSource().findCinemaById(id)
    }

    /**
     * Returns the stored cinema of the Optin BE, or null if none is stored.
     */
    fun getCinemaOptineBe(): String? {
        return (getPreferencesHelper() as PreferencesHelper).sharedPreferences.getString("PREF_CINEMA_OPTINE_BE", null)
    }

    /**
     * * To retrive Cinema list by List of Ids
     *
     * @param lists Id list of the cinemas
     */
    fun getCinemasByListId(lists: List<String>): List<Cinema> {
        // Input order is kept, and ids with no stored cinema are skipped.
        val cinemas = lists.map { it }
        val cinemaList = ArrayList<Cinema>()
        cinemas.forEach { cinemaId ->
            val cinema: Cinema? = getRealmDataSource().findCinemaById(cinemaId)
            cinema?.let { cinemaList.add(it) }
        }
        return cinemaList
    }

    fun getCinemasListBySwitchState(cinemaNumberToGet: Int): List<Cinema> {
        return getRealmDataSource().findNearbyCinemas(cinemaNumberToGet)
    }

    fun getCinemasListBySwitchStateAsync(isFavoriteCinemas: Boolean, cinemaNumberToGet: Int?, maxGeolocCinemas: Int?, maxGeolocDistance: Int?): EventObservable<List<Cinema>> {
        // Favorite mode ignores all three limits.
        if (isFavoriteCinemas) {
            val favoriteCinemas = getRealmDataSource().observeTransaction(RealmQueries(25))
            return io.reactivex.internal.operators.observable.v_2(
                favoriteCinemas,
                ViewModelDispatcher(ConnectionResultMapper(9), 21),
                0
            ).flatMapIterable(ViewModelDispatcher(ConnectionBaseDispatchFunction(this, 3), 22))
                .toList()
                .toObservable()
        }
        if (maxGeolocDistance != null) {
            // When both limits are set, cinemaNumberToGet takes precedence over maxGeolocCinemas.
            if (cinemaNumberToGet != null) {
                val nearbyCinemas = getRealmDataSource().observeTransaction(v_2(maxGeolocDistance, 4))
                return io.reactivex.internal.operators.observable.v_2(
                    nearbyCinemas,
                    RealmResultMapper(v_2(cinemaNumberToGet, 5), 10),
                    1
                )
            }
            if (maxGeolocCinemas != null) {
                val nearbyCinemas = getRealmDataSource().observeTransaction(v_2(maxGeolocDistance, 4))
                return io.reactivex.internal.operators.observable.v_2(
                    nearbyCinemas,
                    RealmResultMapper(v_2(maxGeolocCinemas, 5), 10),
                    1
                )
            }
        }
        // This is reached in non-favorite mode when maxGeolocDistance is null or both counts are
        // null.
        return io.reactivex.internal.operators.observable.n.a
    }


    fun getCinemasListBySwitchStateWithoutLimit(): List<Cinema> {
    val realmDataSource = getRealmDataSource()
    val realm = Realm.getInstance(realmDataSource.realmConfiguration)
    var listCinemas: List<Cinema> = emptyList()
        realm.use {
            val s = realmDataSource.findSettings()
        s?.let {
            // The setting is scaled by 1000 before comparing with distance, so a setting of 15
            // keeps cinemas with distance below 15000. Cinemas with a null distance are excluded,
            // and the rest are sorted nearest first.
            val maxDistance = s.maxGeolocDistance *1000

            listCinemas = realm.copyFromRealm(
                realm.where(Cinema::class.java)
                    .lessThan("distance", maxDistance).isNotNull("distance").sort("distance").findAll()
            )
            // When nothing lies within range, every cinema is returned, unsorted. When settings
            // are null, the list stays empty.
            if (listCinemas.isEmpty()) {
                listCinemas = realm.copyFromRealm(realm.where(Cinema::class.java).findAll())
            }
        }
        }

        return listCinemas
    }

    fun getCurrentLocationLatitude(): Float {
        val preferencesHelper = getPreferencesHelper() as PreferencesHelper
        // This returns 0.0f when no latitude is stored, so an unset value reads the same as a real
        // 0.
        return preferencesHelper.sharedPreferences.getFloat(preferencesHelper.latitudeKey, 0.0f)
    }

    fun getCurrentLocationLongitude(): Float {
        val preferencesHelper = getPreferencesHelper() as PreferencesHelper
        // This returns 0.0f when no longitude is stored, so an unset value reads the same as a
        // real 0.
        return preferencesHelper.sharedPreferences.getFloat(preferencesHelper.longitudeKey, 0.0f)
    }

    /**
     * * Check if Notation popup will be shown or not
     */
    fun getDisplayNotation(filmNumber: Int, accountId: String?): Boolean {
        // DAY_OF_YEAR runs from 1 to 366 and carries no year, so the same day in a later year
        // matches. The fallback day 0 never equals today.
        val currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val letObjectDayNotation = getDisplayNotationWithAccountId().let {
            CollectionHelpers.toHashMap(it)
        }
        // With no entry for this account the popup counts as due. Otherwise it is due when the
        // stored day differs from today or the stored flag is true. For example "false,120" read
        // on day 120 hides it.
        val isDifferentDay: Boolean = if (letObjectDayNotation.isNullOrEmpty() || !letObjectDayNotation.containsKey(accountId)) {
            true
        } else {
            val dayNotation = letObjectDayNotation[accountId]
            getFormatDisplayAndDay(dayNotation).let {
                currentDayOfYear != it.second || it.first
            }
        }

        // A positive filmNumber is required even when the day check passes.
        return (filmNumber > 0 && isDifferentDay)
    }

    fun getDisplayNotationWithAccountId() =
        getPreferencesHelper().getBrazeDisplayedMovieNote()

/**
 * Parses a "flag,day" string such as "false,42" into (false, 42). Null, empty or comma-less input
 * gives (true, 0), and so does any parse failure: "true," throws on the empty day and is caught.
 * Only "true", in any case, parses to a true flag.
 */
private fun getFormatDisplayAndDay(dayNotationStringFormat: String?): Pair<Boolean, Int> {
    try {


        if (dayNotationStringFormat.isNullOrEmpty() || dayNotationStringFormat.contains(",").not()) {
            return Pair(true, 0)
        }
        val elements = dayNotationStringFormat.split(",")
        return Pair(elements[0].toBoolean(), elements[1].toInt())
    } catch (e: Exception) {
        e.message.toString().let{
        AppLogger.logger?.log(LogLevel.ERROR, "getFormatDisplayAndDay error : $it")
        }
        return Pair(
            true,
            0
        )
    }
}

    fun getFeelingShowFromDatabase(showId: String): Feeling? {
        return realmDataSource.findFeelingById(showId)

    }

    /**
     * The preference getters read sharedPreferences directly. A missing string gives "", and a
     * null read is also turned into "", so these never return null.
     */
    val infoSuggestionTitle: String
        get() = (preferencesHelper as CPGPreferencesHelper).sharedPreferences
            .getString("FAV_SuggestionTitle", "") ?: ""
    val infoPlaceId: String
        get() = (preferencesHelper as CPGPreferencesHelper).sharedPreferences
            .getString("FAV_PlaceId", "") ?: ""
    val infoSuggestionSubtitle: String
        get() = (preferencesHelper as CPGPreferencesHelper).sharedPreferences
            .getString("FAV_SuggestionSubtitle", "") ?: ""
    /**
     * Reads 0 when no suggestion type has been stored.
     */
    val infoSuggestionType: Int
        get() = (preferencesHelper as CPGPreferencesHelper).sharedPreferences
            .getInt("FAV_SuggestionType", 0)
    /**
     * Unlike the getters above, this one returns null when the key was never written.
     */
    val languageOptineBe: String?
        get() = (preferencesHelper as CPGPreferencesHelper).sharedPreferences
            .getString("PREF_LANGUAGE_OPTINE_BE", null)
    /**
     * The latitude comes through the helper's getter and the longitude through the helper's key.
     * Both are widened from Float. A longitude saved as 2.3522f reads back as a Double close to,
     * not exactly, 2.3522. A missing longitude reads as 0.0.
     */
    val locationLatLang: LatLng
        get() {
            val latitude =
                (preferencesHelper as CPGPreferencesHelper).getLatitude().toDouble()
            val helper = preferencesHelper as CPGPreferencesHelper
            val longitude = helper.sharedPreferences.getFloat(
                helper.longitudeKey, 0f
            ).toDouble()
            return LatLng(latitude, longitude)
        }
    /**
     * Uses the same AppBaseActivity.currentLanguage value that fills the {language} placeholder in request URLs.
     */
    val localLanguage: String
        get() = AppBaseActivity.currentLanguage

    // Loads the movies the user can still rate

    /**
     * Reads the ticket from the local data source without a network call.
     */
    fun getTicketDataOff(cmdId: String): ld.h_2<Ticket> {
        return realmDataSource.findTicket(cmdId)
    }

    /**
     * Goes through ticketLogic rather than the local source. Like the prepaid loader, it throws
     * unless ticketLogic is a TicketLogicImpl.
     */
    fun getTicketData(cmdId: String): ld.h_2<Ticket> {
        return (ticketLogic as TicketLogicImpl).getTicket(cmdId)
    }

    /**
     * These accessors return the fields as they stand, so each may return null.
     */
    fun getMLanguageLogic(): LanguageLogic? = mLanguageLogic

    fun getMarquageEventLogic(): MarquageEventLogic? = marquageEventLogic

    fun getTicketLogic(): TicketLogic? = ticketLogic

    @SuppressLint("LogNotTimber")
    fun getTicketsOfConnectedUser() {
        val compositeDisposable = getCompositeDisposable()
        // This requires ticketLogic to be a TicketLogicImpl. Any other implementation fails the
        // cast with a ClassCastException.
        val dataRepository = (ticketLogic as TicketLogicImpl).dataRepository
        // The numbers select which callback of the shared callback classes runs.
        val requestCallback = RepositoryCallback(dataRepository, 5)
        val responseCallback = RepositoryCallback(dataRepository, 6)
        val errorHandler = RepositoryHandler(dataRepository, 12)
        val observable = RequestObservables.create(
                dataRepository.apiClient,
                "https://s.cinema.example/api/app/compte/ebillet",
                requestCallback,
                responseCallback,
                errorHandler,
                false
            ).performOnBackOutOnMain(getSchedulerProvider())
        val onNext = ConsumerAdapter(ViewModelCallback(4), 14)
        val onError = ConsumerAdapter(ViewModelBoundCallback(this, 2), 15)
        // Completion runs the empty action, so only the next and error consumers act.
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, RxFunctions.emptyAction)
        observable.subscribe(observer)
        // The subscription is added to the shared group so that disposing the group also disposes
        // this request.
        compositeDisposable.add(observer)
    }


    fun getUserAdvantageDb(): List<Advantage> {
        // The use block closes the Realm instance. copyFromRealm detaches the results so the list
        // stays readable after the close. An empty table gives an empty list.
        val list: List<Advantage> = Realm.getInstance(getRealmDataSource().realmConfiguration).use { realm ->
            val query = realm.where(Advantage::class.java)
            realm.copyFromRealm(query.findAll())
        }
        return list
    }

    val userConnected: UserAccount?
        get() = realmDataSource.findUserAccount()

    fun getUserGoodies() {
        val compositeDisposable = getCompositeDisposable()
        val dataRepository = (getBaseConnectionLogic() as RatingLogic).dataRepository
        // The v1 API host is always selected.
        val isApiV1 = true
        val url = android.support.v4.media.session.a_2.n(
            if (isApiV1) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/",
            ApiEndpoints.userGoodies
        )
        val requestCallback = RepositoryCallback(dataRepository, 14)
        val urlCallback = RepositoryUrlCallback(dataRepository, url, 20)
        val errorHandler = RepositoryHandler(dataRepository, 23)
        val observable = RequestObservables.create(dataRepository.apiClient, url, requestCallback, urlCallback, errorHandler, false).performOnBackOutOnMain(getSchedulerProvider())
        val onNext = ConsumerAdapter(ViewModelCallback(1), 12)
        val onError = ConsumerAdapter(ViewModelCallback(3), 13)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, RxFunctions.emptyAction)
        observable.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun getUserGoodiesDb(): List<Goodies> {
        // This follows the same pattern as getUserAdvantageDb: it returns detached copies, and the
        // Realm instance is closed on return.
        val list: List<Goodies> = Realm.getInstance(getRealmDataSource().realmConfiguration).use { realm ->
            val query = realm.where(Goodies::class.java)
            realm.copyFromRealm(query.findAll())
        }
        return list
    }


    val isActiveRecallSessionNotification: Boolean
        get() {
            val preferencesHelper = getPreferencesHelper() as CPGPreferencesHelper
            // This reads false when the preference was never written.
            return preferencesHelper.sharedPreferences.getBoolean(
                preferencesHelper.recallSessionNotificationKey,
                false
            )
        }

    fun isAddedToMyList(intention: Int?): Boolean {
        // A null, zero or negative intention counts as not added.
        return intention != null && intention.toInt() > 0
    }

    fun isDisplayBirthdayOffer(block: String): Boolean {
        // The offer shows when no date of birth is stored, which includes having no user account,
        // and the block check also passes.
        return realmDataSource.findUserAccount()?.dateOfBirth == null && isBlockClosedBefore60Days(block)
    }

    fun isDisplayBuyClickAndServe(ticket: Ticket): Boolean {
        // Both flags must be exactly true. A null flag counts as false.
        return ticket.isCSActivated == true && ticket.isCSEligible == true
    }

    fun isDisplayPromotionEmail(block: String): Boolean {
        // A missing account or a null or false opt-in all count as not subscribed, so the
        // promotion can show when the block check passes.
        return !(realmDataSource.findUserAccount()?.mailCommunicationPathe == true) &&
                isBlockClosedBefore60Days(block)
    }

    /**
     * The user counts as connected exactly when a stored user account exists.
     */
    val isUserConnected: Boolean
        get() = realmDataSource.findUserAccount() != null

    fun loadCinemaWithSlug(slug: String): Cinema? {
        val brand = realmDataSource.findCinemaBySlug(slug)
        return brand
    }

    suspend fun loginWithAuth0(
        context: MainActivity,
        loginType: Brand,
        accessToken: AccessToken?
    ) {
        val language = AppBaseActivity.language
        val token: JwtToken? = when (loginType) {
            Brand.SIGN_IN, Brand.SIGN_UP ->
                dataRepository.auth0DataSource.loginWithWebAuth(context, loginType, language)
            Brand.GOOGLE -> dataRepository.auth0DataSource.loginWithGoogle(context)
            Brand.FACEBOOK -> if (accessToken != null) {
                val auth0DataSource = dataRepository.auth0DataSource
                try {
                    val facebookToken = accessToken.token
                    // Exchanges the Facebook token for a session token usable with Auth0.
                    val jsonObject = Auth0DataSource.exchangeFacebookToken(context, facebookToken).jsonObject
                    val sessionToken = jsonObject?.getString("access_token")
                    val facebookUserId = accessToken.userId
                    val bundle = Bundle()
                    bundle.putString("access_token", facebookToken)
                    // The profile fields read from the Graph API are the raw response passed to
                    // Auth0 as "user_profile" below.
                    bundle.putString("fields", "first_name,last_name,email")
                    val graphRequest = GraphRequest()
                    graphRequest.parameters = bundle
                    graphRequest.graphPath = facebookUserId
                    val graphResponse = graphRequest.executeAndWait()
                    if (graphResponse.rawResponse != null && sessionToken != null) {
                        val rawResponse = graphResponse.rawResponse!!
                        Auth0DataSource.toJwtToken(
                            AuthenticationAPIClient(auth0DataSource.getAuth0Account())
                                .loginWithNativeSocialToken(
                                    sessionToken,
                                    "http://auth0.com/oauth/token-type/facebook-info-session-access-token"
                                )
                                .setScope("openid profile email read:current_user update:current_user_metadata offline_access")
                                .setAudience(auth0DataSource.audience.value)
                                .addParameter("user_profile", rawResponse)
                                .execute()
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    val message = androidx.constraintlayout.widget.j_2.p(
                        "loginFacebookAndSaveToken : Error ",
                        "message",
                        e
                    )
                    AppLogger.logger?.log(LogLevel.ERROR, "Auth0DataSource : ".plus(message))
                    null
                }
            } else {
                null
            }
        }
        // A token is saved only on success. A failed or cancelled login leaves any stored token
        // untouched.
        if (token != null) {
            dataRepository.auth0DataSource.tokenStore.saveToken(token)
        } else {
            AppLogger.logger?.log(LogLevel.ERROR, "Error loginWebAuth0Async : appToken null")
        }
    }

    fun openWebViewTunnel(url: String, requestCode: Int, isOpenedSaleForceWebView: Boolean?) {
        // This requires accountLogic to be an AccountLogic2, or the cast throws.
        val single = (accountLogic as AccountLogic2).tunneWebView(url).performOnBackOutOnMain(getSchedulerProvider())
        val q = androidx.compose.runtime.snapshots.q_2(requestCode, 2, isOpenedSaleForceWebView)
        val e = ConsumerAdapter(q, 27)
        val f = ConsumerAdapter(ViewModelCallback(13), 28)
        // The single observer routes success to the request-code consumer and errors to the error
        // callback.
        val f1 = io.reactivex.internal.observers.f_2(e, f)
        single.subscribe(f1)
        val autoClearGroup = getCompositeDisposable()
        autoClearGroup.add(f1)
    }

    /**
     * Sends a one-element list, so the body is {"cinemas": [refFavorite]}. The position is handed
     * to both result handlers.
     */
    fun patchFavoriteCinema(refFavorite: String, position: Int){
        val compositeDisposable =
            compositeDisposable
        val apiHelper = (baseConnectionLogic as RatingLogic).apiHelper as ApiHelperImpl
        // Always true: the first host is the one in use.
        val useApiHost: Boolean? = true
        val body = HashMap<String, Any>()
        body["cinemas"] = listOf(refFavorite)
        val url = (if (useApiHost == true) "https://c.cinema.example/api/v1/"
            else "https://s.cinema.example/") + ApiEndpoints.patchFavoriteCinemas
        val builder: ANRequest.PostRequestBuilder<*> =
            com.bumptech.glide.f_2.w(url.replace("{language}", AppBaseActivity.currentLanguage, true))
        val request = builder.addHeaders(ApiHeaders.appHeaderName, HeaderValues.forContext(apiHelper.context))
            .setOkHttpClient(apiHelper.createOkHttpClient())
            .addJSONObjectBody(JSONObject(body))
            .setContentType(ApiHeaders.contentTypeJson) as xc.c_2
                val observable =
                    xc.d_2(request).a(PatchFavoriteCinemasReponse::class.java).performOnBackOutOnMain(schedulerProvider)
                val onSuccess = PatchFavoriteFunction(position, this, refFavorite)
                val onFailure = v_2(position, 2)
                val consumer: Consumer<in PatchFavoriteCinemasReponse> =
                    Consumer<PatchFavoriteCinemasReponse> { onSuccess(it) }
        val consumer1: Consumer<in Throwable> = Consumer<Throwable> { onFailure(it) }
        // The subscription is kept in compositeDisposable, so it is disposed together with the
        // others held there.
        compositeDisposable.add(
            observable.subscribe(
                    consumer, consumer1, Functions.EMPTY_ACTION
                )
        )
    }

    fun recreateAllNotifications(
        tickets: List<Ticket>,
        context: Activity
    ){
        for (ticket in tickets) {
            val now = System.currentTimeMillis()
            // The reminder fires one hour before the showing starts.
            val scheduleDelay =
                ticket.startShowingDateWithTimezone.time - now - (60 * 60 * 1000)
            // A ticket without a movie name still gets a notification, with an empty title.
            val name = ticket.movieName ?: ""
            AppUtils.scheduleNotification(context, name,
                CollectionUtils.buildTicketMessage(context, ticket), scheduleDelay, true)
            // The stored record keeps the same title, text and delay as the scheduled one. Its id
            // is derived from the order reference, so two tickets with the same order reference
            // share an id.
            saveNotificationInDatabase(
                NotificationMessage(ticket.orderRef,
                    name, CollectionUtils.buildTicketMessage(context, ticket), scheduleDelay, ticket.orderRef.hashCode())
            )
        }
    }

    fun refuseFriend(id: String) {
        val compositeDisposable = compositeDisposable
        val apiHelper = (baseConnectionLogic as RatingLogic).apiHelper as ApiHelperImpl
        // Always true: the first host is the one in use.
        val useApiHost: Boolean? = true
        val url = ((if (useApiHost == true) "https://c.cinema.example/api/v1/"
            else "https://s.cinema.example/") + ApiEndpoints.refuseFriend)
            .replace("{language}", AppBaseActivity.currentLanguage, true)
        // The id travels in the JSON body, not in the URL.
        val builder: ANRequest.PostRequestBuilder<*> = xc.a_2(url, 3)
        val request = builder.addHeaders(ApiHeaders.appHeaderName, HeaderValues.forContext(apiHelper.context))
            .addHeaders(ApiHeaders.defaultHeaders)
            .addJSONObjectBody(ApiHelperImpl.jsonBody("id", id))
            .setOkHttpClient(apiHelper.createOkHttpClient()) as xc.c_2
        val response = xc.d_2(request).b()
        val firstResponseFunction = ApiResponseFunction(apiHelper, 8)
        // Each response passes through two response functions in turn, then the error handler,
        // then the result mapping.
        val firstMapped = io.reactivex.internal.operators.observable.v_2(response,
            { firstResponseFunction(it) }, 1)
        val secondResponseFunction = ApiResponseFunction(apiHelper, 9)
        val scheduled = io.reactivex.internal.operators.observable.v_2(firstMapped,
            { secondResponseFunction(it) }, 2)
            .j(wd.e_2.b).g(md.b_2.a())
        // The error handler is given the request URL.
        val errorFunction = q1_2(url, 12)
        val handled = io.reactivex.internal.operators.observable.h_2(scheduled,
            { errorFunction(it) }, 1)
        val resultFunction = LogicFunctions(28)
                val observable =
                    (handled.b { resultFunction(it) }).performOnBackOutOnMain(schedulerProvider)
                val onSuccess = RefFavoriteConsumer(11)
        val onFailure = RefFavoriteConsumer(12)
        compositeDisposable.add(
            observable.subscribe(
                    { onSuccess(it) }, { onFailure(it) }, Functions.EMPTY_ACTION
                )
        )
    }

    fun resetAllNotifications(activity: Activity){
        // Stored messages are read before the table is cleared. Clearing first would leave nothing
        // to reschedule.
        for (message in getAllNotificationMessages()) {
            AppUtils.scheduleNotification(
                activity, message.title,
                message.message, message.displayTime, false
            )
        }
        // Every stored record is deleted, including those whose rescheduling did nothing.
        deleteAllNotificationsInDatabase()
    }


    fun saveCinemaOptineBe(cinema: String){
        // prefs!! throws if the preferences are not yet available. The same holds for every setter
        // below.
        preferencesHelper.prefs!!.edit().putString("PREF_CINEMA_OPTINE_BE", cinema)
            .apply()
    }

    fun saveDateOfBlockClosingByUser(block: String){
        // The closing time is stored in epoch milliseconds.
        val date = Calendar.getInstance().timeInMillis
        val userAccount: UserAccount? = realmDataSource.findUserAccount()
        val id = userAccount?.id
        // The key joins block and account id, e.g. "promo" and "42" give "promo_42". Without a
        // stored account id nothing is saved.
        if (id != null) preferencesHelper.prefs!!
            .edit().putLong(block + "_" + id, date).apply()
    }

    fun saveDisplayBirthdayOffer(isDisplayBirthdayOffer: Boolean){
        preferencesHelper.prefs!!.edit()
                .putBoolean(preferencesHelper.displayBirthdayOfferKey, isDisplayBirthdayOffer)
                .apply()
    }

    fun saveDisplayHelpRequest(isDisplayHelpRequest: Boolean){
        preferencesHelper.prefs!!.edit()
                .putBoolean(preferencesHelper.displayHelpRequestKey, isDisplayHelpRequest)
                .apply()
    }

    fun saveDisplayNotationWithAccountId(isDisplayNotation: String){
        preferencesHelper.prefs!!.edit()
                .putString(
                    preferencesHelper.displayNotationWithAccountIdKey,
                    isDisplayNotation
                )
                .apply()
    }

    fun saveDisplayPromotionEmail(isDisplayPromotionEmail: Boolean){
        preferencesHelper.prefs!!.edit()
                .putBoolean(preferencesHelper.displayPromotionEmailKey, isDisplayPromotionEmail)
                .apply()
    }

    fun saveLanguageOptineBe(language: String){
        preferencesHelper.prefs!!.edit().putString("PREF_LANGUAGE_OPTINE_BE", language)
            .apply()
    }

    fun saveUserAccount(userAccount: UserAccount){
        realmDataSource.executeTransaction(com.urbanairship.android.layout.view.e_2(userAccount, 23))
    }

    fun setCurrentLatitude(value: Float){
        preferencesHelper.prefs!!.edit().putFloat(preferencesHelper.currentLatitudeKey, value)
            .apply()
    }

    fun setCurrentLongitude(value: Float){
        preferencesHelper.prefs!!.edit()
                .putFloat(preferencesHelper.currentLongitudeKey, value)
                .apply()
    }

    fun setFeelingShowApi(showId: String, feelingParam: FeelingParam, isAddToList: Boolean){
        // A locally stored show is updated at once; an unknown one is first fetched by id, and
        // only a successful fetch leads to the update.
        val show: Show? = getShowByShowId(showId)
        if (show == null) {
                val observable = fetchUnknownShowById(showId).performOnBackOutOnMain(schedulerProvider)
                val consumer: Consumer<in Show> = Consumer<Show> { result: Show ->
                 updateFeelingShowNotNull(result, feelingParam, showId, isAddToList)
                }
                // A failed fetch goes to the error handler with the show id, and no update
                // happens.
                val errorFunction = q1_2(showId, 27)
                val consumer1: Consumer<in Throwable> = Consumer<Throwable> { errorFunction(it) }
                val subscription: Disposable = observable.subscribe(consumer, consumer1)
                compositeDisposable.add(subscription)
            } else {
                updateFeelingShowNotNull(show, feelingParam, showId, isAddToList)
        }
    }



    fun setInfoPlaceId(value: String){
        preferencesHelper.prefs!!.edit().putString("FAV_PlaceId", value).apply()
    }

    fun setInfoSuggestionSubtitle(value: String){
        preferencesHelper.prefs!!.edit()
            .putString("FAV_SuggestionSubtitle", value)
            .apply()
    }

    fun setInfoSuggestionTitle(value: String){
        preferencesHelper.prefs!!.edit().putString("FAV_SuggestionTitle", value)
            .apply()
    }

    fun setInfoSuggestionType(value: Int){
        preferencesHelper.prefs!!.edit().putInt("FAV_SuggestionType", value)
            .apply()
    }

    fun setRecallSessionNotification(isRecallSessionNotification: Boolean){
        preferencesHelper.prefs!!.edit()
                .putBoolean(
                    preferencesHelper.recallSessionNotificationKey,
                    isRecallSessionNotification
                )
                .apply()
    }

    fun updateSendNewsletter(userAccount: UserAccount, sendNewsletter: Boolean){
        // An object not held by a realm has a null realm here and ends at the error log.
        var realm: Realm? = userAccount.realm
        if (realm != null) {
            // A realm already in a transaction or closed cannot run a new one.
            if (realm.isInTransaction || realm.isClosed) {
                realm = null
            }
            if (realm != null) {
                // The write runs on the object's own realm, not through realmDataSource.
                realm.executeTransaction(androidx.media3.exoplayer.analytics.d_2(4, userAccount, sendNewsletter))
                return
            }
        }
        // Reached whenever no write happened, so the flag is left unchanged.
        LogUtils.logger?.log(LogLevel.ERROR, "RealmDataSource : updateSendNewsletter failed: realm is null or closed")
    }

    fun urlToDisplayForNextSignUpAction(nextSignUpAction: AccountNextSignUpAction): Maybe<String?> {
        val locale = AppBaseActivity.currentLanguage
        // Here the placeholder match is case-sensitive, unlike the request URLs above.
        val urlString: String? = when(nextSignUpAction) {
            AccountNextSignUpAction.REGISTER ->
                    ApiEndpoints.register.replace("{language}", locale, false)
            AccountNextSignUpAction.EMAIL ->
                    ApiEndpoints.email.replace("{language}", locale, false)
            AccountNextSignUpAction.NONE -> null
        }

        // NONE completes empty without any network call.
        if (urlString == null) return Maybe.empty()

        return accountLogic.fetchUrlToDisplay(urlString).toMaybe()
    }


    companion object {
        /**
         * javaClass here is the companion object's class, so TAG is "Companion".
         */
        val TAG: String = javaClass.simpleName
        // Birthday
        const val BLOCK_BIRTHDAY_OFFER = "BLOCKBIRTHDAYOFFER"
        // Mail
        const val BLOCK_PROMOTION_EMAIL = "BLOCKPROMOTIONEMAIL"

        private fun getFeelingByShowApi27(list: List<*>) {
            EventBus.publisher.onNext(OnGetFeelingShowsEvent(list))
        }

        /**
         * Runs the given handler with the value unchanged; the other two-argument helpers below
         * follow the same shape.
         */
        private fun getFeelingByShowApi28(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getFeelingByShowApi29(throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, TAG + " : getFeelingByShowApi error")
            throwable.printStackTrace()
        }

        private fun getFeelingByShowApi30(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getFriends75(list: List<*>) {
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : getFriends : friends fetched with success")
            EventBus.publisher.onNext(OnGetFriendList(list))
        }

        private fun getFriends76(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getFriends77(throwable: Throwable) {
            val message = "getFriends : throwable " + throwable.message
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun getFriends78(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getMoviesToNote31(viewModel: ConnectionBaseViewModelCommon, moviesToNote: List<*>) {
            // The list is written to Realm before the event is published; the write is async, so
            // it may not have finished when subscribers react.
            viewModel.getRealmDataSource().executeTransactionAsync(SaveMoviesToNoteTransaction(moviesToNote))
            EventBus.publisher.onNext(OnGetMoviesToNoteEvent(moviesToNote))
        }

        private fun getMoviesToNote32(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getMoviesToNote33(throwable: Throwable) {
            // An empty list is still published on failure so subscribers waiting for movies to
            // note always get a result.
            EventBus.publisher.onNext(OnGetMoviesToNoteEvent(emptyList()))
            throwable.printStackTrace()
        }

        private fun getMoviesToNote34(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private  fun getPrepaidsOfConnectedUser95(list: List<*>?) {

            EventBus.publisher.onNext(OnGetPrepaidListEvent(list))
        }

        private  fun getPrepaidsOfConnectedUser96(mapper: (Any?) -> Unit, list: Any?) {
            mapper(list)
        }

        private  fun getPrepaidsOfConnectedUser97(t: Throwable) {
            // Subscribers get a null list on failure, which tells an error apart from an empty
            // prepaid list.
            EventBus.publisher.onNext(OnGetPrepaidListEvent(null))
            val message = "getPrepaidsOfConnectedUser error: " + t.message
            AppLogger.logger?.log(LogLevel.ERROR, TAG + " : " + message)
            t.printStackTrace()
        }

        private fun getPrepaidsOfConnectedUser98(mapper: (Any?) -> Unit, list: Any?) {
            mapper(list)
        }

        private fun getTicketsOfConnectedUser57(list: List<*>) {
            EventBus.publisher.onNext(OnGetTicketsListEvent(list))
        }

        private fun getTicketsOfConnectedUser58(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getTicketsOfConnectedUser59(viewModel: ConnectionBaseViewModelCommon, throwable: Throwable) {
            val message = "getTicketsOfConnectedUser error " + throwable.message
            AppLogger.logger?.log(LogLevel.ERROR, "TicketViewModel : " + message)
            throwable.printStackTrace()
            // On failure the tickets already stored in Realm are published, so the list falls back
            // to the last saved state instead of staying empty.
            EventBus.publisher.onNext(OnGetTicketsListEvent(viewModel.getRealmDataSource().findAllTickets()))
        }

        private fun getTicketsOfConnectedUser60(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserAdvantage71(list: List<*>) {
            EventBus.publisher.onNext(OnGetUserAdvantagesEvent(list))
        }

        private fun getUserAdvantage72(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserAdvantage73(throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, TAG + " : getUserAdvantages error")
            throwable.printStackTrace()
        }

        private fun getUserAdvantage74(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserGoodies67(list: List<*>) {
            EventBus.publisher.onNext(OnGetUserGoodiesEvent(list))
            // The count is logged after publishing, so a zero here means an empty list was still
            // sent.
            val message = "getUserGoodies goodies " + list.size
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun getUserGoodies68(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserGoodies69(throwable: Throwable) {
            // Message and cause are logged on separate lines because either may be null.
            SlideLogger.log("ConnectionBaseViewModelCommon", "getUserGoodies error " + throwable.message)
            SlideLogger.log("ConnectionBaseViewModelCommon", "getUserGoodies error " + throwable.cause)
            throwable.printStackTrace()
        }

        private fun getUserGoodies70(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        fun onAllFeelingsResult(viewModel: ConnectionBaseViewModelCommon, list: List<*>) {
            getAllFeelingsApi39(viewModel, list)
        }

        fun onFeelingByShowResult(list: List<*>) {
            getFeelingByShowApi27(list)
        }

        fun invokeMoviesToNoteErrorHandler(mapper: RepositoryMapper, value: Any?) {
            getMoviesToNote34(mapper, value)
        }

        public fun onUserGoods(mapper: ConnectionResultMapper, result: Any?) {
            getUserGoodies70(mapper, result)
        }

        private fun ignoreMovieToNote35(response: String) {
        }

        private fun ignoreMovieToNote36(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun ignoreMovieToNote37(throwable: Throwable) {
            throwable.printStackTrace()
        }

        private fun ignoreMovieToNote38(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        fun onUserGoodiesResult(list: List<*>) {
            getUserGoodies67(list)
        }

        fun onFriendsError(throwable: Throwable) {
            getFriends77(throwable)
        }

        fun invokeDeleteFavoriteCinemasHandler(delegate: PatchFavoriteFunction, value: Any?) {
            deleteFavoriteCinemas24(delegate, value)
        }

        fun onFriendsResult(list: List<*>) {
            getFriends75(list)
        }

        /**
         * The arguments are passed on in the reverse order to match the target's parameters.
         */
        fun onUpdateFeelingShowNotNullError(throwable: Throwable, notNull: Boolean) {
            updateFeelingShowNotNull51(notNull, throwable)
        }

        fun invokeCardOffersInterHandler(mapper: ConnectionResultMapper, value: Any?) {
            getCardOffersInter92(mapper, value)
        }

        fun invokeMoviesToNoteSuccessHandler(delegate: ConnectionBaseDispatchFunction, value: Any?) {
            getMoviesToNote32(delegate, value)
        }

        fun invokeAccountConnectedUserHandler(mapper: RepositoryMapper, value: Any?) {
            getAccountConnectedUser54(mapper, value)
        }

        fun onAccountConnectedUserResult(account: UserAccount) {
            getAccountConnectedUser53(account)
        }

        fun invokeCardsOfConnectedUserHandler(mapper: ConnectionResultMapper, value: Any?) {
            getCardsOfConnectedUser88(mapper, value)
        }

        fun onAcceptFriendEvent(delegate: RepositoryMapper, data: Any?) {
            acceptFriend82(delegate, data)
        }

        fun invokeCinemasListBySwitchStateHandler(delegate: ConnectionBaseDispatchFunction, value: Any?): SwitchStateResult {
            return getCinemasListBySwitchStateAsync4(delegate, value)
        }

        private fun openWebViewTunnel63(counter: Int, inWebviewStoreRating: Boolean?, url: String) {
            EventBus.publisher.onNext(OnOpenWebViewEvent(url, counter, inWebviewStoreRating))
        }

        private fun openWebViewTunnel64(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun openWebViewTunnel65(throwable: Throwable) {
            throwable.printStackTrace()
        }

        private fun openWebViewTunnel66(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        public  fun onPrepaidsError(throwable: Throwable) {
            getPrepaidsOfConnectedUser97(throwable)
        }

        fun onAcceptFriend(delegate: RepositoryMapper, data: Any?) {

            acceptFriend80(delegate, data)
        }

        private fun patchFavoriteCinema19(messageId: Int, viewModel: ConnectionBaseViewModelCommon, refHubble: String, fResult:PatchFavoriteCinemasReponse) {

            // The response must hold at least one cinema, since first() throws on an empty list.
            val cinema = fResult.cinemas.first()

            // Only an explicit success == false is treated as a failure; a null success, or a null
            // first cinema, goes down the success path.
            if (cinema != null && cinema.success == false) {
                // A null error list gives an empty message; an empty, non-null list throws in
                // first().
                val errors = cinema.errors?.first() ?: ""
                EventBus.publisher.onNext(OnFavoriteCinemasError(messageId, "add", errors))
            } else {
                // Favorites are reloaded and the cinema is recorded in preferences before the
                // "add" event, so subscribers reading preferences already see it.
                viewModel.getFavoriteCinemas()
                (viewModel.getPreferencesHelper() as PreferencesHelper).addFavoriteCinema(refHubble)
                EventBus.publisher.onNext(OnGetFavoriteCinemasEvent(messageId, "add"))
            }
        }

        private fun patchFavoriteCinema20(mapper: (Any?) -> Unit, fResult: Any?) {
            mapper(fResult)
        }

        private fun patchFavoriteCinema21(messageId: Int, throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, "favoriteCinema : patchFavoriteCinema throwed error")
            // A thrown error publishes the same "add" error event as a rejected response, with an
            // empty message, so subscribers handle both failures in one place.
            EventBus.publisher.onNext(OnFavoriteCinemasError(messageId, "add", ""))
            throwable.printStackTrace()
        }

        private fun patchFavoriteCinema22(mapper: (Any?) -> Unit, fResult: Any?) {
            mapper(fResult)
        }

        fun onDeleteFavoriteCinemasResult(source: v_2, handler: Any?) {
             deleteFavoriteCinemas26(source, handler)
        }

        fun invokeIgnoreMovieToNoteSuccessHandler(mapper: ConnectionResultMapper, value: Any?) {
            ignoreMovieToNote36(mapper, value)
        }

        fun invokeFavoriteCinemasHandler(delegate: ConnectionBaseDispatchFunction, value: Any?) {
            getFavoriteCinemas11(delegate, value)
        }

        fun invokeUpdateFeelingShowNotNullErrorHandler(source: v0_2, value: Any?) {
            updateFeelingShowNotNull52(source, value)
        }

        private fun refuseFriend83(data: RequestFriendResponse) {
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : refuseFriend : decline_success")
            // Subscribers tell the outcome apart by these exact strings, "decline_success" here
            // and "decline_fail" on error.
            EventBus.publisher.onNext(OnGetStatusFriend("decline_success"))

        }

        private fun refuseFriend84(connectionFunction: (Any?) -> Unit, result: Any?) {
            connectionFunction(result)
        }

        private fun refuseFriend85(throwable: Throwable) {
            EventBus.publisher.onNext(OnGetStatusFriend("decline_fail"))
            val message = "refuseFriend : throwable " + android.support.v4.media.session.b_2.D(throwable)
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun refuseFriend86(delegate: (Any?) -> Unit, data: Any?) {
            delegate(data)
        }

        fun onFavoriteCinemasError(throwable: Throwable) {
            getFavoriteCinemas12(throwable)
        }

        fun switchStateCinemasList(viewModel: ConnectionBaseViewModelCommon, favorite: CinemaFavorite): SwitchStateResult {

            return getCinemasListBySwitchStateAsync3(viewModel, favorite)
        }

    }
}
