package com.galvitia.cgp.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.room.r0_2
import auth.AuthHeaderFactory
import com.auth0.android.authentication.AuthenticationAPIClient
import com.galvitia.cgp.data.RequestObservables
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.AccountLogic2
import com.galvitia.cgp.data.logic.Brand
import com.galvitia.cgp.data.logic.LogicCallback
import com.galvitia.cgp.data.logic.RatingLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.TicketLogicImpl
import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Goodies
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.remote.ApiEndpoints
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.data.remote.RemoteApiHelper
import com.galvitia.cgp.data.remote.RemoteFunctionAdapter
import com.galvitia.cgp.data.remote.RemoteRequestCallback
import com.galvitia.cgp.data.repository.RepositoryCallback
import com.galvitia.cgp.data.repository.RepositoryHandler
import com.galvitia.cgp.data.repository.RepositoryUrlCallback
import com.galvitia.cgp.ui.activity.LanguageHolder
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapUtils
import com.galvitia.cgp.utils.TextPatterns
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.maps.model.LatLng
import io.realm.Realm
import logging.LogLevel
import logging.log
import org.json.JSONObject
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper as AppPreferencesHelper
import rxandroid.MainThreadSchedulers
import rxfunctions.RxFunctions
import rxnetworking.RxRequest
import rxschedulers.SchedulerPool

/**
 * Shared connection logic of the view models: it loads tickets, advantages and goodies
 * of the connected user, handles the ignore-movie action, reads the connection state and
 * runs the login and web view tunnel flows.
 */
