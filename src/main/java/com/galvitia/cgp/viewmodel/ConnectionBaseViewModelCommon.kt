/*
 * Backs user-facing screens with data for the connected user: it fetches feelings, favorite
 * cinemas, friends, cards, tickets, advantages and goodies from remote APIs, stores them in Realm
 * and reports each outcome to the UI. Most remote calls follow one path: a logic object or the
 * UserApiHelper returns an Rx stream, the success branch writes through realmDataSource, and the
 * result or an empty or null substitute goes out on RxBus.publisher or through one of the
 * MutableLiveData fields. Streams passed through performOnBackOutOnMain are added to
 * compositeDisposable, while the rest are subscribed directly. Synchronous readers open a Realm
 * from realmDataSource.realmConfiguration, copy rows out with copyFromRealm and close it through
 * use, so callers get detached objects. Many getters and setters forward to preferencesHelper, and
 * the per-account block keys join a block name with the stored account id.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.ui.activity.AppBaseActivity
import androidx.room.AppHelpers
import app.util2.scheduleNotification
import com.galvitia.cgp.data.model.Preferences
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.data.model.db.FriendRequest
import com.galvitia.cgp.data.model.db.FriendRequestResponse
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.db.mapToAdvantageList
import com.galvitia.cgp.data.model.db.mapToGoodiesList
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.events.OnIsBlockLegal
import com.galvitia.cgp.data.remote.ApiClientEndPointsCommon
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.FeelingByShowTypeToken1
import com.galvitia.cgp.data.remote.Auth0DataSource.Companion.toJwtToken
import com.galvitia.cgp.data.remote.UserAdvantageTypeToken1
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.remote.UserGoodiesTypeToken1
import com.galvitia.cgp.ui.fragment.ConnectionBaseFragment
import net.cytenix.Pathe2.BuildConfig
import network.RequestUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.data.realm.RealmDataSource
import com.auth0.android.authentication.AuthenticationAPIClient
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.Brand
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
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
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.google.android.gms.maps.model.LatLng
import com.rx2androidnetworking.Rx2AndroidNetworking
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.realm.Realm
import java.util.Calendar
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R

/**
 * Most constructor arguments go straight to BaseCommonViewModel, which supplies the
 * realmDataSource, preferencesHelper, dataRepository, mLanguageLogic, schedulerProvider and
 * compositeDisposable used below. baseConnectionLogic is also kept as a private property here and
 * exposed through getBaseConnectionLogic. ticketLogic, accountLogic and marquageEventLogic are
 * public vals.
 */
