package com.galvitia.cgp.viewmodel

import androidx.compose.foundation.lazy.v_2
import androidx.compose.foundation.q1_2
import androidx.compose.material3.internal.l0_2
import androidx.media3.common.p_2
import androidx.room.r0_2
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogicImpl
import com.galvitia.cgp.data.logic.CardsResultHandler
import com.galvitia.cgp.data.logic.DelegatingCallback
import com.galvitia.cgp.data.logic.SwitchingConsumerFunction
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.TicketLogicImpl
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.remote.ApiEndpoints
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.ApiResponseHandler
import com.galvitia.cgp.data.remote.CallbackDispatcher
import com.galvitia.cgp.data.remote.DelegatingCallbackAdapter
import com.galvitia.cgp.data.remote.RemoteApiHelper
import com.galvitia.cgp.data.remote.ResponseMapper
import com.galvitia.cgp.data.repository.RepositoryMapper
import com.galvitia.cgp.ui.activity.BaseActivity
import com.galvitia.cgp.ui.activity.CallbackAdapter
import com.galvitia.cgp.utils.AppLogger
import functions.EmptyActions
import headers.HeaderValues
import helpers.CollectionHelpers
import io.realm.Realm
import logging.LogLevel
import logging.log
import mainthread.MainThreadSchedulers
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import reactive.EventObservable
import realmdata.RealmQueries
import realmdata.RealmResultMapper
import requests.RxGetRequestBuilder
import requests.RxRequest
import workers.WorkerSchedulers
import java.util.Calendar

open class ConnectionBaseViewModelCommon : BaseCommonViewModel() {

    private val baseConnectionLogic: BaseConnectionLogic
    private val ticketLogic: TicketLogic

    fun getAllFavoriteCinemas(): List<Cinema> {
        val realm = Realm.getInstance(getRealmDataSource().realmConfiguration)
        val allFavoriteCinemas = ArrayList<Cinema>()
        realm.use {
            //liste des ID des favoris (refhubble)
            val allFavoriteCinemasIdList =
                it.where(CinemaFavorite::class.java).findAll().mapNotNull { favorite -> favorite.refHubble }

            //liste des cinéma favoris
            val allFavoriteCinemasList =
                it.where(Cinema::class.java).`in`("refFavorite", allFavoriteCinemasIdList.toTypedArray()).findAll()

            // This copies the results out of the Realm so the returned list stays readable after
            // use closes it.
            allFavoriteCinemas.addAll(it.copyFromRealm(allFavoriteCinemasList))
        }
        return allFavoriteCinemas
    }


    fun getAllFeelingsApi() {
        val baseConnectionLogic = getBaseConnectionLogic() as BaseConnectionLogicImpl
        val apiHelper = baseConnectionLogic.apiHelper as RemoteApiHelper
        val context = apiHelper.context
        val request = RxGetRequestBuilder("https://apps.cinema.example/api/v4/client/shows")
            .addHeaders(ApiHeaders.customHeaderName, HeaderValues.fromContext(context))
            .addHeaders(ApiHeaders.defaultHeaders)
            .addQueryParameter("language", RemoteApiHelper.getLanguage(context))
            .setOkHttpClient(apiHelper.getOkHttpClient())
        val response = RxRequest(request).getResponseObservable()
        val feelings = io.reactivex.internal.operators.observable.v_2(
            response,
            CallbackDispatcher(ApiResponseHandler(apiHelper, 17), 2),
            1
        ).subscribeOn(WorkerSchedulers.IO).observeOn(MainThreadSchedulers.main())
        val handledFeelings = io.reactivex.internal.operators.observable.h_2(
            feelings,
            CallbackDispatcher(ResponseMapper(5), 4),
            1
        )
        val scheduledFeelings = r0_2.y(
            handledFeelings.transform(CallbackDispatcher(ResponseMapper(6), 5)),
            baseConnectionLogic.schedulerProvider
        )
        val d = r0_2.y(
            io.reactivex.internal.operators.observable.v_2(scheduledFeelings, p_2(l0_2(28), 29), 1),
            getSchedulerProvider()
        )
        val observer = io.reactivex.internal.observers.i_2(
            CommonConsumerDispatcher(ConnectionBaseDispatchFunction(this, 4), 2),
            CallbackAdapter(RepositoryMapper(19), 21),
            EmptyActions.EMPTY
        )
        d.subscribe(observer)
        // The observer is added to the composite so that disposing it cancels this request along
        // with the view model's other subscriptions.
        getCompositeDisposable().add(observer)
    }