open class ConnectionBaseViewModelCommon(
    private val ticketLogic: TicketLogic,
    private val accountLogic: AccountLogic
) : BaseCommonViewModel() {

    @SuppressLint("LogNotTimber")
    fun getTicketsOfConnectedUser() {
        val compositeDisposable = getCompositeDisposable()
        // This requires ticketLogic to be a TicketLogicImpl. Any other implementation fails the
        // cast with a ClassCastException.
        val dataRepository = (ticketLogic as TicketLogicImpl).dataRepository
        // The numbers select which callback of the shared callback classes runs.
        val requestCallback = RepositoryCallback(dataRepository, 5)
        val responseCallback = RepositoryCallback(dataRepository, 6)
        val errorHandler = RepositoryHandler(dataRepository, 12)
        val observable = r0_2.y(
            RequestObservables.create(
                dataRepository.apiClient,
                "https://s.cinema.example/api/app/compte/ebillet",
                requestCallback,
                responseCallback,
                errorHandler,
                false
            ),
            getSchedulerProvider()
        )
        val onNext = ConsumerAdapter(ViewModelCallback(4), 14)
        val onError = ConsumerAdapter(ViewModelBoundCallback(this, 2), 15)
        // Completion runs the empty action, so only the next and error consumers act.
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, RxFunctions.emptyAction)
        observable.subscribe(observer)
        // The subscription is added to the shared group so that disposing the group also disposes
        // this request.
        compositeDisposable.add(observer)
    }

    fun getUserAdvantage() {
        val compositeDisposable = getCompositeDisposable()
        // This requires the connection logic to be a RatingLogic, or the cast throws. The same
        // rule holds in getUserGoodies and ignoreMovieToNote.
        val dataRepository = (getBaseConnectionLogic() as RatingLogic).dataRepository
        // The v1 API host is always selected.
        val isApiV1 = true
        val url = android.support.v4.media.session.a_2.n(
            if (isApiV1) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/",
            ApiEndpoints.userAdvantages
        )
        val requestCallback = RepositoryCallback(dataRepository, 11)
        val urlCallback = RepositoryUrlCallback(dataRepository, url, 18)
        val errorHandler = RepositoryHandler(dataRepository, 20)
        val observable = r0_2.y(
            RequestObservables.create(dataRepository.apiClient, url, requestCallback, urlCallback, errorHandler, false),
            getSchedulerProvider()
        )
        val onNext = ListConsumerAdapter(ViewModelCallback(14), 0)
        val onError = ListConsumerAdapter(ViewModelCallback(15), 1)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, RxFunctions.emptyAction)
        observable.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun getUserAdvantageDb(): List<Advantage> {
        // The use block closes the Realm instance. copyFromRealm detaches the results so the list
        // stays readable after the close. An empty table gives an empty list.
        val list: List<Advantage> = Realm.getInstance(getRealmDataSource().realmConfiguration).use { realm ->
            val query = realm.where(Advantage::class.java)
            realm.copyFromRealm(query.findAll())
        }
        return list
    }

    val userConnected: UserAccount?
        get() = realmDataSource.findUserAccount()

    fun getUserGoodies() {
        val compositeDisposable = getCompositeDisposable()
        val dataRepository = (getBaseConnectionLogic() as RatingLogic).dataRepository
        // The v1 API host is always selected.
        val isApiV1 = true
        val url = android.support.v4.media.session.a_2.n(
            if (isApiV1) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/",
            ApiEndpoints.userGoodies
        )
        val requestCallback = RepositoryCallback(dataRepository, 14)
        val urlCallback = RepositoryUrlCallback(dataRepository, url, 20)
        val errorHandler = RepositoryHandler(dataRepository, 23)
        val observable = r0_2.y(
            RequestObservables.create(dataRepository.apiClient, url, requestCallback, urlCallback, errorHandler, false),
            getSchedulerProvider()
        )
        val onNext = ConsumerAdapter(ViewModelCallback(1), 12)
        val onError = ConsumerAdapter(ViewModelCallback(3), 13)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, RxFunctions.emptyAction)
        observable.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun getUserGoodiesDb(): List<Goodies> {
        // This follows the same pattern as getUserAdvantageDb: it returns detached copies, and the
        // Realm instance is closed on return.
        val list: List<Goodies> = Realm.getInstance(getRealmDataSource().realmConfiguration).use { realm ->
            val query = realm.where(Goodies::class.java)
            realm.copyFromRealm(query.findAll())
        }
        return list
    }

    fun ignoreMovieToNote(idSpectacle: String) {
        val compositeDisposable = getCompositeDisposable()
        val baseConnectionLogic = getBaseConnectionLogic() as RatingLogic
        val apiHelper = baseConnectionLogic.apiHelper
        val defaultLocation: LatLng = MapUtils.defaultLocation
        // The v1 API host is always selected.
        val isApiV1 = true
        val remoteApiHelper = apiHelper as RemoteApiHelper
        val endpoint = android.support.v4.media.session.a_2.n(
            if (isApiV1) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/",
            ApiEndpoints.ignoreMovieToNote
        )
        // The match is case-insensitive because ignoreCase is true. Every "{language}" placeholder
        // is replaced with the current app language before the request is built.
        val url = endpoint.replace("{language}", LanguageHolder.language, true)
        val body: JSONObject = RemoteApiHelper.jsonBodyOf("idSpectacle", idSpectacle)
        val builder = com.bumptech.glide.f_2.w(url)
            .setOkHttpClient(remoteApiHelper.getOkHttpClient())
            .addHeaders(ApiHeaders.defaultHeaders)
        val authorizationHeader = ApiHeaders.authorizationHeader
        val textPattern = TextPatterns.pattern
        val requestBuilder = builder
            .addHeaders(authorizationHeader, AuthHeaderFactory.bearer(remoteApiHelper.tokenSource))
            .addJSONObjectBody(body)
        val request = RxRequest(requestBuilder).toObservable()
        val responseMapper = RemoteFunctionAdapter(LogicCallback(26), 2)
        val mapped = io.reactivex.internal.operators.observable.v_2(request, responseMapper, 1)
        val urlMapper = RemoteFunctionAdapter(androidx.compose.foundation.q1_2(url, 10), 3)
        // Request work runs on the IO scheduler, and results are delivered on the main thread.
        val scheduled = io.reactivex.internal.operators.observable.v_2(mapped, urlMapper, 2)
            .subscribeOn(SchedulerPool.io)
            .observeOn(MainThreadSchedulers.mainThread())
        val resultCallback = RemoteFunctionAdapter(RemoteRequestCallback(url, idSpectacle, 0), 4)
        val observable = r0_2.y(
            io.reactivex.internal.operators.observable.h_2(scheduled, resultCallback, 1),
            getSchedulerProvider()
        )
        val onNext = ConsumerAdapter(ViewModelCallback(7), 19)
        val onError = ConsumerAdapter(ViewModelCallback(8), 20)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, RxFunctions.emptyAction)
        observable.subscribe(observer)
        compositeDisposable.add(observer)
    }

    val isActiveRecallSessionNotification: Boolean
        get() {
            val preferencesHelper = getPreferencesHelper() as AppPreferencesHelper
            // This reads false when the preference was never written.
            return preferencesHelper.sharedPreferences.getBoolean(
                preferencesHelper.recallSessionNotificationKey,
                false
            )
        }

    fun isAddedToMyList(intention: Int?): Boolean {
        // A null, zero or negative intention counts as not added.
        return intention != null && intention.toInt() > 0
    }

    fun isDisplayBirthdayOffer(block: String): Boolean {
        // The offer shows when no date of birth is stored, which includes having no user account,
        // and the block check also passes.
        return realmDataSource.findUserAccount()?.dateOfBirth == null && isBlockClosedBefore60Days(block)
    }

    fun isDisplayBuyClickAndServe(ticket: Ticket): Boolean {
        // Both flags must be exactly true. A null flag counts as false.
        return ticket.isCSActivated == true && ticket.isCSEligible == true
    }

    fun isDisplayPromotionEmail(block: String): Boolean {
        // A missing account or a null or false opt-in all count as not subscribed, so the
        // promotion can show when the block check passes.
        return !(realmDataSource.findUserAccount()?.mailCommunicationPathe == true) &&
                isBlockClosedBefore60Days(block)
    }

    /**
     * The user counts as connected exactly when a stored user account exists.
     */
    val isUserConnected: Boolean
        get() = realmDataSource.findUserAccount() != null

    fun loadCinemaWithSlug(slug: String): Cinema? {
        val brand = realmDataSource.findCinemaBySlug(slug)
        return brand
    }

    suspend fun loginWithAuth0(
        context: MainActivity,
        loginType: Brand,
        accessToken: AccessToken?
    ) {
        val language = LanguageHolder.language
        val token: JwtToken? = when (loginType) {
            Brand.SIGN_IN, Brand.SIGN_UP ->
                dataRepository.auth0DataSource.loginWithWebAuth(context, loginType, language)
            Brand.GOOGLE -> dataRepository.auth0DataSource.loginWithGoogle(context)
            Brand.FACEBOOK -> if (accessToken != null) {
                val auth0DataSource = dataRepository.auth0DataSource
                try {
                    val facebookToken = accessToken.token
                    // Exchanges the Facebook token for a session token usable with Auth0.
                    val jsonObject = Auth0DataSource.exchangeFacebookToken(context, facebookToken).jsonObject
                    val sessionToken = jsonObject?.getString("access_token")
                    val facebookUserId = accessToken.userId
                    val bundle = Bundle()
                    bundle.putString("access_token", facebookToken)
                    // The profile fields read from the Graph API are the raw response passed to
                    // Auth0 as "user_profile" below.
                    bundle.putString("fields", "first_name,last_name,email")
                    val graphRequest = GraphRequest()
                    graphRequest.parameters = bundle
                    graphRequest.graphPath = facebookUserId
                    val graphResponse = graphRequest.executeAndWait()
                    if (graphResponse.rawResponse != null && sessionToken != null) {
                        val rawResponse = graphResponse.rawResponse!!
                        Auth0DataSource.toJwtToken(
                            AuthenticationAPIClient(auth0DataSource.getAuth0Account())
                                .loginWithNativeSocialToken(
                                    sessionToken,
                                    "http://auth0.com/oauth/token-type/facebook-info-session-access-token"
                                )
                                .setScope("openid profile email read:current_user update:current_user_metadata offline_access")
                                .setAudience(auth0DataSource.audience.value)
                                .addParameter("user_profile", rawResponse)
                                .execute()
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    val message = androidx.constraintlayout.widget.j_2.p(
                        "loginFacebookAndSaveToken : Error ",
                        "message",
                        e
                    )
                    AppLogger.logger?.log(LogLevel.ERROR, "Auth0DataSource : ".plus(message))
                    null
                }
            } else {
                null
            }
        }
        // A token is saved only on success. A failed or cancelled login leaves any stored token
        // untouched.
        if (token != null) {
            dataRepository.auth0DataSource.tokenStore.saveToken(token)
        } else {
            AppLogger.logger?.log(LogLevel.ERROR, "Error loginWebAuth0Async : appToken null")
        }
    }

    fun openWebViewTunnel(url: String, requestCode: Int, isOpenedSaleForceWebView: Boolean?) {
        // This requires accountLogic to be an AccountLogic2, or the cast throws.
        val single = r0_2.z((accountLogic as AccountLogic2).tunneWebView(url), getSchedulerProvider())
        val q = androidx.compose.runtime.snapshots.q_2(requestCode, 2, isOpenedSaleForceWebView)
        val e = ConsumerAdapter(q, 27)
        val f = ConsumerAdapter(ViewModelCallback(13), 28)
        // The single observer routes success to the request-code consumer and errors to the error
        // callback.
        val f1 = io.reactivex.internal.observers.f_2(e, f)
        single.subscribe(f1)
        val autoClearGroup = getCompositeDisposable()
        autoClearGroup.add(f1)
    }
}
