/*
 * Shows the signed-in user's unexpired tickets, or a connection prompt when signed out, and keeps
 * the screen in step with RxBus events. onViewCreated builds the recycler adapter, works out the
 * connection state and subscribes to account, tickets, cards, refresh and logout events. Each
 * event changes which of the authentication, empty-state or list layouts is visible. A tickets
 * event keeps only tickets that have not ended, stores them in ticketsList, sends analytics and
 * updates the adapter. If the fast-food sheet opened through displayCommandList is still visible,
 * it also refreshes that sheet. The isUserConnected flag is changed by events and read by the
 * pull-to-refresh listener.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import app.ui.adapter.TicketSectionsAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnGetCardListEvent
import com.galvitia.cgp.data.model.events.OnGetTicketsListEvent
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.data.model.events.OnRefreshUserAccount
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.databinding.TicketFragmentCommonBinding
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AirshipUtils
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.TicketViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel
import app.util2.formatDashedDate
import app.util2.formatDate
import java.util.Date
import listener.FastFoodOrderListener
import reporting.ErrorReporter.report

class TicketFragmentCommon :
    ConnectionBaseFragment<TicketFragmentCommonBinding>(TicketFragmentCommonBinding::inflate),
    FastFoodOrderListener {
    /**
     * Both view models are scoped to this fragment through the inherited factory and are created
     * on first access.
     */
    private val mViewModel: TicketViewModel by lazy {
        ViewModelProvider(this, factory)[TicketViewModel::class.java]
    }
    private val tunnelViewModel: TunnelViewModel by lazy {
        ViewModelProvider(this, factory)[TunnelViewModel::class.java]
    }

    /**
     * Set by handlingConnexionState, by an account refresh and, indirectly, by a fetched account;
     * cleared on logout. The swipe listener and switchViewUserState read it.
     */
    private var isUserConnected: Boolean = false
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var commonAdapter: TicketSectionsAdapter
    /**
     * Holds only tickets whose end-of-showing date is still ahead, as filtered in
     * handleTicketsListEvent; sendScreenViewFirebase reads it.
     */
    private var ticketsList = listOf<Ticket>()
    /**
     * This and lastOrderRefCommand are set together in displayCommandList, so a later tickets
     * event can push fresh concessions into the open sheet.
     */
    private var bsCommandFastFoodFragment: BSCommandFastFoodFragment? = null
    private var lastOrderRefCommand: String? = null
    private var alreadySendMarquage = false


    private fun init(mainActivity: MainActivity) {
        mRecyclerView = binding.listTickets.recylerviewTicketFragment
        commonAdapter =
            TicketSectionsAdapter(
                currentContext,
                mViewModel,
                this,
                mainActivity.supportFragmentManager
            )

        // The list stays hidden until displayTicketsList makes it visible.
        mRecyclerView.visibility = View.GONE

        // The spinner is stopped at once when signed out, because no request is made and no event
        // would arrive to stop it.
        binding.swipeRefreshLayoutRoot.setOnRefreshListener {
            if (isUserConnected) {
                processUserConnected()
            } else {
                binding.swipeRefreshLayoutRoot.isRefreshing = false
            }
        }
    }

    /**
     * Wires the connection dialog and a booking button that sends a book_reservation analytics
     * event before opening home.
     */
    private fun processUserNotConnected() {
        binding.authenticationEticket.buttonConnection.setOnClickListener {
            // on ouvre la popup de connection :
            ConnectionDialogFragment
                .newInstance("")
                .show(parentFragmentManager, "dialogConnectionFragment")
        }

        binding.authenticationEticket.bookNextSession.setOnClickListener {
            val paramsMarquage = MarquageParams(
                page_category = "account::my_reservations",
                content = "book_reservation",
                eventAction = "",
                event_name = "book_reservation",
                term = "",
                source = "my_ticket"
            )

            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                paramsMarquage,
                currentContext,
                "book_reservation"
            )
            // mainActivity is nullable, so nothing is opened when no activity is attached.
            mainActivity?.openHome()
        }
    }

    /**
     * None of these calls touches the UI; the screen changes only when the matching events handled
     * in handleRxBus arrive.
     */
    private fun processUserConnected() {
        mViewModel.getTicketsOfConnectedUser()
        mViewModel.getCardsOfConnectedUser()
        mViewModel.getAccountConnectedUser()
    }

    private fun configRecyclerView(mainActivity: MainActivity) {
        mRecyclerView.layoutManager = LinearLayoutManager(currentContext)
        // With no item animator, the frequent notifyItemChanged calls redraw sections without
        // change animations.
        mRecyclerView.itemAnimator = null

        // This replaces the adapter built in init, so all later event handlers update this
        // instance.
        commonAdapter = TicketSectionsAdapter(
            currentContext,
            mViewModel,
            this,
            mainActivity.supportFragmentManager
        )
        mRecyclerView.adapter = commonAdapter
    }

    private fun handleRxBus() {
        val disposable1 =
            // Observables
            RxBus.listen(OnUserAccountFetched::class.java).subscribe { event: OnUserAccountFetched ->
                event.userAccount?.let {
                    // Recomputing the state here hides the login layout and requests data again;
                    // once the flag is true, a repeated account event skips this step, so no
                    // request loop forms.
                    if (!isUserConnected) handlingConnexionState()
                    commonAdapter.setMUserAccount(it)
                    // Account and card updates both redraw item 1, while ticket updates redraw
                    // item 0.
                    commonAdapter.notifyItemChanged(1)
                } ?: run {
                    AppLogger.logger?.debug("$tagClassName : Connexion problem userAccount null !!!!")
                }
            }

        val disposable2 =
            RxBus.listen(OnGetTicketsListEvent::class.java).subscribe { event: OnGetTicketsListEvent ->
                handleTicketsListEvent(event)
            }

        // Only REFRESH_TYPE_ALL_INFO (0) redraws the layouts; other refresh types just update the
        // account and the flag.
        val disposable = RxBus.listen(OnRefreshUserAccount::class.java).subscribe { event: OnRefreshUserAccount ->
            refreshUserAccountUI(event.typeRefresh)
        }

        val disposable3 =
            RxBus.listen(OnLogout::class.java).subscribe {
                // On logout the authentication layout returns and the list, empty state and
                // skeleton are hidden.
                isUserConnected = false
                switchViewUserState()
            }

        val disposable4 =
            RxBus.listen(OnGetCardListEvent::class.java).subscribe { event: OnGetCardListEvent ->
                commonAdapter.setCards(event.cardList)
                commonAdapter.notifyItemChanged(1)
            }

        // Set up the disposables :
        mViewModel.compositeDisposable.addAll(disposable1, disposable2, disposable, disposable3, disposable4)
    }

    private fun handleTicketsListEvent(event: OnGetTicketsListEvent) {
        binding.skeletonTicket.root.visibility = View.GONE
        binding.swipeRefreshLayoutRoot.isRefreshing = false

        // This local list shadows the field until the filtered result is assigned to
        // this.ticketsList.
        val ticketsList = event.tickets

        // Ne garder que les tickets dont la date de fin d'affichage n'est pas passée
      this.ticketsList = ticketsList.filter { ticket ->
            val dateShowingEnd = ticket.endShowingDateWithTimezone
            // after() is strict: a ticket that ended one minute ago, or ends exactly now, is
            // dropped.
            dateShowingEnd.after(Date())
        }

        // Must run after the field is assigned, because it reads this.ticketsList rather than the
        // event.
        sendScreenViewFirebase()
       AirshipUtils(). setContactAttribute("nb_Ebillet_en_cours",this.ticketsList.size)
        // Log le nombre de tickets
        AppLogger.logger?.debug("$tagClassName : OnGetTicketsListEvent nbBillet = ${this.ticketsList.size}")

        updateUIBasedOnTicketsList(this.ticketsList)

        // The sheet is refreshed only when it exists, is visible and has a non-empty order ref.
        // The first ticket with that orderRef supplies its concessions; with no match or null
        // concessions the sheet is left as it is.
        if (bsCommandFastFoodFragment != null && bsCommandFastFoodFragment?.isVisible == true && lastOrderRefCommand?.isNotEmpty() == true) {
            // récupérer ce ticket
            this.ticketsList.filter { ticket -> ticket.orderRef == lastOrderRefCommand }
                .let { listTicket ->
                    if (listTicket.isNotEmpty()) {
                        listTicket[0].concessions?.toList()
                            ?.let { it1 -> bsCommandFastFoodFragment?.refreshCommandList(it1) }
                    }
                }
        }
    }

    private fun updateUIBasedOnTicketsList(ticketsList: List<Ticket>) {
        if (ticketsList.isEmpty()) {
            displayEmptyState()
            sendScreenViewEmptyFirebase()
        } else {
            // sendScreenTicketAirship calls first(), which would throw on an empty list, so it is
            // only reached in this non-empty branch.
            sendScreenTicketAirship(ticketsList)
            displayTicketsList(ticketsList)
        }
    }

    private fun handlingConnexionState() {
        // The flag comes from isUserConnected(), not from any event payload.
        isUserConnected = isUserConnected()
        switchViewUserState()
    }

    private fun refreshUserAccountUI(typeRefresh: Int) {
        AppLogger.logger?.debug("$tagClassName : deleteCB 2- refreshUserAccountUI $typeRefresh")
        // Marks the user connected without checking whether getAccount() returned an account.
        mUserAccount = mViewModel.getAccount()
        isUserConnected = true
        when (typeRefresh) {
            REFRESH_TYPE_ALL_INFO -> switchViewUserState()
        }
    }

    /**
     * The connected branch only hides the login layout; the list or empty state appears later,
     * when the tickets event is handled.
     */
    private fun switchViewUserState() {
        if (isUserConnected) {
            binding.authenticationEticket.authenticationLayout.visibility = View.GONE
            processUserConnected()
        } else {
            binding.authenticationEticket.authenticationLayout.visibility = View.VISIBLE
            binding.emptyStateEticket.emptyStateLayout.visibility = View.GONE
            binding.listTickets.listEticket.visibility = View.GONE
            binding.skeletonTicket.root.visibility = View.GONE
            binding.swipeRefreshLayoutRoot.isRefreshing = false
            processUserNotConnected()
        }
    }

    private fun displayEmptyState() {
        binding.authenticationEticket.authenticationLayout.visibility = View.GONE
        binding.emptyStateEticket.emptyStateLayout.visibility = View.VISIBLE
        binding.listTickets.listEticket.visibility = View.GONE

        // Unlike the signed-out booking button, this one opens home before sending the event, and
        // its term is "my_reservations::".
        binding.emptyStateEticket.bookNextSession.setOnClickListener {
            mainActivity?.openHome()
            val paramsMarquage = MarquageParams(
                page_category = "account::my_reservations",
                content = "book_reservation",
                eventAction = "",
                event_name = "book_reservation",
                term = "my_reservations::",
                source = "my_ticket"
            )
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                paramsMarquage,
                currentContext,
                "book_reservation"
            )
        }
    }

    private fun displayTicketsList(ticketsList: List<Ticket>) {
        mRecyclerView.visibility = View.VISIBLE
        //Scroll to Position
        arguments?.let { args ->
            val cmdId = args.getString("cmdId", "")
            // Finds the ticket whose orderRef equals the "cmdId" argument. For example, a match on
            // the third ticket gives index 2; with no match the index is -1 and no scroll position
            // is set.
            val index = ticketsList.withIndex().find { ticket -> ticket.value.orderRef == cmdId }?.index ?: -1
            if (index >= 0) {
                // The position is set before setTickets so the adapter can use it when the tickets
                // item is next bound.
                commonAdapter.scrollPosition = index
                commonAdapter.notifyItemChanged(index)
            }
        }
        commonAdapter.setTickets(ticketsList)
        // The tickets are drawn through item 0 of the sections adapter, so only that item is
        // refreshed.
        commonAdapter.notifyItemChanged(0) // actualise le premier item
        binding.emptyStateEticket.emptyStateLayout.visibility = View.GONE
        binding.listTickets.listEticket.visibility = View.VISIBLE
    }

    override fun displayAlert(orderRef: String) {
        val fastFoodAlertDialogFragment = FastFoodAlertDialogFragment.newInstance(orderRef)
        fastFoodAlertDialogFragment.show(parentFragmentManager, "fastfood")
    }

    override fun displayCommandList(orderRef: String) {
        // Remembered so handleTicketsListEvent can find this order's ticket and refresh the sheet
        // created next.
        lastOrderRefCommand = orderRef
        bsCommandFastFoodFragment = BSCommandFastFoodFragment.newInstance(orderRef)
        bsCommandFastFoodFragment?.show(parentFragmentManager, "fastfood")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Register the ViewModels for auto-clear :
        registerViewModelForAutoClear(mViewModel, tunnelViewModel)

        // init must come before handlingConnexionState, whose layout switch uses the binding and
        // requests data. The subscriptions come last, once the adapter exists. With no activity
        // attached, none of this runs and the lateinit fields stay unset.
        mainActivity?.let {
            init(it)
            handlingConnexionState()
            configRecyclerView(it)
            handleRxBus()
        }
        sendMarking()
    }

    /**
     * A null URL opens nothing.
     */
    private fun openWebViewClickAndServe(csWebViewWithAuth: String?) {
        if (csWebViewWithAuth != null) {
            val tunnelBuyTicketFragment =
                TunnelBuyTicketFragment.newInstance(
                    csWebViewWithAuth,
                    "tag_click_and_serve"
                )
            if (!tunnelBuyTicketFragment.isVisible) tunnelBuyTicketFragment.show(
                parentFragmentManager,
                "TunnelWebView"
            )
        }
    }

    /**
     * With a null csWebView nothing happens. Otherwise the tunnel URL is fetched off the main
     * thread and the result's u is opened on the main thread. Errors are printed and reported
     * under "getTunnelUrl", and the subscription is kept in the tunnel view model's composite.
     */
    override fun openFastFoodCommand(orderRef: String, csWebView: String?) {
        if (csWebView != null) tunnelViewModel.getTunnelUrlForClickAndServe(csWebView, currentContext).performOnBackOutOnMain(tunnelViewModel.schedulerProvider)
            .subscribe({
                openWebViewClickAndServe(it.u)
            }, {
                it.printStackTrace()
                report("getTunnelUrl", it)
            })
            .also {
                tunnelViewModel.compositeDisposable.add(it)
            }
    }

    override fun openVouchersBottomSheet(ticket: Ticket) {
        val bsVouchersFragment = BottomSheetVouchersFragment.newInstance(ticket.ticketId)
        // Uses childFragmentManager, while the fast-food dialogs use parentFragmentManager.
        bsVouchersFragment.show(childFragmentManager, "BottomSheetVouchers")
    }


    /**
     * Firebase
     */
    fun sendMarking() {
        // envoi le marquage de l'écran portefeuille
        (mViewModel.mMarquage as MarquageEventLogicImpl).postOnMainThread("accueil_portefeuille_screen")
    }

    private fun sendScreenTicketAirship(ticketsList: List<Ticket>) {
        // Both the card type and the Airship event are based on the first ticket only.
        val posterPing = mViewModel.getCardTypeFromTicket(ticketsList.first())
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).trackAirshipEvent(
            "tickets_screen",
            ticketsList.first(),
            posterPing
        )
    }


    private fun sendScreenViewEmptyFirebase() {
        if (!alreadySendMarquage) {
            // Sends the empty-list screen name with the user properties.
            val paramsMarquage = MarquageParams(
                screen_name = "my_reservation_no_tickets",
                bloc_name = "my_tickets"
            )
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(currentContext, paramsMarquage)
        }
    }

    fun sendScreenViewFirebase() {
        // Only the first stored ticket is described; with no tickets nothing is sent.
        if (ticketsList.isNotEmpty()) {
            val ticket = ticketsList.first()

            var genre = ""
            var rating = ""
            var isSubtitled = ""

            // Récupère les infos du film (pour ce ticket uniquement):
            val movie = mViewModel.realmDataSource.findShowById(ticket.movieHubbleId.toString())
            if (movie != null) {
                // Genre du film
                movie.genres?.let {
                    // Genres are joined with "," and no space; with no movie found, the genre
                    // stays empty.
                    genre = it.joinToString(",")
                }
            }
            // The date and the HH:mm:ss time both come from the timezone-adjusted start of the
            // showing.
            val movieDate = ticket.startShowingDateWithTimezone.formatDashedDate()
            val movieTime = formatDate("HH:mm:ss", ticket.startShowingDateWithTimezone)

            // Classification minimum d'age :
            ticket.movieRatingKey?.let {
                // The rating title is used only when the key, its record and its title are all
                // non-null; otherwise it stays empty.
                val contentRating = mViewModel.realmDataSource.findContentRatingById(it)
                contentRating?.title?.let { title ->
                    rating = title
                }
            }
            val cinemaName = ticket.cinemaName
            val nbTickets = ticket.seatsCount
            val movieTitle = ticket.movieName
            val movieVersion = ticket.versionLabel
            // Entries equal to "pmr" are removed and the rest joined with ", ". For example,
            // ["pmr", "3d"] becomes "3d"; a null list gives "".
            val pmr =
                ticket.specificitiesList?.filter { !it.equals("pmr") }?.joinToString(", ") ?: ""

            // "true" when movieWarning has text, "false" when it is null or empty.
            isSubtitled = (ticket.movieWarning.isNullOrEmpty()).not().toString()

            // The labels of the glasses infos are joined with ", " and sent as the term; a null
            // list gives "".
            val isSubscriber = ticket.glassesInfos?.joinToString(", ") { it.label } ?: ""
            val paramsMarquage = MarquageParams(
                screen_name = "my_tickets_list",
                bloc_name = "my_tickets",
                cinema_name = cinemaName,
                film_name = movieTitle,
                show_film_date = movieDate,
                show_film_hour = movieTime,
                film_version = movieVersion,
                screening_type = pmr,
                options = isSubtitled,
                term = isSubscriber,
                film_category = genre,
                nb_places = nbTickets.toString(),
                interdiction_level = rating
            )

            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(currentContext, paramsMarquage)
        }
    }

    companion object {
        /**
         * The typeRefresh value in OnRefreshUserAccount that makes refreshUserAccountUI redraw the
         * layouts.
         */
        const val REFRESH_TYPE_ALL_INFO = 0
    }
}