    fun getAllFeelingsFromDatabase(): List<Feeling> {
        val realm = Realm.getInstance(getRealmDataSource().realmConfiguration)
        val allFeelingListToReturn=ArrayList<Feeling>()
        realm.use {
            val favoriteMoovies = it.where(Feeling::class.java).findAll()
            val copiedList = it.copyFromRealm(favoriteMoovies)

            copiedList.forEach {feeling ->
                if (feeling.intention!= null && feeling.intention != 0){
                    allFeelingListToReturn.add(feeling)
                }else if (feeling.emotion != null &&feeling.emotion != 0){
                    allFeelingListToReturn.add(feeling)
                }
            }
        }
        return allFeelingListToReturn
    }

    open fun getBaseConnectionLogic(): BaseConnectionLogic {
        return baseConnectionLogic
    }


    fun getCardById(id: String): Card? {
        val realm = Realm.getInstance(getRealmDataSource().realmConfiguration)
        var card: Card? = null
        realm.use {
            val cardQuery = it.where(Card::class.java).equalTo("id", id).findFirst()
            // findFirst returns null when no card has this id, so the method returns null.
            card = cardQuery?.let {
                realm.copyFromRealm(cardQuery)
            }
        }
        return card
    }


    fun getCardByType(typeCard: String): Card? {
        // This reads through the ticket logic's Realm configuration rather than
        // getRealmDataSource(), and the cast throws for any other TicketLogic implementation.
        val realm = Realm.getInstance((ticketLogic as TicketLogicImpl).realmDataSource.realmConfiguration)
        var card: Card? = null
        realm.use {
            val cardQuery = it.where(Card::class.java)
                .equalTo("type", typeCard)
                .findFirst()
            card = cardQuery?.let {
                realm.copyFromRealm(cardQuery)
            }
        }
        return card
    }

    fun getCardOffersInter() {
        val compositeDisposable = getCompositeDisposable()
        val ticketLogic = this.ticketLogic as TicketLogicImpl
        val apiHelper = ticketLogic.apiHelper as RemoteApiHelper
        // Because isProduction is fixed to true, the first base URL is always the one used.
        val isProduction: Boolean? = true
        val baseUrl = android.support.v4.media.session.a_2.n(
            if (isProduction == true) "https://c.cinema.example/api/v1/" else "https://s.cinema.example/",
            ApiEndpoints.cardOffersPath
        )
        // The "{language}" placeholder is matched ignoring case.
        val url = baseUrl.replace("{language}", BaseActivity.currentLanguage, true)
        val request = RxGetRequestBuilder(url).setOkHttpClient(apiHelper.getOkHttpClient())
            .addHeaders(ApiHeaders.defaultHeaders)
            .addHeaders(ApiHeaders.customHeaderName, HeaderValues.fromContext(apiHelper.context))
        val response = RxRequest(request).getResponseObservable()
        val checkedResponse = io.reactivex.internal.operators.observable.v_2(
            response,
            DelegatingCallbackAdapter(ApiResponseHandler(apiHelper, 13), 23),
            1
        )
        val cardOffers = io.reactivex.internal.operators.observable.v_2(
            checkedResponse,
            DelegatingCallbackAdapter(q1_2(url, 16), 24),
            2
        ).subscribeOn(WorkerSchedulers.IO).observeOn(MainThreadSchedulers.main())
        val scheduledCardOffers = r0_2.y(
            io.reactivex.internal.operators.observable.h_2(
                cardOffers,
                DelegatingCallbackAdapter(q1_2(url, 17), 25),
                1
            ),
            ticketLogic.schedulerProvider
        )
        val mappedCardOffers = io.reactivex.internal.operators.observable.v_2(
            scheduledCardOffers,
            DelegatingCallback(CardsResultHandler(ticketLogic, 6), 29),
            1
        )
        val d = r0_2.y(
            mappedCardOffers.transform(SwitchingConsumerFunction(CardsResultHandler(ticketLogic, 1), 0)),
            getSchedulerProvider()
        )
        val observer = io.reactivex.internal.observers.i_2(
            ViewModelDispatcher(ConnectionResultMapper(2), 18),
            ViewModelDispatcher(ConnectionResultMapper(10), 29),
            EmptyActions.EMPTY
        )
        d.subscribe(observer)
        // Registering the observer lets disposal of the composite cancel the card offers request.
        compositeDisposable.add(observer)
    }

