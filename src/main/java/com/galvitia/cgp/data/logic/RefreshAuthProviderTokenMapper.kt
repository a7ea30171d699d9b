package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.SalesForceToken
import com.galvitia.cgp.data.remote.ApiClientEndPoints
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.functions.Function
import org.json.JSONObject
import java.util.Locale

/**
 * Asks the account service for a new token in exchange for [oldSFToken]; the new token is dated
 * now. A failed request fails the stream.
 */
class RefreshAuthProviderTokenMapper(private val oldSFToken: SalesForceToken) :
    Function<SalesForceToken, SalesForceToken> {

    override fun apply(token: SalesForceToken): SalesForceToken {
        val url = ApiClientEndPoints.ENDPOINT_REFRESH_JWT.replace("{language}", Locale.getDefault().language, true)
        val refreshed = Rx2AndroidNetworking.post(url)
            .addHeaders(ApiEndPoints.ACCEPT_KEY, ApiEndPoints.ACCEPT_VALUE)
            .addHeaders(ApiEndPoints.SECURE_HEADERS)
            .addJSONObjectBody(JSONObject().put("refreshCode", oldSFToken.access_token))
            .setContentType(ApiEndPoints.CONTENT_TYPE_VALUE)
            .build()
            .getObjectSingle(SalesForceToken::class.java)
            .blockingGet()
        refreshed.fetchingDate = System.currentTimeMillis()
        return refreshed
    }
}
