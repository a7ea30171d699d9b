/*
 * Wraps one authenticated GET for a friend-request response as a callable. invoke() puts the
 * current language into the endpoint, builds the call through the UserApiHelper held by
 * requestHelper, and turns the JSON object into a RequestFriendResponse with that helper's Gson.
 * The value of type picks one of two error pipelines. The result is returned as Any, so callers
 * must cast it to an Observable of RequestFriendResponse.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.RequestFriendResponse
import com.galvitia.cgp.utils.AppLogger
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.RequestUtils
import org.json.JSONObject

/**
 * Requests [endpoint] through the user API helper; [type] selects the response pipeline.
 */
class ApiRequestFunction(
    val requestHelper: ApiRequestHelper,
    val endpoint: String,
    val type: Int
) : () -> Any {

    /**
     * Requires requestHelper.userApiService to be a UserApiHelper; any other ApiHelper makes the
     * cast throw ClassCastException before a request is built.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val helper = requestHelper.userApiService as UserApiHelper
                // Replacement ignores case, so "{LANGUAGE}" matches too; with a current language
                // of "fr", ".../{language}/friends" becomes ".../fr/friends".
                val url = endpoint.replace("{language}", helper.languageLogic.currentLanguage, true)
                val request = Rx2AndroidNetworking.get(url)
                    .addHeaders(ApiConstants.DEFAULT_HEADERS)
                    .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(helper.context))
                    .setOkHttpClient(helper.createOkHttpClient())
                val parsed = request.build().getJSONObjectObservable()
                    .map { json: JSONObject -> helper.gson.fromJson(json.toString(), RequestFriendResponse::class.java) }
                // Type 0 logs the error, lets UserApiHelper.handleError recover empty bodies, then
                // blanks the rest. These handlers sit after observeOn, so they run on the main
                // thread.
                val responses = parsed
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // Any Throwable still left after logging and handleError is mapped to a blank
                // RequestFriendResponse.
                responses
                    .doOnError { error: Throwable -> AppLogger.logger?.error("$url : ${error.message}") }
                    .onErrorResumeNext { error: Throwable -> UserApiHelper.handleError(error, RequestFriendResponse()) }
                    .onErrorReturn { _: Throwable -> RequestFriendResponse() }
            }

            else -> {
                val helper = requestHelper.userApiService as UserApiHelper
                val url = endpoint.replace("{language}", helper.languageLogic.currentLanguage, true)
                val request = Rx2AndroidNetworking.get(url)
                    .addHeaders(ApiConstants.DEFAULT_HEADERS)
                    .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(helper.context))
                    .setOkHttpClient(helper.createOkHttpClient())
                val parsed = request.build().getJSONObjectObservable()
                    .map { json: JSONObject -> helper.gson.fromJson(json.toString(), RequestFriendResponse::class.java) }
                // Any other type skips logging and handleError: every error becomes a blank
                // response at once, before the thread switch.
                parsed
                    .onErrorReturn { _: Throwable -> RequestFriendResponse() }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
