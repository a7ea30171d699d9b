/*
 * Shows, in a bottom sheet, the concessions ordered with a ticket and a click-and-serve button.
 * newInstance puts the ticket id in the arguments, onViewCreated reads it, and each onResume loads
 * the ticket from TicketViewModel's online or offline source depending on FeatureGate.isOnline. A
 * loaded ticket fills the header text and the adapter's list; an error logs, shows a toast and
 * closes the sheet. The button either fetches a tunnel URL through TunnelViewModel and opens it in
 * a TunnelBuyTicketFragment, or, when the ticket does not qualify, greys itself and opens
 * FastFoodAlertDialogFragment.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FastfoodOrderAdapter
import com.galvitia.cgp.data.model.api.response.CpgTunnelResponse
import com.galvitia.cgp.data.model.db.tunnel.Concession
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.databinding.BsFastfoodDetailFragmentBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.TicketViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel
import ui.slides.FeatureGate
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R

class BSCommandFastFoodFragment :
    BaseBottomSheetDialogFragment<BsFastfoodDetailFragmentBinding>(
        BsFastfoodDetailFragmentBinding::inflate
    ) {

    /**
     * Created in onViewCreated with an empty list and filled once a ticket loads; it stays null
     * before that, so refreshCommandList does nothing if called too early.
     */
    private var fastFoodAdapter: FastfoodOrderAdapter? = null

    private val ticketDetailViewModel: TicketViewModel by lazy { getViewModel<TicketViewModel>(factory) }

    private val tunnelViewModel: TunnelViewModel by lazy { getViewModel<TunnelViewModel>(factory) }

    /**
     * Set from the arguments in onViewCreated, which runs before onResume, so the first resume
     * already has an id to load.
     */
    private var cmdId: String? = null

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the sheet reloads the ticket and rebuilds the list
        // and button state.
        cmdId?.let { bindInfoCommandFastFood(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            cmdId = it.getString(PARAM_TICKET, "")
        }

        fastFoodAdapter = FastfoodOrderAdapter(currentContext, arrayListOf())
        binding.closeBsFastfoodImageview.setOnClickListener() {
            dismissAllowingStateLoss()
        }
    }

    private fun bindInfoCommandFastFood(ticketId: String) {
        val ticketSource = if (FeatureGate.isOnline(currentContext)) ticketDetailViewModel.getTicketData(
                ticketId
            ) else ticketDetailViewModel.getTicketDataOff(ticketId).performOnBackOutOnMain(ticketDetailViewModel.schedulerProvider)
        // The observer is built first so that, after subscribing, the same object can go into the
        // view model's composite as a disposable.
        val observer = io.reactivex.internal.observers.LambdaObserver<Ticket>(
            { ticket: Ticket ->
                displaySuccessTicket(ticket)
            }, { throwable: Throwable ->
                displayErrorTicket(throwable)
            },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        ticketSource.subscribe(observer)
        // Ties the subscription to the view model's composite so it can be disposed along with the
        // view model's other subscriptions.
        ticketDetailViewModel.compositeDisposable.add(observer)
    }

    private fun displayErrorTicket(throwable: Throwable) {
        AppLogger.logger?.log(LogLevel.ERROR, "$tag : getTicketSync error")
        FeatureGate.logError("getTicketData", throwable)
        Toast.makeText(currentContext, "Ticket indisponible", Toast.LENGTH_LONG).show()

        // Closes the sheet, since with no ticket there is nothing to show.
        dismissAllowingStateLoss()
    }

    private fun displaySuccessTicket(ticket: Ticket) {
        displayDetailsCommand(ticket)
    }

    private fun displayDetailsCommand(ticket: Ticket) {
        binding.desServiceFastfoodTextview.text = currentContext.getString(R.string.des_service_at_chair, ticket.cinemaName)

        binding.orderFastFoodRecyclerView.apply {
            layoutManager = LinearLayoutManager(currentContext)
            adapter = fastFoodAdapter
            isNestedScrollingEnabled = false
            // Each load gives the list a fresh pool, so no recycled item views are shared with
            // other lists.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            // This method runs again on every resume, so without the check each reload would add
            // one more divider.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    androidx.recyclerview.widget.DividerItemDecoration(currentContext, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
                )
            }
        }

        ticket.concessions?.let {
            fastFoodAdapter?.setItems(ArrayList(it.toList()))
        }
        ticket.concessions?.let {
            fastFoodAdapter?.setItems(it)
        }

        // A ticket that qualifies gets an active button that opens the tunnel; otherwise the
        // button is faded to 0.6 alpha and only explains why through a dialog.
        if (ticketDetailViewModel.isDisplayBuyClickAndServe(ticket)) {
            binding.buyClickServeLayout.setOnClickListener {
                // With no csUrl on the ticket the tap does nothing.
                ticket.csUrl?.let { csUrl ->
                    val tunnelSource = tunnelViewModel.getTunnelUrlForClickAndServe(csUrl, currentContext).performOnBackOutOnMain(tunnelViewModel.schedulerProvider)
                    val observer = io.reactivex.internal.observers.ConsumerSingleObserver<CpgTunnelResponse>(
                        { response: CpgTunnelResponse ->
                            openWebViewWithAuth(response)
                        }, { error: Throwable ->
                            error.printStackTrace()
                            FeatureGate.logError("getTunnelUrl", error)
                        })
                    tunnelSource.subscribe(observer)
                    tunnelViewModel.compositeDisposable.add(observer)
                }
            }
        } else {
            binding.buyClickServeLayout.background = currentContext.getDrawable(R.drawable.background_yellow_inactive_medium_rounded)
            binding.buyClickServeTextView.alpha = 0.6f
            binding.iconFastFoodImage.alpha = 0.6f
            binding.buyClickServeLayout.setOnClickListener {
                FastFoodAlertDialogFragment.newInstance(ticket.orderRef)
                    .show(parentFragmentManager, TAG_FAST_FOOD)
            }
        }
    }

    private fun openWebViewWithAuth(tunnelUrl: CpgTunnelResponse) {
        val tunnelWebViewFragment = TunnelBuyTicketFragment.newInstance(tunnelUrl.u, "tag_click_and_serve")
        // Repeated taps can deliver more than one tunnel response, so a second web view is shown
        // only if none with this tag is already attached.
        if (parentFragmentManager.findFragmentByTag("TunnelWebView") == null) {
            tunnelWebViewFragment.show(parentFragmentManager, "TunnelWebView")
        }
    }

    companion object {
        const val PARAM_TICKET = "param-ticket"

        const val TAG_FAST_FOOD: String = "fastfood"


        /**
         * The only place the ticket id argument is set, so the sheet is expected to be created
         * through this factory.
         */
        fun newInstance(
            ticketId: String,
        ): BSCommandFastFoodFragment {
            val fragment = BSCommandFastFoodFragment()
            val args = Bundle()
            args.putString(PARAM_TICKET, ticketId)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Lets the host replace the shown concessions without reloading the ticket.
     */
    fun refreshCommandList(concessionList: List<Concession>) {
        fastFoodAdapter?.setItems(concessionList)
    }
}
