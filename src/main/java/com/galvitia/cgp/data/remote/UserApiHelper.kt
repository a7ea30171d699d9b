/*
 * Serves user and catalogue calls to the backend through Rx2AndroidNetworking. The user calls put
 * the current language into their URL, add the Authorization value from RequestUtils plus the
 * default and JSON Accept headers, and parse with one lazily created Gson. getCinemas sends no
 * Authorization header and passes the language as a query parameter. Every call goes through a
 * freshly built client from createOkHttpClient. The companion object holds stateless helpers, and
 * ApiRequestFunction uses handleError to recover from empty responses.
 */
package com.galvitia.cgp.data.remote

import android.content.Context
import androidx.preference.PreferenceManager
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.data.interceptor.AuthInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor.Level
import com.galvitia.cgp.data.interceptor.CardAuthInterceptor
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaResponse
import com.galvitia.cgp.data.model.db.RequestFriendResponse
import com.galvitia.cgp.data.model.db.cinemasResponseListToCinemasList
import com.galvitia.cgp.data.model.db.tunnel.UserAccountResponse
import com.galvitia.cgp.data.model.enums.Language
import com.galvitia.cgp.utils.AppLogger
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.EOFException
import network.RequestUtils
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class UserApiHelper(
    override val context: Context,
    val authInterceptor: AuthInterceptor,
    val cardAuthInterceptor: CardAuthInterceptor,
    val languageLogic: LanguageLogic,
) : ApiHelper {

    /**
     * Exposes cardAuthInterceptor to ApiHelper; createOkHttpClient adds only authInterceptor, not
     * this one.
     */
    override val tokenInterceptor: CardAuthInterceptor get() = cardAuthInterceptor

    /**
     * Returns a new client on each call, never a cached one.
     */
    override fun okHttpClient(): OkHttpClient = createOkHttpClient()

    /**
     * The account of the signed-in user, as the backend answers it.
     */
    fun loadUser(): Observable<UserAccountResponse> {
        val url = (ApiEndPoints.customerCinemaUrl() + "api/v1/" + ApiClientEndPoints.ENDPOINT_USER_ACCOUNT)
            .replace("{language}", languageLogic.currentLanguage, true)
        return Rx2AndroidNetworking.get(url)
            .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(context))
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .addHeaders("Accept", "application/json")
            .setOkHttpClient(createOkHttpClient())
            .build()
            .getObjectObservable(UserAccountResponse::class.java)
    }

    /**
     * The list of the signed-in user that [url] answers, read as [type] says.
     */
    fun <T> getList(url: String, type: TypeToken<List<T>>): Observable<List<T>> =
        Rx2AndroidNetworking.get(url.replace("{language}", languageLogic.currentLanguage, true))
            .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(context))
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .addHeaders("Accept", "application/json")
            .setOkHttpClient(createOkHttpClient())
            .build()
            .getJSONArrayObservable()
            .map { json -> gson.fromJson<List<T>>(json.toString(), type.type) }

    /**
     * The cinemas of the catalogue, in the app language.
     */
    override fun getCinemas(): Observable<List<Cinema>> {
        // This call sends no Authorization header and passes languageLogic.language as a query
        // parameter instead of replacing a placeholder.
        val url = ApiEndPoints.getLocalizedAPIURLV4() + ApiEndPoints.ENDPOINT_CINEMAS
        return Rx2AndroidNetworking.get(url)
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .addQueryParameter("language", languageLogic.language)
            .setOkHttpClient(createOkHttpClient())
            .build()
            .getJSONArrayObservable()
            .map { json ->
                val responses: List<CinemaResponse> =
                    gson.fromJson(json.toString(), object : TypeToken<List<CinemaResponse>>() {}.type)
                // Gson first reads the array into CinemaResponse objects, which the extension then
                // converts to Cinema.
                responses.cinemasResponseListToCinemasList()
            }
    }

    /**
     * Uses the same pipeline as ApiRequestFunction type 0 but without the final onErrorReturn. Any
     * error that handleError does not turn into a blank response reaches the subscriber after it
     * is logged.
     */
    fun getUserEndpointData(): Observable<RequestFriendResponse> {
        val isProduction: Boolean? = true
        val baseUrl = if (isProduction == true) ApiEndPoints.customerCinemaUrl() + "api/v1/" else ApiEndPoints.salesforceCinemaUrl()
        val url = (baseUrl + ApiEndPoints.URL_USER).replace("{language}", languageLogic.currentLanguage, true)

        val request = Rx2AndroidNetworking.get(url)
            .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(context))
            .addHeaders(ApiConstants.DEFAULT_HEADERS)
            .addHeaders("Accept", "application/json")
            .setOkHttpClient(createOkHttpClient())

        // Parsing runs on the io scheduler; results and the error handlers below are delivered on
        // the Android main thread.
        val responses = request.build().getJSONObjectObservable()
            .map { json: JSONObject -> gson.fromJson(json.toString(), RequestFriendResponse::class.java) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        return responses
            .doOnError { error: Throwable -> AppLogger.logger?.error("$url : ${error.message}") }
            .onErrorResumeNext { error: Throwable ->
                handleError(
                    error,
                    RequestFriendResponse()
                )
            }

    }

    /**
     * Makes one Gson per helper on first access; Kotlin's default lazy is synchronized, so parsing
     * maps on io threads share it.
     */
    val gson: Gson get() = gsonLazy.value

    // Lazy Gson instantiation
    val gsonLazy = lazy { Gson() }

    /**
     * Each call builds a separate client with its own connection pool, 30-second connect, write
     * and read timeouts, and the dispatcher from RequestUtils.
     */
    fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            val httpLoggingInterceptor = BrcLoggingInterceptor(AppLogger(0))

            if (CPGApplication.getEnvironment() == 1) {
                httpLoggingInterceptor.setLevel(Level.HEADERS)
                httpLoggingInterceptor.setLevel(Level.BODY)
            } else {
                httpLoggingInterceptor.setLevel(Level.BASIC)
            }

            // Because they are added in this order, authInterceptor handles each request before
            // the logger sees it.
            addInterceptor(authInterceptor)
            addInterceptor(httpLoggingInterceptor)
            // 30-second timeouts
            connectTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            dispatcher(RequestUtils.getDispatcher())
        }.run { build() }
    }

    companion object {
        /**
         * Goes through a Gson string; a value that serializes to anything but a JSON object, such
         * as a list, makes the JSONObject constructor throw JSONException.
         */
        fun toJsonObject(value: Any): JSONObject = JSONObject(Gson().toJson(value))

        /**
         * Only an error whose cause is an EOFException recovers, emitting defaultValue; every
         * other error is logged and emitted again unchanged. The cause check comes first, so a
         * JsonParseException or HttpException caused by an EOFException also recovers.
         */
        fun handleError(
            error: Throwable,
            defaultValue: RequestFriendResponse
        ): Observable<RequestFriendResponse> {
            return when {
                error.cause is EOFException -> {
                    AppLogger.logger?.error("returnError : Empty response: returning default object")
                    Observable.just(defaultValue)
                }

                error is JsonParseException -> {
                    val message = "JSON parsing error: ${error.message}"
                    AppLogger.logger?.error("returnError : $message")
                    Observable.error(error)
                }

                error is HttpException -> {
                    // string() reads the error body, which can be consumed only once.
                    val message = "HTTP Error ${error.code()}: ${error.response()?.errorBody()?.string()}"
                    AppLogger.logger?.error("returnError : $message")
                    Observable.error(error)
                }

                else -> {
                    val message = "Unexpected error: ${error.message}"
                    AppLogger.logger?.error("returnError : $message")
                    Observable.error(error)
                }
            }
        }

        fun createJsonObject(key: String, value: String?): JSONObject {
            return JSONObject().apply {
                // Putting JSONObject.NULL keeps the key, so createJsonObject("city", null) yields
                // {"city":null}, whereas putting a plain null would remove the key.
                put(key, value ?: JSONObject.NULL)
            }
        }

        /**
         * Reads the stored language straight from the default preferences, apart from
         * languageLogic, and falls back to Language.EN.value when PREF_APP_LANGUAGE is absent.
         */
        fun getAppLanguage(context: Context): String {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(
                "PREF_APP_LANGUAGE",
                Language.EN.value
            )!!
        }
    }
}
