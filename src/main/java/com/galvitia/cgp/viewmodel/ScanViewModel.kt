/*
 * Sends a scanned card number to the scan endpoint with a computed signature header and publishes
 * the outcome on RxBus as an OnGetScanInfoEvent instead of returning it. When the server answers
 * with challenges, ApiChallengeObservable hands them to onChallenges, and challengeLogic's
 * callback calls getScanInfo again with the new token, so the request repeats until a Scan arrives
 * or the challenges run out. attachePrePay posts to a prepaid endpoint through an OkHttp client
 * built for that call, with the given token set on the token interceptor, and publishes an
 * OnAttachePrepayEvent. Scan info is also read from and written to Realm by card number. Each
 * network subscription is added to compositeDisposable.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.galvitia.cgp.CommonHelpers
import com.rx2androidnetworking.Rx2ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import com.androidnetworking.error.ANError
import com.galvitia.cgp.LogLevelHelper
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.ChallengeLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.SignatureLogicContract
import com.galvitia.cgp.data.logic.SignatureLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.ChallengeCallback
import com.galvitia.cgp.data.model.api.request.ScanRequest
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.db.scan.Challenge
import com.galvitia.cgp.data.model.db.scan.Scan
import com.galvitia.cgp.data.model.db.scan.ScanInfo
import com.galvitia.cgp.data.model.events.OnAttachePrepayEvent
import com.galvitia.cgp.data.model.events.OnGetScanInfoEvent
import com.galvitia.cgp.data.remote.ApiConstants
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.remote.ApiPathConstants
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.utils.AppLogger
import app.data.realm.RealmDataSource
import io.realm.Realm
import network.RequestUtils
import com.galvitia.cgp.utils.observables.ApiChallengeObservable
import okhttp3.OkHttpClient
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider

@SuppressLint("LogNotTimber")
class ScanViewModel(
    realmDataSource: RealmDataSource,
    preferencesHelper: PreferencesHelper,
    schedulerProvider: SchedulerProvider,
    baseConnectionLogic: BaseConnectionLogic,
    private val scanLogic: SignatureLogicContract,
    val challengeLogic: ChallengeLogic,
    mAcountLogic: AccountLogic,
    ticketLogic: TicketLogic,
    mMarquageEventLogic: MarquageEventLogic,
    apiHelper: ApiHelper,
    dataRepository: DataRepository,
    languageLogic: LanguageLogic
) : TicketViewModel(realmDataSource, preferencesHelper, schedulerProvider, baseConnectionLogic, ticketLogic, mAcountLogic, mMarquageEventLogic, apiHelper, dataRepository, languageLogic) {

    /**
     * Holds the token of the latest attempt: each getScanInfo call overwrites it, and so does a
     * challenge result before the retry.
     */
    var challengeTokenGlobal: String? = null

    /**
     * Hold the arguments of the latest getScanInfo call; each call overwrites them.
     */
    private var scannedNumber: String? = null
    private var fragment: Fragment? = null

    val TAG = "ScanViewModel"

    /**
     * The result reaches subscribers only through RxBus. A Scan means success, and null means
     * failure or no challenge left. An empty challengeToken sends the request without the
     * challenge header.
     */
    fun getScanInfo(scannedNumberArg: String, challengeToken: String, fragmentArg : Fragment?) {


        scannedNumber = scannedNumberArg
        challengeTokenGlobal = challengeToken
        fragment = fragmentArg
        // Throws ClassCastException if scanLogic is any other SignatureLogicContract implementation.
        val scanLogicImpl = scanLogic as SignatureLogic
        JwtToken()
        val scanSchedulerProvider = scanLogicImpl.schedulerProvider
        // Throws ClassCastException if mApiHelper is not a UserApiHelper.
        val apiHelper = mApiHelper as UserApiHelper
        val observable: Observable<Scan>
        // Both branches send the same body and signature. They differ only in the challenge token
        // header and in how the threads are set.
        if (TextUtils.isEmpty(challengeToken)) {
            AppLogger.logger?.debug("${scanLogicImpl.javaClass.simpleName} : without challenge")
            val signature = scanLogicImpl.computeSignature(scannedNumberArg)
            val request = ScanRequest(scannedNumberArg)
            val builder = Rx2AndroidNetworking.post(ApiEndPoints.salesforceCinemaUrl() + "api/app/scan")
                .addHeaders(ApiConstants.HEADER_APP, CommonHelpers.buildUserAgent(apiHelper.context))
                .setOkHttpClient(apiHelper.okHttpClient())
                .addHeaders(ApiConstants.HEADER_SIGNATURE, signature)
                .addHeaders(ApiConstants.HEADER_ACCEPT, ApiConstants.MEDIA_TYPE_JSON)
                .addJSONObjectBody(UserApiHelper.createJsonObject("num", request.num))
                .setContentType(ApiConstants.MEDIA_TYPE_SCAN)
            val scanObservable = Rx2ANRequest(builder).getObjectObservable(Scan::class.java)
            // Run the request on the io scheduler and deliver on the main thread
            observable = scanObservable.subscribeOn(scanSchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
        } else {
            AppLogger.logger?.debug("${scanLogicImpl.javaClass.simpleName} : with challenge")
            val signature = scanLogicImpl.computeSignature(scannedNumberArg)
            val request = ScanRequest(scannedNumberArg)
            val builder = Rx2AndroidNetworking.post(ApiEndPoints.salesforceCinemaUrl() + "api/app/scan")
                .addHeaders(ApiConstants.HEADER_APP, CommonHelpers.buildUserAgent(apiHelper.context))
                .setOkHttpClient(apiHelper.okHttpClient())
                .addHeaders(ApiConstants.HEADER_SIGNATURE, signature)
                .addHeaders(ApiConstants.HEADER_ACCEPT, ApiConstants.MEDIA_TYPE_JSON)
                .addHeaders(ApiConstants.HEADER_CHALLENGE_TOKEN, challengeToken)
                .addJSONObjectBody(UserApiHelper.createJsonObject("num", request.num))
                .setContentType(ApiConstants.MEDIA_TYPE_SCAN)
            val scanObservable = Rx2ANRequest(builder).getObjectObservable(Scan::class.java)
            // Uses the shared performOnBackOutOnMain helper instead of the explicit io/main pair
            // in the other branch.
            observable = scanObservable.performOnBackOutOnMain(scanSchedulerProvider)
        }
        // Adding the disposable on subscribe lets the request be disposed along with
        // compositeDisposable.
        observable
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribe(object : ApiChallengeObservable<Scan>(){
                override fun onNext(t: Scan) {
                    val s = "onNext ${t.i}"
                    AppLogger.logger?.debug("TestScan : $s")
                    RxBus.publisher.onNext(OnGetScanInfoEvent(t))
                }

                // Called with the server's challenges. The user-facing handling and the next token
                // come from challengeLogic.
                override fun onChallenges(challengesList: List<Challenge>) {
                    challengeLogic
                        .showChallenges(challengesList, fragmentArg, object : ChallengeCallback {
                            override fun onChallengeResult(result: String) {
                                val s = "onChallengeResult"
                                AppLogger.logger?.debug("TestScan : $s")
                                challengeTokenGlobal = result
                                // Retries with the token the challenge produced. Each retry is a
                                // new subscription. This code sets no limit on rounds: the loop
                                // ends with a Scan, onFailure or onNoMoreChallenge.
                                getScanInfo(scannedNumberArg, result, fragmentArg)
                            }

                            override fun onNoMoreChallenge() {
                                AppLogger.logger?.debug("TestScan : onNoMoreChallenge")
                                // Same null event as a failure, so subscribers cannot tell the two
                                // cases apart.
                                RxBus.publisher.onNext(OnGetScanInfoEvent(null))
                            }

                        }, false, null, null)
                }

                override fun onError(e: Throwable) {
                    val s = "onError ${e.message}"
                    AppLogger.logger?.debug("TestScan : $s")
                    // Only logs here. Further handling is left to ApiChallengeObservable's own
                    // onError.
                    super.onError(e)
                }

                // Nothing to do: onNext has already published the single Scan.
                override fun onComplete() {
                }

                override fun onFailure(t: Throwable) {
                    val s = "onFailure ${t.message}"
                    AppLogger.logger?.debug("TestScan : $s")
                    RxBus.publisher.onNext(OnGetScanInfoEvent(null))
                }



            })
    }

    /**
     * Synchronous local lookup, not the network call above. use closes the Realm on exit.
     * copyFromRealm returns a detached copy that stays readable after the close. Returns null when
     * no ScanInfo has this num.
     */
    fun getScanInfo(cardNumber: String): ScanInfo? {
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val scanInfo = realm!!.where(ScanInfo::class.java).equalTo("num", cardNumber).findFirst()
            return if (scanInfo != null) realm.copyFromRealm(scanInfo) else null
        }
    }

    /**
     * Reports through RxBus: OnAttachePrepayEvent(true) on success, false otherwise.
     */
    fun attachePrePay(cardNumber: String, tokenChallenge: String) {
        val observable = attachPrepaid(cardNumber, tokenChallenge).performOnBackOutOnMain(schedulerProvider)
        val observer = LambdaObserver<String>({
            success: String ->
            val s = "attachePrePay subscribe $success"
            AppLogger.logger?.debug("TestScan : $s")
            RxBus.publisher.onNext(OnAttachePrepayEvent(true))

        },
            { t: Throwable ->
            val s = t.message.toString()
            AppLogger.logger?.error("attachePrePay : $s")
            // An ANError with a response means the server did answer. Network failures and any
            // other exception publish false.
            if (t is ANError && t.response != null) {
                // A body that is not valid JSON still counts as a successful attach
                if (t.errorCode == 0 && "parseError" == t.errorDetail && t.message != null &&
                        t.message!!.contains("JsonReader.setLenient(true) to accept malformed JSON at line 1 column 1 path", false)
                        ) {
                    RxBus.publisher.onNext(OnAttachePrepayEvent(true))
                } else {
                    RxBus.publisher.onNext(OnAttachePrepayEvent(false))
                }
            } else {
                RxBus.publisher.onNext(OnAttachePrepayEvent(false))
            }

        }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // LambdaObserver is itself a Disposable. Adding it after subscribe lets
        // compositeDisposable cancel the call.
        observable.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Builds the attach request. The response is parsed as a String, so a body that is not a JSON
     * string ends in the parseError branch of attachePrePay.
     */
    private fun attachPrepaid(
        cardNumber: String,
        tokenScanInfo: String
    ): Observable<String> {
        val apiHelper = mApiHelper as UserApiHelper
        val prepaidPath = true
        val tokenInterceptor = apiHelper.tokenInterceptor
        val url = ApiEndPoints.salesforceCinemaUrl() +
                if (prepaidPath) ApiPathConstants.ATTACH_PREPAID_PATH else "apiclient/" + ApiPathConstants.ATTACH_PREPAID_CLIENT_PATH
        // The {language} placeholder is replaced case-insensitively with the app's current
        // language, for example .../{language}/... becomes .../fr/... when currentLanguage is
        // "fr".
        val localizedUrl = url.replace("{language}", AppBaseActivity.currentLanguage, true)
        // The token is set on apiHelper's interceptor object before that object is added to the
        // client built below.
        tokenInterceptor.token = tokenScanInfo
        val builder = Rx2AndroidNetworking.post(localizedUrl)
            .addHeaders(ApiConstants.HEADER_APP, CommonHelpers.buildUserAgent(apiHelper.context))
        // A new client is built per call instead of apiHelper.okHttpClient(), so these
        // interceptors and timeouts apply only to this request. It still shares RequestUtils'
        // dispatcher.
        val clientBuilder = OkHttpClient().newBuilder()
        val loggingInterceptor = BrcLoggingInterceptor(AppLogger(0))
        // Flag value 1 selects verbose logging levels. Any other value uses BASIC.
        if (LogLevelHelper.logLevelFlag() == 1) {
            loggingInterceptor.setLevel(BrcLoggingInterceptor.Level.HEADERS)
            loggingInterceptor.setLevel(BrcLoggingInterceptor.Level.BODY)
        } else {
            loggingInterceptor.setLevel(BrcLoggingInterceptor.Level.BASIC)
        }
        // OkHttp runs application interceptors in the order added, so logging sees the request as
        // the token interceptor passed it on.
        clientBuilder.addInterceptor(tokenInterceptor)
        clientBuilder.addInterceptor(loggingInterceptor)
        // 30 second timeouts
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.dispatcher(RequestUtils.getDispatcher())
        val requestBuilder = builder.setOkHttpClient(clientBuilder.build())
            .setContentType(ApiConstants.MEDIA_TYPE_JSON)
        return Rx2ANRequest(requestBuilder).getObjectObservable(String::class.java)
    }

    /**
     * Reads the preference on every access. Throws ClassCastException if preferencesHelper is not
     * a CPGPreferencesHelper.
     */
    val dontDisplayScanSuccessBS: Boolean
        get() {
            val appPreferences = preferencesHelper as CPGPreferencesHelper
            return appPreferences.getHideScanSuccessBS()
        }

    /**
     * Writes synchronously through realmDataSource. insertOrUpdate replaces a stored ScanInfo that
     * has the same primary key.
     */
    fun saveScanInfo(scanInfo: ScanInfo) {
        val scanLogicImpl = scanLogic as SignatureLogic
        realmDataSource.executeTransaction { realm -> realm.insertOrUpdate(scanInfo) }
    }
}
