/*
 * Manages the signed-in account: loading it, changing its options, fetching an authenticated URL
 * and signing out. The account, options and URL calls go through UserApiHelper or a direct
 * request, and their errors pass through UserAccountResultMapper. Logout wipes local Realm data,
 * the favourite cinema IDs and filter indexes in preferences, and the credentials. It then
 * publishes OnLogout and logs an analytics event with the reason, network and device. logoutUser
 * handles the remote side: Facebook logout, refresh-token revocation and the Auth0 data source
 * logout, ending with a DoLogout event.
 */
package com.galvitia.cgp.data.logic

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import com.auth0.android.authentication.AuthenticationAPIClient
import com.galvitia.cgp.data.model.db.AuthUrlResponse
import com.galvitia.cgp.data.model.db.tunnel.OptionPatchJson
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.db.tunnel.UserAccountResponse
import com.galvitia.cgp.data.model.db.tunnel.userAccountResponseToUserAccount
import com.galvitia.cgp.data.model.events.DoLogout
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.remote.ApiPathConstants
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.AirshipUtils
import com.galvitia.cgp.utils.AppLogger.Companion.logger
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import realm.DeleteAllEventGroupsTransaction
import realm.DeleteAllEventsTransaction
import realm.DeleteAllFilmAppTransaction
import realm.DeleteAllMovieGroupsTransaction
import realm.DeleteAllMoviesTransaction
import realm.DeleteAllResearchTransaction
import realm.DeleteCinemaFavoriteTransaction
import realm.DeleteGenresTransaction
import realm.DeleteLatestMoviesTransaction
import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain

