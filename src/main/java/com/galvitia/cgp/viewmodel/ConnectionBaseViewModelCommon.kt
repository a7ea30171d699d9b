package com.galvitia.cgp.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.FeelingParam
import com.galvitia.cgp.data.model.db.tunnel.NotificationMessage
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetCardListEvent
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent
import com.galvitia.cgp.data.model.events.OnGetFeelingsEvent
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.data.repository.CinemaShowRepository
import com.galvitia.cgp.utils.AppLogger
import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.RxBus as EventBus
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper as AppPreferencesHelper
import com.galvitia.cgp.data.local.prefs.PreferencesHelper as PreferencesHelper2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.realm.Realm

open class ConnectionBaseViewModelCommon(
    schedulerProvider : SchedulerProvider,
    realmDataSource: RealmDataSource,
    preferencesHelper : PreferencesHelper2,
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
                (preferencesHelper as AppPreferencesHelper).removeFavoriteCinema(cinemaId)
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

    companion object {
        /**
         * javaClass here is the companion object's class, so TAG is "Companion".
         */
        val TAG: String = javaClass.simpleName
        // Birthday
        const val BLOCK_BIRTHDAY_OFFER = "BLOCKBIRTHDAYOFFER"
        // Mail
        const val BLOCK_PROMOTION_EMAIL = "BLOCKPROMOTIONEMAIL"
    }
}
