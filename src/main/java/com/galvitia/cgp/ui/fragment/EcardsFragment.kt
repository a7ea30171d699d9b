/*
 * Shows the user's e-cards in a dialog list and routes link clicks either to an external browser
 * or to a tunnel web view. onViewCreated fills the adapter from EcardsViewModel and subscribes to
 * OnOpenWebViewEvent on RxBus, and each such event launches the browser through openNavigator.
 * When the browser returns, the launcher reloads prepaids or cards according to the request code
 * saved at launch. openEcardURL asks TunnelViewModel for a tunnel response, then shows
 * TunnelBuyTicketFragment and dismisses this dialog. RxBus subscriptions live in disposables,
 * which onDestroyView clears.
 */
package com.galvitia.cgp.ui.fragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.exceptions.OnErrorNotImplementedException
import app.ui.adapter.EcardsAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent
import com.galvitia.cgp.data.model.events.OnTunnelResponseEvent
import com.galvitia.cgp.databinding.FragmentEcardsBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.EcardsViewModel
import com.galvitia.cgp.viewmodel.TicketViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel
import listener.CinepassLinkOpener
import listener.EcardClickListener
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R

class EcardsFragment : BaseDialogFragment<FragmentEcardsBinding>(FragmentEcardsBinding::inflate), EcardClickListener, CinepassLinkOpener {
    /**
     * Each view model is scoped to this fragment and is only created on first access.
     */
    private val mEcardsViewModel by lazy {
        ViewModelProvider(this, factory)[EcardsViewModel::class.java]
    }

    private val mViewModel by lazy {
        ViewModelProvider(this, factory)[TicketViewModel::class.java]
    }

    private val mTunnelViewModel by lazy {
        ViewModelProvider(this, factory)[TunnelViewModel::class.java]
    }

    /**
     * Registered as a field initializer so registration happens before the fragment starts. The
     * result is ignored, so only pendingRequestCode decides what reloads.
     */
    private val browserActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            // Reload the user's prepaids or cards depending on the request that opened the browser
            when (pendingRequestCode) {
                5001 -> mViewModel.getPrepaidsOfConnectedUser()
                // Any other code, including the default 0, reloads nothing.
                6001, 6003 -> mViewModel.getCardsOfConnectedUser()
            }
        }
    /**
     * openNavigator sets this just before launching, so the launcher callback reads the code of
     * the latest launch.
     */
    private var pendingRequestCode: Int = 0
    /**
     * Blocks further browser launches once one has opened. Only openCinepassURL and
     * openBonCinepassURL set it back to false.
     */
    private var isOpenedSaleForceWebView = false

    private val disposables = CompositeDisposable()

    /**
     * Holds the most recent tunnel subscription so a repeated click can replace it.
     */
    private var tunnelDisposable: Disposable? = null


    companion object {
        /**
         * When this argument is true, the layout gets extra top padding.
         */
        const val PARAM_IS_DEEPLINK = "param-is_deeplink"
    }

    private fun openNavigator(url: String, requestCode: Int) {
        if (isAdded && !isOpenedSaleForceWebView) {
            isOpenedSaleForceWebView = true
            pendingRequestCode = requestCode
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            browserActivityLauncher.launch(intent)
        }
    }

    /**
     * The new dialog is shown on the parent manager before this one is dismissed, so it does not
     * depend on this fragment.
     */
    private fun openTunnelWebView(url: String) {
        val newFragment = TunnelBuyTicketFragment.newInstance(url, "tag_buy_cinecard")
        newFragment.show(parentFragmentManager, "TunnelWebView")
        dismiss()
    }

    private fun sendMarking() {
        (mViewModel.mMarquage as MarquageEventLogicImpl).postOnMainThread("e_cartes_screen")
    }

    private fun sendTrackingScreenViewToFirebase() {
        val param = MarquageParams("ecard_screen", "voucher")
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(currentContext, param)
    }

    /**
     * clear() disposes the subscriptions but leaves the composite usable if the view is created
     * again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then.
        dialog?.window?.attributes?.windowAnimations = R.style.EnterfromRight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendMarking()
        sendTrackingScreenViewToFirebase()

        val args = arguments
        if (args != null) {
            if (args.getBoolean(PARAM_IS_DEEPLINK, false)) {
                // Converts 30dp to pixels and truncates the result. At density 2.0 this gives 60
                // px.
                binding.constraintLayoutEcardfragment.setPadding(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        30f,
                        currentContext.resources.displayMetrics
                    ).toInt(),
                    0,
                    0
                )
            }
        }
        val list = mEcardsViewModel.getAllEcardSorted()
        binding.recyclerViewEcard.layoutManager = LinearLayoutManager(currentContext)

        // This fragment is passed twice, once as EcardClickListener and once as
        // CinepassLinkOpener.
        binding.recyclerViewEcard.adapter = EcardsAdapter(
            currentContext,
            mEcardsViewModel.hasCinepass(),
            list,
            mEcardsViewModel,
            this, this
        )

        binding.imageViewBackEcard.setOnClickListener { dismissAllowingStateLoss() }

        // There is no observeOn here, so openNavigator runs on the thread that posted the event.
        // The isAdded check skips events that arrive after detachment.
        val webViewObserver = RxBus.listen(OnOpenWebViewEvent::class.java).subscribe(
            { event: OnOpenWebViewEvent ->
                if (isAdded) {
                    openNavigator(event.url, event.requestCode)
                }
            },
            { throwable -> RxJavaPlugins.onError(OnErrorNotImplementedException(throwable)) }
        )
        // This observer is held by this fragment's disposables, so it is released in
        // onDestroyView.
        disposables.add(webViewObserver)
    }

    override fun openCinepassURL(url: String) {
        isOpenedSaleForceWebView = false
        // 6001 makes the launcher reload cards after the browser returns, and 6003 does the same.
        mViewModel.openWebViewTunnel(url, 6001)
    }

    override fun openBonCinepassURL(url: String) {
        isOpenedSaleForceWebView = false
        mViewModel.openWebViewTunnel(url, 6003)
    }

    override fun openEcardURL(ecard: Ecard) {
        // The request is made before the listener below is subscribed.
        mTunnelViewModel.getTunnelResponseForEcard(ecard, currentContext)
        val tunnelObserver = RxBus.listen(OnTunnelResponseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
            { event: OnTunnelResponseEvent ->
                if (isAdded) {
                    // The u field of the response is used as the tunnel page URL.
                    openTunnelWebView(event.cpgTunnelResponse.u)
                }
            },
            { throwable: Throwable ->
                val error = "Error: ${throwable.message}"
                val util = AppLogger.logWriter
                util?.log(LogLevel.ERROR, "openEcardURL : $error")
            }
        )
        // Only the latest tunnel observer is kept here; it is released in onDestroyView.
        tunnelDisposable?.let { disposables.remove(it) }
        // The previous tunnel subscription was removed from the composite just above, which also
        // disposes it, so repeated clicks leave only one listener active.
        tunnelDisposable = tunnelObserver
        disposables.add(tunnelObserver)
    }
}
