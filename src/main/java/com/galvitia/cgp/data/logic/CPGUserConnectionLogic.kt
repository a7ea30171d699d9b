/*
 * Manages the user's JWT: login, encrypted storage, expiry checks and refresh. loginInter posts
 * the credentials. On success it saves the token and announces OnConnectionTokenFetched on RxBus,
 * and on a challenge answer it runs itself again with that answer. Tokens are stored as Gson JSON
 * through PreferencesHelper's encrypted value, and every read parses that one value again.
 * getJWTToken hands back the stored token while it is unexpired; otherwise newNo refreshes it
 * synchronously with the stored refresh_token. Clients built here can attach a Bearer header taken
 * from storage when each request is sent.
 */
package com.galvitia.cgp.data.logic

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.model.ConnectionRequest
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.db.scan.Challenge
import com.galvitia.cgp.data.model.events.OnConnectionTokenFetched
import com.galvitia.cgp.data.remote.ApiClientEndPoints
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.observables.ApiChallengeObservable
import com.galvitia.cgp.utils.rx.performOnBackOutOnComputation
import com.galvitia.cgp.utils.rx.performOnBackOutOnMainWithoutBreadcrumb
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

import network.RequestUtils

import reporting.ErrorReporter

class CPGUserConnectionLogic @Inject constructor(schedulerProvider: SchedulerProvider,
                                                 var mContext: Context,
                                                 val challengeLogic: ChallengeLogic,
                                                 private val languageLogic: LanguageLogic,
                                                 private val sharePreferencesHelper: PreferencesHelper,
                                                 val realmDataSource: RealmDataSource
)
    :
        BaseLogic(schedulerProvider),
        UserConnectionLogic {
    val TAG = this::class.java.simpleName

    /** The names under which the web view's token refresh (WebViewFragment.refreshToken) reads this logic. */
    val tag: String get() = TAG
    val context: Context get() = mContext

    fun loadJwtToken(): JwtToken? = getAppToken()

    fun createOkHttpClient(addAuthorization: Boolean): OkHttpClient =
        getOkHttpClientForSalesforceUserNewInterceptor(addAuthorization)

    /**
     * Returns the same token so the call can sit inside a map step.
     */
    fun saveJwtToken(token: JwtToken): JwtToken {
        saveAppToken(token)
        return token
    }

    /** As newNo: the error is reported and an empty token stands for the failed refresh. */
    fun onRefreshTokenError(throwable: Throwable): JwtToken {
        BrcLog.e(TAG, "UserConnectionLogic: fetching JWT Token " + throwable.message + " ")
        ErrorReporter.report("jwtWithToken", throwable)
        return JwtToken()
    }

    fun clearSecuAppToken() {
        // After this, getAppToken finds no value, so its next call deletes the Realm user account
        // and returns null.
        sharePreferencesHelper.removeEncryptValue()
        Log.d(TAG, "Credentials were just removed from the storage")
    }

    /** A token saved without a fetch time is dated now, the time its expires_in counts from. */
    fun saveAppToken(appToken: JwtToken) {
        if (appToken.fetchingDate == 0L) appToken.fetchingDate = Date().time
        // The whole token is written as one encrypted JSON value and replaces any earlier one.
        sharePreferencesHelper.saveEncryptValue(Gson().toJson(appToken))
    }

    fun getAppToken(): JwtToken? {
        val value = sharePreferencesHelper.getEncryptValue()
        // A missing stored token is treated as a logged-out user, and the local account is deleted
        // on every such read.
        if (value == null) {
            realmDataSource.deleteUserAccount()
        }

        // Gson returns null for a null string, so no stored value gives a null token.
        return Gson().fromJson(
            value,
            JwtToken::class.java
        )
    }

    /**
     * Calling this with an expired or missing token blocks the calling thread through newNo until
     * the refresh answers or fails.
     */
    override fun getJWTToken(): JwtToken {
        val token = getAppToken()
        return if (token != null && jwtIsValid(token)) {
            token
        } else
            newNo()
    }

    override fun loginInter(
        connectionRequest: ConnectionRequest,
        activity: Activity, supportFragmentManager: FragmentManager
    ) {

        BrcLog.d(TAG, "loginInter ---------------------------")

        // ApiChallengeObservable sends each outcome to onNext, onChallenges or onFailure below.
        postLogin(connectionRequest).performOnBackOutOnMainWithoutBreadcrumb(schedulerProvider).subscribe(object :
            ApiChallengeObservable<JwtToken>() {
            override fun onNext(t: JwtToken) {
                BrcLog.d(
                    TAG,
                    "onNext --------------------------- "
                )
                // The token is saved before the event is published, so listeners that read storage
                // on OnConnectionTokenFetched(true) find it.
                saveAppToken(t)
                RxBus.publish(OnConnectionTokenFetched(true))
            }

            override fun onChallenges(challengesList: List<Challenge>) {
                challengeLogic.showChallenges(challengesList.toMutableList(),
                    null,
                    object : ChallengeCallback {
                        // Retries the login with the answered challenge
                        override fun onChallengeResult(challengeResponse: String) {
                            // Setting challenge makes postLogin add the challenge-response header,
                            // and the retry goes through the same callbacks. A further challenge
                            // therefore repeats the loop.
                            connectionRequest.challenge = challengeResponse
                            this@CPGUserConnectionLogic.loginInter(
                                connectionRequest,
                                activity,
                                supportFragmentManager
                            )
                        }
                    },
                    false,
                    activity,
                    supportFragmentManager)
            }

            override fun onFailure(t: Throwable) {
                // Subscribers only learn of the failure through this false event, because the
                // throwable is not passed on.
                RxBus.publish(OnConnectionTokenFetched(false))
            }

            override fun onComplete() {}
        })


    }

    /**
     * blockingGet holds the calling thread until the refresh Single succeeds or falls back.
     */
    fun newNo(): JwtToken {
        val appToken = getAppToken()
        val refresh_token = appToken?.refresh_token ?: ""
        BrcLog.d(TAG, "refresh_token present: ${refresh_token.isNotEmpty()}")
        return postRefreshAuthentication(refresh_token).performOnBackOutOnComputation(schedulerProvider).map {
            // A refreshed token is stored before it is returned, so getAppToken and the
            // authorization interceptor use it from then on.
            saveAppToken(it)
            it
        }
            .onErrorReturn {
                BrcLog.e(TAG, "UserConnectionLogic: fetching JWT Token " + it.message + " ")
                ErrorReporter.report("jwtWithToken", it)
                JwtToken()
            }.blockingGet()
    }

    override fun jwtIsValid(jwtToken: JwtToken?): Boolean {
        // A null token is always invalid, which makes getJWTToken refresh.
        if (jwtToken == null) return false
        // A token with an expiry date ends then; otherwise expires_in (seconds) counts from the
        // fetch time. For example, 3600 puts then at fetchingDate plus 3,600,000 ms.
        val expiryFromFetch = (jwtToken.fetchingDate + jwtToken.expires_in.toLong() * 1000)
        val now = Date()
        // An explicit expire date takes precedence over the fetch time plus expires_in.
        val then = jwtToken.expire ?: Date(expiryFromFetch)
        return now.before(then)
    }


    private fun postLogin(connectionRequest: ConnectionRequest): Observable<JwtToken> {

        // The language placeholder is replaced case-insensitively, because the third argument of
        // replace is ignoreCase.
        val request =
            Rx2AndroidNetworking.post(ApiClientEndPoints.ENDPOINT_LOGIN.replace("{language}", languageLogic.getLocalLanguage(), true))
                .addHeaders(ApiEndPoints.USER_AGENT_KEY, CommonHelpers.buildUserAgent(mContext))
                .addHeaders(ApiEndPoints.ACCEPT_KEY, ApiEndPoints.ACCEPT_VALUE)
                .addHeaders(ApiEndPoints.SECURE_HEADERS)
                .addJSONObjectBody(convertClassToJsonObject(connectionRequest))
                .setOkHttpClient(getOkHttpClientForSalesforceUserNewInterceptor(false))
                .setContentType(ApiEndPoints.CONTENT_TYPE_VALUE)

        // The challenge header is only sent on a retry after a challenge was answered.
        if(!connectionRequest.challenge.isNullOrEmpty()){
            request.addHeaders(ApiEndPoints.CHALLENGE_RESPONSE_KEY, connectionRequest.challenge)
        }

        return request.build()
            .getObjectObservable(JwtToken::class.java)
    }

    private fun postRefreshAuthentication(refreshToken: String): Single<JwtToken> {
        // Unlike login, the refresh uses the authorizing client, so the stored access token is
        // sent as Bearer next to the refresh code.
        return Rx2AndroidNetworking.post(ApiClientEndPoints.ENDPOINT_REFRESH_JWT.replace("{language}", languageLogic.getLocalLanguage(), true))
            .addHeaders(ApiEndPoints.USER_AGENT_KEY, CommonHelpers.buildUserAgent(mContext))
            .addHeaders(ApiEndPoints.ACCEPT_KEY, ApiEndPoints.ACCEPT_VALUE)
            .addHeaders(ApiEndPoints.SECURE_HEADERS)
            .addJSONObjectBody(getJsonObjectFromKeyValue("refreshCode", refreshToken))
            .setOkHttpClient(getOkHttpClientForSalesforceUserNewInterceptor(true))
            .setContentType(ApiEndPoints.CONTENT_TYPE_VALUE)
            .build()
            .getObjectSingle(JwtToken::class.java)
    }

    /**
     * A new client is built on each call, but all of them share RequestUtils.getDispatcher(), so
     * their requests are queued by one dispatcher.
     */
    private fun getOkHttpClientForSalesforceUserNewInterceptor(addAuthorization: Boolean): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        val logging = BrcLoggingInterceptor(AppLogger(0))
        // When httpLogLevel is 1 the interceptor ends at BODY level, the last level set; any other
        // value logs at BASIC.
        if (CPGApplication.httpLogLevel == 1) {
            logging.setLevel(BrcLoggingInterceptor.Level.HEADERS)
            logging.setLevel(BrcLoggingInterceptor.Level.BODY)
        } else
            logging.setLevel(BrcLoggingInterceptor.Level.BASIC)
        if (addAuthorization) {
            // The token is read from storage when each request goes out, not when the client is
            // built. Requests made after a refresh therefore carry the new token, and with no
            // stored token the request goes out without the header.
            builder.addInterceptor { chain ->
                val request: Request = chain.request()
                //First, get a copy of the request's builder:
                val builder: Request.Builder = request.newBuilder()

                BrcLog.d("getRemoteTokenSync", "----- addAuthorization")
                val appToken = getAppToken()
                appToken?.let { addHeaders(builder, "Bearer ${it.access_token}") }

                // proceed with the request
                chain.proceed(builder.build())
            }
        }
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees the Authorization header already set.
        return builder
            .dispatcher(RequestUtils.getDispatcher())
            .addInterceptor(logging)
            .build()
    }

    private fun addHeaders(rb: Request.Builder, token: String) {
        // header() replaces any Authorization value already on the request, not adding a second
        // one.
        rb.header("Authorization", token)
    }

    private fun getJsonObjectFromKeyValue(key: String, value: String): JSONObject {
        val jsonObject = JSONObject()
        // If put throws, the exception is only printed and the object is returned without the key.
        try {
            jsonObject.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        return jsonObject
    }

    private fun convertClassToJsonObject(clazz: Any): JSONObject {
        // The object passes through Gson's field serialization and is then parsed into a
        // JSONObject; by Gson's default, null fields are left out of the body.
        return JSONObject(Gson().toJson(clazz))
    }
}
