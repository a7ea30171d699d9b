/*
 * Turns app analytics data into Firebase Analytics and Airship calls. SendMarquageCoroutine, for
 * one, runs buildParamMap and then toBundle inside a coroutine launched on the IO dispatcher, so
 * the calling thread does not wait for the logging. setUserProperties reads the stored account
 * from Realm and sets the user properties before it launches the screen view. Airship events go
 * out only when the consent SDK lists the Airship vendor as enabled; an Exception raised on that
 * path is logged and goes no further.
 */
package com.galvitia.cgp.data.logic

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.events.MarquageParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.urbanairship.UALog
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.json.JsonValue
import app.data.realm.RealmDataSource
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galvitia.cgp.utils.rx.SchedulerProvider
import java.util.Date
import kotlin.reflect.KProperty1

class MarquageEventLogicImpl(
    private val realmDataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider,
) : BaseLogic(schedulerProvider), MarquageEventLogic {

    /**
     * Function convert params to bundle
     */
    fun toBundle(params: LinkedHashMap<String, Any>): Bundle {
        val bundle = Bundle()
        // Only String, Int and Boolean values reach the bundle. Any other type, such as a Long or
        // a Double, is logged and left out, so {"a" to "x", "n" to 3L} gives a bundle that holds
        // only "a".
        params.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> AppLogger.logger?.debug(
                    "CPGMarquageEventLogic : Type non supporté pour la clé: $key"
                )
            }
        }
        return bundle
    }

    /**
     * MarquageParms reflection
     */
    fun buildParamMap(params: MarquageParams): LinkedHashMap<String, Any> {
        // Reads the member properties of MarquageParams by reflection, so a property added to that
        // class is sent without any change here.
        val propMap = MarquageParams::class.members
            .filterIsInstance<KProperty1<MarquageParams, *>>()
            .associate { it.name to it.get(params) }

        // Properties with a null value are dropped first, which keeps the !! from failing. An
        // unset field is left out of the event, not sent empty.
        return LinkedHashMap(propMap.filterValues { it != null }.mapValues { it.value!! })
    }

    /**
     * Build Item Bundle
     */
    fun buildItemBundle(
        itemId: String,
        itemName: String,
        itemCategory: String,
        itemBrand: String? = null,
        category2: String? = null,
        category3: String? = null,
        variant: String? = null,
        category5: String? = null,
        price: Int? = null
    ): Bundle {
        // A non-null itemBrand sets item_brand to the fixed text "movie", not to the brand's own
        // value. A null itemBrand leaves the key out.
        val isFriendM = if (itemBrand != null) "movie" else null

        return Bundle().apply {
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("item_category", itemCategory)
            isFriendM?.let { putString("item_brand", it) }
            category2?.let { putString("item_category2", it) }
            category3?.let { putString("item_category3", it) }
            variant?.let { putString("item_variant", it) }
            category5?.let { putString("item_category5", it) }
            // Each optional key is put only when its value is non-null, so a missing value is
            // absent from the item bundle rather than empty.
            price?.let { putInt("price", it) }
        }
    }

    /**
     * Determine if Airship can be used
     */
    @Throws(DidomiNotReadyException::class)
    fun isAirshipEnabled(): Boolean {
        // The consent SDK can throw DidomiNotReadyException here, as the annotation declares.
        // trackAirshipEvent catches it and sends nothing.
        val didomi = Didomi.getInstance()
        val selectedVendors = didomi.userStatus.vendors.consent.enabled
        // Airship counts as allowed only when the enabled consent vendors contain this exact
        // vendor id.
        val enableAirShip = selectedVendors.contains("c:airship-Y3Ztjh9F")

        val tag = UALog.getTag()
        val message = "propagateFAConsent enableAirShip: $enableAirShip - $selectedVendors"
        AppLogger.logger?.let { CommonHelpers.logDebug(tag, " : ", message, it) }
        return enableAirShip
    }

    /**
     * send Marquage Async
     */
    fun sendMarquageAsync(
        eventName: String,
        eventLabel: String?,
        id: String,
        context: Context,
        params: MarquageParams
    ) {
        // Each call creates a new scope that is tied to no lifecycle. The method returns at once,
        // and the event is logged on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch(
            block = SendMarquageCoroutine(this, eventName, eventLabel, id, params, context)
        )
    }

    /**
     * Send Event Log Async
     */
    fun sendEventAsync(params: MarquageParams, context: Context, event: String) {
        CoroutineScope(Dispatchers.IO).launch(
            block = MarquageEventLogCoroutine(this, params, context, event)
        )
    }

    /**
     * Set User Properties
     */
    fun setUserProperties(
        context: Context,
        params: MarquageParams
    ) {
        val user = realmDataSource.findUserAccount()
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.apply {
            if (user != null) {
                val userId = user.id
                // A null value becomes an empty string through orEmpty. pass_type goes through a
                // string template, so a null cinepassType is sent as "null". The two subscription
                // flags send "1" only for true, so null and false both give "0".
                val userData: Map<String, String?> = mapOf(
                    "user_category" to  user.statTopFilmCategory,
                    "userId" to userId,
                    "user_status" to "logged",
                    "loyalty_level" to user.loyaltyLevel,
                    "pass_type" to "${user.cinepassType}",
                    "pass_subscription" to if (user.pathepassSubscription == true) "1" else "0",
                    "newsletter_subscription" to if (user.sendNewsletter == true) "1" else "0"
                )

                userData.forEach { (key, value) ->
                    setUserProperty(key, value.orEmpty())
                }
                setUserId(userId)
            } else {
                setUserProperty("user_status", "non logged")
            }
        }

        // The user properties are set synchronously above, before this screen view is launched.
        CoroutineScope(Dispatchers.IO).launch(
            block = ScreenViewLogCoroutine(this, params, analytics)
        )
    }



    /**
     * Envoie un événement personnalisé Airship décrivant le ticket
     */
    fun trackAirshipEvent(eventName: String, ticket: Ticket, mode_de_paiment: String?) {
        try {
            // An Exception from the consent check or from the event builder is caught below and
            // only logged; it does not reach the caller.
            if (isAirshipEnabled()) {
                val tag = UALog.getTag()
                AppLogger.logger?.debug("$tag : trackEvent $eventName")
                // An empty text field falls back to a placeholder name; an empty cinemaName, for
                // example, is sent as "cinemaName". A count whose source is null is sent as 0.
                CustomEvent.newBuilder(eventName)
                    .addProperty("film_name", ticket.movieName?.ifEmpty { "movieName" } ?: "movieName")
                    .addProperty("film_id", ticket.movieHubbleId)
                    .addProperty("cinema_name", ticket.cinemaName.ifEmpty { "cinemaName" })
                    .addProperty("cinema_id", ticket.cinemaRefHubble)
                    .addProperty("date", Date().toString())
                    .addProperty("film_id", ticket.movieHubbleId)
                    .addProperty("3d", ticket.is3D())
                    .addProperty("version", ticket.versionLabel.ifEmpty { "versionLabel" })
                    .addProperty("nb_places", ticket.reservationNumber.ifEmpty { "reservationNumber" })
                    .addProperty("nb_click_collect", ticket.clickCollectItems?.size ?: 0)
                    .addProperty(
                        "projection_type",
                        JsonValue.wrapOpt(ArrayList<String>().apply {
                            // "3D" comes first, then the ticket's specificities. A 3D ticket with
                            // ["IMAX"] gives ["3D", "IMAX"]; a 2D ticket with no specificities
                            // gives an empty list.
                            if (ticket.is3D()) add("3D")
                            ticket.specificitiesList?.let { addAll(it) }
                        })
                    )
                    .addProperty("paiement_mode", mode_de_paiment ?: "paiementMode")
                    .addProperty("total", ticket.glassesTotalCount ?: 0)
                    .addProperty("nb_option", ticket.glassesInfos?.size ?: 0)
                    .addProperty("nb_plateau_premium", ticket.clubItemsCount ?: 0)
                    .build().track()
            } else {
                val tag = UALog.getTag()
                AppLogger.logger?.debug("$tag : trackEvent No event sent")
            }
        } catch (e: Exception) {
            val tag = UALog.getTag()
            val message = CommonHelpers.concatException(
                "Airship Error enablePushNotificationAirship ",
                "message",
                e
            )
            AppLogger.logger?.let { CommonHelpers.logError(tag, " : ", message, it) }
        }
    }

    /**
     * Poste un Runnable sur le thread principal
     */
    fun postOnMainThread(message: String) {
        // Handler.createAsync needs API 28 or later. The runnable only logs the message on the
        // main thread.
        Handler.createAsync(Looper.getMainLooper()).post(
            PostMainThreadRunnable(this, message)
        )
    }
}