    fun getCardTypeFromTicket(ticket: Ticket): String? {
        // Null or empty nominative numbers return null before the Realm is opened.
        if (ticket.getNominativeNumbers().isNullOrEmpty()) {
            return null

        } else {
            val realm = Realm.getInstance(getRealmDataSource().realmConfiguration)
            // The cards are copied inside use because managed Realm objects cannot be read once
            // the instance is closed.
            val allCardsOfuser = realm.use {
                val allCardsQuery = it.where(Card::class.java)
                it.copyFromRealm(allCardsQuery.findAll())
            }

            //renvoie le type de la dernière carte dont le numero est contenu dans les numéros nominatifs
            var cardType: String? = null
            for (card in allCardsOfuser) {
                // This is a case-sensitive substring match against the nominative numbers, and a
                // later match overwrites an earlier one. Every stored card must have a number, or
                // the !! throws.
                if (ticket.getNominativeNumbers()!!.contains(card.number!!, false)) {
                    cardType = card.type
                }
            }
            return cardType
        }
    }

    fun getCardsOfConnectedUser() {
        AppLogger.logger?.log(LogLevel.INFO, "getCardsOfConnectedUser : 3- getCardsOfConnectedUser")
        val compositeDisposable = getCompositeDisposable()
        val d = r0_2.y((ticketLogic as TicketLogicImpl).getCardsOfUser(), getSchedulerProvider())
        val observer = io.reactivex.internal.observers.i_2(
            ViewModelDispatcher(ConnectionResultMapper(5), 16),
            ViewModelDispatcher(ConnectionResultMapper(6), 17),
            EmptyActions.EMPTY
        )
        d.subscribe(observer)
        // Registering the observer lets disposal of the composite cancel the cards request.
        compositeDisposable.add(observer)
    }


    fun getCinemaById(id: String): Cinema? {
        return getRealmDataSource().findCinemaById(id)
    }

    /**
     * Returns the stored cinema of the Optin BE, or null if none is stored.
     */
    fun getCinemaOptineBe(): String? {
        return (getPreferencesHelper() as PreferencesHelper).sharedPreferences.getString("PREF_CINEMA_OPTINE_BE", null)
    }

    /**
     * * To retrive Cinema list by List of Ids
     *
     * @param lists Id list of the cinemas
     */
    fun getCinemasByListId(lists: List<String>): List<Cinema> {
        // Input order is kept, and ids with no stored cinema are skipped.
        val cinemas = lists.map { it }
        val cinemaList = ArrayList<Cinema>()
        cinemas.forEach { cinemaId ->
            val cinema: Cinema? = getRealmDataSource().findCinemaById(cinemaId)
            cinema?.let { cinemaList.add(it) }
        }
        return cinemaList
    }

    fun getCinemasListBySwitchState(cinemaNumberToGet: Int): List<Cinema> {
        return getRealmDataSource().findNearbyCinemas(cinemaNumberToGet)
    }

    fun getCinemasListBySwitchStateAsync(isFavoriteCinemas: Boolean, cinemaNumberToGet: Int?, maxGeolocCinemas: Int?, maxGeolocDistance: Int?): EventObservable<List<Cinema>> {
        // Favorite mode ignores all three limits.
        if (isFavoriteCinemas) {
            val favoriteCinemas = getRealmDataSource().observeTransaction(RealmQueries(25))
            return io.reactivex.internal.operators.observable.v_2(
                favoriteCinemas,
                ViewModelDispatcher(ConnectionResultMapper(9), 21),
                0
            ).flatMapIterable(ViewModelDispatcher(ConnectionBaseDispatchFunction(this, 3), 22))
                .toList()
                .toObservable()
        }
        if (maxGeolocDistance != null) {
            // When both limits are set, cinemaNumberToGet takes precedence over maxGeolocCinemas.
            if (cinemaNumberToGet != null) {
                val nearbyCinemas = getRealmDataSource().observeTransaction(v_2(maxGeolocDistance, 4))
                return io.reactivex.internal.operators.observable.v_2(
                    nearbyCinemas,
                    RealmResultMapper(v_2(cinemaNumberToGet, 5), 10),
                    1
                )
            }
            if (maxGeolocCinemas != null) {
                val nearbyCinemas = getRealmDataSource().observeTransaction(v_2(maxGeolocDistance, 4))
                return io.reactivex.internal.operators.observable.v_2(
                    nearbyCinemas,
                    RealmResultMapper(v_2(maxGeolocCinemas, 5), 10),
                    1
                )
            }
        }
        // This is reached in non-favorite mode when maxGeolocDistance is null or both counts are
        // null.
        return io.reactivex.internal.operators.observable.n.a
    }


