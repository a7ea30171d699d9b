package com.galvitia.cgp.data.remote

import android.content.Context
import androidx.preference.f0_2
import com.galvitia.cgp.AppEnvironment
import com.galvitia.cgp.data.interceptor.AuthInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor.Level
import com.galvitia.cgp.data.interceptor.CardAuthInterceptor
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.model.db.RequestFriendResponse
import com.galvitia.cgp.data.model.enums.Language
import com.galvitia.cgp.ui.activity.AppLanguageHolder
import com.galvitia.cgp.utils.AppLogger as LogUtils
import java.io.EOFException
import network.RequestUtils
import okhttp3.e0_2
import org.json.JSONObject

/**
 * Every request built here gets a new client from createOkHttpClient, so interceptor and timeout
 * settings apply per call.
 */
class UserApiHelper(
    val context: Context,
    val authInterceptor: AuthInterceptor,
    val cardAuthInterceptor: CardAuthInterceptor,
    val languageLogic: LanguageLogic,
) : ApiHelper {

    /**
     * The response is parsed into RequestFriendResponse. Failures are logged with the request URL
     * and then handed to handleError.
     */
    fun getUserEndpointData(): io.reactivex.internal.operators.observable.j_2 {
        val isProduction: Boolean? = true
        val baseUrl = if (isProduction == true) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/"
        // The replace ignores case, so "{LANGUAGE}" is substituted as well as "{language}".
        val url = (baseUrl + ApiEndpoints.URL_USER).replace("{language}", AppLanguageHolder.apiLanguage, true)

        val request = xb.b_2(url)
            .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(context))
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .addHeaders("Accept", "application/json")
            .setOkHttpClient(createOkHttpClient())

        // Each JSON body goes through the shared gson instance instead of a new one per response.
        val responses = io.reactivex.internal.operators.observable.v_2(
            xb.d_2(request).b(),
            { json: JSONObject -> gson.n(json.toString(), RequestFriendResponse::class.java) },
            1
        ).j(wc.e_2.b).g(mc.b_2.a())

        return io.reactivex.internal.operators.observable.h_2(
            responses,
            { error: Throwable -> LogUtils.logger?.error("$url : ${error.message}") },
            1
        ).b { error: Throwable ->
            handleError(
                error,
                RequestFriendResponse()
            )
        }

    }

    /**
     * Created on first access and reused afterwards.
     */
    val gson: com.google.gson.j_2 get() = gsonLazy.value

    // Lazy Gson instantiation
    val gsonLazy = lazy { com.google.gson.j_2() }

    fun createOkHttpClient(): e0_2 {
        return e0_2().a().apply {
            val httpLoggingInterceptor = BrcLoggingInterceptor(LogUtils(0))

            if (AppEnvironment.getEnvironment() == 1) {
                httpLoggingInterceptor.setLevel(Level.HEADERS)
                httpLoggingInterceptor.setLevel(Level.BODY)
            } else {
                httpLoggingInterceptor.setLevel(Level.BASIC)
            }

            // authInterceptor is registered ahead of the logging interceptor. Keep that order when
            // adding more.
            a(authInterceptor)
            a(httpLoggingInterceptor)
            // 30-second timeouts
            b(30L)
            d(30L)
            c(30L)
            a = RequestUtils.getDispatcher()
        }.run { e0_2(this) }
    }

    companion object {
        /**
         * Builds its own instance because the companion cannot reach the instance gson property.
         */
        fun Any.toJsonObject(): JSONObject = JSONObject(com.google.gson.j_2().m(this))

        /**
         * Branches are checked in order. An EOFException cause is tested first, so an empty body
         * never reaches the other branches.
         */
        fun handleError(
            error: Throwable,
            defaultValue: RequestFriendResponse
        ): lc.h_2 {
            return when {
                // This is the only branch that returns defaultValue. Every other branch passes the
                // original error on after logging it.
                error.cause is EOFException -> {
                    LogUtils.logger?.error("returnError : Empty response: returning default object")
                    lc.h_2.f(defaultValue)
                }

                error is com.google.gson.v_2 -> {
                    val message = "JSON parsing error: ${error.message}"
                    LogUtils.logger?.error("returnError : $message")
                    lc.h_2.c(error)
                }

                error is retrofit2.p_2 -> {
                    val message = "HTTP Error ${error.a()}: ${error.a?.c?.string()}"
                    LogUtils.logger?.error("returnError : $message")
                    lc.h_2.c(error)
                }

                else -> {
                    val message = "Unexpected error: ${error.message}"
                    LogUtils.logger?.error("returnError : $message")
                    lc.h_2.c(error)
                }
            }
        }

        /**
         * A null value is stored as JSONObject.NULL, so the key stays in the object. In org.json,
         * put with a plain null removes the key.
         */
        fun createJsonObject(key: String, value: String?): JSONObject {
            return JSONObject().apply {
                put(key, value ?: JSONObject.NULL)
            }
        }

        /**
         * Uses Language.EN.value when PREF_APP_LANGUAGE has no stored value.
         */
        fun getAppLanguage(context: Context): String {
            return f0_2.b(context).getString(
                "PREF_APP_LANGUAGE",
                Language.EN.value
            )!!
        }
    }
}