class UserSessionLogic(
    val realmDataSource: RealmDataSource,
    private val preferencesHelper: PreferencesHelper,
    private val marquageEventLogic: MarquageEventLogic,
    private val userConnectionLogic: AuthLogic,
    private val context: Context,
    private val apiHelper: ApiHelper,
    private val dataRepository: DataRepository,
    schedulerProviderMain: SchedulerProvider
) : BaseLogic(schedulerProviderMain), AccountLogic {

    /**
     * Prefix added to every log line this class writes.
     */
    val logTag = UserSessionLogic::class.java.simpleName


    override fun loadCGPUser(): Observable<UserAccount> {
        logger?.debug("$logTag : fun loadCGPUser()")
        // The cast throws ClassCastException if apiHelper is not a UserApiHelper; the same holds
        // in getAuthUrl, patchOptions and the preferences casts in logout.
        val loadUser = (this.apiHelper as UserApiHelper).loadUser()
            .performOnBackOutOnMain(schedulerProvider)
        // Each loaded response is handed to UserAccountResultMapper with argument 3, and its
        // result must be a UserAccount or the cast fails.
        val mappedUser = loadUser.map { response -> UserAccountResultMapper(this, 3).invoke(response) as UserAccount }
        val observedUser = mappedUser.doOnNext { user -> logger?.debug("$logTag : loaded user account ${user.id}") }
        // On failure the mapper gets the error with argument 0; a UserAccount result is emitted in
        // its place, and anything else re-emits the original error.
        return observedUser.onErrorResumeNext { error: Throwable ->
            val fallback = UserAccountResultMapper(this, 0).invoke(error) as? UserAccount
            if (fallback != null) Observable.just(fallback) else Observable.error<UserAccount>(error)
        }
    }


    /**
     * Suppresses deprecation warnings for NetworkInfo, activeNetworkInfo, subtypeName and typeName
     * used below.
     */
    @Suppress("DEPRECATION")
    override fun logout(logoutMode: LogoutMode?) {
        logger?.debug("$logTag : logout -------> logoutMode: $logoutMode")
        // The favourite IDs are read before DeleteCinemaFavoriteTransaction runs, because they can
        // no longer be read from Realm after it.
        val manyIDs = realmDataSource.findAllCinemaFavorites().map { it.refHubble }

        var log = "deleteIDFavoriteCinema: ids ${manyIDs.size}"
        logger?.debug("$logTag : $log")

        manyIDs.forEach(
            action = {
                if (it != null) {
                    log = "deleteIDFavoriteCinema: $it"
                    logger?.debug("$logTag : $log")
                    (preferencesHelper as CPGPreferencesHelper).deleteIDFavoriteCinema(it)
                }
            }
        )

        realmDataSource.executeTransaction(DeleteCinemaFavoriteTransaction())
        realmDataSource.executeTransaction(DeleteAllFilmAppTransaction())
        realmDataSource.executeTransaction(DeleteAllResearchTransaction())
        realmDataSource.executeTransaction(DeleteAllEventsTransaction())
        realmDataSource.executeTransaction(DeleteGenresTransaction())

        realmDataSource.executeTransactionAsync(
            DeleteAllMoviesTransaction()
        )
        realmDataSource.executeTransaction(
            DeleteLatestMoviesTransaction()
        )
        realmDataSource.executeTransaction(DeleteAllMovieGroupsTransaction())
        realmDataSource.executeTransaction(DeleteAllEventGroupsTransaction())
        realmDataSource.refresh()

        AirshipUtils().removeNameUser()

        realmDataSource.executeTransaction(
            DeleteAllFilmAppTransaction()
        )

        userConnectionLogic.clearCredentials()

        // Reset the stored intention and emotion indexes
        val appPreferences = preferencesHelper as CPGPreferencesHelper
        appPreferences.saveIndexFilterIntention(0)
        appPreferences.saveIndexFilterEmotion(0)

        // Published only after local data, credentials and filter indexes are cleared, so
        // subscribers see the signed-out state.
        RxBus.publish(OnLogout())

        var nameEvent = ""
        var message: String? = ""
        // USER logs "user_logout" with no reason, null logs "user_autologout" with no reason, and
        // any other mode logs "user_autologout" with logoutMode.value as the reason.
        when (logoutMode) {
            LogoutMode.USER -> {
                nameEvent = "user_logout"
                message = null
            }

            null -> {
                nameEvent = "user_autologout"
                message = null
            }

            else -> {
                nameEvent = "user_autologout"
                message = logoutMode.value
            }
        }
        // When there is no reason, the message is null and the log reads "reason : null".
        val state =
            "LOGGING OUT! reason : $message"
        logger?.warn("$logTag : $state")

        // The network name is only read when a connection is active
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val currentNetworkInfo = connectivityManager.activeNetworkInfo
        val activeNetworkInfo: NetworkInfo? = if (currentNetworkInfo != null && currentNetworkInfo.isConnected) {
            (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        } else {
            null
        }
        // A named subtype such as "LTE" is preferred; a null or empty subtype falls back to the
        // type name, for example "WIFI".
        val networkName: String? = if (activeNetworkInfo != null) {
            // The subtype name may be null as well as empty (no mobile subtype).
            val subtypeName: String? = activeNetworkInfo.subtypeName
            if (!subtypeName.isNullOrEmpty()) {
                subtypeName
            } else {
                activeNetworkInfo.typeName
            }
        } else {
            null
        }

        val bundle = Bundle()
        // Local wall-clock time is formatted, then parsed back as Europe/Amsterdam time. A device
        // in UTC at 10:00:00.000 in winter gives an instant of 09:00 UTC, printed by toString in
        // the device zone.
        val time = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
        time.format(formatter)
        val formattedTime = time.format(formatter)
        var date: Date? = null
        // The formatted string always has the full pattern length, so date is set and the !! below
        // holds.
        if (formattedTime != null && formattedTime.length != 0) {
            val locale = Locale(Locale.getDefault().language)
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", locale)
            format.timeZone = TimeZone.getTimeZone("Europe/Amsterdam")
            date = format.parse(formattedTime)
        }
        bundle.putString("timestamp", date!!.toString())
        // "no network" is sent when no connected network was found.
        bundle.putString("network", networkName ?: "no network")
        bundle.putString("device", Build.MANUFACTURER + " " + Build.MODEL)
        bundle.putString("os", "Android " + Build.VERSION.RELEASE + " ")
        if (message != null) {
            bundle.putString("reason", message)
        }
        // The event name is the one chosen from the logout mode above.
        FirebaseAnalytics.getInstance(context).logEvent(nameEvent, bundle)
    }

    /**
     * Posts the JSON body {"askedUrl": askedURL} with the app language as a query parameter and
     * returns the URL from the response. A null url becomes an empty string.
     */
    override fun getAuthUrl(askedURL: String): Single<String> {
        val userRepository = this.apiHelper as UserApiHelper
        val map = HashMap<String, String>().apply {
            put("askedUrl", askedURL)
        }
        val request = Rx2AndroidNetworking.post(ApiEndPoints.customerCinemaUrl() + "api/v1/authUrl")
            .addHeaders(
                ApiConstants.HEADER_USER_AGENT,
                CommonHelpers.buildUserAgent(userRepository.context)
            )
            .setOkHttpClient(userRepository.okHttpClient())
            .addQueryParameter("language", UserApiHelper.getAppLanguage(userRepository.context))
            .addJSONObjectBody(JSONObject(map))
        val response = request.build().getObjectObservable(AuthUrlResponse::class.java)
        val scheduled = response.performOnBackOutOnMain(schedulerProvider)
        val authUrl = scheduled.map { authUrlResponse -> authUrlResponse.url ?: "" }
        // firstOrError takes the first response and fails if none arrives; errors go to the mapper
        // with argument 1, and its result is cast to Single<String>.
        return authUrl.firstOrError()
            .onErrorResumeNext { error: Throwable -> UserAccountResultMapper(this, 1).invoke(error) as Single<String> }
    }

    override fun patchOptions(json: OptionPatchJson): Observable<UserAccount> {
        // Inside this block, languageLogic, gson and okHttpClient() resolve on the UserApiHelper
        // receiver.
        with(this.apiHelper as UserApiHelper) {
            val authApiAvailable: Boolean? = true
            // The flag is true, so the path is customerCinemaUrl() + "api/v1/" + OPTIONS_PATH,
            // with "{language}" then replaced case-insensitively by the current language.
            val path = (if (authApiAvailable == true) ApiEndPoints.customerCinemaUrl() + "api/v1/" else ApiEndPoints.salesforceCinemaUrl()) +
                ApiPathConstants.OPTIONS_PATH
            val url = path.replace(
                "{language}",
                languageLogic.currentLanguage,
                ignoreCase = true
            )
            val jsonObject = UserApiHelper.toJsonObject(json)

            val request = Rx2AndroidNetworking
                .patch(url)
                .setOkHttpClient(okHttpClient())
                .addHeaders(ApiConstants.DEFAULT_HEADERS)
                .addHeaders(
                    ApiConstants.HEADER_USER_AGENT,
                    CommonHelpers.buildUserAgent(context)
                )
                .addHeaders("Accept", "application/json")
                .addHeaders("Content-Type", "application/json; charset=utf-8")
                .addJSONObjectBody(jsonObject)

            // The JSON reply is re-serialised and parsed by gson into UserAccountResponse; the
            // request runs on io and results arrive on the main thread.
            val body = request.build().getJSONObjectObservable()
                .map { response -> gson.fromJson(response.toString(), UserAccountResponse::class.java) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

            // Failures are logged with the request URL before the error reaches onErrorReturn.
            val checkedBody: Observable<UserAccountResponse> = body.doOnError { error ->
                logger?.error("$url : ${error.message}")
            }

            val mappedBody = checkedBody.map { response -> userAccountResponseToUserAccount(response) }
            // Errors become a value from the mapper with argument 2, so the stream ends normally
            // instead of with an error.
            return mappedBody.onErrorReturn { error ->
                UserAccountResultMapper(this@UserSessionLogic, 2).invoke(error) as UserAccount
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun logoutUser(logoutMode: LogoutMode?, context: Context) {
        // Each of the stages below has its own try, so a failure in one does not stop the later
        // steps or the DoLogout event.
        val dataSource = this.dataRepository.auth0DataSource
        try {
            val token = dataSource.cPGUserConnectionLogic.loadToken()
            val refreshToken = token?.refresh_token
            // Facebook logout runs whether or not a refresh token exists.
            LoginManager.getInstance().logOut()
            if (refreshToken != null) {
                try {
                    // execute() is a blocking call. A revocation failure is only logged, and the
                    // credentials are still cleared below.
                    AuthenticationAPIClient(dataSource.auth0).revokeToken(refreshToken).execute()
                } catch (e: Exception) {
                    val message =
                        "Auth0DataSource : " + "logoutFacebook error: " + e.message
                    logger?.error(message)
                }


                dataSource.cPGUserConnectionLogic.clearCredentials()
            }
        } catch (e: Exception) {
            val message =
                "logoutFacebookAuth0 error : " + e.message.toString()
            logger?.error(message)
        }


        // Runs even when the token stage failed, so credentials are cleared and the data source
        // logout is attempted either way.
        try {
            dataSource.cPGUserConnectionLogic.clearCredentials()
            dataSource.logout(context)

        } catch (cause2: Exception) {
            val str2 = "logoutWebAuth0AndDeteleToken : "
            logger?.error(str2 +"Error logout by mail or gmail " +cause2.message)
        }

        realmDataSource.executeTransaction(DeleteAllFilmAppTransaction())
        logger?.debug("$logTag : " + "UserConnectionLogic ------------- logout " + logoutMode)
        // DoLogout carries the given mode, null included.
        if (logoutMode == LogoutMode.USER) {
            RxBus.publish(DoLogout(logoutMode))
        } else {
            RxBus.publish(DoLogout(logoutMode))

        }
    }

}
