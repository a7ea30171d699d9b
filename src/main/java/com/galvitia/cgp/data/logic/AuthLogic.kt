/*
 * Stores the login token and sends the login request. saveToken writes the JwtToken as encrypted
 * JSON through CPGPreferencesHelper and gives its access token to PicassoCustom. clearCredentials
 * undoes both, and loadToken reads the JSON back. login posts a ConnectionRequest through a client
 * built by createHttpClient. Its result goes to a ConnectionTokenObserver, which calls saveToken
 * on success and passes any server challenges to challengeLogic. Every preference method casts the
 * injected PreferencesHelper to CPGPreferencesHelper, so it throws ClassCastException for any
 * other implementation.
 */
package com.galvitia.cgp.data.logic

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor.Level
import com.galvitia.cgp.data.model.ConnectionRequest
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.data.remote.ApiPathConstants
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.utils.PicassoCustom
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.OkHttpClient
import org.json.JSONObject
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider
import network.RequestUtils
import app.data.realm.RealmDataSource

class AuthLogic(
    schedulerProvider: SchedulerProvider,
    private val mContext: Context,
    val challengeLogic: ChallengeLogic,
    private val languageLogic: LanguageLogic,
    private val sharePreferencesHelper: PreferencesHelper,
    private val realmDataSource: RealmDataSource
) : BaseLogic(schedulerProvider), SeanceLogicInter {
    /**
     * Used as a prefix in log messages here, and read by ConnectionTokenObserver for its own log
     * lines.
     */
    val tag: String = AuthLogic::class.java.simpleName

    /**
     * Clears both the stored token and the active token of the image loader, the value saveToken
     * sets to the access token.
     */
    fun clearCredentials() {
        val helper = sharePreferencesHelper as CPGPreferencesHelper
        helper.removeEncryptValue()
        PicassoCustom.setActiveToken("")
        Log.d(tag, "Credentials were just removed from the storage")
    }

    fun loadToken(): JwtToken? {
        val helper = sharePreferencesHelper as CPGPreferencesHelper
        val string = helper.getEncryptValue()
        // A null or empty stored value counts as having no token; anything else is parsed as
        // JwtToken JSON with Gson.
        if (string != null && string.length != 0) {
            return Gson().fromJson(string, JwtToken::class.java)
        }
        // With no stored token, every JwtToken row in Realm is deleted before null is returned, so
        // the database keeps no token the preferences lack.
        realmDataSource.executeTransaction { realm -> realm.delete(JwtToken::class.java) }
        return null
    }

    fun createHttpClient(loggingEnabled: Boolean): OkHttpClient {
        val clientBuilder = OkHttpClient().newBuilder()
        val interceptor = BrcLoggingInterceptor(AppLogger(0))

        // Environment 1 calls setLevel with HEADERS and then BODY; every other environment gets
        // BASIC.
        if (CPGApplication.getEnvironment() == 1) {
            interceptor.setLevel(Level.HEADERS)
            interceptor.setLevel(Level.BODY)
        } else {
            interceptor.setLevel(Level.BASIC)
        }

        // The flag only decides whether ConnectivityHelper is added; the logging interceptor is
        // added in every case. login passes false.
        if (loggingEnabled) {
            clientBuilder.addInterceptor(ConnectivityHelper(this, 0))
        }

        // Every client built here shares the dispatcher from RequestUtils.
        clientBuilder.dispatcher(RequestUtils.getDispatcher())
        clientBuilder.addInterceptor(interceptor)

        return clientBuilder.build()
    }

    fun login(loginRequest: ConnectionRequest, activity: Activity, fragmentActivity: FragmentManager) {
        AppLogger.logger?.debug("$tag : loginInter ---------------------------")
        AppLogger.logger?.debug("$tag : " + loginRequest.toString())

        // The "{language}" placeholder is matched case-insensitively, since ignoreCase is true,
        // and filled with the current language.
        val url = ApiPathConstants.LOGIN_URL.replace("{language}", languageLogic.currentLanguage, true)
        val request = Rx2AndroidNetworking.post(url)
            .addHeaders(ApiConstants.HEADER_USER_AGENT, CommonHelpers.buildUserAgent(mContext))
            .addHeaders(ApiConstants.EXTRA_HEADER_NAME, ApiConstants.EXTRA_HEADER_VALUE)
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .addJSONObjectBody(JSONObject(Gson().toJson(loginRequest)))
            .setOkHttpClient(createHttpClient(false))
            .setContentType(ApiConstants.CONTENT_TYPE)

        val challenge = loginRequest.challenge
        // The challenge header is sent only when the request carries a non-null, non-empty
        // challenge, such as a token from an earlier challenge round.
        if (!challenge.isNullOrEmpty()) {
            request.addHeaders(ApiConstants.HEADER_CHALLENGE, loginRequest.challenge)
        }

        // The request runs on the io scheduler and its result reaches ConnectionTokenObserver on
        // the Android main thread.
        request.build()
            .getObjectObservable(JwtToken::class.java)
            .subscribeOn(schedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConnectionTokenObserver(this, activity, fragmentActivity, loginRequest))
    }

    fun saveToken(appToken: JwtToken) {
        // Gson returns the JSON text here, and saveEncryptValue stores it encrypted; loadToken
        // parses that same text back.
        val json = Gson().toJson(appToken)!!
        val helper = sharePreferencesHelper as CPGPreferencesHelper
        helper.saveEncryptValue(json)
        // The access token is kept by the image loader as well as in preferences.
        PicassoCustom.setActiveToken(appToken.access_token)
    }
}
