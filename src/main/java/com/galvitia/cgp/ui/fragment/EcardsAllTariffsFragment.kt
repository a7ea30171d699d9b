/*
 * Shows the e-card tariffs of one cinema and runs their purchase flow. newInstance puts the cinema
 * id into the arguments, and onViewCreated passes it to the tariff view model, which loads and
 * binds the list. Clicking an e-card stores it and starts connection-state handling with request
 * code 2107. A RESULT_OK back in onActivityResult, or a click from a connected user, asks the
 * tunnel view model for a response. A one-shot RxBus listener then opens the returned URL in a
 * tunnel web-view dialog. A refresh-prepaids event closes the parent bottom sheet and reopens
 * MainActivity on the wallet tab.
 */
package com.galvitia.cgp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import listener.BuyEcardAndCinepassListener
import listener.CinepassLinkOpener
import listener.EcardClickListener
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent
import com.galvitia.cgp.data.model.events.OnRefreshPrepaidsEvent
import com.galvitia.cgp.data.model.events.OnTunnelResponseEvent
import com.galvitia.cgp.databinding.FragmentEcardsAllTariffBinding
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.TariffListViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel
import net.cytenix.Pathe2.R
import logging.LogLevel
import logging.log

class EcardsAllTariffsFragment :
    ConnectionBaseFragment<FragmentEcardsAllTariffBinding>(FragmentEcardsAllTariffBinding::inflate),
    EcardClickListener,CinepassLinkOpener,BuyEcardAndCinepassListener {

    companion object {
        /**
         * Request code to buy ECard
         */
        const val REQUEST_CODE_CONNECTION_BUY_ECARD = 2107

        /**
         * Bundle key for the cinema id. newInstance writes it and onViewCreated reads it back.
         */
        val PARAM_CINEMA = "param-cinema"

        /**
         * Create new instance of [EcardsAllTariffsFragment]
         */
        fun newInstance(cinemaId: String): EcardsAllTariffsFragment {
            // Keeping the id in the arguments bundle rather than a field lets Android restore it
            // when it re-creates the fragment.
            return EcardsAllTariffsFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_CINEMA, cinemaId)
                }
            }
        }
    }

    /**
     * Current cinema of Ecard and Cinepass tariffs
     */
    private var cinemaId: String? = null

    /*
     * Tariff  ViewModel
     */
    private val tariffListViewModel: TariffListViewModel by lazy {
        ViewModelProvider(this, factory)[TariffListViewModel::class.java]
    }

    /*
     * Tunnel ViewModel
     */
    private val mTunnelViewModel: TunnelViewModel by lazy {
        ViewModelProvider(this, factory)[TunnelViewModel::class.java]
    }

    /**
     * The current Ecard for which the connection is asking for.
     */
    private var ecard: Ecard = Ecard()


    /**
     * Only the e-card connection request is handled here. Other request codes and non-OK results
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_CONNECTION_BUY_ECARD == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // Uses the card saved by openEcardURL, because the result intent carries no
                // e-card.
                openTunnelForBuyingEcard(ecard)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // register view models to auto clear
        registerViewModelForAutoClear(tariffListViewModel, mTunnelViewModel)

        // set Buy Cinepass and Ecard Listener
        setBuyEcardAndCinepassListener(this)

        // register current fragment
        tariffListViewModel.setParentFragment(this)

        // If the arguments or this entry are missing, cinemaId stays null and no tariffs are
        // requested.
        cinemaId = arguments?.getString(PARAM_CINEMA)?.also {
            // init cinema id and load tariffs
            tariffListViewModel.setCinemaIdAndLoadData(it, 1)
        }

        // setup binding, list and recyclerView
        binding.run {
            viewModelEcards = tariffListViewModel
            recyclerViewEcard.layoutManager =
                LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false)
        }

        // handle tunnel open URL event
        val openWebViewDisposable = RxBus.listen(OnOpenWebViewEvent::class.java)
            .subscribe { event ->
                when (event.requestCode) {
                    // Only web-view events tagged with the Cinepass request code open a dialog
                    // here; every other event is ignored.
                    CinepassAllTariffsFragment.REQUEST_CODE_LAUNCH_WEBVIEW_CINEPASS -> openTunnelWebViewEcard(
                        event.url
                    )
                    else -> Unit
                }
            }

        // handle refresh prepaids event
        val refreshPrepaidsDisposable = RxBus.listen(OnRefreshPrepaidsEvent::class.java)
            .subscribe {
                // Close the bottom sheet
                with(parentFragment as BottomSheetAllTariffsFragment) {
                    // Requires this fragment to be a child of BottomSheetAllTariffsFragment, or
                    // the cast throws. State loss is allowed because the event may arrive after
                    // the state is saved.
                    dismissAllowingStateLoss()
                }

                // switch to wallet fragment
                mainActivity?.let { activity ->
                    val intent = Intent(activity.baseContext, MainActivity::class.java)
                    // CLEAR_TOP brings back an existing MainActivity and removes the activities
                    // stacked above it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Tells MainActivity which tab to show, here the wallet.
                    intent.putExtra("param_tab_navigate", R.id.portefeuillefragment)
                    activity.startActivity(intent)
                    activity.openWalletTab()
                }
            }

        // Both subscriptions are disposed together with the tunnel view model's other disposables.
        mTunnelViewModel.compositeDisposable.addAll(openWebViewDisposable, refreshPrepaidsDisposable)

    }

    override fun openBonCinepassURL(url: String) {
    }

    override fun openCinepassURL(url: String) {

    }

    override fun openEcardURL(ecard: Ecard) {
        // Saved so that onActivityResult can resume the purchase of this same card.
        this.ecard = ecard
        handlingConnexionStateBottomSheetEcard(ecard,REQUEST_CODE_CONNECTION_BUY_ECARD,"param_from_ecard_bottom_sheet")
    }


    override fun handleClickEcardUserConnected(ecard: Ecard, userAccount: UserAccount) {
        // A connected user skips connection handling and goes straight to the tunnel request.
        openTunnelForBuyingEcard(ecard)
    }



    private fun openTunnelForBuyingEcard(ecard: Ecard) {
        // The response comes back asynchronously as an OnTunnelResponseEvent on RxBus, not as a
        // return value.
        mTunnelViewModel.getTunnelResponseForEcard(ecard, currentContext)
        // Each call adds a tunnel-response listener that handles one response; it stays in the
        // tunnel view model's disposables until they are cleared.
        mTunnelViewModel.compositeDisposable.addAll(
            RxBus.listen(OnTunnelResponseEvent::class.java).take(1).subscribe { event ->
                val url = "Url: ${event.cpgTunnelResponse.u}"
                // Logs the tunnel URL before it is opened.
                AppLogger.logger?.log(LogLevel.INFO, "openBuyTicketWebview : $url")
                openTunnelWebViewEcard(event.cpgTunnelResponse.u)
            }
        )
    }

    private fun openTunnelWebViewEcard(url: String?) {
        // The URL may be null and is passed to the dialog unchanged.
        val dialog = TunnelBuyTicketFragment.newInstance(url)
        // Shown through the parent's fragment manager with the tag "TunnelWebView".
        dialog.show(parentFragmentManager, "TunnelWebView")
    }


    override fun handleClickCinepassUserConnected(userAccount: UserAccount)  {

    }
}
