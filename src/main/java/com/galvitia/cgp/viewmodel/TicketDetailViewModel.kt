/*
 * Backs the ticket detail screen: it cancels an order over the network and reads ticket, cinema
 * and content-rating data from the ticket logic or from Realm. cancelTicket builds a DELETE
 * request, runs it through performOnBackOutOnMain and hands the result to the companion's
 * handlers. Those handlers publish an OnCancelTicketsEvent on RxBus for success and for failure
 * alike. The direct Realm lookups open their own instance, copy the match out and close it, so
 * callers get detached objects. Several methods cast mTicketLogic to TicketLogicImpl and need that
 * concrete type to be injected.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.content.Context
import androidx.lifecycle.LiveData
import com.androidnetworking.error.ANError
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.TicketLogicImpl
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.data.model.api.response.CancelTicketResponse
import com.galvitia.cgp.data.model.db.ContentRating
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.events.OnCancelTicketsEvent
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.utils.AppLogger
import com.rx2androidnetworking.Rx2AndroidNetworking
import app.data.realm.RealmDataSource
import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException
import io.realm.Realm
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import network.RequestUtils
import com.galvitia.cgp.data.remote.ApiEndPoints
import org.json.JSONObject
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.utils.rx.SchedulerProvider

class TicketDetailViewModel (
    val realmDataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider,
    val baseConnectionLogic: BaseConnectionLogic,
    val mMarquageEventLogic: MarquageEventLogic,
    val mTicketLogic: TicketLogic,
    val dataRepository: DataRepository,
    val languageLogic: LanguageLogic
) : CPGBaseViewModel(schedulerProvider) {

    /**
     * Sends a DELETE for this order and email, then reports the outcome only through
     * OnCancelTicketsEvent on RxBus, never by return value.
     */
    fun cancelTicket(orderRef : String, email : String, context: Context?) {
        // Fails with ClassCastException if mTicketLogic is another TicketLogic implementation; the
        // impl's apiHelper supplies both the HTTP client and the context used for the
        // authorization header.
        val apiHelper = (mTicketLogic as TicketLogicImpl).apiHelper
        // The {orderRef} and {email} placeholders in the cancel endpoint are replaced
        // case-insensitively with the given values.
        val url = (ApiEndPoints.ticketsUrl() + ApiEndPoints.ENDPOINT_SALESFORCE_CANCEL_EBILLET)
            .replace("{orderRef}", orderRef, true)
            .replace("{email}", email, true)
        val request = Rx2AndroidNetworking.delete(url)
            .setOkHttpClient(apiHelper.okHttpClient())
            .addHeaders(ApiHeaders.HEADER_KEY, RequestUtils.getAuthorizationValue(apiHelper.context))
            .build()
            .getObjectObservable(CancelTicketResponse::class.java)
        // Kept in compositeDisposable so the pending request can be disposed with the view model's
        // other subscriptions; the error callback keeps the nullable context for message lookup.
        compositeDisposable.add(
            request.performOnBackOutOnMain(schedulerProvider)
                .subscribe({ handleCancelTicketResponse(it) }, { handleCancelError(context, it) })
        )
    }

    fun getCinemaDistance(id : String) : Int? {
        val cnm = realmDataSource.findCinemaById(id)
        // Returns -1 when no cinema has this id, so callers can tell a missing cinema apart from a
        // stored distance.
        return if (cnm != null) cnm.distance
            else -1
    }

    fun getContentRatingById(idContentRating : String) : ContentRating? {
        return realmDataSource.findContentRatingById(idContentRating)
    }

    /**
     * Goes through the ticket logic, whereas getTicketDataOff observes the same ticket from the
     * local Realm data source.
     */
    fun getTicketData(cmdId: String): Observable<Ticket> {
        return (mTicketLogic as TicketLogicImpl).getTicket(cmdId)
    }

    fun getTicketDataOff(cmdId: String): Observable<Ticket> {
        return realmDataSource.observeTicket(cmdId)
    }

    /**
     * Matches on orderRef and returns an unmanaged copy, which stays readable after use closes the
     * Realm instance; gives null when nothing matches.
     */
    fun getTicketDatabase(ticketId: String): Ticket? =
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.where(Ticket::class.java)
                .equalTo("orderRef", ticketId)
                .findFirst()?.let { realm.copyFromRealm(it) }
        }

    /**
     * Same as getTicketDatabase, but matches the ticketId field instead of orderRef.
     */
    fun getTicketDatabaseById(ticketId: String): Ticket? {
        return Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val ticketRealResult = realm.where(Ticket::class.java)
                .equalTo("ticketId", ticketId)
                .findFirst()?.let { realm.copyFromRealm(it) }
            ticketRealResult
        }
    }

    fun getTicketPayJWT(language: String, ticketId: String) : LiveData<*> {
        return (mTicketLogic as TicketLogicImpl).getTicketPayJWT(language, ticketId)
    }

    companion object {
        private fun handleCancelTicketResponse(response: CancelTicketResponse) {
            val message = "response code: ${response.code} - errorMessage: ${response.errorDescription} - message: ${response.message}"
            AppLogger.logger?.log(LogLevel.DEBUG, "cancelTicket : $message")

            // Success is decided by statut being the string "200", not by code; the event carries
            // message on success and errorDescription on failure, with "" in place of null.
            if ("200" == response.statut) RxBus.publisher.onNext(OnCancelTicketsEvent(true, response.message ?: ""))
            else RxBus.publisher.onNext(OnCancelTicketsEvent(false, response.errorDescription ?: ""))
        }

        /**
         * Network error handler
         */
        private fun handleCancelError(context: Context?, throwable: Throwable) {
            val errorMessage: String

            // Only an ANError, alone or as the first cause of a CompositeException, gets a readable
            // message. Every other error emits failure with "".
            val anError = if (throwable is CompositeException) throwable.exceptions.firstOrNull() as? ANError
                else throwable as? ANError
            if (anError != null) {
                val exception = anError
                val errorBody: String? = exception.errorBody

                // Any failure here, such as a null or non-JSON body or a missing error_description
                // key, falls back to the when below.
                errorMessage = try {
                    JSONObject(errorBody).getString("error_description")
                } catch (e: Exception) {
                    when {
                        // Fallback order: with no context the text is "Erreur", a null body gives
                        // check_internet, and a non-null but unusable body gives try_again.
                        context == null -> "Erreur"
                        errorBody == null -> context.getString(R.string.check_internet)
                        else -> context.getString(R.string.try_again)
                    }
                }
            }
            else errorMessage = ""
            // A failure event is published on every error path, so listeners hear back once for
            // each failed request.
            RxBus.publisher.onNext(OnCancelTicketsEvent(false, errorMessage))
            throwable.printStackTrace()

            val message = "cancelTicket error: ${throwable.message}"
            AppLogger.logger?.log(LogLevel.DEBUG, "cancelTicket : $message")
        }
    }
}
