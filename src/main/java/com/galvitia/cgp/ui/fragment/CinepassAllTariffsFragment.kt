/*
 * Shows a cinema's Cinepass tariffs in a vertical list and handles the subscribe button. A click
 * registers this fragment as the buy listener and hands the login check to the connection-state
 * bottom sheet. A login that returns RESULT_OK under the connection request code, or a call to
 * handleClickCinepassUserConnected, leads to openWebviewCinepassURL, which requests a web view
 * under the launch request code. RxBus events drive the rest: an OnOpenWebViewEvent carrying that
 * code opens the tunnel purchase dialog, and an OnRefreshPrepaidsEvent closes the parent bottom
 * sheet and relaunches MainActivity on the wallet tab. The bus subscriptions live from
 * onViewCreated until onDestroyView.
 */
package com.galvitia.cgp.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent
import com.galvitia.cgp.data.model.events.OnRefreshPrepaidsEvent
import com.galvitia.cgp.databinding.FragmentCinepassAllTariffBinding
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.viewmodel.TariffListViewModel
import io.reactivex.disposables.CompositeDisposable
import listener.BuyEcardAndCinepassListener
import net.cytenix.Pathe2.R

class CinepassAllTariffsFragment :
    ConnectionBaseFragment<FragmentCinepassAllTariffBinding>(FragmentCinepassAllTariffBinding::inflate),
    BuyEcardAndCinepassListener {

    companion object {

        val REQUEST_CODE_CONNECTION_BUY_CINEPASS = 2109

        /**
         * The two request codes are adjacent values, 2109 and 2110, so a login result and a web
         * view event can be told apart.
         */
        val REQUEST_CODE_LAUNCH_WEBVIEW_CINEPASS = REQUEST_CODE_CONNECTION_BUY_CINEPASS + 1

        fun newInstance(cinemaId: String): CinepassAllTariffsFragment {
            val args = Bundle()
            // The argument key is borrowed from EcardsAllTariffsFragment, and onViewCreated reads
            // the cinema id back with that same key.
            args.putString(EcardsAllTariffsFragment.PARAM_CINEMA, cinemaId)
            val fragment = CinepassAllTariffsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var cinemaId: String? = null

    private val tariffListViewModel: TariffListViewModel by lazy {
        ViewModelProvider(
            this,
            factory
        ).get(TariffListViewModel::class.java)
    }
    private val rxBusDisposable = CompositeDisposable()

    private fun openEcardsTunnelWebView(url: String) {
        TunnelBuyTicketFragment.newInstance(url).show(parentFragmentManager, "TunnelWebView")
    }

    private fun openWebviewCinepassURL() {
        // The URL is a fixed host prefix joined to a localized path taken from string resources.
        val url = "https://s.cinema.example/" + currentContext.getString(
            R.string.label_ticket_url_pass_new
        )
        val title =
            currentContext.getString(R.string.label_cinema_tariff_subscribe_cinepass)
        // The request code passed here is the one that the OnOpenWebViewEvent subscriber in
        // onViewCreated matches before it opens the tunnel dialog.
        openWebView(url, title, true, REQUEST_CODE_LAUNCH_WEBVIEW_CINEPASS)
    }

    override fun handleClickCinepassUserConnected(userAccount: UserAccount) {
        openWebviewCinepassURL()
    }

    override fun handleClickEcardUserConnected(ecard: Ecard, userAccount: UserAccount) {
        // not implemented
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the connection request continues to the web view. A
        // cancelled login, or any other request code, is ignored here.
        if (REQUEST_CODE_CONNECTION_BUY_CINEPASS == requestCode) {
            if (RESULT_OK == resultCode) {
                openWebviewCinepassURL()
            }
        }
    }

    fun onClickSubscribeCinepass() {
        // Set the listener to open webview after login
        setBuyEcardAndCinepassListener(this)
        handlingConnexionStateBottomSheetCinepass(
            REQUEST_CODE_CONNECTION_BUY_CINEPASS,
            "param_from_cinepass_bottom_sheet"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        cinemaId = args?.getString(EcardsAllTariffsFragment.PARAM_CINEMA)

        tariffListViewModel.setParentFragment(this)
        binding.setViewModelTariffList(tariffListViewModel)

        binding.recyclerviewCinepass.layoutManager = LinearLayoutManager(
            currentContext, LinearLayoutManager.VERTICAL, false
        )
        binding.recyclerviewCinepass.addItemDecoration(
            DividerItemDecoration(currentContext, DividerItemDecoration.VERTICAL)
        )

        binding.buttonSubscribeCinepass.setOnClickListener { onClickSubscribeCinepass() }

        // New subscriptions are added on every onViewCreated. Clearing them in onDestroyView keeps
        // a recreated view from stacking duplicate handlers.
        rxBusDisposable.addAll(
            RxBus.listen(OnOpenWebViewEvent::class.java)
                .subscribe { onOpenWebViewEvent ->
                    if (REQUEST_CODE_LAUNCH_WEBVIEW_CINEPASS == onOpenWebViewEvent.requestCode) {
                        openEcardsTunnelWebView(onOpenWebViewEvent.url)
                    }
                },
            RxBus.listen(OnRefreshPrepaidsEvent::class.java)
                .subscribe {
                    //close Bottom Sheet
                    val bottomSheet = parentFragment as BottomSheetAllTariffsFragment
                    bottomSheet.dismissAllowingStateLoss()

                    //Refresh Portemonnaie Screen through main activity
                    val mainActivity = mainActivity
                    if (mainActivity != null) {

                        val intent = Intent(mainActivity.getBaseContext(), MainActivity::class.java)
                        // With CLEAR_TOP, any activities above an existing MainActivity are
                        // finished, and that instance receives the intent with the tab extra.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("param_tab_navigate", R.id.portefeuillefragment)
                        mainActivity.startActivity(intent)

                    }
                }
        )

        // A local copy lets the mutable property be smart-cast to non-null. With no cinema id, no
        // data is loaded.
        val cinemaId = this.cinemaId
        if (null != cinemaId) {
            tariffListViewModel.setCinemaIdAndLoadData(cinemaId, 1)
        }
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onViewCreated can add to it again.
        rxBusDisposable.clear()
        super.onDestroyView()
    }
}
