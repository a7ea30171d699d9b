/*
 * Builds the URLs that open web purchase flows and returns each wrapped in a CpgTunnelResponse.
 * There are two routes. getTunnelResponse and getTunnelFriendsPatheResponse post a request built
 * from the stored user account and map the JSON reply. The showtime, ecard and click-and-serve
 * methods take an existing URL and add an app_instance_id query parameter when analytics supplies
 * one. They then add a consent-notice parameter and pass the result to mAccountLogic.getAuthUrl.
 * With no usable account, the first route returns a response with an empty URL, and every tunnel
 * request first sets the shared companion flag to true.
 */
package com.galvitia.cgp.viewmodel

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.CPGUserConnectionLogic
import com.galvitia.cgp.data.logic.ChallengeCallback
import com.galvitia.cgp.data.logic.ChallengeLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.LogoutMode
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.model.api.request.CpgTunnelRequest
import com.galvitia.cgp.data.model.api.request.PatheFriendsTunnelRequest
import com.galvitia.cgp.data.model.api.response.CpgTunnelResponse
import com.galvitia.cgp.data.model.db.scan.Challenge
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.enums.Language
import com.galvitia.cgp.data.model.events.OnTunnelResponseEvent
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.applySchedulers
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rx2androidnetworking.Rx2ANRequest
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.UserApiHelper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.LogLevel
import logging.log
import org.json.JSONException
import org.json.JSONObject
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * Most dependencies are passed to ConnectionBaseViewModelCommon, and only a few are kept as
 * properties here. Every network call below casts mApiHelper to UserApiHelper, so it must be that
 * type.
 */
