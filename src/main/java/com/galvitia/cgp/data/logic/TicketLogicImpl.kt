/*
 * Loads the signed-in user's tickets, prepaids, cards and Google Pay JWT. The ticket list comes
 * from the e-ticket API, replaces the stored tickets, and is then split into past or coming
 * tickets by end date. Prepaids and cards come from UserApiHelper.getList and pass through
 * ResponseDispatcher, and each stream casts the dispatcher's result to its own list type. Each Rx
 * method ends with performOnBackOutOnMain on the inherited schedulers.
 */
package com.galvitia.cgp.data.logic

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.listTicketResponseToListTicket
import com.galvitia.cgp.data.model.db.tunnel.ticketResponseToTicket
import com.galvitia.cgp.data.remote.ApiClientEndPointsCommon
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.remote.CardsTypeToken1
import com.galvitia.cgp.data.remote.PrepaidsTypeToken1
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.data.repository.GooglePayRepository
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import io.reactivex.Observable
import java.util.Date

/**
 * The tickets, prepaids and cards of the signed-in user: fetched from the account and ticket
 * APIs, the prepaids and cards kept in Realm as they arrive.
 */
class TicketLogicImpl(
    schedulerProvider: SchedulerProvider,
    val apiHelper: ApiHelper,
    val realmDataSource: RealmDataSource,
    val dataRepository: DataRepository,
    val paymentRepository: GooglePayRepository,
) : BaseLogic(schedulerProvider), TicketLogic {

    val tag: String = TicketLogicImpl::class.java.simpleName

    /** The account API, under the name the prepaid loader uses. */
    val apiHelperSessionTicketTapLogic: ApiHelper get() = apiHelper

    override fun getTicketsOfConnectedUser(isHistoric: Boolean): Observable<List<Ticket>> {
        // now is taken when the method is called, not when the stream is subscribed, so a later
        // subscription still splits tickets by that earlier time. A ticket with no end date
        // compares null to isHistoric, which is false for both values, so it is left out of both
        // lists.
        val now = Date()
        return dataRepository.remoteDataSource.apiHelperAuth
            .getAllTicketsApi(ApiEndPoints.ticketsUrl() + ApiEndPoints.ENDPOINT_COMPTE_EBILLET)
            .map { response -> (response.body() ?: emptyList()).listTicketResponseToListTicket() }
            // The answer replaces the stored tickets, which the ticket sheets read (vouchers, detail offline).
            .doOnNext { tickets ->
                realmDataSource.executeTransaction { realm ->
                    realm.where(Ticket::class.java).findAll().deleteAllFromRealm()
                    // The delete and the insert share one transaction, so readers see the old set
                    // or the new one, never a mix. An empty answer leaves no stored tickets.
                    realm.copyToRealmOrUpdate(tickets)
                }
            }
            .map { tickets -> tickets.filter { ticket -> ticket.endShowingDateWithTimezone?.before(now) == isHistoric } }
            .performOnBackOutOnMain(schedulerProvider)
    }

    /** The ticket of the order [cmdId]. */
    fun getTicket(cmdId: String): Observable<Ticket> =
        dataRepository.remoteDataSource.apiHelperAuth
            .getTicketApi(ApiEndPoints.ticketsUrl() + ApiEndPoints.ENDPOINT_EBILLET.replace("{orderToken}", cmdId))
            .map { response -> response.body()!!.first().ticketResponseToTicket() }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * Casting apiHelper to UserApiHelper throws ClassCastException if another ApiHelper is
     * injected. doOnError only observes the error, which still reaches the subscriber. The List
     * cast leaves element types unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPrepaidsOfConnectedUser(): Observable<List<Prepaid>> =
        (apiHelper as UserApiHelper).getList(ApiClientEndPointsCommon.getUserPrepays(ConstantCommon.isAuth0()), PrepaidsTypeToken1())
            .map { prepaids -> ResponseDispatcher(this, 4).invoke(prepaids) as List<Prepaid> }
            .doOnError { error -> ResponseDispatcher(this, 5).invoke(error) }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * Follows the same pattern as the prepaids, with its own dispatcher codes and the cards type
     * token.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCards(): Observable<List<Card>> =
        (apiHelper as UserApiHelper).getList(ApiClientEndPointsCommon.getUserCards(ConstantCommon.isAuth0()), CardsTypeToken1())
            .map { cards -> ResponseDispatcher(this, 2).invoke(cards) as List<Card> }
            .doOnError { error -> ResponseDispatcher(this, 1).invoke(error) }
            .performOnBackOutOnMain(schedulerProvider)

    /**
     * switchMap follows only the LiveData made from the latest resource, so the earlier one stops
     * being observed when the repository emits again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getTicketPayJWT(language: String, ticketId: String): LiveData<*> =
        paymentRepository.getTicketPayJwt(language, ticketId).switchMap { resource ->
            ResponseDispatcher(this, 0).invoke(resource) as LiveData<Resource<*>>
        }
}
