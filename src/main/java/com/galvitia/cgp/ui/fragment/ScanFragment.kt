/*
 * Runs a dialog that lets the user add a card by scanning a QR code or Code 39 barcode with the
 * camera, or by typing its number. A scanned number opens a web view through the view model, and a
 * typed number asks the view model for scan info. Replies come back as RxBus events, and the
 * scan-info reply decides between opening a web view and showing the add-card bottom sheet. In
 * direct mode the number is handed back to the parent through a fragment result and the dialog
 * closes. The handlers share the card number, the token and two timestamps that throttle camera
 * decodes, and are subscribed in onViewCreated and removed in onDestroyView.
 */
package com.galvitia.cgp.ui.fragment

import ui.slides.FeatureGate

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.data.model.db.scan.Scan
import com.galvitia.cgp.data.model.db.scan.ScanInfo
import com.galvitia.cgp.data.model.events.DoLogout
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnGetScanInfoEvent
import com.galvitia.cgp.data.model.events.OnGetTokenChallengeEvent
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent
import com.galvitia.cgp.databinding.FragmentScanBinding
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.ScanViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.galvitia.cgp.utils.rx.RxBus
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ScanFragment : BaseDialogFragment<FragmentScanBinding>(FragmentScanBinding::inflate) {

    companion object {
        val TAG: String = ScanFragment::class.java.simpleName
        /**
         * These two are the card_type values that openScanWebView puts in the query: 3 when the
         * scan info is VIP, and 2 when its p field is non-zero.
         */
        const val NOMINATIVE_TYPE = "3"
        const val CINEPASS_TYPE = "2"
        const val CAMERA_REQUEST_CODE: Int = 45
        /**
         * This is the minimum length of the typed number before the validate button is enabled, so
         * any single character is enough.
         */
        const val CARD_NUMBER_LENGTH_1 = 1
        /**
         * Both throttle windows are in milliseconds: 3 s between any two accepted decodes, and 10
         * s before the same number may be requested again.
         */
        const val DELTA_TIME_REQUEST_QCODE: Long = 3_000
        const val DELTA_TIME_REQUEST_SCAN: Long = 10_000
        const val REQUEST_CODE_WEBVIEW = 2009
        const val REQUEST_CODE_SCAN_BS = 2010
        const val PARAM_DIRECT_MODE = "param-direct-mode"
        const val PARAM_TOKEN_WEBVIEW = "token-param-webview"
        /**
         * When PARAM_DIRECT_MODE holds this value, the fragment returns numbers to its caller
         * instead of looking them up itself.
         */
        const val DIRECT_MODE_WEBVIEW = "1"
        /**
         * The parent receives the number under this result key, inside a bundle entry named
         * param_card_number.
         */
        const val RESULT_KEY_SCAN = "scan_result"

        /**
         * A null directMode is stored as given and means normal mode, because only an exact match
         * with DIRECT_MODE_WEBVIEW switches the behaviour.
         */
        fun newInstance(directMode: String?): ScanFragment =
            ScanFragment().apply {
                arguments = bundleOf(Pair(PARAM_DIRECT_MODE, directMode))
            }
    }

    // ATTRIBUTES

    private val mViewModel: ScanViewModel by lazy {
        // The view model is scoped to this fragment's own store, so it and its composite
        // disposable outlive a single view.
        ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[ScanViewModel::class.java]
    }

    /**
     * This holds the time in ms of the last request made for cardNumber; 0 means no request has
     * been made yet.
     */
    private var deltaTimeRequestScan: Long = 0
    private var tokenChallenge: String? = null
    /**
     * This is the last number accepted from the camera; the token-challenge handler needs it
     * before it can request scan info, and isContinuedScanRequest compares new decodes against it.
     */
    private var cardNumber: String? = null
    private var scanMode: String? = null
    /**
     * This holds the time in ms of the last decode that passed isContinuedScanQCode; 0 lets the
     * first decode through.
     */
    private var deltaTimeRequestQCode: Long = 0
    /**
     * Set when a decode is accepted and cleared when scan info arrives or a repeated number is
     * rejected.
     */
    private var isDetectedBarcode = false
    /**
     * While this sheet is visible, camera decodes are ignored.
     */
    private var scanBottomSheet: BottomSheetAddCardFragment? = null

    private var addCardSuccessFragment: BottomSheetAddCardSuccessFragment? = null
    private var barcodeView: DecoratedBarcodeView? = null
    /**
     * This closure removes this view's four subscriptions from the view model's disposable; it is
     * rebuilt on each onViewCreated.
     */
    private var releaseViewSubscriptions: (() -> Unit)? = null

    /**
     * Registered at construction, as the Activity Result API requires; a grant opens the camera,
     * and a denial leaves the authorize block on screen.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                openBarcodeView()
            }
        }

    // LIFECYCLE

    override fun onPause() {
        super.onPause()
        // The camera preview follows the fragment's lifecycle, so it is released while paused and
        // restarted on resume.
        barcodeView?.pause()
    }

    override fun onResume() {
        super.onResume()
        barcodeView?.resume()
    }

    override fun onDestroyView() {
        // The subscriptions are removed before the view is torn down, and the field is cleared so
        // a second call does nothing.
        releaseViewSubscriptions?.invoke()
        releaseViewSubscriptions = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendMarking()

        sendTrackingScreenViewToFirebase()

        arguments?.let {
            scanMode = it.getString(PARAM_DIRECT_MODE)
        }
        bindValueForView()
        // Direct mode always shows manual input and hides the link to the web-view flow, because
        // the caller only wants a number back.
        if (DIRECT_MODE_WEBVIEW == scanMode) {
            binding.constraintLayoutManualInput.visibility = View.VISIBLE
            binding.gotoWebviewTextview.visibility = View.GONE
        }
        val onGetTokenChallegeObs =
            RxBus.listen(OnGetTokenChallengeEvent::class.java).subscribe {
                AppLogger.logger?.log(
                    LogLevel.DEBUG,
                    "TestScan : ${"RxBus.listen OnGetTokenChallengeEvent cardNumber $cardNumber"}"
                )
                if (_binding != null) {
                    val tokenChallenge = it.tokenChallenge
                    val cardN = cardNumber
                    // Nothing happens unless a number was scanned first; otherwise the token is
                    // kept and scan info is requested, with an empty token if it is null.
                    cardN?.let {
                        this.tokenChallenge = tokenChallenge
                        binding.progressbarScanFragment.visibility = View.VISIBLE
                        mViewModel.getScanInfo(cardN, tokenChallenge.orEmpty(), this)
                    }
                }
            }

        val onGetScanInfoObs =
            RxBus.listen(OnGetScanInfoEvent::class.java).subscribe {
                if (it != null && _binding != null) {
                    isDetectedBarcode = false
                    val scanInfo = it.scan?.i
                    AppLogger.logger?.log(
                        LogLevel.DEBUG,
                        "TestScan : ${"RxBus.listen OnGetScanInfoEvent $scanInfo, p ${scanInfo?.p}, s ${scanInfo?.s}, vip ${scanInfo?.vip}"}"
                    )
                    // A non-zero p, or s together with vip == true, opens the web view; for
                    // example p=0, s=true, vip=false shows the bottom sheet instead, and so does a
                    // null scan.
                    if (scanInfo != null && (scanInfo.p != 0 || (scanInfo.s && scanInfo.vip == true))) {
                        openScanWebView(scanInfo)
                    } else {
                        displayBottomSheetAddScanInfo(it.scan)
                    }
                    // The spinner is hidden only here, so it stays up until a scan-info event
                    // arrives.
                    binding.progressbarScanFragment.visibility = View.GONE
                }
            }

        // Logout events are moved onto the main thread before dismissing, and errors are only
        // logged.
        val onLogoutObs = RxBus.listen(DoLogout::class.java)
            .compose(mViewModel.schedulerProvider.ioToMainObservableTransformer<DoLogout>())
            .doOnError { error ->
                AppLogger.logger?.log(
                    LogLevel.ERROR,
                    "forcerelogin : ${"doOnError logout: ${error.message}"}"
                )
            }
            .subscribe({
                dismissOnLogout(it)
            }, { error ->
                AppLogger.logger?.log(
                    LogLevel.ERROR,
                    "forcerelogin : ${"error logout: ${error.message}"}"
                )
            })

        val onOpeneWebViewObs = RxBus.listen(OnOpenWebViewEvent::class.java).subscribe({
            // An event that arrives without a view is dropped, because opening the web view needs
            // the context and the fragment manager.
            if (_binding == null) {
                return@subscribe
            }
            val toolbarTitleWebview = currentContext.getString(R.string.button_scan_card)
            openWebViewScan(it.url, toolbarTitleWebview)

        }, { error ->
            error.message?.let {
                AppLogger.logger?.log(LogLevel.ERROR, "$TAG : $it")
            }
        })
        // These subscriptions are held in the view model's composite disposable and removed when
        // this view is destroyed; each handler still checks _binding first.
        mViewModel.compositeDisposable.addAll(
            onGetTokenChallegeObs,
            onGetScanInfoObs,
            onLogoutObs,
            onOpeneWebViewObs
        )
        // Keeping the disposables lets onDestroyView detach just this view's handlers while other
        // entries in the shared composite stay in place.
        releaseViewSubscriptions = {
            listOf(onGetTokenChallegeObs, onGetScanInfoObs, onLogoutObs, onOpeneWebViewObs)
                .forEach { mViewModel.compositeDisposable.remove(it) }
        }
    }

    // BASE METHODS
    private fun bindValueForView() {

        val ss = SpannableString(getString(R.string.label_scan_where_find_this_number))
        // Flag 0 applies the underline over the whole string.
        ss.setSpan(UnderlineSpan(), 0, ss.length, 0)
        binding.textViewWherenumberScan.visibility = View.VISIBLE
        binding.textViewWherenumberScan.text = ss
        binding.textViewWherenumberScan.setOnClickListener {
             showWhereNumberSheetClick()
        }
        barcodeView = binding.surfaceViewScan

        binding.closeScanButton.setOnClickListener {
            dismissOnCloseClick()
        }

        binding.textViewCancelScan.setOnClickListener {
            dismissOnCloseClick()
        }

        binding.textViewValidateScan.setOnClickListener {
           onValidateClick()
        }

        binding.gotoWebviewTextview.setOnClickListener {
            onAddCardWebViewClick()
        }
        binding.textViewValidateScan.isEnabled = false
        binding.editTextNumbercardScan.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field gives grey text and a disabled button, and one character turns
                // the text black and enables it.
                val lenthCard = s?.length!! >= CARD_NUMBER_LENGTH_1
                if (lenthCard) {
                    binding.textViewValidateScan.setTextColor(currentContext.getColor(R.color.black))
                } else {
                    binding.textViewValidateScan.setTextColor(
                        currentContext.getColor(
                            R.color.greybuttonhidehide
                        )
                    )
                }
                binding.textViewValidateScan.isEnabled =
                    lenthCard
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Without the camera permission, tapping the authorize block asks for it; with it, the
        // camera starts at once.
        when {
            ContextCompat.checkSelfPermission(
                currentContext,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED -> {
                binding.linearLayoutAuthorizeScan.setOnClickListener {
                   requestCameraPermissionClick()
                }
            }
            else -> {
                openBarcodeView()
            }
        }
    }

    // CALLBACK QR Code
    val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // decodeContinuous keeps firing for as long as a code stays in view, so this gate lets
            // at most one decode through per 3 s and none while the add-card sheet is open.
            if(isContinuedScanQCode()) {
                isDetectedBarcode = true
                deltaTimeRequestQCode = System.currentTimeMillis()
            val finalString =
                if (result.toString().startsWith("http://")
                    || result.toString().startsWith("https://")
                )
                    result.toString()
                        .substring(result.toString().lastIndexOf('/') + 1)
                else
                    result.toString()

            if (DIRECT_MODE_WEBVIEW == scanMode) {
                returnScanCardNumberForWebView(cardNumber = finalString)
            } else {

                // A new number, or the same one after 10 s, becomes cardNumber and opens the
                // tunnel with a num query parameter; a repeat inside the window is dropped.
                if(isContinuedScanRequest(finalString)) {
                    cardNumber = finalString
                    deltaTimeRequestScan = System.currentTimeMillis()
                    FeatureGate.log("dcecdecec", "cardNumberExtracted $finalString")
                    val path = currentContext.getString(R.string.url_add_card_scan_auth0)
                    val urlBuilder = "https://c.example/$path".toHttpUrlOrNull()?.newBuilder()
                    urlBuilder?.addQueryParameter("num", finalString)
                    FeatureGate.log("dcecdecec", "fullUrl $urlBuilder")
                    mViewModel.openWebViewTunnel(urlBuilder?.build().toString(), 6001)
                } else {
                        isDetectedBarcode = false
                    }
                }
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    fun hideDialog () {
        dialog?.dismiss()
    }

    // PRIVATE
    private fun openWebViewScan(url: String, title: String) {
        AppLogger.logger?.log(LogLevel.INFO,"openNavigator : ${"url: $url"}")
        val fragment = WebViewFragment.newInstance(
            url = url,
            addToken = true,
            toolbarTitle = title
        )
        // The listener is registered on the parent manager with this fragment as lifecycle owner,
        // so it replaces any earlier "webview_dismiss" listener and stops when this fragment is
        // destroyed.
        parentFragmentManager.setFragmentResultListener(
            "webview_dismiss",
            this
        ) { _, _ ->
            refreshPrepaidsAndCardsOnDismiss()
        }

        // commitNow adds the web view synchronously with no container view, before this dialog is
        // dismissed.
        if (!fragment.isAdded) {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.add(0, fragment, WebViewFragment.TAG)
            transaction.commitNow()
            this@ScanFragment.dialog?.dismiss()
        }
    }


    private fun displayBottomSheetAddScanInfo(scan: Scan?) {
        // The scan info is tagged with the scanned object type and saved, and its number prefills
        // the sheet; the sheet's static flag stops a second sheet from stacking on the first.
        if (this@ScanFragment.isAdded) {
            val scanInfo = scan?.i
            var cardNumber: String? = null
            if (scan != null && scanInfo != null) {
                scanInfo.scannedObjetType = scan.objectType
                mViewModel.saveScanInfo(scanInfo)

                cardNumber = scanInfo.num
            }

            if (!BottomSheetAddCardFragment.isShowingDialog) {
                scanBottomSheet = BottomSheetAddCardFragment.newInstance(cardNumber)
                // Only a "card_added" result from the sheet leads to the success sheet.
                parentFragmentManager.setFragmentResultListener("card_added", this) { _, _ ->
                    checkToDisplayBSScanSuccess()
                }
                scanBottomSheet?.show(parentFragmentManager, BottomSheetAddCardFragment.TAG)
            }
        }
    }

    /**
     * Unlike openWebViewScan, this shows the web view as a dialog without dismissing the scan
     * dialog, and on dismiss it refreshes only the cards.
     */
    private fun openWebView(url: String, title: String, isForeground: Boolean) {
        val fragment = WebViewFragment.newInstance(
            url = url,
            addToken = isForeground,
            toolbarTitle = title
        )
        parentFragmentManager.setFragmentResultListener(
            "webview_dismiss",
            this
        ) { _, _ ->
            mViewModel.getCardsOfConnectedUser()
        }
        if (!fragment.isVisible) {
            fragment.show(parentFragmentManager, WebViewFragment.TAG)
        }
    }

    /**
     * This builds path, params and native_logout; for example p=1 and num=123 give
     * "<path>?card_type=2&card_number=123&native_logout=true", and a null scanInfo gives
     * "<path>?native_logout=true".
     */
    private fun openScanWebView(scanInfo: ScanInfo? = null) {
        val path = currentContext.getString(R.string.url_add_card_scan_auth0)
        var params = "?"
        scanInfo?.let {
            if (scanInfo.p != 0) {
                params += "card_type=$CINEPASS_TYPE&card_number=${scanInfo.num}&"
            } else if (scanInfo.vip == true) {
                params += "card_type=$NOMINATIVE_TYPE&card_number=${scanInfo.num}&"
            }
        }
        val url = "$path${params}native_logout=true"
        val toolbarTitleWebview = getString(R.string.label_scan_add_one_card)
        openWebView(url, toolbarTitleWebview, true)
    }

    private fun openBarcodeView() {
        binding.linearLayoutAuthorizeblocScan.visibility = View.GONE
        binding.imageViewCadreScan.visibility = View.INVISIBLE
        barcodeView?.visibility = View.VISIBLE

        // decodes QR codes and Code 39 barcodes
        val formats: Collection<BarcodeFormat> = listOf(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.CODE_39
        )
        // The decoder is limited to QR and Code 39 before continuous decoding starts, so other
        // formats never reach the callback.
        barcodeView?.barcodeView?.decoderFactory =
            DefaultDecoderFactory(formats)
        barcodeView?.initializeFromIntent(mainActivity?.intent)
        barcodeView?.decodeContinuous(callback)
    }

    /**
     * The result is set before dismissing, and state loss is allowed so the dismiss does not fail
     * after onSaveInstanceState.
     */
    private fun returnScanCardNumberForWebView(cardNumber: String?) {
        parentFragmentManager.setFragmentResult(
            RESULT_KEY_SCAN,
            bundleOf(
                Pair("param_card_number", cardNumber)
            )
        )
        dismissAllowingStateLoss()
    }

    private fun checkToDisplayBSScanSuccess() {
        // The view model can suppress the success sheet through this flag.
        if(!mViewModel.dontDisplayScanSuccessBS){
            addCardSuccessFragment = BottomSheetAddCardSuccessFragment()
            addCardSuccessFragment?.show(
                parentFragmentManager,
                "BottomSheetAddCardSuccessFragment"
            )
        }
    }

    /**
     * For example, with the last decode at t=1000 and now at t=3500, 2500 is not above 3000, so
     * the decode is refused.
     */
    private fun isContinuedScanQCode(): Boolean {
        if(this.scanBottomSheet != null && this.scanBottomSheet!!.isVisible) {
            return false
        }
        return deltaTimeRequestQCode == 0L ||
                (deltaTimeRequestQCode > 0 &&
                        (System.currentTimeMillis() - deltaTimeRequestQCode) > DELTA_TIME_REQUEST_QCODE)
    }

    /**
     * The comparison is case-sensitive; a null cardNumber never matches the non-null decode, so
     * the first scan always passes, and a matching number passes only after 10 s.
     */
    private fun isContinuedScanRequest(finalString: String): Boolean {
        if(cardNumber.equals(finalString, false)) {
            if(cardNumber.equals(finalString, false)) {
                return deltaTimeRequestScan == 0L ||
                        (deltaTimeRequestScan > 0 &&
                                (System.currentTimeMillis() - deltaTimeRequestScan) > DELTA_TIME_REQUEST_SCAN)
            }
            return false
        }
        return true
    }

    private fun launchScanInfoWhenClickValidButton(cardNumber: String) {
        // A typed number is looked up with an empty token here, while the camera path goes through
        // the web-view tunnel.
        if (DIRECT_MODE_WEBVIEW != scanMode) {
            binding.progressbarScanFragment.visibility = View.VISIBLE
            mViewModel.getScanInfo(cardNumber, "", this)
        } else {
            returnScanCardNumberForWebView(cardNumber)
        }
    }

    /**
     * The cast requires the view model's logic to be a MarquageEventLogicImpl, and throws if it is
     * any other implementation.
     */
    private fun sendMarking() {
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("ajout_carte_screen")
    }

    private fun sendTrackingScreenViewToFirebase() {
        mViewModel.marquageEventLogic.let { marquageEventLogic ->
            currentContext.let {
                (marquageEventLogic as MarquageEventLogicImpl).setUserProperties(
                    it,MarquageParams(
                        "add_pathe_card",
                        "my_account"
                    )
                )
            }
        }
    }

    /**
     * The child manager ties the help sheet to this dialog.
     */
    private fun showWhereNumberSheetClick() {
        BottomSheetScanWhereNumberFragment().show(
            childFragmentManager,
            "BottomSheetScanWhereNumberFragment"
        )
    }

    private fun dismissOnCloseClick() {
        dismissAllowingStateLoss()
    }

    private fun onValidateClick() {
        binding.editTextNumbercardScan.text?.let {
            launchScanInfoWhenClickValidButton(it.toString())
        }
    }

    /**
     * This opens the same tunnel as a scan, but with no num parameter.
     */
    private fun onAddCardWebViewClick() {

        val path = currentContext.getString(R.string.url_add_card_scan_auth0)
        val url = "https://c.example/$path"
        mViewModel.openWebViewTunnel(url, 6001)
    }

    private fun requestCameraPermissionClick() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun refreshPrepaidsAndCardsOnDismiss() {
                mViewModel.getPrepaidsOfConnectedUser()
                mViewModel.getCardsOfConnectedUser()
    }

    private fun dismissOnLogout(it: DoLogout){
                // Unlike the close buttons, this uses dismiss() without allowing state loss.
                dismiss()
    }
}
