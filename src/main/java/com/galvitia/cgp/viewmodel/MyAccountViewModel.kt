/*
 * Supplies account data to the UI layer: it pairs the user account from the account logic with
 * remote preferences, keeps newsletter, notification and filter choices in the shared preferences
 * of CPGPreferencesHelper, and sends notification and newsletter changes to the server as PATCH
 * requests. Show lists are built from feelings, categories and recommendations by reading the
 * Realm store through realmDataSource or the data repository. Notification options saved locally
 * are read back ahead of the values held on the stored user account. Several observables do their
 * database reads inside operators without their own scheduler, so that work runs on whichever
 * thread subscribes.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.ui.activity.AppBaseActivity
import android.content.Context
import androidx.core.content.edit
import com.rx2androidnetworking.Rx2AndroidNetworking
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.UserSessionLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.RemoteLogic
import com.galvitia.cgp.data.logic.DataLogicInter
import com.galvitia.cgp.data.logic.FilmsLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.LogoutMode
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.AccountLogicContract
import com.galvitia.cgp.data.logic.SeanceLogicInter
import com.galvitia.cgp.data.logic.FilmsLogicImpl
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.Preferences
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.RecommendedShow
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.tunnel.Item
import com.galvitia.cgp.data.model.db.tunnel.NotificationOption
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.AppLogger
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2ANRequest
import network.RequestUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.BiFunction
import logging.LogLevel
import logging.log
import okhttp3.ResponseBody
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import io.realm.Realm
import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * Several members downcast injected dependencies, such as UserSessionLogic,
 * RemoteLogic, CPGPreferencesHelper and UserApiHelper. Another implementation fails with
 * ClassCastException when that member is used.
 */
