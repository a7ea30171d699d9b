package com.galvitia.cgp.viewmodel

import android.content.Context
import androidx.compose.foundation.q1_2
import androidx.compose.material3.internal.l0_2
import androidx.room.r0_2
import com.galvitia.cgp.data.logic.BaseConnectionLogicImpl
import com.galvitia.cgp.data.logic.CardsResultHandler
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.LogicFunction
import com.galvitia.cgp.data.logic.LogicMapper
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.SwitchingConsumerFunction
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.TicketLogicImpl
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.ApiResponseHandler
import com.galvitia.cgp.data.remote.AppApiHelper
import com.galvitia.cgp.data.remote.ResponseFunction
import com.galvitia.cgp.data.remote.ResponseMapper
import com.galvitia.cgp.data.remote.ResponseParser
import com.galvitia.cgp.data.remote.URLS
import com.galvitia.cgp.data.repository.RepositoryConsumer
import com.galvitia.cgp.ui.activity.ActivityConsumer
import com.galvitia.cgp.ui.activity.AppLocale
import com.galvitia.cgp.utils.MapUtils
import com.galvitia.cgp.utils.TextPatterns
import com.google.android.gms.maps.model.LatLng
import locale.LocaleUtils
import org.json.JSONArray
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper as AppPreferencesHelper
import com.galvitia.cgp.utils.rx.AppSchedulerProvider

/**
 * Each loader below builds one request, chains its handlers, subscribes and keeps the observer in
 * compositeDisposable. Results reach callers only through those handlers, never as a return value.
 */
open class ConnectionBaseViewModelCommon : BaseCommonViewModel() {

    private var ticketLogic: TicketLogic? = null
    private var marquageEventLogic: MarquageEventLogic? = null
    private var mLanguageLogic: LanguageLogic? = null

