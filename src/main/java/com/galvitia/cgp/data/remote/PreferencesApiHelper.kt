package com.galvitia.cgp.data.remote

import android.content.Context
import android.util.Log
import com.galvitia.cgp.AppEnvironment
import com.galvitia.cgp.data.interceptor.AuthInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor.Level
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.model.PreferencesPatch
import com.galvitia.cgp.data.model.PreferencesResponse
import com.galvitia.cgp.ui.activity.AppLanguageHolder
import com.galvitia.cgp.utils.AppLogger as LogUtils
import network.RequestUtils
import okhttp3.e0_2
import okhttp3.m0_2
import org.json.JSONObject
import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * Uses createClient, which sets no timeouts and no cardAuthInterceptor, unlike UserApiHelper.
 */
class PreferencesApiHelper(
    val context: Context,
    val authInterceptor: AuthInterceptor,
    val languageLogic: LanguageLogic,
    schedulerProvider: SchedulerProvider
) : androidx.credentials.h_2(schedulerProvider), ApiHelperInter {

    /**
     * An empty newsletters list is sent as an empty JSON array, not left out of the body.
     */
    override fun patchNewslettersApi(
        newsletterCity: String,
        newsletters: List<String>,
        newsletterOptIn: Boolean
    ): lc.h_2 {

        // Case-insensitive, so any casing of "{language}" is replaced.
        val url = ApiEndpoints.URL_PREF_API_PATCH.replace(
            "{language}",
            AppLanguageHolder.apiLanguage,
            true
        )

        Log.d("SettingNotifications", "patchNewslettersApi")
        val patchBody = PreferencesPatch(newsletterCity, newsletters, newsletterOptIn)
        // patchBody is serialized once here for the debug log and again below for the request
        // body. Both use separate instances.
        Log.d("SettingNotifications", com.google.gson.j_2().m(patchBody))

        val request =
            androidx.work.impl.u_2.u(url)
                .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(context))
                .addHeaders(ApiConstants.DEFAULT_HEADERS)
                .addJSONObjectBody(JSONObject(com.google.gson.j_2().m(patchBody)))
                .setContentType(ApiConstants.CONTENT_TYPE_JSON)
                .setOkHttpClient(createClient())

        val response = xb.d_2(request).a(m0_2::class.java)

        return response
    }

    /**
     * Sends DEFAULT_HEADERS before the authorization header, the reverse of the order in
     * patchNewslettersApi.
     */
    override fun getPreferencesApi(): lc.h_2 {
        return xb.d_2(
            xb.b_2(
                ApiEndpoints.URL_PREF_API.replace(
                    "{language}",
                    AppLanguageHolder.apiLanguage,
                    true
                )
            )
                .addHeaders(ApiConstants.DEFAULT_HEADERS)
                .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(context))
                .setOkHttpClient(createClient())
        ).a(PreferencesResponse::class.java)
    }

    /**
     * Builds a new client on every call, along with its own logging interceptor.
     */
    fun createClient(): e0_2 {

        // set your desired log level
        return e0_2().a().apply {
            val httpLoggingInterceptor =
                BrcLoggingInterceptor(LogUtils(0))
            if (AppEnvironment.getEnvironment() == 1) {
                httpLoggingInterceptor.setLevel(Level.HEADERS)
                httpLoggingInterceptor.setLevel(Level.BODY)
            } else {
                httpLoggingInterceptor.setLevel(Level.BASIC)
            }

            // authInterceptor is registered before the logging interceptor, as in UserApiHelper.
            a(authInterceptor)
            a = RequestUtils.getDispatcher()
            a(httpLoggingInterceptor)
        }.run { e0_2(this) }
    }
}
