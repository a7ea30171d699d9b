/*
 * Builds each screen's view model from the dependencies injected once into this singleton factory.
 * ViewModelProvider passes the requested class to create, and the when compares it for exact
 * equality, so a subclass or an unlisted class falls through to the exception. Each call builds a
 * new instance, and keeping one per owner is left to the provider. Every constructor takes its
 * arguments by position in its own order, so a branch must follow its constructor's parameter
 * list.
 */
package com.galvitia.cgp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.AppLaunchingLogic
import com.galvitia.cgp.data.logic.ShowtimeSource
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.CPGUserConnectionLogic
import com.galvitia.cgp.data.logic.ChallengeLogic
import com.galvitia.cgp.data.logic.CinemaDetailLogic
import com.galvitia.cgp.data.logic.CinemaLogic
import com.galvitia.cgp.data.logic.CommonLogic
import com.galvitia.cgp.data.logic.DataLogicInter
import com.galvitia.cgp.data.logic.FilmsLogic
import com.galvitia.cgp.data.logic.FilterLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.AccountLogicContract
import com.galvitia.cgp.data.logic.SignatureLogicContract
import com.galvitia.cgp.data.logic.SeanceLogicInter
import com.galvitia.cgp.data.logic.SearchLogic
import com.galvitia.cgp.data.logic.SearchMapLogic
import com.galvitia.cgp.data.logic.ShowsLogicContract
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.UserConnectionLogic
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.rx.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the screens' view models from the application graph: each view model gets the store,
 * the preferences, the schedulers, the repository and the logics it works with.
 */
