/*
 * Lists e-cards and starts a purchase through a tunnel web view when one is chosen. onViewCreated
 * reads its arguments, then fills the RecyclerView with the sorted e-cards from EcardsViewModel. A
 * chosen e-card is handed to handlingConnexionStateBottomSheetEcard. The purchase continues in
 * openTunnelForBuyingEcard in two cases: directly through handleClickEcardUserConnected, or after
 * onActivityResult returns OK. That method asks TunnelViewModel for a tunnel response and waits
 * for its URL on RxBus.
 */
package com.galvitia.cgp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import listener.BuyEcardAndCinepassListener
import listener.CinepassLinkOpener
import listener.EcardClickListener
import app.ui.adapter.EcardsAdapter
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnTunnelResponseEvent
import com.galvitia.cgp.databinding.FragmentEcardsAllTariffBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.EcardsViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel

class EcardsAllTariffsFragment2: ConnectionBaseFragment<FragmentEcardsAllTariffBinding>(FragmentEcardsAllTariffBinding::inflate), EcardClickListener, CinepassLinkOpener, BuyEcardAndCinepassListener {

    private val mEcardsViewModel: EcardsViewModel by lazy { ViewModelProvider(this, factory)[EcardsViewModel::class.java] }
    private val mTunnelViewModel: TunnelViewModel by lazy { ViewModelProvider(this, factory)[TunnelViewModel::class.java] }

    private var cinemaId: String? = null
    /**
     * Holds the e-card last passed to openEcardURL, so that onActivityResult can buy it after the
     * connection result returns. It starts as an empty Ecard().
     */
    private var ecard = Ecard()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerViewModelForAutoClear(mEcardsViewModel,mTunnelViewModel)

        setBuyEcardAndCinepassListener(this)
        @Suppress("NAME_SHADOWING")
        val arguments: BaseBundle? = arguments
        if (arguments!= null) {
            // These literals match PARAM_CINEMA and PARAM_IS_DEEPLINK. A missing cinema key yields
            // "" rather than null.
            cinemaId = arguments.getString("param-cinema","")
            if (arguments.getBoolean("param-is_deeplink", false)) {
                // A deeplink launch adds 30dp of top padding, converted to pixels by screen
                // density. At density 2.0 this gives 60px.
                binding.constraintLayoutEcardfragment.setPadding(0,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, currentContext.resources.displayMetrics).toInt(),0,0)
            }
        }
        val ecardsAvailable = mEcardsViewModel.getAllEcardSorted()
            binding.recyclerViewEcard.layoutManager = LinearLayoutManager(currentContext)
            // This fragment is passed twice, once as the click listener and once as the link
            // opener.
            binding.recyclerViewEcard.adapter =  EcardsAdapter(
                currentContext,
                true,
                ecardsAvailable,
                mEcardsViewModel,
                this,
                this
            )
    }

    companion object {
        const val PARAM_CINEMA = "param-cinema"
        const val PARAM_IS_DEEPLINK = "param-is_deeplink"
        /**
         * Only the cinema id is set here, so a fragment built this way reads the deeplink flag as
         * false.
         */
        fun newInstance(cinemaId: String): EcardsAllTariffsFragment2 {
            val fragment = EcardsAllTariffsFragment2()
            val args = Bundle()
            args.putString(PARAM_CINEMA, cinemaId)
            fragment.arguments = args
            return fragment
        }

        const val REQUEST_CODE_CONNECTION_BUY_ECARD = 2107
    }

    /**
     * Cinepass links are ignored in this screen; only e-card purchases are handled.
     */
    override fun openCinepassURL(url: String) {}

    override fun openBonCinepassURL(url: String) {}

    override fun openEcardURL(ecard: Ecard) {
        this.ecard = ecard
        ecard.let {
            handlingConnexionStateBottomSheetEcard(
                it, REQUEST_CODE_CONNECTION_BUY_ECARD,
                "param_from_ecard_bottom_sheet"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code starts the purchase, using the e-card stored by
        // openEcardURL.
        if (REQUEST_CODE_CONNECTION_BUY_ECARD == requestCode && Activity.RESULT_OK == resultCode) {
            openTunnelForBuyingEcard(ecard)
        }
    }

    override fun handleClickCinepassUserConnected(userAccount: UserAccount) {}
    override fun handleClickEcardUserConnected(ecard: Ecard, userAccount: UserAccount) {
        openTunnelForBuyingEcard(ecard)
    }

    private fun openTunnelForBuyingEcard(ecard: Ecard) {
        mTunnelViewModel.getTunnelResponseForEcard(ecard, currentContext)
        mTunnelViewModel.compositeDisposable.apply {
            // The listener is registered after the request starts. Each OnTunnelResponseEvent
            // received logs its u field and opens the web view with it.
            add(RxBus.listen(OnTunnelResponseEvent::class.java)
                .subscribe { event: OnTunnelResponseEvent ->
                    val message = "Url: " + event.cpgTunnelResponse.u
                    AppLogger.logger?.debug("openBuyTicketWebview : $message")
                    openTunnelWebViewEcard(event.cpgTunnelResponse.u)
                })
        }
    }

    private fun openTunnelWebViewEcard(url: String?) {
        val bundle = TunnelBuyTicketFragment.newInstance(url)
        // The tunnel page is shown as a dialog on the parent fragment manager, under the tag
        // "TunnelWebView".
        bundle.show(parentFragmentManager, "TunnelWebView")
    }



}
