/*
 * Reads and patches the signed-in user's newsletter preferences with Rx2AndroidNetworking. Both
 * requests put the current language into their endpoint and send the Authorization value from
 * RequestUtils with the default headers. They go through a client from createClient, which runs
 * authInterceptor and then the logging interceptor. Neither request applies schedulers, so callers
 * choose the threads.
 */
package com.galvitia.cgp.data.remote

import android.content.Context
import android.util.Log
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.data.interceptor.AuthInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor.Level
import com.galvitia.cgp.data.logic.BaseLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.model.PreferencesPatch
import com.galvitia.cgp.data.model.PreferencesResponse
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import network.RequestUtils
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject

class PreferencesApiHelper(
    val context: Context,
    val authInterceptor: AuthInterceptor,
    val languageLogic: LanguageLogic,
    schedulerProvider: SchedulerProvider
) : BaseLogic(schedulerProvider), ApiHelperInter {

    /**
     * Sends a PATCH whose JSON body carries the city, the newsletter list and the opt-in flag, and
     * emits the raw ResponseBody.
     */
    override fun patchNewslettersApi(
        newsletterCity: String,
        newsletters: List<String>,
        newsletterOptIn: Boolean
    ): Observable<ResponseBody> {

        val url = ApiEndPoints.URL_PREF_API_PATCH.replace(
            "{language}",
            languageLogic.currentLanguage,
            true
        )

        Log.d("SettingNotifications", "patchNewslettersApi")
        val patchBody = PreferencesPatch(newsletterCity, newsletters, newsletterOptIn)
        Log.d("SettingNotifications", Gson().toJson(patchBody))

        // Gson writes the patch to a string, which JSONObject parses again because
        // addJSONObjectBody takes a JSONObject; the JSON content type is set explicitly.
        val request =
            Rx2AndroidNetworking.patch(url)
                .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(context))
                .addHeaders(ApiConstants.DEFAULT_HEADERS)
                .addJSONObjectBody(JSONObject(Gson().toJson(patchBody)))
                .setContentType(ApiConstants.CONTENT_TYPE_JSON)
                .setOkHttpClient(createClient())

        val response = request.build().getObjectObservable(ResponseBody::class.java)

        return response
    }

    /**
     * Emits the preferences after Rx2AndroidNetworking's object parsing turns them into a
     * PreferencesResponse.
     */
    override fun getPreferencesApi(): Observable<PreferencesResponse> {
        return Rx2AndroidNetworking.get(
                ApiEndPoints.URL_PREF_API.replace(
                    "{language}",
                    languageLogic.currentLanguage,
                    true
                )
            )
                .addHeaders(ApiConstants.DEFAULT_HEADERS)
                .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(context))
                .setOkHttpClient(createClient())
                .build().getObjectObservable(PreferencesResponse::class.java)
    }

    /**
     * Builds a new OkHttpClient on every call, so each request gets its own client and connection
     * pool. No timeouts are set, so OkHttp's 10-second defaults apply.
     */
    fun createClient(): OkHttpClient {

        // set your desired log level
        return OkHttpClient().newBuilder().apply {
            val httpLoggingInterceptor =
                BrcLoggingInterceptor(AppLogger(0))
            // Log detail follows CPGApplication.getEnvironment(): 1 gets the HEADERS and BODY
            // settings, and any other value gets BASIC.
            if (CPGApplication.getEnvironment() == 1) {
                httpLoggingInterceptor.setLevel(Level.HEADERS)
                httpLoggingInterceptor.setLevel(Level.BODY)
            } else {
                httpLoggingInterceptor.setLevel(Level.BASIC)
            }

            // Application interceptors run in the order they are added, so the logger sees each
            // request after authInterceptor has handled it.
            addInterceptor(authInterceptor)
            dispatcher(RequestUtils.getDispatcher())
            addInterceptor(httpLoggingInterceptor)
        }.run { build() }
    }
}