class TunnelViewModel(
    realmDataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider,
    val mAccountLogic: AccountLogic,
    private val challengeLogic: ChallengeLogic,
    private val mApiHelper: ApiHelper,
    val mTicketLogic: TicketLogic,
    languageLogic: LanguageLogic,
    preferencesHelper: PreferencesHelper,
    mMarquageEventLogic: MarquageEventLogic,
    dataRepository: DataRepository,
    baseConnectionLogic: BaseConnectionLogic,
    private val cPGUserConnectionLogic: CPGUserConnectionLogic
) : ConnectionBaseViewModelCommon(
    schedulerProvider, realmDataSource, preferencesHelper, baseConnectionLogic,
    mTicketLogic, mAccountLogic, mMarquageEventLogic, dataRepository, languageLogic
) {
    /**
     * appendQueryParameter encodes the value and adds it after any existing query. A URL with
     * query a=1 ends up with a=1&didomiConfig.notice.enable=false.
     */
    private fun addDidomiParamForUrl(url: String): String {
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter(
                "didomiConfig.notice.enable",
                "false"
            )
            .build()
        return uri.toString()
    }

    /**
     * Works asynchronously, so the URL comes back through callback, not as a return value.
     * finalUrl starts as the original url, so a failed Task still delivers the unchanged URL. The
     * callback runs only when the Task completes.
     */
    private fun addGA4InstanceIdParamForUrl(
        url: String,
        context: Context,
        callback: (String) -> Unit
    ) {
        var finalUrl = url
        FirebaseAnalytics.getInstance(context).appInstanceId
            .addOnCompleteListener { task: Task<String?> ->
                if (task.isSuccessful) {
                    val uri = Uri.parse(url).buildUpon()
                        .appendQueryParameter(
                            "app_instance_id",
                            task.result.toString()
                        ) //get the instance id.
                        .build()
                    finalUrl = uri.toString()
                }
                // The url is handed on with or without the instance id.
                callback(finalUrl)
            }
    }

    private fun fetchCpgTunnelResponseForUrl(
        url: String,
        context: Context
    ): Single<CpgTunnelResponse> {
        // Single.create turns the callback into a stream. The isDisposed check stops an emission
        // to a subscriber that has already gone. If the Task never completes, this Single never
        // emits.
        return Single.create { emitter: SingleEmitter<String> ->
            addGA4InstanceIdParamForUrl(
                url,
                context
            ) { urlWithGa4: String ->
                if (!emitter.isDisposed) {
                    emitter.onSuccess(urlWithGa4)
                }
            }
        } // emits the url with the instance id.
            .map { urlWithGa4: String -> addDidomiParamForUrl(urlWithGa4) } // return url +  didomi param.
            .flatMap { finalUrl: String ->
                val message = "finalUrl url $finalUrl"
                // The log is written at ERROR level, and only when a logger has been set.
                val logger = AppLogger.logger
                if (logger != null) {
                    logger.log(LogLevel.ERROR, "GA4_RECONCILIATION : $message")
                }
                // flatMap is used because getAuthUrl returns a Single<String>. The URL it emits
                // becomes the url of the response.
                mAccountLogic.getAuthUrl(
                    finalUrl
                )
            } // return response.
            .map { connectedUrl: String ->
                CpgTunnelResponse(
                    connectedUrl
                )
            } // convert in cpg object.
    }

    private fun getTunnelFriendsPatheUrl(
        email: String?,
        codePostal: String?,
        context: Context
    ): Single<CpgTunnelResponse> {
        // The default "en" value covers a missing key. The FR fallback on the next line applies
        // only when getString yields null.
        var language = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("PREF_APP_LANGUAGE", Language.EN.value)
        language = language ?: Language.FR.value
        // The body language comes from the default preferences. The query parameter "language" is
        // read from UserApiHelper, so the two may differ.
        val tunnelRequest = PatheFriendsTunnelRequest(email, codePostal, language)
        return getUrlFriendPatheTunnel(tunnelRequest)
    }

    @Throws(JSONException::class)
    private fun getTunnelUrl(
        prog: String,
        email: String
    ): Single<CpgTunnelResponse> {
        // The request is sent with an empty string as its third field.
        val tunnelRequest = CpgTunnelRequest(prog, email, "")
        return getUrlTunnel(tunnelRequest)
    }

    private fun getTunnelUrlForEcard(
        ecard: Ecard,
        context: Context
    ): Single<CpgTunnelResponse> {
        // A null purchaseUrl becomes an empty string, which still goes through the parameter steps
        // and getAuthUrl.
        return fetchCpgTunnelResponseForUrl(ecard.purchaseUrl ?: "", context)
    }

    private fun getUrlFriendPatheTunnel(request: PatheFriendsTunnelRequest): Single<CpgTunnelResponse> {
        // Throws ClassCastException unless mApiHelper is a UserApiHelper.
        val apiHelper = mApiHelper as UserApiHelper
        val body = UserApiHelper.toJsonObject(request)
        val apiContext = apiHelper.context
        return Rx2ANRequest.PostRequestBuilder(ApiEndPoints.salesforceCinemaUrl() + ApiEndPoints.ENDPOINT_SALESFORCE_URL_TUNNEL)
            .setOkHttpClient(apiHelper.okHttpClient())
            .addHeaders(ApiHeaders.DEFAULT_HEADERS)
            .addHeaders(ApiHeaders.CLIENT_HEADER, ApiHeaders.CLIENT_VALUE)
            .addQueryParameter("language", UserApiHelper.getAppLanguage(apiContext))
            .addJSONObjectBody(body)
            .build()
            .jsonObjectObservable
            .firstOrError()
            .map { json: JSONObject ->
                apiHelper.gson.fromJson(json.toString(), CpgTunnelResponse::class.java)
            }
            .doOnSuccess { }
            .doOnError { throwable: Throwable -> throwable.printStackTrace() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .applySchedulers(schedulerProvider)
    }

    @Throws(JSONException::class)
    private fun getUrlTunnel(request: CpgTunnelRequest): Single<CpgTunnelResponse> {
        val apiHelper = mApiHelper as UserApiHelper
        val body = UserApiHelper.toJsonObject(request)
        val apiContext = apiHelper.context
        // The language is sent twice, as "lang" in the body and as the "language" query parameter,
        // and both read the same value. put can throw JSONException, which the annotation
        // declares.
        body.put("lang", UserApiHelper.getAppLanguage(apiContext))
        return Rx2ANRequest.PostRequestBuilder(ApiEndPoints.salesforceCinemaUrl() + ApiEndPoints.ENDPOINT_SALESFORCE_URL_TUNNEL)
            .setOkHttpClient(apiHelper.okHttpClient())
            .addHeaders(ApiHeaders.DEFAULT_HEADERS)
            .addHeaders(ApiHeaders.CLIENT_HEADER, ApiHeaders.CLIENT_VALUE)
            .addQueryParameter("language", UserApiHelper.getAppLanguage(apiContext))
            .addJSONObjectBody(body)
            .build()
            .jsonObjectObservable
            .firstOrError()
            .map { json: JSONObject ->
                apiHelper.gson.fromJson(json.toString(), CpgTunnelResponse::class.java)
            }
            .doOnSuccess { }
            .doOnError { throwable: Throwable -> throwable.printStackTrace() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .applySchedulers(schedulerProvider)
    }

    /**
     * Fire-and-forget POST. No Single is returned and no disposable is kept. A leading slash is
     * dropped before joining the path to the base URL, so "/x/y" is appended as "x/y". Both the
     * response and any error are discarded.
     */
    fun cancelVistaSession(url: String) {
        val apiHelper = mApiHelper as UserApiHelper
        Rx2ANRequest.PostRequestBuilder(ApiEndPoints.salesforceCinemaUrl() + url.removePrefix("/"))
            .addHeaders(ApiHeaders.CLIENT_HEADER, ApiHeaders.CLIENT_VALUE)
            .setOkHttpClient(apiHelper.okHttpClient())
            .addHeaders(ApiHeaders.DEFAULT_HEADERS)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                // The result of the cancellation is not used.
                override fun onResponse(response: JSONObject?) {}

                override fun onError(anError: ANError?) {}
            })
    }

    fun getCPGUserConnectionLogic(): CPGUserConnectionLogic {
        return cPGUserConnectionLogic
    }

    /**
     * challenge must hold a JSON array of Challenge objects. If parsing yields null, the !! throws
     * before showChallenges is called.
     */
    fun getChallengeWebView(challenge: String?, fragment: Fragment?, challengeInterface: ChallengeCallback) {
        val challengeType = object : TypeToken<List<Challenge>>() {}.type
        val challenges: List<Challenge>? = Gson().fromJson(challenge, challengeType)
        challengeLogic.showChallenges(challenges!!, fragment, challengeInterface, true, null, null)
    }

    /**
     * val mAccountLogic already generates a JVM getter named getMAccountLogic. The JvmName renames
     * this function so the two signatures do not clash.
     */
    @JvmName("mAccountLogicOf")
    fun getMAccountLogic(): AccountLogic {
        return mAccountLogic
    }

    /**
     * No JvmName is needed here because mApiHelper is private and generates no getter.
     */
    fun getMApiHelper(): ApiHelper {
        return mApiHelper
    }

    /**
     * Renamed for the same reason as getMAccountLogic, since mTicketLogic is a public val.
     */
    @JvmName("ticketLogicOf")
    fun getMTicketLogic(): TicketLogic {
        return mTicketLogic
    }

    /**
     * Looks up the showtime by its reference command id and returns null when none matches.
     */
    fun getShowTimesById(id: String): ShowTime? {
        return realmDataSource.findShowTimeByRefCmd(id)
    }

    /**
     * Without a stored account no request is made, and the caller gets a response whose URL is an
     * empty string.
     */
    fun getTunnelFriendsPatheResponse(context: Context): Single<CpgTunnelResponse> {
        isLaunFirstTimeFailToken = true
        val userAccount = realmDataSource.findUserAccount()
        return if (userAccount != null) {
            getTunnelFriendsPatheUrl(
                userAccount.email, userAccount.zipCode, context
            )
        } else {
            Single.just(CpgTunnelResponse(""))
        }
    }

    @Throws(JSONException::class)
    fun getTunnelResponse(prog: String): Single<CpgTunnelResponse> {
        // Either a missing account or a null email leads to the empty-URL response, not a network
        // call.
        isLaunFirstTimeFailToken = true
        val u = realmDataSource.findUserAccount()
        val email = u?.email
        return if (email != null) {
            getTunnelUrl(prog, email)
        } else {
            Single.just(CpgTunnelResponse(""))
        }
    }

    /**
     * A failure is turned into an event with an empty URL, so listeners always receive exactly one
     * event per call. The subscription goes into compositeDisposable, which is shared with the
     * base class.
     */
    fun getTunnelResponseForEcard(ecard: Ecard, context: Context) {
        isLaunFirstTimeFailToken = true
        // The result goes out on the RxBus instead of being returned. Callers listen for
        // OnTunnelResponseEvent.
        val disposable: Disposable =
            getTunnelUrlForEcard(ecard, context).applySchedulers(schedulerProvider).subscribe(
                { response: CpgTunnelResponse? ->
                    RxBus.publisher.onNext(
                        OnTunnelResponseEvent(response!!)
                    )
                }
            ) { throwable: Throwable ->
                throwable.printStackTrace()
                RxBus.publisher.onNext(
                    OnTunnelResponseEvent(CpgTunnelResponse(""))
                )
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Runs the same parameter and authentication pipeline as the ecard path, but returns the
     * Single to the caller.
     */
    fun getTunnelUrlForClickAndServe(
        urlWeb: String,
        context: Context
    ): Single<CpgTunnelResponse> {
        return fetchCpgTunnelResponseForUrl(urlWeb, context)
    }

    /**
     * showtime.url is used as it is, with no null fallback here.
     */
    fun getTunnelUrlForShowTime(showtime: ShowTime, context: Context): Single<CpgTunnelResponse> {
        return fetchCpgTunnelResponseForUrl(showtime.url, context)
    }

    /**
     * Logs out through AccountLogic with LogoutMode.USER.
     */
    fun logout(context: Context) {
        mAccountLogic.logoutUser(LogoutMode.USER, context)
    }

    /**
     * Being in the companion object, the flag is shared by every instance of this class. This file
     * only writes it.
     */
    companion object {
        // Set back to true each time a tunnel is requested.
        var isLaunFirstTimeFailToken = true
    }
}
