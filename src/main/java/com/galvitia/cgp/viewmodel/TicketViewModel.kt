/*
 * Holds the state of a single ticket screen on top of ConnectionBaseViewModelCommon. loadTicket
 * and loadCard fill two private MutableStateFlows that are exposed only as read-only StateFlows.
 * The ticket comes from the Realm data source, and the card is the first item of the ticket
 * logic's card list. Other methods delete a ticket, read the account or a prepaid entry, and store
 * a display preference. The card subscription goes into compositeDisposable, which onCleared
 * disposes.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.TicketLogicImpl
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import app.data.realm.RealmDataSource
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider

open class TicketViewModel(
    realmDataSource: RealmDataSource,
    preferencesHelper: PreferencesHelper,
    schedulerProvider: SchedulerProvider,
    baseConnectionLogic: BaseConnectionLogic,
    ticketLogic: TicketLogic,
    mAccountLogic: AccountLogic,
    val mMarquageEventLogic: MarquageEventLogic,
    val mApiHelper: ApiHelper,
    dataRepository: DataRepository,
    languageLogic: LanguageLogic,
) : ConnectionBaseViewModelCommon(
    schedulerProvider,
    realmDataSource,
    preferencesHelper,
    baseConnectionLogic,
    ticketLogic,
    mAccountLogic,
    mMarquageEventLogic,
    dataRepository,
    languageLogic,
) {

    /**
     * Same object as mMarquageEventLogic, exposed under a second name.
     */
    val mMarquage = mMarquageEventLogic


    private val _ticket = MutableStateFlow<Ticket?>(null)
    val ticket = _ticket.asStateFlow()

    private val _card = MutableStateFlow<Card?>(null)
    val card = _card.asStateFlow()

    fun deleteTicket(id: String) {
        // Runs inside a write transaction; nothing is deleted when no ticket has this ticketId.
        realmDataSource.executeTransaction { realm ->
            realm.where(Ticket::class.java)
                .equalTo("ticketId", id)
                .findFirst()?.deleteFromRealm()
        }
    }

    fun getAccount(): UserAccount? {
        return realmDataSource.findUserAccount()
    }

    /**
     * Returns an unmanaged copy so the Prepaid can be read after use closes the Realm instance;
     * null when no id matches.
     */
    fun getPrepaidById(id: Int): Prepaid? =
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            realm.where(Prepaid::class.java)
                .equalTo("id", id)
                .findFirst()?.let { realm.copyFromRealm(it) }
        }

    fun loadCard() {
        compositeDisposable.add(
            (ticketLogic as TicketLogicImpl).getCards()
                .map { list -> list.firstOrNull() }
                .subscribe({ _card.tryEmit(it) }, { ignoreCardError(it) })
        )
    }

    /**
     * Scans all stored tickets and emits the first one with this ticketId, or null, replacing
     * whatever ticket was held before.
     */
    fun loadTicket(ticketId: String) {
        _ticket.tryEmit(
            realmDataSource.findAllTickets().firstOrNull { it.ticketId == ticketId }
        )
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so loadCard does
     * nothing after the view model is cleared.
     */
    override fun onCleared() = compositeDisposable.dispose()

    private companion object {
        // Errors while loading the card are ignored
        fun ignoreCardError(throwable: Throwable) = Unit
    }

    fun saveHideScanSuccessBS(doNotDisplayScanSuccessBS: Boolean) {
        preferencesHelper.saveHideScanSuccessBS(doNotDisplayScanSuccessBS)
    }
}