open class ConnectionBaseViewModelCommon(
    schedulerProvider : SchedulerProvider,
    realmDataSource: RealmDataSource,
    preferencesHelper : PreferencesHelper,
    private val baseConnectionLogic: BaseConnectionLogic,
    val ticketLogic: TicketLogic,
    val accountLogic: AccountLogic,
    val marquageEventLogic: MarquageEventLogic,
    dataRepository: DataRepository,
    mLanguageLogic: LanguageLogic,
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
        // The transaction runs asynchronously, so the rows can still exist when this method
        // returns. resetAllNotifications reads every message before calling it, and that order is
        // what keeps the read from racing the delete.
        realmDataSource.executeTransactionAsync { realm ->
            realm.where(NotificationMessage::class.java).findAll()?.run {
                deleteAllFromRealm()
            }
        }
    }

    /**
     * Returns detached copies so the list stays usable after use closes the Realm opened here;
     * with no stored messages the list is empty.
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
        // The delete and the insert are two separate transactions. Once the first commits the old
        // feelings are gone, whether or not the second succeeds, and a reader in between sees an
        // empty table.
        realmDataSource.executeTransaction { realm ->
            realm.where(Feeling::class.java).findAll()?.deleteAllFromRealm()
        }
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
        // Listeners always get an OnGetFeelingsEvent: the fetched list on success and an empty
        // list on failure, so an empty list alone does not show that the user has no feelings. The
        // subscription is not added to compositeDisposable, and the thread it runs on depends on
        // the stream that baseConnectionLogic returns.
        baseConnectionLogic.getAllFeelingsApi(isRemoteSubtitle, language).subscribe(
            { feelingList ->
                // Save feelings to database
                saveFeelingList(feelingList)
                // Send back to UI
                val onGetFeelingsEvent = OnGetFeelingsEvent(feelingList)
                RxBus.publisher.onNext(onGetFeelingsEvent)
            },
            { throwable ->
                // Log
                AppLogger.e(TAG, "getAllFeelingsApi error")
                // Send error to view
                val onGetFeelingEvent = OnGetFeelingsEvent(emptyList())
                RxBus.publisher.onNext(onGetFeelingEvent)
                throwable.printStackTrace()
            }
        )
    }

    /**
     * Receives the FeelingParam fetched by the three-argument getFeelingByShowApi, or null when
     * that call fails. postValue allows the value to be set from a background thread.
     */
    val getFeelingByShowApiLiveData = MutableLiveData<FeelingParam?>()

    /**
     * The feelings of the connected user on the given shows, published as OnGetFeelingShowsEvent;
     * a failure is only logged.
     */
    fun getFeelingByShowApi(showIds: List<String>) {
        // The cast requires apiHelper to be a UserApiHelper and throws ClassCastException for any
        // other implementation; getUserAdvantage, getUserGoodies, acceptFriend and refuseFriend
        // rely on the same cast.
        val userApi = baseConnectionLogic.apiHelper as UserApiHelper
        // The {language} placeholder is left in the URL as written; this method does not replace
        // it, unlike acceptFriend and refuseFriend.
        val url = ApiEndPoints.appsCinemaUrl() + "api/v3/" + ApiEndPoints.ENDPOINT_FEELING_SHOWS + "?language={language}"
        // The whole server list is fetched and then filtered on the client to the requested ids.
        // Example: showIds [a, b] against a response holding shows a and c publishes only a. An
        // empty showIds publishes an empty list, and a failure publishes nothing at all.
        compositeDisposable.add(userApi.getList(url, FeelingByShowTypeToken1())
            .map { feelingShows -> feelingShows.filter { it.showId in showIds } }
            .performOnBackOutOnMain(schedulerProvider)
            .subscribe(
                { feelingShows -> getFeelingByShowApi27(feelingShows) },
                { throwable -> getFeelingByShowApi29(throwable) }
            ))
    }

    fun getFeelingByShowApi(
        cinemaId: String?,
        movieId: String?,
        category: String?
    ) {
        // On success the stored params for the same movie are replaced and the new object is
        // posted. On failure null is posted, so observers have to treat null as the error case.
        baseConnectionLogic.getFeelingByShowApi(cinemaId, movieId, category).subscribe(
            {feelingParams ->
                // Save this params to our database
                realmDataSource.executeTransaction {realm ->
                    feelingParams.movieId?.let { movieId ->
                        realm.where(FeelingParam::class.java)
                            .equalTo("movieId", movieId)
                            .findAll()
                            .run {
                                // Every stored FeelingParam with this movieId is removed first, so
                                // only one entry per movie remains even if the new object's key
                                // differs. When movieId is null nothing is removed and the object
                                // is only upserted.
                                deleteAllFromRealm()
                            }
                    }
                    realm.copyToRealmOrUpdate(feelingParams)
                }
                getFeelingByShowApiLiveData.postValue(feelingParams)
            },
            {throwable ->
                Log.e(TAG, "getFeelingByShowApi error :", throwable)
                getFeelingByShowApiLiveData.postValue(null)
            }
        )
    }

    /**
     * Holds the server message when the response code differs from the success text, and null for
     * a null feeling or a failed call. Nothing is posted on a successful update, so the absence of
     * a value is what means success.
     */
    val setFeelingShowLiveData = MutableLiveData<String?>()

    fun setFeelingShowApi(
        feelingService: String?,
        profilId: String?,
        feeling: Feeling?
    ) {
        // A null feeling never reaches the server. Observers receive null, the same value a
        // network failure posts.
        if(feeling == null) {
            Log.e(TAG, "setFeelingShowApi error : null feeling param")
            setFeelingShowLiveData.postValue(null)
            return
        }
        baseConnectionLogic.setFeelingShowApi(feelingService, profilId, feeling).subscribe(
            { response ->
                if(response.code != ConnectionBaseFragment.UPDATE_FEELING_SUCCESS_TEXT)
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

    /**
     * Both branches publish OnGetCardListEvent, the event getCardsOfConnectedUser also sends. A
     * failure publishes an empty list, so listeners cannot tell an error from a user with no
     * offers.
     */
    fun getCardOffersInter(
        idCompany: String?,
        contractNumber: String?,
        onlyActive : Boolean
    ) {
        baseConnectionLogic.getCardOffersInter(idCompany, contractNumber, onlyActive)
            .subscribe(
                { list ->
                    val onGetCardListEvent = OnGetCardListEvent(list)
                    RxBus.publisher.onNext(onGetCardListEvent)
                },
                { throwable ->
                    val onGetCardListEvent = OnGetCardListEvent(listOf())
                    RxBus.publisher.onNext(onGetCardListEvent)
                    throwable.printStackTrace()
                })
    }

    //--------------------------------------------------------------------------
    //                              BLOC CINEMA FAVORITES
    //--------------------------------------------------------------------------

    fun getFavoriteCinemas(skip : Int = 0){
        Log.e("CINEMA FAVORITE", "InitFavoriteCinemas")

        // Results reach only Realm, through saveReturnedFavoriteCinemasList; no event is
        // published, so screens see the new favorites only by reading the database. A failure is
        // logged and leaves the stored favorites as they were.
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
     * Upserts the given favorites without deleting any. Entries the server no longer returns stay
     * stored until something else removes them, such as deleteFavoriteCinemas.
     */
    private fun saveReturnedFavoriteCinemasList(list : List<CinemaFavorite>){
        list.run {
            realmDataSource.executeTransaction {
                // Inside the transaction, it is the Realm, while forEach walks the list received
                // as run's receiver.
                forEach { movie->
                    it.copyToRealmOrUpdate(movie)
                }
            }
        }
    }

    /**
     * Pairs the server message with the returned page of favorites. A failure gives the message
     * "failed" with an empty list, and a response without a page also gives an empty list.
     */
    val patchFavoriteCinemaLiveData = MutableLiveData<Pair<String, List<CinemaFavorite>>>()

    fun patchFavoriteCinema(
        cinema: Cinema,
        skip : Int = 0
    ) {
        baseConnectionLogic.patchFavoriteCinemasLogic(cinema.id, skip).subscribe(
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
                patchFavoriteCinemaLiveData.postValue(Pair("failed", listOf()))
            }
        )
    }

    /**
     * On success the favorite id is removed from preferences, then from Realm, and
     * OnGetFavoriteCinemasEvent goes out with skip and the action "delete". On failure neither
     * store is touched and OnFavoriteCinemasError carries the same skip and action.
     */
    fun deleteFavoriteCinemas(cinemaId : String, skip: Int = 0) {
        baseConnectionLogic.deleteFavoriteCinemasLogic(cinemaId, skip).subscribe(
            {
                // The Realm filter below matches rows whose refHubble, as a string, equals
                // cinemaId, and it walks every stored favorite in memory rather than querying by
                // that field.
                preferencesHelper.deleteIDFavoriteCinema(cinemaId)
                // Remove the deleted favorite from the local database
                realmDataSource.executeTransaction { realm ->
                    realm.where(CinemaFavorite::class.java).findAll()
                        .filter { favorite -> favorite.refHubble.toString() == cinemaId }
                        .forEach { favorite -> favorite.deleteFromRealm() }
                }
                val onGetFavoriteCinemasEvent = OnGetFavoriteCinemasEvent(skip, "delete")
                RxBus.publisher.onNext(onGetFavoriteCinemasEvent)
            },
            {throwable->
                AppLogger.e(TAG, "deleteFavoriteCinemasLogic error")
                val onFavoriteCinemasError = OnFavoriteCinemasError(skip, "delete")
                RxBus.publisher.onNext(onFavoriteCinemasError)
                throwable.printStackTrace()
            }
        )
    }


    //--------------------------------------------------------------------------
    //                          BLOC ACCOUNT
    //--------------------------------------------------------------------------







    //--------------------------------------------------------------------------
    //                                BLOC TICKET
    //--------------------------------------------------------------------------


    /**
     *
     * This method retrieves the prepaids of the connected user remote.
     *
     */
    fun getPrepaidsOfConnectedUser() {
        // A failure publishes a null prepaid list.
        compositeDisposable.add(ticketLogic.getPrepaidsOfConnectedUser()
            .performOnBackOutOnMain(schedulerProvider)
            .subscribe(
                { prepaids -> getPrepaidsOfConnectedUser95(prepaids) },
                { throwable -> getPrepaidsOfConnectedUser97(throwable) }
            ))
    }
    //--------------------------------------------------------------------------
    //                          BLOC ACCOUNT INFO TAG
    //--------------------------------------------------------------------------

    fun getAccountConnectedUser(context: Context) {
        // A failure publishes an event with no account, so listeners always get a reply.
        baseConnectionLogic.getConnectedUserAccount(context).subscribe(
            { userAccount ->
                // Send result
                val onUserAccountFetched = OnUserAccountFetched(userAccount)
                RxBus.publisher.onNext(onUserAccountFetched)
            },
            { throwable ->
                //Log
                AppLogger.e("TicketViewModel", "getTicketsOfConnectedUser error: ${throwable.message}")
                throwable.printStackTrace()
                RxBus.publisher.onNext(OnUserAccountFetched(null))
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
        // Only context reaches the logic call; isDelete and typeBlocage only shape the event that
        // is published.
        baseConnectionLogic.blockLegalDeletion(
            context,
        ).subscribe(
            {isBlockLegal ->
                val onIsBlockLegal = OnIsBlockLegal(isDelete, isBlockLegal)
                RxBus.publisher.onNext(onIsBlockLegal)
            },
            { throwable ->
                throwable.printStackTrace()
                // On failure the event's first argument is always false, and typeBlocage picks the
                // flag: BLOCK_BIRTHDAY_OFFER raises isBlockBirthdayOffer, BLOCK_PROMOTION_EMAIL
                // raises isBlockEmail, and any other value, null included, gives a plain
                // OnIsBlockLegal(false).
                val onIsBlockLegal = if(typeBlocage == BLOCK_BIRTHDAY_OFFER){
                    OnIsBlockLegal(false, loading = false, isBlockBirthdayOffer = true)
                } else if (typeBlocage == BLOCK_PROMOTION_EMAIL){
                    OnIsBlockLegal(false, loading = false, isBlockEmail = true)
                } else {
                    OnIsBlockLegal(false)
                }
                RxBus.publisher.onNext(onIsBlockLegal)
            }
        )
    }




    /**
     * Each response item is mapped to a FriendRequest separately for each consumer: the Realm
     * upsert, the optional callback f and the OnGetFriendList event, and all three receive equal
     * content. The callback runs after the write is requested and before the event is published. A
     * failure is only logged and publishes nothing.
     */
    fun getFriends(f: ((List<*>) -> Unit)? = null){
        baseConnectionLogic.getFriends()
            .subscribe(
                {data ->
                    realmDataSource.executeTransaction { r->
                        val toSave = data.map { it.asDatabaseEntity() }
                        // insertOrUpdate upserts, so friends missing from the response stay
                        // stored.
                        r.insertOrUpdate(toSave)
                    }
                    f?.let { notNullF ->
                        notNullF(data.map { it.asDatabaseEntity() })
                    }
                    getFriends75(data.map { it.asDatabaseEntity() })
                },
                { throwable -> getFriends77(throwable) }
            )
    }

/**
 * Success stores the movies and publishes them. Failure publishes an empty list, so listeners
 * cannot tell an error from having no movies to rate.
 */
fun getMoviesToNote(){
    baseConnectionLogic.getMoviesToNote(this)
        .subscribe({
            AppLogger.e("on Get Movies To Note onNext : $it", "")
            // getMoviesToNote31 starts an asynchronous write and publishes at once, so a listener
            // that reads Realm right after the event may not see the rows yet.
            getMoviesToNote31(this, it)
        }, {
            AppLogger.e("on Get Movies To Note error ",it)
            getMoviesToNote33(it)
        })
}

fun ignoreMovieToNote(movieId : String) {

    // The movie is marked ignored locally before the server call, and a server error does not
    // restore it.
    realmDataSource.executeTransaction {realm->
        realm.where(MovieToNote::class.java).equalTo("id", movieId).findAll()?.map {
            it.ignored = true
            realm.copyToRealmOrUpdate(it)
        }
    }
    // The server reply is discarded and an error is only logged.
    baseConnectionLogic.ignoreMovieToNote(this, movieId)
        .subscribe({

        }, {
            AppLogger.e("on ignore Movie To Note error ",it)
        })
}

    fun getUserAdvantage(){
        // Errors are only logged; the advantages stored before stay in place.
        compositeDisposable.add((baseConnectionLogic.apiHelper as UserApiHelper)
            .getList(ApiClientEndPointsCommon.getUserAdvantages(), UserAdvantageTypeToken1())
            .map { advantages -> advantages.mapToAdvantageList() }
            .performOnBackOutOnMain(schedulerProvider)
            .subscribe(
                { advantages ->
                    realmDataSource.executeTransaction { realm -> realm.copyToRealmOrUpdate(advantages) }
                    // The Realm write is requested before the event is published. A failure
                    // publishes nothing, so OnGetUserAdvantagesEvent listeners hear only about
                    // successes.
                    getUserAdvantage71(advantages)
                },
                {throwable->
                    getUserAdvantage73(throwable)
                }
            ))
    }


    // True when the block was never closed for the stored account, or was closed 60 days ago or more
    private fun isBlockClosedBefore60Days(block: String): Boolean {
        // With no stored account the result is false, which hides both the birthday and the
        // promotion-email blocks for a signed-out user.
        val accountId = realmDataSource.findUserAccount()?.id ?: return false
        // The key has the same shape saveDateOfBlockClosingByUser writes: the block name, an
        // underscore, then the account id, so each account keeps its own closing date.
        val key = "${block}_$accountId"
        val time = preferencesHelper.getDateOfBlockClosingByUser(key).let {
            // A stored 0 means the block was never closed; the return inside let leaves the whole
            // method with true.
            if(it == 0L) return true
            val current = Calendar.getInstance().timeInMillis
            // Integer division by the milliseconds in a day counts whole days, truncating.
            // Example: closed 59 days and 23 hours ago gives 59, so false; exactly 60 days gives
            // 60, so true. A closing date in the future gives a negative difference and false.
            val diff = current - it
            (diff / 86400000).toInt()
        }
        return time >= 60

    }

    /**
     * Clears only the favorite ids held in preferences; the CinemaFavorite rows in Realm stay in
     * place. Favorites with a null refHubble are skipped.
     */
    private fun removeAllFavoriteCinemas() {

        val list = realmDataSource.findAllCinemaFavorites().map { it.refHubble }

        list.forEach { items ->
            items?.let {
                preferencesHelper.deleteIDFavoriteCinema(it)
            }
        }

    }

    //save the notification message
    private fun saveNotificationInDatabase(message: NotificationMessage) {
        // The upsert is asynchronous, so the method returns before the row is written.
        realmDataSource.executeTransactionAsync { it.insertOrUpdate(message) }
    }



    fun forceAroundMe(context: Context) {
        // The status is written asynchronously, so a read right after this may not see the new
        // value on disk yet.
        preferencesHelper.setCinemaCompareStatus("status_around_me")

        // Type -1 and an empty place id are stored along with the around-me title and subtitle,
        // replacing any earlier suggestion in preferences.
        setInfoSuggestionType(-1)

        setInfoSuggestionTitle(context.getString(
            R.string.label_around_me
        ))

        // The subtitle is the literal "nb" followed by the localized label.
        setInfoSuggestionSubtitle("nb" + context.getString(
            R.string.label_cinemas_around_me
        ))

        setInfoPlaceId("")
    }

    /**
     * Re-queried from Realm on every read; nothing is cached in the view model.
     */
    val allCinemasList: List<Cinema>
        get() = realmDataSource.findAllCinemas()

    /**
     * Always goes to dataRepository and never looks in Realm first; setFeelingShowApi calls it
     * only after its Realm lookup has missed.
     */
    fun fetchUnknownShowById(idShow: String): Observable<Show> {
        return fetchShowById(idShow)
    }

    /**
     * The show is requested in the language current at call time.
     */
    fun fetchShowById(idShow: String): Observable<Show> =
        dataRepository.getShowById(idShow, AppBaseActivity.currentLanguage, null)

    /**
     * The default stream completes without an item; subclasses override it to supply the account
     * and preferences pair.
     */
    open fun fetchPreferencesDataCH(): Observable<Pair<UserAccount, Preferences>> = Observable.empty()

    /**
     * Sorts by department, then by name within a department. Example: (75, B), (13, Z), (75, A)
     * become (13, Z), (75, A), (75, B). Under compareBy, null departments or names sort first.
     */
    fun getAllCinemasSortedByDepartment(): List<Cinema> {
        return allCinemasList.sortedWith(
            compareBy<Cinema> { cinema -> cinema.department }.thenBy { cinema -> cinema.name }
        )
    }

    /**
     * Unlike allCinemasList, this opens its own Realm, sorts by name inside the query and returns
     * detached copies.
     */
    val allCinemasListSortedByName: List<Cinema>
        get() {
            var cinemaList: List<Cinema>
            Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
                cinemaList =
                    realm.copyFromRealm(realm.where(Cinema::class.java).sort("name").findAll())
            }
            return cinemaList
        }

    /**
     * Only logs the outcome; any effect of loadCGPUser happens inside it, and nothing is published
     * here, unlike the overload that takes a Context.
     */
    @SuppressLint("LogNotTimber")
    fun getAccountConnectedUser() {
        compositeDisposable.add(
                accountLogic.loadCGPUser().performOnBackOutOnMain(schedulerProvider).subscribe({
                    Log.d(TAG, "getAccountConnectedUser success")
                }, { throwable ->
                    Log.e(TAG, "getAccountConnectedUser error", throwable)
                })
        )
    }

    /**
     * Builds the request by hand: {language} is replaced ignoring case, the authorization and
     * default headers are added, the body is a JSON object holding the id, and the UserApiHelper's
     * OkHttp client sends it. The success result is discarded and no event goes out, unlike
     * refuseFriend.
     */
    fun acceptFriend(id: String) {
        val userApi = baseConnectionLogic.apiHelper as UserApiHelper
        val url = (ApiEndPoints.customerCinemaUrl() + "api/v1/" +
                ApiEndPoints.ACCEPT_FRIEND).replace("{language}", AppBaseActivity.currentLanguage, true)
        val request = Rx2AndroidNetworking.post(url)
            .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(userApi.context))
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .addJSONObjectBody(UserApiHelper.createJsonObject("id", id))
            .setOkHttpClient(userApi.createOkHttpClient())
        val friendObservable = request.build().getObjectObservable(RequestFriendResponse::class.java)
            .doOnError { error -> AppLogger.logger?.error("NET : acceptFriendRequest error: ${error.message}") }
        compositeDisposable.add(
                friendObservable.performOnBackOutOnMain(schedulerProvider)
                        .subscribe({
                        }, { throwable ->
                            throwable.printStackTrace()
                        })
        )
    }

    @JvmName("accountLogicOf")
    fun getAccountLogic(): AccountLogic {
        return accountLogic
    }


    /**
     * Sends the feeling to the server. On success it stores the feeling, publishes
     * OnUpdateFeelingsEvent(true, …) and refetches every feeling; on failure it publishes
     * OnUpdateFeelingsEvent(false, null, null, …) and stores nothing. isAddToList only passes
     * through to both events.
     */
    private fun updateFeelingShowNotNull(show : Show, feelingParam: FeelingParam, showId: String, isAddToList: Boolean) {
        val feeling = FeelingResponse(
                show,
                feelingParam.intention,
                feelingParam.emotion,
                feelingParam.isSeen
        )
        // The service and profile arguments are passed as null, and the sent feeling is keyed by
        // showId, while the copy stored below is keyed by the show's own id.
        val feelingObservable = baseConnectionLogic.setFeelingShowApi(
            null, null, Feeling(showId, feelingParam.intention, feelingParam.emotion, feelingParam.isSeen)
        )
        compositeDisposable.add(
                feelingObservable.performOnBackOutOnMain(schedulerProvider).subscribe({ paramResponse: FeelingParamResponse ->
                            val feelingShow = feeling.show
                            // Realm gets the feeling only when the response object holds a show;
                            // the event is published either way.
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
                            // The refetch replaces the whole Feeling table through saveFeelingList
                            // and publishes OnGetFeelingsEvent, so listeners receive two events
                            // for each successful update.
                            getAllFeelingsApi()
                        }, { throwable ->
                            RxBus.publisher.onNext(OnUpdateFeelingsEvent(false, null, null, isAddToList))
                            val message = "updateFeelingShowNotNull error " + throwable.message
                            AppLogger.logger?.log(LogLevel.ERROR, "$TAG : $message")
                            throwable.printStackTrace()
                        })
        )
    }



    /**
     * Joins favorites to cinemas by matching CinemaFavorite.refHubble against Cinema.refFavorite.
     * Favorites with a null ref or no matching cinema drop out, and the result keeps the cinema
     * query's order rather than the order of the favorites.
     */
    fun getAllFavoriteCinemas(): List<Cinema> {
        val realm = Realm.getInstance(realmDataSource.realmConfiguration)
        val allFavoriteCinemas = ArrayList<Cinema>()
        realm.use {
            //liste des ID des favoris (refhubble)
            val allFavoriteCinemasIdList =
                it.where(CinemaFavorite::class.java).findAll().mapNotNull { favorite -> favorite.refHubble }

            //liste des cinéma favoris
            val allFavoriteCinemasList =
                it.where(Cinema::class.java).`in`("refFavorite", allFavoriteCinemasIdList.toTypedArray()).findAll()

            // Copied out before use closes the Realm, so the returned cinemas stay readable.
            allFavoriteCinemas.addAll(it.copyFromRealm(allFavoriteCinemasList))
        }
        return allFavoriteCinemas
    }

    /**
     * Keeps only feelings whose intention or emotion is non-null and non-zero; a row with both
     * null or 0, such as a show only marked as seen, is left out. Example: intention 0 with
     * emotion 2 is kept, intention null with emotion 0 is dropped.
     */
    fun getAllFeelingsFromDatabase(): List<Feeling> {
        val realm = Realm.getInstance(realmDataSource.realmConfiguration)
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


    /**
     * Returns a detached copy, or null when no card has this id.
     */
    fun getCardById(id: String): Card? {
        val realm = Realm.getInstance(realmDataSource.realmConfiguration)
        var card: Card? = null
        realm.use {
            val cardQuery = it.where(Card::class.java).equalTo("id", id).findFirst()
            card = cardQuery?.let {
                realm.copyFromRealm(cardQuery)
            }
        }
        return card
    }


    fun getCardByType(typeCard: String): Card? {
        // This reads through the ticket logic's Realm configuration rather than
        // realmDataSource, and the cast throws for any other TicketLogic implementation.
        val realm = Realm.getInstance((ticketLogic as TicketLogicImpl).realmDataSource.realmConfiguration)
        var card: Card? = null
        realm.use {
            // When several cards share the type, findFirst takes the first in the query's order,
            // and the query sets no sort.
            val cardQuery = it.where(Card::class.java)
                .equalTo("type", typeCard)
                .findFirst()
            card = cardQuery?.let {
                realm.copyFromRealm(cardQuery)
            }
        }
        return card
    }


    /**
     * Returns null when the ticket has no nominative numbers. contains with ignoreCase false is a
     * case-sensitive substring test, so a card number 123 also matches the nominative numbers
     * 01234. A stored card whose number is null makes the !! throw NullPointerException.
     */
    fun getCardTypeFromTicket(ticket: Ticket): String? {
        if (ticket.getNominativeNumbers().isNullOrEmpty()) {
            return null

        } else {
            // The Realm is opened only in this branch, and the cards are copied out and the Realm
            // closed by use before the loop runs.
            val realm = Realm.getInstance(realmDataSource.realmConfiguration)
            val allCardsOfuser = realm.use {
                val allCardsQuery = it.where(Card::class.java)
                it.copyFromRealm(allCardsQuery.findAll())
            }

            //renvoie le type de la dernière carte dont le numero est contenu dans les numéros nominatifs
            var cardType: String? = null
            for (card in allCardsOfuser) {
                if (ticket.getNominativeNumbers()!!.contains(card.number!!, false)) {
                    cardType = card.type
                }
            }
            return cardType
        }
    }

    fun getCardsOfConnectedUser() {
        AppLogger.logger?.log(LogLevel.INFO, "getCardsOfConnectedUser : 3- getCardsOfConnectedUser")
        val compositeDisposable = compositeDisposable
        // The cast limits this to TicketLogicImpl and throws ClassCastException for any other
        // TicketLogic.
        val d = (ticketLogic as TicketLogicImpl).getCards().performOnBackOutOnMain(schedulerProvider)
        // A failure publishes an empty list, the same event shape as a success with no cards.
        val observer = d.subscribe(
            { cards -> RxBus.publisher.onNext(OnGetCardListEvent(cards)) },
            { throwable ->
                RxBus.publisher.onNext(OnGetCardListEvent(listOf()))
                throwable.printStackTrace()
            }
        )
        compositeDisposable.add(observer)
    }


    /**
     * Looks only in Realm and makes no network call; it returns null when the id is not stored.
     */
    fun getCinemaById(id: String): Cinema? {
        return realmDataSource.findCinemaById(id)
    }

    /**
     * Returns the stored cinema of the Optin BE, or null if none is stored.
     */
    fun getCinemaOptineBe(): String? {
        return preferencesHelper.getCinemaOptineBe()
    }

    /**
     * * To retrive Cinema list by List of Ids
     *
     * @param lists Id list of the cinemas
     */
    fun getCinemasByListId(lists: List<String>): List<Cinema> {
        // lists.map { it } only makes a new list. Ids with no stored cinema are dropped and the
        // output keeps the input order, so duplicate ids give duplicate cinemas.
        val cinemas = lists.map { it }
        val cinemaList = ArrayList<Cinema>()
        cinemas.forEach { cinemaId ->
            val cinema: Cinema? = realmDataSource.findCinemaById(cinemaId)
            cinema?.let { cinemaList.add(it) }
        }
        return cinemaList
    }

    fun getCinemasListBySwitchState(cinemaNumberToGet: Int): List<Cinema> {
        return realmDataSource.findNearbyCinemas(cinemaNumberToGet)
    }

    /**
     * Picks the source from the flags: favorites first, then cinemas within maxGeolocDistance.
     * With neither, or with a distance but no count from either argument, the stream completes
     * empty. cinemaNumberToGet takes precedence over maxGeolocCinemas.
     */
    fun getCinemasListBySwitchStateAsync(isFavoriteCinemas: Boolean, cinemaNumberToGet: Int?, maxGeolocCinemas: Int?, maxGeolocDistance: Double?): Observable<List<Cinema>> {
        if (isFavoriteCinemas) {
            val favoriteCinemas = realmDataSource.observeTransaction { realm ->
                realm.where(CinemaFavorite::class.java).findAll()
            }
            // Each favorite is resolved through findCinemaByFavoriteRef and the missing ones are
            // dropped. toList waits for the source to complete, so this emits a single list only
            // once observeTransaction completes.
            return favoriteCinemas
                .flatMapIterable { favorites -> favorites }
                .flatMapIterable { favorite -> listOfNotNull(realmDataSource.findCinemaByFavoriteRef(favorite.refHubble)) }
                .toList()
                .toObservable()
        }
        // Example: distance 5.5 with count 3 keeps cinemas whose non-null distance is below 5500,
        // sorted, and emits the nearest three; a count of 0 makes take return an empty list.
        if (maxGeolocDistance != null) {
            val cinemaCount = cinemaNumberToGet ?: maxGeolocCinemas
            if (cinemaCount != null) {
                // The setting is in kilometres and the stored distances in metres, nearest first.
                val nearbyCinemas = realmDataSource.observeTransaction { realm ->
                    realm.where(Cinema::class.java)
                        .lessThan("distance", (maxGeolocDistance * 1000).toInt())
                        .isNotNull("distance")
                        .sort("distance")
                        .findAll()
                }
                // A negative count (-1) asks for every cinema in range.
                return nearbyCinemas.map { cinemas -> if (cinemaCount < 0) cinemas else cinemas.take(cinemaCount) }
            }
        }
        return Observable.empty()
    }


    /**
     * With no stored settings the empty list is returned. With settings but no cinema in range,
     * every stored cinema is returned, so an empty result means the settings are missing.
     */
    fun getCinemasListBySwitchStateWithoutLimit(): List<Cinema> {
    val realmDataSource = realmDataSource
    val realm = Realm.getInstance(realmDataSource.realmConfiguration)
    var listCinemas: List<Cinema> = emptyList()
        realm.use {
            // Settings come through realmDataSource, apart from the Realm opened above, which
            // serves the two cinema queries.
            val s = realmDataSource.findSettings()
        s?.let {
            // The setting is scaled by 1000 (and truncated to the whole metres that distance holds)
            // before comparing with distance, so a setting of 15 keeps cinemas with distance below
            // 15000. Cinemas with a null distance are excluded,
            // and the rest are sorted nearest first.
            val maxDistance = (s.maxGeolocDistance *1000).toInt()

            listCinemas = realm.copyFromRealm(
                realm.where(Cinema::class.java)
                    .lessThan("distance", maxDistance).isNotNull("distance").sort("distance").findAll()
            )
            // The fallback ignores distance and sort order altogether.
            if (listCinemas.isEmpty()) {
                listCinemas = realm.copyFromRealm(realm.where(Cinema::class.java).findAll())
            }
        }
        }

        return listCinemas
    }

    fun getCurrentLocationLatitude(): Float {
        return preferencesHelper.getCurrentLocationLatitude()
    }

    fun getCurrentLocationLongitude(): Float {
        return preferencesHelper.getCurrentLocationLongitude()
    }

    /**
     * * Check if Notation popup will be shown or not
     */
    fun getDisplayNotation(filmNumber: Int, accountId: String?): Boolean {
        // The stored string is parsed into a map keyed by account id, each value in the form
        // "flag,day". The popup shows when there is no entry for the account, when the stored day
        // differs from today's day of year, or when the stored flag is true. Example: "false,120"
        // on day 120 hides it; "false,119" or "true,120" shows it.
        val currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val letObjectDayNotation = getDisplayNotationWithAccountId().let {
            AppHelpers.parseKeyValueMap(it)
        }
        val isDifferentDay: Boolean = if (letObjectDayNotation.isNullOrEmpty() || !letObjectDayNotation.containsKey(accountId)) {
            true
        } else {
            val dayNotation = letObjectDayNotation[accountId]
            getFormatDisplayAndDay(dayNotation).let {
                currentDayOfYear != it.second || it.first
            }
        }

        // A zero or negative filmNumber hides the popup whatever the stored day.
        return (filmNumber > 0 && isDifferentDay)
    }

    fun getDisplayNotationWithAccountId() =
        preferencesHelper.getDisplayNotationWithAccountId("")

/**
 * Splits on commas and reads the first two parts, ignoring any others. A null, empty or comma-free
 * string, or a day that is not an integer, gives (true, 0), which getDisplayNotation treats as a
 * different day. toBoolean is true only for "true" in any case. Example: "TRUE,45" gives (true,
 * 45) and "yes,45" gives (false, 45).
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

    val infoSuggestionTitle: String
        get() = preferencesHelper.getInfoSuggestionTitle()
    val infoPlaceId: String
        get() = preferencesHelper.getInfoPlaceId()
    val infoSuggestionSubtitle: String
        get() = preferencesHelper.getInfoSuggestionSubtitle()
    val infoSuggestionType: Int
        get() = preferencesHelper.getInfoSuggestionType()
    val languageOptineBe: String?
        get() = preferencesHelper.getLanguageOptineBe()
    /**
     * Both coordinates are widened from Float. A longitude saved as 2.3522f reads back as a Double
     * close to, not exactly, 2.3522. A missing longitude reads as 0.0.
     */
    val locationLatLang: LatLng
        get() {
            val latitude =
                preferencesHelper.getLocationLatitude().toDouble()
            val longitude = preferencesHelper.getLocationLongitude().toDouble()
            return LatLng(latitude, longitude)
        }
    /**
     * Uses the same AppBaseActivity.currentLanguage value that fills the {language} placeholder in request URLs.
     */
    val localLanguage: String
        get() = AppBaseActivity.currentLanguage

    // Loads the movies the user can still rate

    fun getTicketDataOff(cmdId: String): Observable<Ticket> {
        // Reads only from Realm; getTicketData below goes through TicketLogicImpl instead.
        return realmDataSource.observeTicket(cmdId)
    }

    fun getTicketData(cmdId: String): Observable<Ticket> {
        return (ticketLogic as TicketLogicImpl).getTicket(cmdId)
    }

    @JvmName("languageLogicOrNull")
    fun getMLanguageLogic(): LanguageLogic? = mLanguageLogic

    @JvmName("marquageEventLogicOrNull")
    fun getMarquageEventLogic(): MarquageEventLogic? = marquageEventLogic

    /**
     * As with accountLogic, the public val ticketLogic already owns the JVM name getTicketLogic,
     * and the same applies to marquageEventLogic above.
     */
    @JvmName("ticketLogicOrNull")
    fun getTicketLogic(): TicketLogic? = ticketLogic

    /**
     * On failure the event carries whatever tickets Realm already holds, so listeners get the last
     * stored list rather than an error signal. The false argument passes to the logic call
     * unchanged.
     */
    @SuppressLint("LogNotTimber")
    fun getTicketsOfConnectedUser() {
        val compositeDisposable = compositeDisposable
        val observable = ticketLogic.getTicketsOfConnectedUser(false).performOnBackOutOnMain(schedulerProvider)
        val observer = observable.subscribe(
            { tickets -> getTicketsOfConnectedUser57(tickets) },
            { throwable -> getTicketsOfConnectedUser59(this, throwable) }
        )
        compositeDisposable.add(observer)
    }


    /**
     * Detached copies of every stored advantage; the list is empty, not null, when nothing is
     * stored.
     */
    fun getUserAdvantageDb(): List<Advantage> {
        val list: List<Advantage> = Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val query = realm.where(Advantage::class.java)
            realm.copyFromRealm(query.findAll())
        }
        return list
    }

    val userConnected: UserAccount?
        get() = realmDataSource.findUserAccount()

    /**
     * Follows the same path as getUserAdvantage: fetch, map to Goodies, upsert into Realm, then
     * publish OnGetUserGoodiesEvent and log the count. Errors are only logged and publish nothing.
     */
    fun getUserGoodies() {
        val compositeDisposable = compositeDisposable
        val userApi = baseConnectionLogic.apiHelper as UserApiHelper
        val observable = userApi.getList(ApiClientEndPointsCommon.getUserGoodies(), UserGoodiesTypeToken1())
            .map { goodies -> goodies.mapToGoodiesList() }
            .performOnBackOutOnMain(schedulerProvider)
        val observer = observable.subscribe(
            { goodies ->
                realmDataSource.executeTransaction { realm -> realm.copyToRealmOrUpdate(goodies) }
                getUserGoodies67(goodies)
            },
            { throwable -> getUserGoodies69(throwable) }
        )
        compositeDisposable.add(observer)
    }

    fun getUserGoodiesDb(): List<Goodies> {
        val list: List<Goodies> = Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val query = realm.where(Goodies::class.java)
            realm.copyFromRealm(query.findAll())
        }
        return list
    }


    val isActiveRecallSessionNotification: Boolean
        get() {
            return preferencesHelper.getRecallSessionNotification()
        }

    /**
     * Any positive intention counts as on the list; null, 0 and negative values do not. Example: 1
     * gives true, 0 gives false.
     */
    fun isAddedToMyList(intention: Int?): Boolean {
        return intention != null && intention.toInt() > 0
    }

    /**
     * Shows only when the stored account has no birth date and the block was not closed within the
     * last 60 days; without an account the 60-day check returns false, so it stays hidden.
     */
    fun isDisplayBirthdayOffer(block: String): Boolean {
        return realmDataSource.findUserAccount()?.dateOfBirth == null && isBlockClosedBefore60Days(block)
    }

    /**
     * Both flags have to be true; a null in either counts as false.
     */
    fun isDisplayBuyClickAndServe(ticket: Ticket): Boolean {
        return ticket.isCSActivated == true && ticket.isCSEligible == true
    }

    /**
     * Comparing with true makes a null mailCommunicationPathe count as not subscribed, so the
     * block can still show in that case; without an account the 60-day check returns false anyway.
     */
    fun isDisplayPromotionEmail(block: String): Boolean {
        return !(realmDataSource.findUserAccount()?.mailCommunicationPathe == true) &&
                isBlockClosedBefore60Days(block)
    }

    val isUserConnected: Boolean
        get() = realmDataSource.findUserAccount() != null

    /**
     * Looks up the slug in Realm and returns null when no cinema has it.
     */
    fun loadCinemaWithSlug(slug: String): Cinema? {
        val brand = realmDataSource.findCinemaBySlug(slug)
        return brand
    }

    /**
     * Gets a JwtToken through the route that loginType selects and saves it through
     * cPGUserConnectionLogic; any route that yields null is logged and nothing is saved. Sign-in
     * and sign-up share the web flow with the app language, Google has its own web flow, and
     * Facebook needs accessToken.
     */
    suspend fun loginWithAuth0(
        context: MainActivity?,
        loginType: Brand,
        accessToken: AccessToken? = null
    ) {
        // The web flow receives AppBaseActivity.language, not the currentLanguage used for request
        // URLs elsewhere in this class.
        val language = AppBaseActivity.language
        val token: JwtToken? = when (loginType) {
            Brand.SIGN_IN, Brand.SIGN_UP ->
                dataRepository.auth0DataSource.loginWebAuth0Async(context, loginType, language)
            Brand.GOOGLE -> dataRepository.auth0DataSource.loginGmailWebAuth0Async(context)
            // Without a Facebook access token this route yields null without any network call.
            Brand.FACEBOOK -> if (accessToken != null) {
                val auth0DataSource = dataRepository.auth0DataSource
                // Any exception in the Facebook route is caught and turned into a null token.
                // executeAndWait and execute are both blocking calls, so they hold the thread this
                // suspend function runs on.
                try {
                    val facebookToken = accessToken.token
                    // Exchanges the Facebook token for a session token usable with Auth0.
                    val jsonObject = Auth0DataSource.exchangeFacebookToken(context, facebookToken).jsonObject
                    // A null jsonObject leaves sessionToken null, which the check below turns into
                    // a null token.
                    val sessionToken = jsonObject?.getString("access_token")
                    val facebookUserId = accessToken.userId
                    val bundle = Bundle()
                    bundle.putString("access_token", facebookToken)
                    // The Graph request asks for the first name, last name and email of the user
                    // id in accessToken; its raw JSON is sent to Auth0 as user_profile.
                    bundle.putString("fields", "first_name,last_name,email")
                    val graphRequest = GraphRequest()
                    graphRequest.parameters = bundle
                    graphRequest.graphPath = facebookUserId
                    val graphResponse = graphRequest.executeAndWait()
                    // Both the Graph response body and the exchanged session token are required;
                    // if either is missing the route yields null without throwing.
                    if (graphResponse.rawResponse != null && sessionToken != null) {
                        val rawResponse = graphResponse.rawResponse!!
                        (
                            AuthenticationAPIClient(auth0DataSource.auth0)
                                .loginWithNativeSocialToken(
                                    sessionToken,
                                    "http://auth0.com/oauth/token-type/facebook-info-session-access-token"
                                )
                                .setScope("openid profile email read:current_user update:current_user_metadata offline_access")
                                .setAudience(BuildConfig.AUTH0_AUDIENCE)
                                .addParameter("user_profile", rawResponse)
                                .execute()
                        ).toJwtToken()
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    val message = "loginFacebookAndSaveToken : Error " + e.message
                    AppLogger.logger?.log(LogLevel.ERROR, "Auth0DataSource : ".plus(message))
                    null
                }
            } else {
                null
            }
        }
        if (token != null) {
            dataRepository.auth0DataSource.cPGUserConnectionLogic.saveToken(token)
        } else {
            AppLogger.logger?.log(LogLevel.ERROR, "Error loginWebAuth0Async : appToken null")
        }
    }

    fun openWebViewTunnel(url: String, requestCode: Int, isOpenedSaleForceWebView: Boolean? = null) {
        // getAuthUrl turns url into an authenticated one. isOpenedSaleForceWebView may be null and
        // is forwarded unchanged into OnOpenWebViewEvent.
        val single = accountLogic.getAuthUrl(url).performOnBackOutOnMain(schedulerProvider)
        // Success publishes the authenticated URL with the request code; errors are printed.
        val f1 = single.subscribe(
            { authUrl -> openWebViewTunnel63(requestCode, isOpenedSaleForceWebView, authUrl) },
            { throwable -> openWebViewTunnel65(throwable) }
        )
        val autoClearGroup = compositeDisposable
        autoClearGroup.add(f1)
    }

    /**
     * Always requests page 0. position travels as the messageId of the published event, so the
     * screen can tie the answer back to an item; the overload taking a Cinema posts to LiveData
     * instead.
     */
    fun patchFavoriteCinema(refFavorite: String, position: Int){
        val compositeDisposable =
            compositeDisposable
        val observable =
            baseConnectionLogic.patchFavoriteCinemasLogic(refFavorite, 0).performOnBackOutOnMain(schedulerProvider)
        compositeDisposable.add(
            observable.subscribe(
                    { patchFavoriteCinema19(position, this, refFavorite, it) },
                    { patchFavoriteCinema21(position, it) }
                )
        )
    }

    /**
     * Schedules a reminder for each ticket and records it in Realm with the same delay, so
     * resetAllNotifications can find it later. Example: a showing three hours away gives
     * 10,800,000 − 3,600,000 = 7,200,000 ms. A showing less than an hour away gives a zero or
     * negative delay, which is passed on unchanged.
     */
    fun recreateAllNotifications(
        tickets: List<Ticket>,
        context: Activity
    ){
        for (ticket in tickets) {
            // now is read again for each ticket, so later tickets in a long list use a slightly
            // later clock.
            val now = System.currentTimeMillis()
            // The reminder fires one hour before the showing starts.
            val scheduleDelay =
                ticket.startShowingDateWithTimezone.time - now - (60 * 60 * 1000)
            val name = ticket.movieName ?: ""
            scheduleNotification(context, name,
                AppHelpers.showtimeNotificationText(context, ticket), scheduleDelay, true)
            // The stored message holds orderRef both as is and through hashCode, so tickets with
            // equal orderRef produce identical entries.
            saveNotificationInDatabase(
                NotificationMessage(ticket.orderRef,
                    name, AppHelpers.showtimeNotificationText(context, ticket), scheduleDelay, ticket.orderRef.hashCode())
            )
        }
    }

    /**
     * Sends the same request shape as acceptFriend to a different endpoint; the result goes out as
     * OnGetStatusFriend with "decline_success" or "decline_fail".
     */
    fun refuseFriend(id: String) {
        val compositeDisposable = compositeDisposable
        val userApi = baseConnectionLogic.apiHelper as UserApiHelper
        val url = (ApiEndPoints.customerCinemaUrl() + "api/v1/" + ApiEndPoints.refuseFriend)
            .replace("{language}", AppBaseActivity.currentLanguage, true)
        val request = Rx2AndroidNetworking.post(url)
            .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(userApi.context))
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .addJSONObjectBody(UserApiHelper.createJsonObject("id", id))
            .setOkHttpClient(userApi.createOkHttpClient())
        val observable = request.build().getObjectObservable(RequestFriendResponse::class.java)
            .performOnBackOutOnMain(schedulerProvider)
        compositeDisposable.add(
            observable.subscribe(
                    { refuseFriend83(it) }, { refuseFriend85(it) }
                )
        )
    }

    /**
     * Calls scheduleNotification with false, where recreateAllNotifications passes true, for every
     * stored message, then clears the table asynchronously. Reading all messages before starting
     * the delete is required; with the order reversed the read could miss rows.
     */
    fun resetAllNotifications(activity: Activity){
        for (message in getAllNotificationMessages()) {
            scheduleNotification(
                activity, message.title ?: "",
                message.message ?: "", message.delay, false
            )
        }
        deleteAllNotificationsInDatabase()
    }


    fun saveCinemaOptineBe(cinema: String){
        preferencesHelper.saveCinemaOptineBe(cinema)
    }

    /**
     * Stores the current time under block, an underscore and the account id, the key
     * isBlockClosedBefore60Days reads. Without a stored account nothing is saved, and the blocks
     * stay hidden anyway because that check also needs an account.
     */
    fun saveDateOfBlockClosingByUser(block: String){
        val date = Calendar.getInstance().timeInMillis
        val userAccount: UserAccount? = realmDataSource.findUserAccount()
        val id = userAccount?.id
        if (id != null) preferencesHelper.saveDateOfBlockClosingByUser(block + "_" + id, date)
    }

    fun saveDisplayBirthdayOffer(isDisplayBirthdayOffer: Boolean){
        preferencesHelper.saveDisplayBirthdayOffer(isDisplayBirthdayOffer)
    }

    fun saveDisplayHelpRequest(isDisplayHelpRequest: Boolean){
        preferencesHelper.saveDisplayHelpRequest(isDisplayHelpRequest)
    }

    fun saveDisplayNotationWithAccountId(isDisplayNotation: String){
        preferencesHelper.saveDisplayNotationWithAccountId(isDisplayNotation)
    }

    fun saveDisplayPromotionEmail(isDisplayPromotionEmail: Boolean){
        preferencesHelper.saveDisplayPromotionEmail(isDisplayPromotionEmail)
    }

    fun saveLanguageOptineBe(language: String){
        preferencesHelper.saveLanguageOptineBe(language)
    }

    /**
     * Upserts the account, so later findUserAccount calls through userConnected and
     * isUserConnected see it.
     */
    fun saveUserAccount(userAccount: UserAccount){
        realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(userAccount) }
    }

    fun setCurrentLatitude(value: Float){
        preferencesHelper.setCurrentLatitude(value)
    }

    fun setCurrentLongitude(value: Float){
        preferencesHelper.setCurrentLongitude(value)
    }

    /**
     * A Show is needed before updating: a Realm hit is used directly, otherwise the show is first
     * fetched from the server. If that fetch fails, only a log line is written and no
     * OnUpdateFeelingsEvent is published.
     */
    fun setFeelingShowApi(showId: String, feelingParam: FeelingParam, isAddToList: Boolean){
        val show: Show? = realmDataSource.findShowById(showId)
        if (show == null) {
                val observable = fetchUnknownShowById(showId).performOnBackOutOnMain(schedulerProvider)
                val consumer: Consumer<in Show> = Consumer<Show> { result: Show ->
                 updateFeelingShowNotNull(result, feelingParam, showId, isAddToList)
                }
                val consumer1: Consumer<in Throwable> = Consumer<Throwable> {
                    AppLogger.logger?.log(LogLevel.ERROR, "$TAG : setFeelingShowApi fetchShowById $showId error: ${it.message}")
                }
                val subscription: Disposable = observable.subscribe(consumer, consumer1)
                compositeDisposable.add(subscription)
            } else {
                updateFeelingShowNotNull(show, feelingParam, showId, isAddToList)
        }
    }



    fun setInfoPlaceId(value: String){
        preferencesHelper.setInfoPlaceId(value)
    }

    fun setInfoSuggestionSubtitle(value: String){
        preferencesHelper.setInfoSuggestionSubtitle(value)
    }

    fun setInfoSuggestionTitle(value: String){
        preferencesHelper.setInfoSuggestionTitle(value)
    }

    fun setInfoSuggestionType(value: Int){
        preferencesHelper.setInfoSuggestionType(value)
    }

    fun setRecallSessionNotification(isRecallSessionNotification: Boolean){
        preferencesHelper.saveRecallSessionNotification(isRecallSessionNotification)
    }

    /**
     * Only a managed account whose Realm can start a transaction is changed. An unmanaged account,
     * whose realm is null, leaves sendNewsletter as it was and logs an error, as does a busy or
     * closed Realm.
     */
    fun updateSendNewsletter(userAccount: UserAccount, sendNewsletter: Boolean){
        var realm: Realm? = userAccount.realm
        if (realm != null) {
            // A realm already in a transaction or closed cannot run a new one.
            if (realm.isInTransaction || realm.isClosed) {
                realm = null
            }
            if (realm != null) {
                realm.executeTransaction { userAccount.sendNewsletter = sendNewsletter }
                return
            }
        }
        AppLogger.logger?.log(LogLevel.ERROR, "RealmDataSource : updateSendNewsletter failed: realm is null or closed")
    }

    /**
     * REGISTER and EMAIL fill {language} case-sensitively and request the authenticated URL; NONE
     * gives an empty Maybe that completes without a value. toMaybe carries an error from
     * getAuthUrl to the subscriber as an error.
     */
    fun urlToDisplayForNextSignUpAction(nextSignUpAction: AccountNextSignUpAction): Maybe<String?> {
        val locale = AppBaseActivity.currentLanguage
        val urlString: String? = when(nextSignUpAction) {
            AccountNextSignUpAction.REGISTER ->
                    ApiEndPoints.register.replace("{language}", locale, false)
            AccountNextSignUpAction.EMAIL ->
                    ApiEndPoints.email.replace("{language}", locale, false)
            AccountNextSignUpAction.NONE -> null
        }

        if (urlString == null) return Maybe.empty()

        return accountLogic.getAuthUrl(urlString).toMaybe()
    }


    /** A friend request as the local store keeps it. */
    private fun FriendRequestResponse.asDatabaseEntity(): FriendRequest =
        FriendRequest(id, firstName, lastName, infixName ?: "", email, status)

    companion object {
        val TAG: String = javaClass.simpleName
        // Birthday
        const val BLOCK_BIRTHDAY_OFFER = "BLOCKBIRTHDAYOFFER"
        // Mail
        const val BLOCK_PROMOTION_EMAIL = "BLOCKPROMOTIONEMAIL"

        private fun getFeelingByShowApi27(list: List<FeelingShow>) {
            RxBus.publisher.onNext(OnGetFeelingShowsEvent(list))
        }

        private fun getFeelingByShowApi28(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        // Errors are only logged; no event goes out, so OnGetFeelingShowsEvent listeners hear
        // nothing on failure.
        private fun getFeelingByShowApi29(throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, TAG + " : getFeelingByShowApi error")
            throwable.printStackTrace()
        }

        private fun getFeelingByShowApi30(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getFriends75(list: List<FriendRequest>) {
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : getFriends : friends fetched with success")
            RxBus.publisher.onNext(OnGetFriendList(list))
        }

        private fun getFriends76(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        // Failures are logged at INFO level and publish no event, so OnGetFriendList listeners
        // hear nothing.
        private fun getFriends77(throwable: Throwable) {
            val message = "getFriends : throwable " + throwable.message
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun getFriends78(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        // Takes the view model as a parameter because companion code has no instance to reach
        // realmDataSource through; the write is asynchronous and the event is published without
        // waiting for it.
        private fun getMoviesToNote31(viewModel: ConnectionBaseViewModelCommon, moviesToNote: List<MovieToNote>) {
            viewModel.realmDataSource.executeTransactionAsync { realm -> realm.copyToRealmOrUpdate(moviesToNote) }
            RxBus.publisher.onNext(OnGetMoviesToNoteEvent(moviesToNote))
        }

        private fun getMoviesToNote32(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getMoviesToNote33(throwable: Throwable) {
            RxBus.publisher.onNext(OnGetMoviesToNoteEvent(emptyList()))
            throwable.printStackTrace()
        }

        private fun getMoviesToNote34(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private  fun getPrepaidsOfConnectedUser95(list: List<Prepaid>?) {

            RxBus.publisher.onNext(OnGetPrepaidListEvent(list))
        }

        private  fun getPrepaidsOfConnectedUser96(mapper: (Any?) -> Unit, list: Any?) {
            mapper(list)
        }

        private  fun getPrepaidsOfConnectedUser97(t: Throwable) {
            RxBus.publisher.onNext(OnGetPrepaidListEvent(null))
            val message = "getPrepaidsOfConnectedUser error: " + t.message
            AppLogger.logger?.log(LogLevel.ERROR, TAG + " : " + message)
            t.printStackTrace()
        }

        private fun getPrepaidsOfConnectedUser98(mapper: (Any?) -> Unit, list: Any?) {
            mapper(list)
        }

        private fun getTicketsOfConnectedUser57(list: List<Ticket>) {
            RxBus.publisher.onNext(OnGetTicketsListEvent(list))
        }

        private fun getTicketsOfConnectedUser58(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getTicketsOfConnectedUser59(viewModel: ConnectionBaseViewModelCommon, throwable: Throwable) {
            val message = "getTicketsOfConnectedUser error " + throwable.message
            AppLogger.logger?.log(LogLevel.ERROR, "TicketViewModel : " + message)
            throwable.printStackTrace()
            RxBus.publisher.onNext(OnGetTicketsListEvent(viewModel.realmDataSource.findAllTickets()))
        }

        private fun getTicketsOfConnectedUser60(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserAdvantage71(list: List<Advantage>) {
            RxBus.publisher.onNext(OnGetUserAdvantagesEvent(list))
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

        private fun getUserGoodies67(list: List<Goodies>) {
            RxBus.publisher.onNext(OnGetUserGoodiesEvent(list))
            val message = "getUserGoodies goodies " + list.size
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun getUserGoodies68(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserGoodies69(throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, "ConnectionBaseViewModelCommon : getUserGoodies error " + throwable.message)
            AppLogger.logger?.log(LogLevel.ERROR, "ConnectionBaseViewModelCommon : getUserGoodies error " + throwable.cause)
            throwable.printStackTrace()
        }

        private fun getUserGoodies70(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }


        // Public wrapper so code outside this class can publish an OnGetFeelingShowsEvent the same
        // way getFeelingByShowApi does.
        fun onFeelingByShowResult(list: List<FeelingShow>) {
            getFeelingByShowApi27(list)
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

        // Public wrapper around the same publish-and-log step getUserGoodies runs on success.
        fun onUserGoodiesResult(list: List<Goodies>) {
            getUserGoodies67(list)
        }

        // Public wrapper; like getFriends' own failure path it only logs and publishes nothing.
        fun onFriendsError(throwable: Throwable) {
            getFriends77(throwable)
        }


        // Public wrapper that publishes OnGetFriendList with the given list, as getFriends does on
        // success.
        fun onFriendsResult(list: List<FriendRequest>) {
            getFriends75(list)
        }









        // counter receives the requestCode given to openWebViewTunnel.
        private fun openWebViewTunnel63(counter: Int, inWebviewStoreRating: Boolean?, url: String) {
            RxBus.publisher.onNext(OnOpenWebViewEvent(url, counter, inWebviewStoreRating))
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

        // Public wrapper that publishes a null prepaid list, the same failure signal
        // getPrepaidsOfConnectedUser sends.
        public  fun onPrepaidsError(throwable: Throwable) {
            getPrepaidsOfConnectedUser97(throwable)
        }


        // Only the first cinema entry is inspected. An entry with success false publishes
        // OnFavoriteCinemasError with its first error or an empty string; any other case, success
        // null included, refetches favorites, saves the ref in preferences and publishes
        // OnGetFavoriteCinemasEvent. An empty cinemas list makes first() throw, which the RxJava 2
        // lambda subscriber routes to patchFavoriteCinema21.
        private fun patchFavoriteCinema19(messageId: Int, viewModel: ConnectionBaseViewModelCommon, refHubble: String, fResult:PatchFavoriteCinemasReponse) {

            val cinema = fResult.cinemas.first()

            if (cinema != null && cinema.success == false) {
                val errors = cinema.errors?.first() ?: ""
                RxBus.publisher.onNext(OnFavoriteCinemasError(messageId, "add", errors))
            } else {
                viewModel.getFavoriteCinemas()
                viewModel.preferencesHelper.saveIDFavoriteCinema(refHubble)
                RxBus.publisher.onNext(OnGetFavoriteCinemasEvent(messageId, "add"))
            }
        }

        private fun patchFavoriteCinema20(mapper: (Any?) -> Unit, fResult: Any?) {
            mapper(fResult)
        }

        // Always sends an empty error text, unlike the server-reported failure in
        // patchFavoriteCinema19.
        private fun patchFavoriteCinema21(messageId: Int, throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, "favoriteCinema : patchFavoriteCinema throwed error")
            RxBus.publisher.onNext(OnFavoriteCinemasError(messageId, "add", ""))
            throwable.printStackTrace()
        }

        private fun patchFavoriteCinema22(mapper: (Any?) -> Unit, fResult: Any?) {
            mapper(fResult)
        }





        // The response body is not read; success is reported only as the fixed status
        // decline_success.
        private fun refuseFriend83(data: RequestFriendResponse) {
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : refuseFriend : decline_success")
            RxBus.publisher.onNext(OnGetStatusFriend("decline_success"))

        }

        private fun refuseFriend84(connectionFunction: (Any?) -> Unit, result: Any?) {
            connectionFunction(result)
        }

        // The failure event is published before the message is logged, at INFO level.
        private fun refuseFriend85(throwable: Throwable) {
            RxBus.publisher.onNext(OnGetStatusFriend("decline_fail"))
            val message = "refuseFriend : throwable " + throwable.message
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun refuseFriend86(delegate: (Any?) -> Unit, data: Any?) {
            delegate(data)
        }



    }
}