    fun getCinemasListBySwitchStateWithoutLimit(): List<Cinema> {
    val realmDataSource = getRealmDataSource()
    val realm = Realm.getInstance(realmDataSource.realmConfiguration)
    var listCinemas: List<Cinema> = emptyList()
        realm.use {
            val s = realmDataSource.findSettings()
        s?.let {
            // The setting is scaled by 1000 before comparing with distance, so a setting of 15
            // keeps cinemas with distance below 15000. Cinemas with a null distance are excluded,
            // and the rest are sorted nearest first.
            val maxDistance = s.maxGeolocDistance *1000

            listCinemas = realm.copyFromRealm(
                realm.where(Cinema::class.java)
                    .lessThan("distance", maxDistance).isNotNull("distance").sort("distance").findAll()
            )
            // When nothing lies within range, every cinema is returned, unsorted. When settings
            // are null, the list stays empty.
            if (listCinemas.isEmpty()) {
                listCinemas = realm.copyFromRealm(realm.where(Cinema::class.java).findAll())
            }
        }
        }

        return listCinemas
    }

    fun getCurrentLocationLatitude(): Float {
        val preferencesHelper = getPreferencesHelper() as PreferencesHelper
        // This returns 0.0f when no latitude is stored, so an unset value reads the same as a real
        // 0.
        return preferencesHelper.sharedPreferences.getFloat(preferencesHelper.latitudeKey, 0.0f)
    }

    fun getCurrentLocationLongitude(): Float {
        val preferencesHelper = getPreferencesHelper() as PreferencesHelper
        // This returns 0.0f when no longitude is stored, so an unset value reads the same as a
        // real 0.
        return preferencesHelper.sharedPreferences.getFloat(preferencesHelper.longitudeKey, 0.0f)
    }

    /**
     * * Check if Notation popup will be shown or not
     */
    fun getDisplayNotation(filmNumber: Int, accountId: String?): Boolean {
        // DAY_OF_YEAR runs from 1 to 366 and carries no year, so the same day in a later year
        // matches. The fallback day 0 never equals today.
        val currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val letObjectDayNotation = getDisplayNotationWithAccountId().let {
            CollectionHelpers.toHashMap(it)
        }
        // With no entry for this account the popup counts as due. Otherwise it is due when the
        // stored day differs from today or the stored flag is true. For example "false,120" read
        // on day 120 hides it.
        val isDifferentDay: Boolean = if (letObjectDayNotation.isNullOrEmpty() || !letObjectDayNotation.containsKey(accountId)) {
            true
        } else {
            val dayNotation = letObjectDayNotation[accountId]
            getFormatDisplayAndDay(dayNotation).let {
                currentDayOfYear != it.second || it.first
            }
        }

        // A positive filmNumber is required even when the day check passes.
        return (filmNumber > 0 && isDifferentDay)
    }

    fun getDisplayNotationWithAccountId() =
        getPreferencesHelper().getBrazeDisplayedMovieNote()

/**
 * Parses a "flag,day" string such as "false,42" into (false, 42). Null, empty or comma-less input
 * gives (true, 0), and so does any parse failure: "true," throws on the empty day and is caught.
 * Only "true", in any case, parses to a true flag.
 */
private fun getFormatDisplayAndDay(dayNotationStringFormat: String?): Pair<Boolean, Int> {
    try {


        if (dayNotationStringFormat.isNullOrEmpty() || dayNotationStringFormat.contains(",").not()) {
            return Pair(true, 0)
        }
        val elements = dayNotationStringFormat.split(",")
        return Pair(elements[0].toBoolean(), elements[1].toInt())
    } catch (e: Exception) {
        e.message.toString().let{
        AppLogger.logger?.log(LogLevel.ERROR, "getFormatDisplayAndDay error : $it")
        }
        return Pair(
            true,
            0
        )
    }
}
}