    // Loads the favorite cinemas and notifies the view model once they are fetched
    fun getFavoriteCinemas() {
        val compositeDisposable = this.compositeDisposable
        // Requires getBaseConnectionLogic() to be a BaseConnectionLogicImpl whose apiHelper is an
        // AppApiHelper. Any other type makes these casts throw before a request is built.
        val baseConnectionLogic = getBaseConnectionLogic() as BaseConnectionLogicImpl
        val defaultLocation = MapUtils.DEFAULT_LOCATION
        val apiHelper = baseConnectionLogic.apiHelper as AppApiHelper
        val useMainHost = true
        val url = android.support.v4.media.session.a_2.n(
            if (useMainHost == true) "https://c.filmapp.example/api/v1/"
            else "https://s.filmapp.example/", URLS.FAVORITE_CINEMAS
        )
        // The match ignores case, so both {language} and {LANGUAGE} are replaced. A template
        // segment "{language}/x" becomes "fr/x" when AppLocale.LANG is "fr". A URL without the
        // placeholder is left unchanged.
        val localizedUrl = url.replace("{language}", AppLocale.LANG, true)
        val builder = xc.b_2(localizedUrl)
        val deviceTypeHeader = ApiHeaders.DEVICE_TYPE
        val pattern = TextPatterns.PATTERN
        // The device type header carries the app language read from the api helper's context. The
        // API key header is added after it.
        val requestBuilder = builder.addHeaders(deviceTypeHeader, LocaleUtils.getAppLanguage(apiHelper.context))
            .addHeaders(ApiHeaders.XAPIKEY).setOkHttpClient(apiHelper.createOkHttpClient())
        val response = xc.d_2(requestBuilder).b()
        val responseHandler = ApiResponseHandler(apiHelper, 19)
        val responseFunction = SwitchingConsumerFunction(responseHandler, 9)
        val scheduled = io.reactivex.internal.operators.observable.v_2(response, responseFunction, 1)
            .j(wd.e_2.b).g(md.b_2.a())
        val urlFunction = q1_2(localizedUrl, 6)
        val urlMapper = SwitchingConsumerFunction(urlFunction, 10)
        val mapped = io.reactivex.internal.operators.observable.h_2(scheduled, urlMapper, 1)
        val parser = LogicFunction(15)
        val flatMapped = mapped.b(SwitchingConsumerFunction(parser, 11))
        val converterSource = l0_2(27)
        val converter = androidx.media3.common.p_2(converterSource, 27)
        val observable = r0_2.y(
            io.reactivex.internal.operators.observable.v_2(flatMapped, converter, 1),
            schedulerProvider
        )
        val onSuccess = ViewModelCallback(this, 0)
        val onNext = ActivityConsumer(onSuccess, 22)
        val errorHandler = RepositoryConsumer(20)
        val onError = ActivityConsumer(errorHandler, 23)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, rd.d_2.c)
        // The observer is subscribed and then added to compositeDisposable as the same instance,
        // so it is held with the view model's other requests.
        observable.h(observer)
        compositeDisposable.a(observer)
    }

    // Posts the show ids and stores the returned feelings
    fun getFeelingByShowApi(shows: List<String>) {
        val compositeDisposable = this.compositeDisposable
        val baseConnectionLogic = getBaseConnectionLogic() as BaseConnectionLogicImpl
        val apiHelper = baseConnectionLogic.apiHelper as AppApiHelper
        // This endpoint is a fixed full URL, so it skips the host choice and the {language}
        // replacement. The language goes in the query string instead.
        val builder = xc.c_2("https://apps.filmapp.example/api/v3/client/feelings")
        val context: Context = apiHelper.context
        val languageBuilder = builder.addQueryParameter("language", AppApiHelper.getLanguageParam(context))
        val deviceTypeHeader = ApiHeaders.DEVICE_TYPE
        val pattern = TextPatterns.PATTERN
        // The body is the show ids as a JSON array: ["12","34"] for two ids, [] for an empty list.
        val requestBuilder = languageBuilder.addHeaders(deviceTypeHeader, LocaleUtils.getAppLanguage(context))
            .addHeaders(ApiHeaders.XAPIKEY)
            .setContentType(ApiHeaders.PLAIN_TEXT)
            .addJSONArrayBody(JSONArray(shows))
            .setOkHttpClient(apiHelper.createOkHttpClient())
        val response = xc.d_2(requestBuilder).b()
        val responseHandler = ApiResponseHandler(apiHelper, 1)
        val responseFunction = SwitchingConsumerFunction(responseHandler, 12)
        val scheduled = io.reactivex.internal.operators.observable.v_2(response, responseFunction, 1)
            .j(wd.e_2.b).g(md.b_2.a())
        val parser = LogicFunction(16)
        val parserFunction = SwitchingConsumerFunction(parser, 13)
        val mapped = io.reactivex.internal.operators.observable.h_2(scheduled, parserFunction, 1)
        val storer = LogicFunction(17)
        // This stage runs on the connection logic's own scheduler provider. The view model's
        // schedulerProvider is applied to the result mapping that follows.
        val stored = r0_2.y(
            mapped.b(SwitchingConsumerFunction(storer, 15)),
            baseConnectionLogic.schedulerProvider as AppSchedulerProvider
        )
        val resultFunction = LogicFunction(0)
        val resultMapper = LogicMapper(resultFunction, 1)
        val observable = r0_2.y(
            io.reactivex.internal.operators.observable.v_2(stored, resultMapper, 1),
            schedulerProvider
        )
        val successHandler = RepositoryConsumer(29)
        val onNext = ViewModelConsumer(successHandler, 10)
        val errorAction = ViewModelAction(0)
        val onError = ViewModelConsumer(errorAction, 11)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, rd.d_2.c)
        observable.h(observer)
        compositeDisposable.a(observer)
    }

    /**
     * Reads local data only and sends no request. The result is nullable, so callers must handle a
     * show without a stored feeling.
     */
    fun getFeelingShowFromDatabase(showId: String): Feeling? {
        return realmDataSource.findFeelingById(showId)

    }

    // Loads the friends of the connected user
    fun getFriends() {
        val compositeDisposable = this.compositeDisposable
        val apiHelper = (getBaseConnectionLogic() as BaseConnectionLogicImpl).apiHelper
        val defaultLocation = MapUtils.DEFAULT_LOCATION
        val useMainHost = true
        val appApiHelper = apiHelper as AppApiHelper
        val url = android.support.v4.media.session.a_2.n(
            if (useMainHost == true) "https://c.filmapp.example/api/v1/"
            else "https://s.filmapp.example/", URLS.FRIENDS
        )
        val localizedUrl = url.replace("{language}", AppLocale.LANG, true)
        val builder = xc.b_2(localizedUrl)
        val deviceTypeHeader = ApiHeaders.DEVICE_TYPE
        val pattern = TextPatterns.PATTERN
        val requestBuilder = builder.addHeaders(deviceTypeHeader, LocaleUtils.getAppLanguage(appApiHelper.context))
            .addHeaders(ApiHeaders.XAPIKEY).setOkHttpClient(appApiHelper.createOkHttpClient())
        val response = xc.d_2(requestBuilder).b()
        val responseHandler = ApiResponseHandler(appApiHelper, 10)
        val responseMapper = ResponseMapper(responseHandler, 13)
        val scheduled = io.reactivex.internal.operators.observable.v_2(response, responseMapper, 1)
            .j(wd.e_2.b).g(md.b_2.a())
        val urlFunction = q1_2(localizedUrl, 13)
        val urlMapper = ResponseMapper(urlFunction, 14)
        val mapped = io.reactivex.internal.operators.observable.h_2(scheduled, urlMapper, 1)
        val parser = ResponseParser(0)
        val flatMapped = mapped.b(ResponseMapper(parser, 15))
        val converterSource = l0_2(29)
        val converter = LogicMapper(converterSource, 0)
        val observable = r0_2.y(
            io.reactivex.internal.operators.observable.v_2(flatMapped, converter, 1),
            schedulerProvider
        )
        val successHandler = RepositoryConsumer(21)
        val onNext = ActivityConsumer(successHandler, 24)
        val errorHandler = RepositoryConsumer(22)
        val onError = ActivityConsumer(errorHandler, 25)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, rd.d_2.c)
        observable.h(observer)
        compositeDisposable.a(observer)
    }

    /**
     * The preference getters read sharedPreferences directly. A missing string gives "", and a
     * null read is also turned into "", so these never return null.
     */
    val infoSuggestionTitle: String
        get() = (preferencesHelper as AppPreferencesHelper).sharedPreferences
            .getString("FAV_SuggestionTitle", "") ?: ""
    val infoPlaceId: String
        get() = (preferencesHelper as AppPreferencesHelper).sharedPreferences
            .getString("FAV_PlaceId", "") ?: ""
    val infoSuggestionSubtitle: String
        get() = (preferencesHelper as AppPreferencesHelper).sharedPreferences
            .getString("FAV_SuggestionSubtitle", "") ?: ""
    /**
     * Reads 0 when no suggestion type has been stored.
     */
    val infoSuggestionType: Int
        get() = (preferencesHelper as AppPreferencesHelper).sharedPreferences
            .getInt("FAV_SuggestionType", 0)
    /**
     * Unlike the getters above, this one returns null when the key was never written.
     */
    val languageOptineBe: String?
        get() = (preferencesHelper as AppPreferencesHelper).sharedPreferences
            .getString("PREF_LANGUAGE_OPTINE_BE", null)
    /**
     * The latitude comes through the helper's getter and the longitude through the helper's key.
     * Both are widened from Float. A longitude saved as 2.3522f reads back as a Double close to,
     * not exactly, 2.3522. A missing longitude reads as 0.0.
     */
    val locationLatLang: LatLng
        get() {
            val latitude =
                (preferencesHelper as AppPreferencesHelper).getLatitude().toDouble()
            val helper = preferencesHelper as AppPreferencesHelper
            val longitude = helper.sharedPreferences.getFloat(
                helper.longitudeKey, 0f
            ).toDouble()
            return LatLng(latitude, longitude)
        }
    /**
     * Uses the same AppLocale.LANG value that fills the {language} placeholder in request URLs.
     */
    val localLanguage: String
        get() = AppLocale.LANG

    // Loads the movies the user can still rate
    fun getMoviesToNote() {
        val compositeDisposable = this.compositeDisposable
        val apiHelper = (getBaseConnectionLogic() as BaseConnectionLogicImpl).apiHelper
        val defaultLocation = MapUtils.DEFAULT_LOCATION
        val useMainHost = true
        val appApiHelper = apiHelper as AppApiHelper
        val url = android.support.v4.media.session.a_2.n(
            if (useMainHost == true) "https://c.filmapp.example/api/v1/"
            else "https://s.filmapp.example/", URLS.MOVIES_TO_NOTE
        )
        val localizedUrl = url.replace("{language}", AppLocale.LANG, true)
        val builder = xc.b_2(localizedUrl)
        val deviceTypeHeader = ApiHeaders.DEVICE_TYPE
        val pattern = TextPatterns.PATTERN
        val requestBuilder = builder.addHeaders(deviceTypeHeader, LocaleUtils.getAppLanguage(appApiHelper.context))
            .addHeaders(ApiHeaders.XAPIKEY).setOkHttpClient(appApiHelper.createOkHttpClient())
        val response = xc.d_2(requestBuilder).b()
        val responseHandler = ApiResponseHandler(appApiHelper, 11)
        val responseMapper = ResponseMapper(responseHandler, 16)
        val scheduled = io.reactivex.internal.operators.observable.v_2(response, responseMapper, 1)
            .j(wd.e_2.b).g(md.b_2.a())
        val urlFunction = q1_2(localizedUrl, 14)
        val urlMapper = ResponseMapper(urlFunction, 17)
        val mapped = io.reactivex.internal.operators.observable.h_2(scheduled, urlMapper, 1)
        val parser = ResponseParser(1)
        val flatMapped = mapped.b(ResponseMapper(parser, 19))
        val converterSource = l0_2(26)
        val converter = androidx.media3.common.p_2(converterSource, 28)
        val observable = r0_2.y(
            io.reactivex.internal.operators.observable.v_2(flatMapped, converter, 1),
            schedulerProvider
        )
        val onSuccess = ViewModelCallback(this, 1)
        val onNext = ViewModelConsumer(onSuccess, 5)
        val errorHandler = RepositoryConsumer(28)
        val onError = ViewModelConsumer(errorHandler, 6)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, rd.d_2.c)
        observable.h(observer)
        compositeDisposable.a(observer)
    }

    // Loads the prepaid cards of the connected user
    fun getPrepaidsOfConnectedUser() {
        val compositeDisposable = this.compositeDisposable
        // Unlike the other loaders, this one relies on ticketLogic for both the api helper and the
        // scheduler provider. It requires ticketLogic to hold a TicketLogicImpl, since a null or
        // other implementation makes this cast throw.
        val ticketLogic = this.ticketLogic as TicketLogicImpl
        val apiHelper = ticketLogic.apiHelperSessionTicketTapLogic
        val defaultLocation = MapUtils.DEFAULT_LOCATION
        val useMainHost = true
        val appApiHelper = apiHelper as AppApiHelper
        val url = android.support.v4.media.session.a_2.n(
            if (useMainHost == true) "https://c.filmapp.example/api/v1/"
            else "https://s.filmapp.example/", URLS.URL_FIND_PREPAIDS
        )
        val localizedUrl = url.replace("{language}", AppLocale.LANG, true)
        val builder = xc.b_2(localizedUrl)
        val deviceTypeHeader = ApiHeaders.DEVICE_TYPE
        val pattern = TextPatterns.PATTERN
        val requestBuilder = builder.addHeaders(deviceTypeHeader, LocaleUtils.getAppLanguage(appApiHelper.context))
            .addHeaders(ApiHeaders.XAPIKEY).setOkHttpClient(appApiHelper.createOkHttpClient())
        val response = xc.d_2(requestBuilder).b()
        val responseHandler = ApiResponseHandler(appApiHelper, 18)
        val responseFunction = ResponseFunction(responseHandler, 6)
        val scheduled = io.reactivex.internal.operators.observable.v_2(response, responseFunction, 1)
            .j(wd.e_2.b).g(md.b_2.a())
        val urlFunction = q1_2(localizedUrl, 20)
        val urlMapper = ResponseFunction(urlFunction, 7)
        val mapped = io.reactivex.internal.operators.observable.h_2(scheduled, urlMapper, 1)
        val parser = ResponseParser(7)
        // Parsing is moved onto the ticket logic's scheduler provider before the card handlers
        // run.
        val parsed = r0_2.y(
            mapped.b(ResponseFunction(parser, 8)),
            ticketLogic.schedulerProvider as AppSchedulerProvider
        )
        // The two CardsResultHandler stages run in order, 4 first and then 5 on its output.
        // Swapping them changes which result reaches the view.
        val cardsHandler = CardsResultHandler(ticketLogic, 4)
        val cardsFunction = SwitchingConsumerFunction(cardsHandler, 4)
        val prepaids = io.reactivex.internal.operators.observable.v_2(parsed, cardsFunction, 1)
        val ticketsHandler = CardsResultHandler(ticketLogic, 5)
        val observable = r0_2.y(prepaids.b(SwitchingConsumerFunction(ticketsHandler, 5)), schedulerProvider)
        val successHandler = RepositoryConsumer(18)
        val onNext = ActivityConsumer(successHandler, 26)
        val errorHandler = RepositoryConsumer(26)
        // Errors go through ViewModelConsumer while success goes through ActivityConsumer. Each
        // side has its own handler.
        val onError = ViewModelConsumer(errorHandler, 7)
        val observer = io.reactivex.internal.observers.i_2(onNext, onError, rd.d_2.c)
        observable.h(observer)
        compositeDisposable.a(observer)
    }

    /**
     * Reads the ticket from the local data source without a network call.
     */
    fun getTicketDataOff(cmdId: String): ld.h_2<Ticket> {
        return realmDataSource.findTicket(cmdId)
    }

    /**
     * Goes through ticketLogic rather than the local source. Like the prepaid loader, it throws
     * unless ticketLogic is a TicketLogicImpl.
     */
    fun getTicketData(cmdId: String): ld.h_2<Ticket> {
        return (ticketLogic as TicketLogicImpl).getTicket(cmdId)
    }

    /**
     * These accessors return the fields as they stand, so each may return null.
     */
    fun getMLanguageLogic(): LanguageLogic? = mLanguageLogic

    fun getMarquageEventLogic(): MarquageEventLogic? = marquageEventLogic

    fun getTicketLogic(): TicketLogic? = ticketLogic
}