@Singleton
class CPGViewModelFactory @Inject constructor(
    private val realmDataSource: RealmDataSource,
    private val preferencesHelper: PreferencesHelper,
    private val schedulerProvider: SchedulerProvider,
    private val dataRepository: DataRepository,
    private val apiHelper: ApiHelper,
    private val languageLogic: LanguageLogic,
    private val marquageEventLogic: MarquageEventLogic,
    private val accountLogic: AccountLogic,
    private val ticketLogic: TicketLogic,
    private val baseConnectionLogic: BaseConnectionLogic,
    private val baseCalendarLogic: ShowtimeSource,
    private val appLaunchingLogic: AppLaunchingLogic,
    private val searchMapLogic: SearchMapLogic,
    private val cinemaLogic: CinemaLogic,
    private val filterLogic: FilterLogic,
    private val userConnectionLogic: UserConnectionLogic,
    private val cpgUserConnectionLogic: CPGUserConnectionLogic,
    private val searchLogic: SearchLogic,
    private val filmsLogic: FilmsLogic,
    private val commonLogic: CommonLogic,
    private val myAccountLogic: AccountLogicContract,
    private val dataLogicInter: DataLogicInter,
    private val seanceLogicInter: SeanceLogicInter,
    private val scanLogic: SignatureLogicContract,
    private val challengeLogic: ChallengeLogic,
    private val cinemaDetailLogic: CinemaDetailLogic,
    private val technoLogic: ShowsLogicContract
) : ViewModelProvider.Factory {

    /**
     * The cast cannot fail for a matched branch, because each branch builds exactly the class it
     * was matched on. A new view model class needs a branch of its own, or create throws
     * IllegalArgumentException with the class name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // accountLogic fills two of the constructor's parameter slots here, in the sixth and ninth
        // positions.
        MainViewModel::class.java -> MainViewModel(
            realmDataSource, preferencesHelper, schedulerProvider, appLaunchingLogic, marquageEventLogic,
            accountLogic, ticketLogic, baseConnectionLogic, accountLogic, dataRepository, languageLogic, apiHelper
        )
        // This view model gets only the schedulers, the store and the language logic.
        UniversalLinkViewModel::class.java -> UniversalLinkViewModel(schedulerProvider, realmDataSource, languageLogic)
        // The arguments run in the same order as the next branch's, whose constructor takes one
        // more, userConnectionLogic, at the end.
        ConnectionBaseViewModelCommon::class.java -> ConnectionBaseViewModelCommon(
            schedulerProvider, realmDataSource, preferencesHelper, baseConnectionLogic, ticketLogic, accountLogic,
            marquageEventLogic, dataRepository, languageLogic
        )
        // This branch gets userConnectionLogic, while TunnelViewModel gets cpgUserConnectionLogic
        // instead.
        ConnectionInterViewModel::class.java -> ConnectionInterViewModel(
            schedulerProvider, realmDataSource, preferencesHelper, baseConnectionLogic, ticketLogic, accountLogic,
            marquageEventLogic, dataRepository, languageLogic, userConnectionLogic
        )
        // Unlike the film and cinema branches, this one passes the store and preferences ahead of
        // the schedulers.
        FilmsViewModel::class.java -> FilmsViewModel(
            realmDataSource, preferencesHelper, schedulerProvider, marquageEventLogic, baseConnectionLogic,
            ticketLogic, accountLogic, dataRepository, languageLogic
        )
        // baseCalendarLogic is the ShowtimeSource that FilmViewModel hands to
        // CalendarBaseViewModel. filterLogic sits between ticketLogic and realmDataSource, as in
        // the constructor.
        FilmViewModel::class.java -> FilmViewModel(
            schedulerProvider, preferencesHelper, baseCalendarLogic, marquageEventLogic, baseConnectionLogic,
            ticketLogic, filterLogic, realmDataSource, accountLogic, dataRepository, languageLogic
        )
        // CinemasViewModel combines the map search, cinema and filter logics with the calendar
        // source, so it takes thirteen arguments.
        CinemasViewModel::class.java -> CinemasViewModel(
            realmDataSource, preferencesHelper, schedulerProvider, searchMapLogic, cinemaLogic, marquageEventLogic,
            baseCalendarLogic, baseConnectionLogic, ticketLogic, accountLogic, filterLogic, dataRepository, languageLogic
        )
        // The argument order matches FilmViewModel's, with cinemaDetailLogic inserted after
        // filterLogic.
        CinemaDetailViewModel::class.java -> CinemaDetailViewModel(
            schedulerProvider, preferencesHelper, baseCalendarLogic, marquageEventLogic, baseConnectionLogic,
            ticketLogic, filterLogic, cinemaDetailLogic, realmDataSource, accountLogic, dataRepository, languageLogic
        )
        // This branch follows the same order as the cinema detail branch, but technoLogic, a
        // ShowsLogicContract, takes the place of cinemaDetailLogic.
        TechnoDetailViewModel::class.java -> TechnoDetailViewModel(
            schedulerProvider, preferencesHelper, baseCalendarLogic, marquageEventLogic, baseConnectionLogic,
            ticketLogic, filterLogic, technoLogic, realmDataSource, accountLogic, dataRepository, languageLogic
        )
        // ExplorerViewModel gets searchLogic, filmsLogic and commonLogic, with no connection or
        // ticket logic.
        ExplorerViewModel::class.java -> ExplorerViewModel(
            realmDataSource, preferencesHelper, schedulerProvider, searchLogic, marquageEventLogic, filmsLogic,
            commonLogic, dataRepository, languageLogic
        )
        // MyAccountViewModel receives both accountLogic and myAccountLogic, which are distinct
        // types, as well as apiHelper and the data and seance logics.
        MyAccountViewModel::class.java -> MyAccountViewModel(
            realmDataSource, preferencesHelper, schedulerProvider, accountLogic, myAccountLogic, baseConnectionLogic,
            ticketLogic, filmsLogic, marquageEventLogic, apiHelper, dataLogicInter, seanceLogicInter,
            dataRepository, languageLogic
        )
        // TicketViewModel receives apiHelper in addition to the shared connection, ticket and
        // account logics.
        TicketViewModel::class.java -> TicketViewModel(
            realmDataSource, preferencesHelper, schedulerProvider, baseConnectionLogic, ticketLogic, accountLogic,
            marquageEventLogic, apiHelper, dataRepository, languageLogic
        )
        // scanLogic is the SignatureLogicContract. challengeLogic is the same injected instance
        // that the tunnel branch receives.
        ScanViewModel::class.java -> ScanViewModel(
            realmDataSource, preferencesHelper, schedulerProvider, baseConnectionLogic, scanLogic, challengeLogic,
            accountLogic, ticketLogic, marquageEventLogic, apiHelper, dataRepository, languageLogic
        )
        // The store comes first and the schedulers second here, and cpgUserConnectionLogic is the
        // last argument.
        TunnelViewModel::class.java -> TunnelViewModel(
            realmDataSource, schedulerProvider, accountLogic, challengeLogic, apiHelper, ticketLogic, languageLogic,
            preferencesHelper, marquageEventLogic, dataRepository, baseConnectionLogic, cpgUserConnectionLogic
        )
        // TicketDetailViewModel takes no preferences and no account logic.
        TicketDetailViewModel::class.java -> TicketDetailViewModel(
            realmDataSource, schedulerProvider, baseConnectionLogic, marquageEventLogic, ticketLogic, dataRepository,
            languageLogic
        )
        // EcardsViewModel gets only the store, the schedulers and marquageEventLogic.
        EcardsViewModel::class.java -> EcardsViewModel(realmDataSource, schedulerProvider, marquageEventLogic)
        // TariffListViewModel shares cinemaDetailLogic with the cinema page branch and takes no
        // schedulers.
        TariffListViewModel::class.java -> TariffListViewModel(
            cinemaDetailLogic, accountLogic, marquageEventLogic, languageLogic, realmDataSource
        )
        // FilterViewModel gets only the store and marquageEventLogic.
        FilterViewModel::class.java -> FilterViewModel(realmDataSource, marquageEventLogic)
        else -> throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    } as T
}
