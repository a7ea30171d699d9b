/*
 * Sends a block command to the user account endpoint as an authenticated PATCH and hands back the
 * raw response body as an Observable. The injected ApiHelper is cast to UserApiHelper, which
 * supplies the context for the authorization value, the OkHttp client and the JSON body.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.remote.ApiHelper
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.model.db.RequestCommandBlock
import com.galvitia.cgp.data.remote.ApiClientEndPoints
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.rx2androidnetworking.Rx2ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import network.RequestUtils
import okhttp3.ResponseBody

class AccountLogic2(
    schedulerProvider: SchedulerProvider,
    private val apiHelper: ApiHelper,
    private val realmDataSource: RealmDataSource,
) : BaseLogic(schedulerProvider), AccountLogicContract {

    /** PATCHes the block's values onto the user's account. */
    override fun block(cmd: RequestCommandBlock): Observable<ResponseBody> {
        // Requires apiHelper to be a UserApiHelper; any other implementation throws
        // ClassCastException here, before any request is built.
        val remoteApiHelper = apiHelper as UserApiHelper
        // The replacement ignores case, so a {Language} placeholder in the endpoint is also filled
        // with the current app language.
        val url = (ApiEndPoints.customerCinemaUrl() + "api/v1/" + ApiClientEndPoints.ENDPOINT_USER_ACCOUNT)
            .replace("{language}", AppBaseActivity.language, true)
        val request = Rx2AndroidNetworking.patch(url)
            .addHeaders(ApiHeaders.AUTHORIZATION, RequestUtils.getAuthorizationValue(remoteApiHelper.context))
            .setOkHttpClient(remoteApiHelper.createOkHttpClient())
            .addHeaders(ApiHeaders.CLIENT_HEADER, ApiHeaders.CLIENT_VALUE)
            .addJSONObjectBody(UserApiHelper.toJsonObject(cmd))
            .setContentType(ApiHeaders.CONTENT_TYPE)
        return Rx2ANRequest(request).getObjectObservable(ResponseBody::class.java)
    }
}
