package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.RequestFriendResponse
import com.galvitia.cgp.ui.activity.AppLanguageHolder
import com.galvitia.cgp.utils.AppLogger as LogUtils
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
     * Type 0 adds error logging and handleError on top of the parse pipeline. Every other value
     * returns the pipeline without them.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Throws ClassCastException if userApiService is any ApiHelper other than
                // UserApiHelper.
                val helper = requestHelper.userApiService as UserApiHelper
                // The endpoint is used as given, with no base URL prefix. The language replace
                // ignores case.
                val url = endpoint.replace("{language}", AppLanguageHolder.apiLanguage, true)
                val request = xb.b_2(url)
                    .addHeaders(ApiConstants.DEFAULT_HEADERS)
                    .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(helper.context))
                    .setOkHttpClient(helper.createOkHttpClient())
                val parsed = io.reactivex.internal.operators.observable.v_2(
                    xb.d_2(request).b(),
                    { json: JSONObject -> helper.gson.n(json.toString(), RequestFriendResponse::class.java) },
                    1
                )
                // Any Throwable reaching this stage is mapped to a blank RequestFriendResponse.
                val responses = io.reactivex.internal.operators.observable.v_2(
                    parsed,
                    { _: Throwable -> RequestFriendResponse() },
                    2
                ).j(wc.e_2.b).g(mc.b_2.a())
                io.reactivex.internal.operators.observable.h_2(
                    responses,
                    { error: Throwable -> LogUtils.logger?.error("$url : ${error.message}") },
                    1
                ).b { error: Throwable -> UserApiHelper.handleError(error, RequestFriendResponse()) }
            }

            else -> {
                // Same cast as in type 0. Any other ApiHelper implementation fails here.
                val helper = requestHelper.userApiService as UserApiHelper
                val url = endpoint.replace("{language}", AppLanguageHolder.apiLanguage, true)
                val request = xb.b_2(url)
                    .addHeaders(ApiConstants.DEFAULT_HEADERS)
                    .addHeaders(ApiConstants.HEADER_KEY_AUTHORIZATION, RequestUtils.getAuthorizationValue(helper.context))
                    .setOkHttpClient(helper.createOkHttpClient())
                val parsed = io.reactivex.internal.operators.observable.v_2(
                    xb.d_2(request).b(),
                    { json: JSONObject -> helper.gson.n(json.toString(), RequestFriendResponse::class.java) },
                    1
                )
                // The blank-response fallback is the only error handling on this path, since
                // nothing here logs.
                io.reactivex.internal.operators.observable.v_2(
                    parsed,
                    { _: Throwable -> RequestFriendResponse() },
                    2
                ).j(wc.e_2.b).g(mc.b_2.a())
            }
        }
    }
}
