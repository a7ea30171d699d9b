package com.galvitia.cgp.data.logic

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import com.auth0.android.authentication.AuthenticationAPIClient
import com.galvitia.cgp.data.model.db.AuthUrlResponse
import com.galvitia.cgp.data.model.db.tunnel.OptionPatchJson
import com.galvitia.cgp.data.model.events.DoLogout
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.data.remote.ApiConsumerAdapter
import com.galvitia.cgp.data.remote.ApiFunctionAdapter
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.remote.ApiPathConstants
import com.galvitia.cgp.data.remote.ApiStaticLambdas
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.remote.UserApiLambdas
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.AirshipUtils
import com.galvitia.cgp.utils.AppLogger.logger
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import com.galvitia.cgp.CommonHelpers
import prefs.AppPreferencesHelper
import app.secureprefs.PreferencesHelper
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
import com.galvitia.cgp.utils.rx.RxBus as AppEventBus
import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * Handles user loading, auth URL and option requests, plus logout. Logout clears favourites,
 * cached Realm data, credentials and stored indexes, then reports an analytics event.
 */
class UserSessionLogic(
    private val realmDataSource: RealmDataSource,
    private val preferencesHelper: PreferencesHelper,
    private val marquageEventLogic: MarquageEventLogic,
    private val userConnectionLogic: CPGUserConnectionLogic,
    private val context: Context,
    private val apiHelper: ApiHelper,
    private val dataRepository: DataRepository,
    schedulerProviderMain: SchedulerProvider
) : androidx.credentials.h_2(schedulerProviderMain), AccountLogic {

    private val logTag = UserSessionLogic::class.java.simpleName


    override fun loadCGPUser(): io.reactivex.internal.operators.observable.v_2 {
        logger?.debug("$logTag : fun loadCGPUser()")
        val loadUser = com.bumptech.glide.d_2.y(
            (this.apiHelper as UserApiHelper).loadUser(),
            a_7 as SchedulerProvider
        )
        val mappedUser = io.reactivex.internal.operators.observable.v_2(
            loadUser,
            androidx.media3.common.p_2(UserSessionLambdas(this, 3), 23),
            1
        )
        val observedUser = io.reactivex.internal.operators.observable.j_2(
            mappedUser,
            androidx.media3.common.p_2(androidx.compose.material3.internal.l0_2(this), 17),
            rc.d_2.d,
            rc.d_2.c
        )
        return io.reactivex.internal.operators.observable.v_2(
            observedUser,
            androidx.media3.common.p_2(UserSessionLambdas(this, 0), 18),
            3
        )
    }


    /**
     * The order is: favourite ids, then Realm data, then credentials and preferences, then the
     * logout event, then analytics. The mode only affects the analytics event name and reason.
     */
    @Suppress("DEPRECATION")
    override fun logout(logoutMode: LogoutMode?) {
        logger?.debug("$logTag : logout -------> logoutMode: $logoutMode")
        // The hubble ids must be read before DeleteCinemaFavoriteTransaction removes the rows, or
        // the stored favourite ids could no longer be found. Null ids are skipped.
        val manyIDs = realmDataSource.findAllCinemaFavorites().map { it.refHubble }

        var log = "deleteIDFavoriteCinema: ids ${manyIDs.size}"
        logger?.debug("$logTag : $log")

        manyIDs.forEach(
            action = {
                if (it != null) {
                    log = "deleteIDFavoriteCinema: $it"
                    logger?.debug("$logTag : $log")
                    (preferencesHelper as AppPreferencesHelper).deleteFavoriteCinemaId(it)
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
        val appPreferences = preferencesHelper as AppPreferencesHelper
        val editor = appPreferences.mPrefs.edit()
        editor.putInt(appPreferences.prefKeyIntentionIndex, 0)
        editor.apply()
        val editor2 = appPreferences.mPrefs.edit()
        editor2.putInt(appPreferences.prefKeyEmotionIndex, 0)
        editor2.apply()

        // Published after local data and credentials are cleared, so listeners see a logged-out
        // state.
        AppEventBus.publisher.onNext(OnLogout())

        var nameEvent = ""
        var message: String? = ""
        // USER maps to user_logout with no reason. Null maps to user_autologout with no reason.
        // Any other mode maps to user_autologout with its value as the reason.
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
        // The subtype name wins when it is non-empty, otherwise the type name is used. A null
        // result becomes "no network" in the bundle.
        val networkName: String? = if (activeNetworkInfo != null) {
            if (activeNetworkInfo.subtypeName.length > 0) {
                activeNetworkInfo.subtypeName
            } else {
                activeNetworkInfo.typeName
            }
        } else {
            null
        }

        val bundle = Bundle()
        // Local wall-clock time is formatted and then parsed as Amsterdam time. A device showing
        // 12:00:00.000 gives the instant when Amsterdam clocks read 12:00, whatever the device
        // zone.
        val time = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
        time.format(formatter)
        val formattedTime = time.format(formatter)
        var date: Date? = null
        if (formattedTime != null && formattedTime.length != 0) {
            val locale = Locale(AppBaseActivity.currentLanguage)
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", locale)
            format.timeZone = TimeZone.getTimeZone("Europe/Amsterdam")
            date = format.parse(formattedTime)
        }
        // The fixed pattern always yields a non-empty string, so date has always been parsed here.
        bundle.putString("timestamp", date!!.toString())
        bundle.putString("network", networkName ?: "no network")
        bundle.putString("device", Build.MANUFACTURER + " " + Build.MODEL)
        bundle.putString("os", "Android " + Build.VERSION.RELEASE + " ")
        // Only modes other than USER and null add a reason.
        if (message != null) {
            bundle.putString("reason", message)
        }
        FirebaseAnalytics.getInstance(context).logEvent(nameEvent, bundle)
    }

    override fun getAuthUrl(askedURL: String): io.reactivex.internal.operators.single.l_2 {
        val userRepository = this.apiHelper as UserApiHelper
        // The asked URL travels in the JSON body as {"askedUrl": ...}, and the app language goes
        // in the query string.
        val map = HashMap<String, String>().apply {
            put("askedUrl", askedURL)
        }
        val request = xb.c_2("https://c.cinema.example/api/v1/authUrl")
            .addHeaders(
                ApiConstants.HEADER_USER_AGENT,
                CommonHelpers.buildUserAgent(userRepository.context)
            )
            .setOkHttpClient(userRepository.okHttpClient())
            .addQueryParameter("language", UserApiHelper.getLanguage(userRepository.context))
            .addJSONObjectBody(JSONObject(map))
        val response = xb.d_2(request).a(AuthUrlResponse::class.java)
        val scheduled = com.bumptech.glide.d_2.w(response, a_7 as SchedulerProvider)
        val authUrl = io.reactivex.internal.operators.observable.v_2(
            scheduled,
            androidx.media3.common.p_2(androidx.compose.material3.internal.l0_2(22), 19),
            1
        )
        return io.reactivex.internal.operators.single.l_2(
            io.reactivex.internal.operators.observable.m(authUrl, 2),
            androidx.media3.common.p_2(UserSessionLambdas(this, 1), 20),
            4
        )
    }

    override fun patchOptions(json: OptionPatchJson): io.reactivex.internal.operators.observable.v_2 {
        with(this.apiHelper as UserApiHelper) {
            // The flag is fixed to true here, so the path always starts with the first base URL.
            val authApiAvailable: Boolean? = true
            val path = (if (authApiAvailable == true) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/") +
                ApiPathConstants.OPTIONS_PATH
            // Replaced case-insensitively with the app's current language at call time.
            val url = path.replace(
                "{language}",
                AppBaseActivity.currentLanguage,
                ignoreCase = true
            )
            val jsonObject = UserApiHelper.toJsonObject(json)

            val request = androidx.work.impl.u_2
                .u(url)
                .setOkHttpClient(okHttpClient())
                .addHeaders(ApiConstants.DEFAULT_HEADERS)
                .addHeaders(
                    ApiConstants.HEADER_USER_AGENT,
                    CommonHelpers.buildUserAgent(context)
                )
                .addHeaders("Accept", "application/json")
                .addHeaders("Content-Type", "application/json; charset=utf-8")
                .addJSONObjectBody(jsonObject)

            val body = io.reactivex.internal.operators.observable.v_2(
                xb.d_2(request).b(),
                ApiFunctionAdapter(UserApiLambdas(this, 16), 29),
                1
            ).j(wc.e_2.b).g(mc.b_2.a())

            val checkedBody: lc.h_2 = io.reactivex.internal.operators.observable.h_2(
                body,
                ApiConsumerAdapter(androidx.compose.foundation.q1_2(url, 19), 0),
                1
            )
            val observedBody = checkedBody.b(ApiConsumerAdapter(ApiStaticLambdas(4), 1))

            val mappedBody = io.reactivex.internal.operators.observable.v_2(
                observedBody,
                androidx.media3.common.p_2(androidx.compose.material3.internal.l0_2(24), 21),
                1
            )
            return io.reactivex.internal.operators.observable.v_2(
                mappedBody,
                androidx.media3.common.p_2(UserSessionLambdas(this@UserSessionLogic, 2), 22),
                3
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun logoutUser(logoutMode: LogoutMode?, context: Context) {
        val dataSource = this.dataRepository.auth0DataSource
        try {
            // The refresh token is read before anything is cleared, since clearCredentials below
            // would remove it.
            val token = dataSource.connectionLogic.loadToken()
            val refreshToken = token?.refresh_token
            // The Facebook session is closed whether or not a refresh token exists.
            LoginManager.getInstance().logOut()
            if (refreshToken != null) {
                try {
                    // A failed revoke is logged and swallowed, so the stored credentials are still
                    // cleared right after.
                    AuthenticationAPIClient(dataSource.getAuth0Client()).revokeToken(refreshToken).execute()
                } catch (e: Exception) {
                    val message =
                        "Auth0DataSource : " + "logoutFacebook error: " + e.message
                    logger?.error(message)
                }


                dataSource.connectionLogic.clearCredentials()
            }
        } catch (e: Exception) {
            val message =
                "logoutFacebookAuth0 error : " + e.message.toString()
            logger?.error(message)
        }


        try {
            // Credentials are cleared here on every path, covering the case with no refresh token
            // and any earlier failure.
            dataSource.connectionLogic.clearCredentials()
            dataSource.logoutWeb(context)

        } catch (cause2: Exception) {
            val str2 = "logoutWebAuth0AndDeteleToken : "
            logger?.error(str2 +"Error logout by mail or gmail " +cause2.message)
        }

        // Local film data is removed whatever the outcome of the remote steps.
        realmDataSource.executeTransaction(DeleteAllFilmAppTransaction())
        logger?.debug("$logTag : " + "UserConnectionLogic ------------- logout " + logoutMode)
        // Both branches publish DoLogout with the same mode.
        if (logoutMode == LogoutMode.USER) {
            AppEventBus.publisher.onNext(DoLogout(logoutMode))
        } else {
            AppEventBus.publisher.onNext(DoLogout(logoutMode))

        }
    }

}