class MyAccountViewModel(
    realmDataSource: RealmDataSource,
    preferencesHelper: com.galvitia.cgp.data.local.prefs.PreferencesHelper,
    schedulerProvider: SchedulerProvider,
    val mAccountLogic: AccountLogic,
    val mMyAccountLogic: AccountLogicContract,
    baseConnectionLogic: BaseConnectionLogic,
    ticketLogic: TicketLogic,
    private val filmsLogic: FilmsLogic,
    val mMarquageEventLogic: MarquageEventLogic,
    val mApiHelper: ApiHelper,
    private val dataLogicInter: DataLogicInter,
    private val userConnectionLogic: SeanceLogicInter,
    dataRepository: DataRepository,
    languageLogic: LanguageLogic

) :
        ConnectionBaseViewModelCommon(schedulerProvider, realmDataSource, preferencesHelper, baseConnectionLogic, ticketLogic, mAccountLogic, mMarquageEventLogic, dataRepository, languageLogic) {
    /**
     * Logs the user out at once with LogoutMode.USER, passing the Context through to the session
     * logic.
     */
    fun logout(context: Context) {
        (mAccountLogic as UserSessionLogic).logoutUser(LogoutMode.USER, context)
    }

    /**
     * Defers the logout until subscription; Single.create sends any exception thrown by logout to
     * onError, so onSuccess(Unit) is reached only when logout returns normally.
     */
    fun logout(): Single<Unit> {
        return Single.create { emitter: SingleEmitter<Unit> ->
            (accountLogic as UserSessionLogic).logout(LogoutMode.USER)
            emitter.onSuccess(Unit)
        }
    }

    /**
     * Zip pairs the first account with the first preferences, then the second with the second, and
     * so on. A failed preferences call becomes a default Preferences(), so only an account error
     * fails the result. The zip function also writes newsletter data to shared preferences before
     * emitting the pair.
     */
    override fun fetchPreferencesDataCH(): Observable<Pair<UserAccount, Preferences>> {
        val eventObservableToZip1: Observable<UserAccount> = mAccountLogic.loadCGPUser()
        val dataLogic = dataLogicInter as RemoteLogic
        val eventObservablePatchFromDataRepository: Observable<Preferences> =
            dataLogic.dataManager.getPreferencesApi().performOnBackOutOnMain(dataLogic.schedulerProvider)
                .map { response -> dataLogic.savePreferences(response) }
                .onErrorReturn { Preferences() }
        return Observable.zip(eventObservableToZip1, eventObservablePatchFromDataRepository,
            BiFunction<UserAccount, Preferences, Pair<UserAccount, Preferences>> { userAccount: UserAccount, preferences: Preferences ->
                // Keep the newsletter city and subscriptions of the account in the local preferences
                val cityNewsletterId = userAccount.cityNewsletter?.id
                // A null or empty city id leaves any stored newsletter city unchanged rather than
                // clearing it.
                if (!cityNewsletterId.isNullOrEmpty()) {
                    val helper = preferencesHelper as CPGPreferencesHelper
                    val city = userAccount.cityNewsletter!!.id
                    helper.mPrefs.edit { putString(helper.keyNewsletterCity, city) }
                }
                // An empty newsletter list leaves the stored set as it was, so subscriptions saved
                // earlier are not cleared by an account with none.
                if (userAccount.newsletters.isNotEmpty()) {
                    val helper = preferencesHelper as CPGPreferencesHelper
                    // The key is removed and then rewritten in two separate edits, so a reader
                    // between them briefly sees no set at all.
                    helper.mPrefs.edit { remove(helper.keyNewsletters) }
                    // Converting to a set drops duplicates, e.g. items with ids a, b, a are stored
                    // as {a, b}.
                    val newsletterIds = userAccount.newsletters.map { item: Item -> item.id }.toSet()
                    val helper1 = preferencesHelper
                    helper1.mPrefs.edit { putStringSet(helper1.keyNewsletters, newsletterIds) }
                }
                Pair(userAccount, preferences)
            })
    }


    /**
     * Looks up each feeling's show in the repository with the current AppBaseActivity.language and
     * collects them in feeling order. The lookup waits for the first emitted show inside flatMap,
     * on the subscribing thread.
     */
    fun getFeelingShowsFromDatabaseAndApi(feelingList: List<Feeling>): Observable<List<Show>> {
        return Observable.fromIterable(feelingList)
                .flatMap { feelingShow: Feeling ->
                    val show: Show = dataRepository.getShowById(feelingShow.feelingId, AppBaseActivity.language, null).blockingFirst()
                    // Because each inner observable is Observable.just, flatMap keeps the shows in
                    // the same order as feelingList.
                    Observable.just(show)
                }
                .filter { show: Show -> "" != show.id }
                .toList()
                .toObservable()
    }


    /**
     * Hands the city, newsletter ids and opt-in flag straight to the data manager's newsletter
     * PATCH call and returns its observable unchanged.
     */
    fun sendNewsLetters(newsletterCity: String, newsletters: List<String>, sendNewsletter: Boolean): Observable<ResponseBody> {
        return (dataLogicInter as RemoteLogic).dataManager.patchNewslettersApi(newsletterCity, newsletters, sendNewsletter)
    }

    val jWTToken: String
        get() = ""

    /**
     * Saves the option as JSON under keyNotificationOption; notificationOptionFromUser reads this
     * entry before falling back to the user account.
     */
    fun updateNotificationOptionOfUserAccount(notificationOption: NotificationOption) {
        val helper = preferencesHelper as CPGPreferencesHelper
        helper.mPrefs.edit { putString(helper.keyNotificationOption, Gson().toJson(notificationOption)) }
    }


    /**
     * Builds a PATCH to the notifications endpoint with the authorization value from RequestUtils,
     * the helper's OkHttp client, the client header and the option as a JSON body, and returns the
     * response body as an observable.
     */
    fun patchNotification(notificationOption: NotificationOption): Observable<ResponseBody> {
        val remoteApiHelper = mApiHelper as UserApiHelper
        val isProduction: Boolean = java.lang.Boolean.TRUE
        val baseUrl = if (isProduction == java.lang.Boolean.TRUE) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/"
        // The "{language}" placeholder is replaced ignoring case, using the current
        // AppBaseActivity.language.
        val url = (baseUrl + ApiEndPoints.NOTIFICATIONS).replace("{language}", AppBaseActivity.language, true)
        // The request is wrapped in Rx2ANRequest below so the caller gets an
        // Observable<ResponseBody> instead of a callback.
        val request = Rx2AndroidNetworking.patch(url)
            .addHeaders(ApiHeaders.AUTHORIZATION, RequestUtils.getAuthorizationValue(remoteApiHelper.context))
            .setOkHttpClient(remoteApiHelper.createOkHttpClient())
            .addHeaders(ApiHeaders.CLIENT_HEADER, ApiHeaders.CLIENT_VALUE)
            .addJSONObjectBody(UserApiHelper.toJsonObject(notificationOption))
            .setContentType(ApiHeaders.CONTENT_TYPE)
        return Rx2ANRequest(request).getObjectObservable(ResponseBody::class.java)
    }


    /**
     * Matches patchNotification except that it targets NOTIFICATIONS_BE and logs the final URL at
     * INFO level before building the request.
     */
    fun patchNotificationBe(notificationOption: NotificationOption): Observable<ResponseBody> {
        val remoteApiHelper = mApiHelper as UserApiHelper
        val isProduction: Boolean = java.lang.Boolean.TRUE
        val baseUrl = if (isProduction == java.lang.Boolean.TRUE) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/"
        val url = (baseUrl + ApiEndPoints.NOTIFICATIONS_BE).replace("{language}", AppBaseActivity.language, true)
        val message = "notificationOption : $url"
        AppLogger.logger?.log(LogLevel.INFO, "patchNotificationsApi : $message")
        val request = Rx2AndroidNetworking.patch(url)
            .addHeaders(ApiHeaders.AUTHORIZATION, RequestUtils.getAuthorizationValue(remoteApiHelper.context))
            .setOkHttpClient(remoteApiHelper.createOkHttpClient())
            .addHeaders(ApiHeaders.CLIENT_HEADER, ApiHeaders.CLIENT_VALUE)
            .addJSONObjectBody(UserApiHelper.toJsonObject(notificationOption))
            .setContentType(ApiHeaders.CONTENT_TYPE)
        return Rx2ANRequest(request).getObjectObservable(ResponseBody::class.java)
    }

    /**
     * Resolves the option in two steps: the JSON saved by updateNotificationOptionOfUserAccount
     * first, then the mail and push flags of the stored user account. It is null only when neither
     * source yields a value.
     */
    val notificationOptionFromUser: NotificationOption?
        get() {
            val helper = preferencesHelper as CPGPreferencesHelper
            // With no saved entry the default is returned, so it follows the same null-or-empty
            // branch as a missing key.
            val json = helper.mPrefs.getString(helper.keyNotificationOption, "")
            val option: NotificationOption? = if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, NotificationOption::class.java)
            } else {
                null
            }
            // Gson can also return null, for example for the JSON text null, and that case falls
            // through to the account lookup as well.
            if (option != null) {
                return option
            }
            val account: UserAccount? = realmDataSource.findUserAccount()
            return if (account!=null){
                NotificationOption(
                    account.mailCommunicationPathe,
                    account.pushCommunicationPathe)
            }else{
                null
            }
        }

    /**
     * Returns the account logic's user observable directly, with no added scheduling or error
     * handling.
     */
    fun refreshUserInfo(): Observable<UserAccount> {
        return (mAccountLogic.loadCGPUser())
    }

    /**
     * Returns 0 when no index has been saved yet.
     */
    val indexFilterEmotion: Int
        get() {
            val helper = preferencesHelper as CPGPreferencesHelper
            return helper.mPrefs.getInt(helper.keyIndexFilterEmotion, 0)
        }

    /**
     * Returns 0 when no index has been saved yet.
     */
    val indexFilterIntention: Int
        get() {
            val helper = preferencesHelper as CPGPreferencesHelper
            return helper.mPrefs.getInt(helper.keyIndexFilterIntention, 0)
        }

    /**
     * edit() from core-ktx applies the change instead of committing it, so the getter sees the new
     * value at once while the disk write finishes later.
     */
    fun saveIndexFilterEmotion(indexFilter: Int) {
        val helper = preferencesHelper as CPGPreferencesHelper
        helper.mPrefs.edit { putInt(helper.keyIndexFilterEmotion, indexFilter) }
    }

    /**
     * Pairs with indexFilterIntention; the value is stored without any range check.
     */
    fun saveIndexFilterIntention(indexFilter: Int) {
        val helper = preferencesHelper as CPGPreferencesHelper
        helper.mPrefs.edit { putInt(helper.keyIndexFilterIntention, indexFilter) }
    }

    /**
     * Chooses between two sources. If allMovies is exactly true, it uses every stored show tagged
     * with the category; if it is false or null, it uses the slider shows for the local language,
     * merged with the cinema shows. Both results then go through getShowOfCategoryWithOrder2 with
     * the single category id.
     */
    fun getShowsOfCategory(category: Categorie): Observable<List<Show>> {
        val language = localLanguage
        // Comparing with Boolean.TRUE treats a null allMovies as false, so such a category takes
        // the slider path.
        if (java.lang.Boolean.TRUE == category.allMovies) {
            return getAllShowsOfCategory(category.id)
                .map { showsOfCategory: ArrayList<Show> -> getShowOfCategoryWithOrder2(listOf(category.id), showsOfCategory) }
        }
        return (filmsLogic as FilmsLogicImpl).getShowsForSlider(language)
            .flatMap({ showMovieResourceList: List<Show> -> filmsLogic.getCinemaShowsWithLanguage(language, showMovieResourceList) })
            .map({ showsLocalResources: List<Show> -> getShowOfCategoryWithOrder2(listOf(category.id), showsLocalResources) })
    }


    /** Every film of a category (a category tag of the film) that the store holds. */
    private fun getAllShowsOfCategory(categoryId: String): Observable<ArrayList<Show>> = Observable.fromCallable {
        // Opens a Realm for the data source's configuration, makes detached copies of all Show
        // rows so they stay usable after use closes the instance, and keeps those whose tags
        // contain the id. It runs on the subscribing thread.
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            ArrayList(realm.copyFromRealm(realm.where(Show::class.java).findAll()).filter { show -> show.tags.contains(categoryId) })
        }
    }

    /**
     * Reads every stored ticket synchronously on the calling thread each time the property is
     * accessed.
     */
    val ticketListFromDatabase: List<Ticket>
        get() = realmDataSource.findAllTickets()

    /**
     * Builds a new observable on each access. A recommendation whose show is already stored is
     * emitted directly; otherwise the show is fetched by id. Because fetched shows can arrive
     * later, the collected list may not follow the stored recommendation order.
     */
    val recommendationsShowsDatabaseAndApi: Observable<List<Show>> get() {
        val listRecommendations = realmDataSource.findAllRecommendedShows()
        AppLogger.logger?.log(LogLevel.INFO, "myProfile : listRecommendations ${listRecommendations.size}")
        return Observable.fromIterable(listRecommendations)
            .flatMap { recommendedShow: RecommendedShow ->
                val show = realmDataSource.findShowById(recommendedShow.id.toString())
                if (show != null) {
                    Observable.just(show)
                } else {
                    // A show that cannot be fetched is skipped instead of failing the whole list
                    fetchShowById(recommendedShow.id.toString()).onErrorResumeNext(Observable.empty<Show>())
                }
            }
            .toList()
            .toObservable()
    }

    /**
     * A null or empty argument falls back to the stored recommendations. Unlike
     * recommendationsShowsDatabaseAndApi, every id goes through the repository, and any lookup
     * error fails the whole list because no error is caught here.
     */
    fun handleRecommendations(listRecommendedShow: List<RecommendedShow>?): Observable<List<Show>> {
        var listRecommendations = listRecommendedShow
        if (listRecommendations==null || listRecommendations.isEmpty()){
            listRecommendations = realmDataSource.findAllRecommendedShows()
        }

        return Observable.fromIterable(listRecommendations)
            .flatMap { recommendedShow: RecommendedShow ->
                AppLogger.logger?.log(LogLevel.INFO, "fetchShowById : handleRecommendations ${recommendedShow.id}")
                // Every show emitted for each id is collected, and toList emits only after all
                // lookups complete.
                dataRepository.getShowById(recommendedShow.id.toString(), localLanguage, null)
            }
            .toList()
            .toObservable()
    }

}
