/*
 * Shows a bottom sheet for a scanned card, found by the number passed in the arguments, with
 * either a valid-card or an invalid-card layout. On the valid path, the add button sends an attach
 * request through the scan view model. The outcome comes back later as an OnAttachePrepayEvent on
 * RxBus, not as a return value. On success a toast is shown, and two seconds later a fragment
 * result is set and the sheet is dismissed; on failure only a toast is shown. The static flag
 * raised by newInstance is lowered in onDismiss, and onDestroyView releases both the RxBus
 * subscription and any pending delayed callback.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.model.db.scan.ScanInfo
import com.galvitia.cgp.data.model.db.scan.getPlaceText
import com.galvitia.cgp.data.model.events.OnAttachePrepayEvent
import com.galvitia.cgp.databinding.BottomsheetScanCardBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.ScanViewModel
import net.cytenix.Pathe2.R
import app.util2.formatDashedDate
import app.util2.AppUtils

class BottomSheetAddCardFragment :
    BaseBottomSheetDialogFragment<BottomsheetScanCardBinding>(BottomsheetScanCardBinding::inflate) {

    /**
     * Created on first access from this fragment's own ViewModelStore, so the view model is not
     * taken from the activity and can outlive the fragment's view.
     */
    private val scanViewModel: ScanViewModel by lazy { createScanViewModel() }

    /**
     * Bound to the looper of the thread that constructs the fragment; it holds the delayed success
     * callback so that onDestroyView can cancel it.
     */
    private val resultHandler = Handler()

    /**
     * Set only when displayValidCard subscribes, so it stays null on the invalid-card path and
     * onDestroyView then has nothing to remove.
     */
    private var disposeAttachResult: (() -> Unit)? = null

    companion object {

        val TAG: String = BottomSheetAddCardFragment::class.java.simpleName
        private const val PARAM_CARD_ID = "param-card-id"
        const val RESULT_KEY_CARD_ADDED = "card_added"
        fun newInstance(cardNumber: String?): BottomSheetAddCardFragment {
            // Raised as soon as an instance is built, before it is shown; only onDismiss lowers it
            // again.
            isShowingDialog = true
            val fragment = BottomSheetAddCardFragment()
            val bundle = Bundle()
            // A null card number is stored as is, and onViewCreated then falls through to the
            // invalid-card layout.
            bundle.putString(PARAM_CARD_ID, cardNumber)
            fragment.arguments = bundle
            return fragment
        }

        var isShowingDialog: Boolean = false
    }

    private fun displayAttcheToast(isSuccess: Boolean) {

        val
                container = binding.root

        if (isSuccess) {
            ToastUtils.showToastCustomizeLayoutSuccess(
                getString(R.string.label_ticket_my_places),
                getString(R.string.label_ticket_attache_card_success),
                layoutInflater,
                currentContext,
                container
            )
            // Leave the success toast visible before reporting the result and closing
            resultHandler.postDelayed({
                // The result carries no payload, so the key alone signals that a card was added.
                val bundle = Bundle.EMPTY
                setFragmentResult(RESULT_KEY_CARD_ADDED, bundle)
                dialog?.dismiss()
            }, 2000)
        } else {
            ToastUtils.showToastCustomizeLayoutFail(
                getString(R.string.label_ticket_attache_card_fail_toast_title),
                getString(R.string.label_ticket_attache_card_fail_toast_message),
                layoutInflater,
                currentContext,
                container
            )
        }
    }

    private fun displayInValidCard() {
        binding.scanCardError.visibility = View.VISIBLE
        binding.scanCardSuccess.visibility = View.GONE

        binding.textviewUnderstand.setOnClickListener {
            (scanViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("CTA_ajout_carte_confirmation")
            dismiss()
        }

        binding.textviewCancelBottomsheetError.setOnClickListener {
            dismiss()
        }
    }

    private fun displayValidCard(scanInfo: ScanInfo) {
        binding.apply {
            scanCardSuccess.visibility = View.VISIBLE
            scanCardError.visibility = View.GONE

            backgroundAttacheCard.setImageResource(
                R.drawable.bg_attache_card_red
            )

            textviewCardName.text = scanInfo.libelle.toString()

            textViewCardNumber.text = getString(R.string.label_ticket_format_number_card).format(
                scanInfo.num
            )
            textViewPlaceNumber.text = scanInfo.getPlaceText()


            // The expiry line is filled only when a date is present; the dashed date is parsed and
            // reformatted into the expiry template.
            scanInfo.d?.let {
                textViewExpiredDate.text =
                    getString(R.string.label_ticket_expire_on_format).format(AppUtils.parseDashedDate(it).formatDashedDate())
            }

            scanInfo.mentionType?.let {
                textViewNational.text = it
            }

            textviewAddCard.setOnClickListener {
                (scanViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("CTA_ajout carte_confirmation")
                // Without a token the tap is still tracked, but nothing is attached and no
                // progress bar is shown.
                scanInfo.tk?.let {
                    processAddCard(scanInfo, it)
                }
            }

            textviewCancelBottomsheet.setOnClickListener {
                dismiss()
            }

            // The listener lives in the view model's composite, which can outlive this view, so
            // disposeAttachResult is kept to remove it when the view is destroyed.
            val attachDisposable = RxBus.listen(OnAttachePrepayEvent::class.java)
                .subscribe(::onAttachePrepayResult)
            scanViewModel.compositeDisposable.add(attachDisposable)
            disposeAttachResult = { scanViewModel.compositeDisposable.remove(attachDisposable) }
        }

    }


    /**
     * A null event only hides the progress bar; a non-null one also shows the success or failure
     * toast.
     */
    private fun onAttachePrepayResult(event: OnAttachePrepayEvent?) {
        binding.progressbarAddCard.visibility = View.GONE
        event?.let {
            displayAttcheToast(it.isSuccess)
        }
    }

    private fun processAddCard(scanInfo: ScanInfo, tokenChallenge: String) {
        // The card is looked up again by number; if it is no longer known, the tap sends no
        // request and shows no progress.
        val scanInfoPlace = scanViewModel.getScanInfo(cardNumber = scanInfo.num)

        if (scanInfoPlace != null) {
            binding.progressbarAddCard.visibility = View.VISIBLE
            // The result is not returned here; it arrives through the RxBus subscription set up in
            // displayValidCard.
            scanViewModel.attachePrePay(
                cardNumber = scanInfo.num,
                tokenChallenge = tokenChallenge
            )
        }
    }


    private fun createScanViewModel(): ScanViewModel {
        val factory = this.factory
        val owner = this
        val provider = ViewModelProvider(
            owner.viewModelStore,
            factory,
            owner.defaultViewModelCreationExtras
        )
        return provider[ScanViewModel::class.java]
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowingDialog = false
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Cancels any pending success callback so it cannot set a result or dismiss after the view
        // is gone.
        resultHandler.removeCallbacksAndMessages(null)
        disposeAttachResult?.invoke()
        disposeAttachResult = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card is looked up from the number passed as argument
        val cardNumber = arguments?.getString(PARAM_CARD_ID)
        AppLogger.logger?.debug("qsdfsdsdfsd : cardNumber ${cardNumber}")
        cardNumber?.let {
            val scanCard = scanViewModel.getScanInfo(cardNumber)
            scanCard?.let {
                // Valid needs both a token and a positive n. For example, tk present with n of 2
                // shows the valid layout, while a null n counts as 0 and shows the invalid one.
                val isValid = scanCard.tk != null && (scanCard.n?.toInt() ?: 0) > 0
                if (isValid) {
                    displayValidCard(scanCard)
                } else {
                    displayInValidCard()
                }
            } ?: displayInValidCard()
        } ?: displayInValidCard()
    }
}
