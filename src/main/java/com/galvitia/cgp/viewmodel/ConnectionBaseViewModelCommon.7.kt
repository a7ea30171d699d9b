package com.galvitia.cgp.viewmodel

import android.app.Activity
import android.app.Application
import androidx.compose.foundation.lazy.v_2
import androidx.compose.foundation.q1_2
import androidx.room.r0_2
import collections.CollectionUtils
import com.androidnetworking.common.ANRequest
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.LogicFunctions
import com.galvitia.cgp.data.logic.RatingLogic
import com.galvitia.cgp.data.model.db.FeelingParam
import com.galvitia.cgp.data.model.db.PatchFavoriteCinemasReponse
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.tunnel.NotificationMessage
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.enums.AccountNextSignUpAction
import com.galvitia.cgp.data.remote.ApiEndpoints
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.ApiHelperImpl
import com.galvitia.cgp.data.remote.ApiResponseFunction
import com.galvitia.cgp.ui.activity.AppLanguage
import com.galvitia.cgp.utils.AppLogger as LogUtils
import headers.HeaderValues
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.realm.Realm
import java.util.Calendar
import logging.LogLevel
import logging.log
import app.tunnel.webview.AppUtils
import org.json.JSONObject

open class ConnectionBaseViewModelCommon(
    application: Application?,
    private val accountLogic: AccountLogic
) : BaseCommonViewModel(application) {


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
            com.bumptech.glide.f_2.w(url.replace("{language}", AppLanguage.code, true))
        val request = builder.addHeaders(ApiHeaders.appHeaderName, HeaderValues.forContext(apiHelper.context))
            .setOkHttpClient(apiHelper.createOkHttpClient())
            .addJSONObjectBody(JSONObject(body))
            .setContentType(ApiHeaders.contentTypeJson) as xc.c_2
                val observable =
                    r0_2.y(xc.d_2(request).a(PatchFavoriteCinemasReponse::class.java), schedulerProvider)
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
            .replace("{language}", AppLanguage.code, true)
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
                    r0_2.y(handled.b { resultFunction(it) }, schedulerProvider)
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
                val observable = r0_2.y(fetchUnknownShowById(showId), schedulerProvider)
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
        val locale = AppLanguage.code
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

        val TAG: String = ConnectionBaseViewModelCommon::class.java.simpleName

    }
}
