/*
 * Hosts a ticket-purchase web page in a WebView inside a dialog fragment and connects it to native
 * features. onViewCreated reads the URL and tag from the arguments and registers the JavaScript
 * bridge. It then posts initCookie to the main looper, which flushes cookies and calls showPage to
 * configure the WebView and load the URL. The page calls back through MyJavaScriptInterface to
 * store the exit message and leave URL, close the dialog, or ask to add a ticket to Google Pay.
 * Native results such as a card scan, a challenge answer, a chosen file or a camera permission are
 * sent back to the page by running JavaScript functions in it. mUploadMessage holds the page's one
 * pending file request until it is answered, and isDisplayQuitDialog controls whether a back press
 * opens the quit confirmation.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.LogLevelHelper
import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.logic.ChallengeCallback
import com.galvitia.cgp.data.model.db.GooglePayTicketJWT
import com.galvitia.cgp.data.model.events.OnRefreshUserAccount
import com.galvitia.cgp.databinding.FragmentTunnelBuyTicketBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.TicketDetailViewModel
import com.galvitia.cgp.viewmodel.TunnelViewModel
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.cytenix.Pathe2.R
import web.TunnelWebViewClient
import web.WebViewChromeClient
import web.WebViewListener

class TunnelBuyTicketFragment: BaseDialogFragment<FragmentTunnelBuyTicketBinding>(FragmentTunnelBuyTicketBinding::inflate),
    ChallengeCallback, WebViewListener {
    /**
     * Holds a WebView request for video capture made while the app lacked camera permission;
     * webViewCameraPermissionLauncher grants or denies it and then clears it.
     */
    private var pendingWebViewPermissionRequest: PermissionRequest? = null
    /**
     * Guard for getTicketPayJWT: it is set before observing and reset after each emitted status,
     * LOADING included, so a repeated tap while idle starts no second observation.
     */
    private var isObserved = false
    /**
     * Back-press toggle: a press while false shows the quit dialog and sets it true, a press while
     * true only resets it to false, and the dialog's cancel button also resets it.
     */
    private var isDisplayQuitDialog = false

    companion object {
        /** Google Pay adds the pass of a signed JWT from this link followed by the JWT. */
        const val GOOGLE_PAY_SAVE_URL = "https://pay.google.com/gp/v/save/"

        val TAG: String = TunnelBuyTicketFragment::class.java.simpleName
        const val PARAM_URL_WEBVIEW = "param_webview"
        const val PARAM_TAG_WEBVIEW = "param_tag_webview"
        const val TAG_BUY_CINECARD = "tag_buy_cinecard"
        const val TAG_CLICK_AND_SERVE = "tag_click_and_serve"
        const val REQUEST_CODE_SCAN = 2001
        /**
         * Lives in the companion, so every instance shares it; newInstance writes it and
         * onViewCreated reads it, and the most recent newInstance call wins.
         */
        private var title: String = ""
        const val JAVASCRIPT_OBJ: String = "webview"
        /**
         * Shared flag written by the page through activeUL and reset to false in onDestroy.
         */
        var mActiveUL: Boolean? = false

        const val PARAM_CARD_NUMBER = "param_card_number"
        /**
         * The URL and tag go into the arguments bundle, but the title is written to the shared
         * companion field instead of the bundle.
         */
        fun newInstance(urlWebView: String?,  tag: String? = null,  title: String = "") = TunnelBuyTicketFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_URL_WEBVIEW, urlWebView)
                putString(PARAM_TAG_WEBVIEW, tag)
                this@Companion.title = title
            }
        }
    }

    /**
     * directMode and place are set by openScanDialog and read in loadWebViewWithCardNumber to
     * choose which page function receives the scan; place starts at 0 and becomes null when
     * openScanDialog gets a null position.
     */
    private var directMode: String? = null
    private var place: Int? = 0
    private var urlWebview: String = ""
    private var tagWebview: String? = null
    /**
     * Message shown in the quit dialog; when it is null and the URL is not an ecard booking, back
     * closes the dialog without asking.
     */
    private var exitMessage: String? = null
    /**
     * Set by the page; when it is non-empty, confirming the quit cancels the session for this URL
     * through tunnelViewModel.
     */
    private var leftUrl: String = ""

    /**
     * Callback for the page's current file input; each path answers it once, with URIs or null,
     * and then clears it so the page is not left waiting.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null

    private lateinit var activityTunnelWebview: WebView
    private lateinit var childFragManager: FragmentManager
    /**
     * Created on first access with the factory supplied by the base class, and scoped to this
     * fragment.
     */
    internal val tunnelViewModel by lazy { ViewModelProvider(this, factory)[TunnelViewModel::class.java] }
    private val ticketDetailViewModel: TicketDetailViewModel by lazy { ViewModelProvider(this, factory)[TicketDetailViewModel::class.java] }

    /**
     * Receives the chooser result and turns it into the URI array the WebView callback expects.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (mUploadMessage == null) return@registerForActivityResult
            // A result that is not RESULT_OK is handled the same way as one with no data URI.
            val data: Uri? = if (result.resultCode == Activity.RESULT_OK) result.data?.data  else null
            if (data == null) {
                // With no URI, a camera capture puts a thumbnail Bitmap under the "data" extra; it
                // is saved to the media store so it can be passed to the page as a URI.
                if(result.data?.extras?.get("data") != null ) {
                    val bitmapProfile = result.data?.extras?.get("data") as Bitmap
                    val imageUri = getImageUri(bitmapProfile)
                    val image = rotateImageIfRequired(currentContext,bitmapProfile, imageUri)
                    // rotateImageIfRequired returns the same object when no rotation is needed, so
                    // the first URI is reused; otherwise the rotated bitmap is saved again so the
                    // URI matches the upright image.
                    mUploadMessage!!.onReceiveValue(arrayOf(if (image === bitmapProfile) imageUri else getImageUri(image)))
                } else {
                    // A null value tells the WebView that the chooser was cancelled.
                    mUploadMessage!!.onReceiveValue(null)
                }
            } else {
                mUploadMessage!!.onReceiveValue(arrayOf(data))
            }
            mUploadMessage = null
        }

    /**
     * The result is ignored; openLink uses this launcher to hand a link to another app.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Both buttons track the booking event, but only "yes" fetches the pass JWT; nothing is shown
     * when the fragment has no context.
     */
    private fun displayAddToTicketDialog(idTicket:String ) {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(currentContext.getString(R.string.label_tunnel_webview_add_to_ticket_alert_title))
                .setPositiveButton(currentContext.getString(R.string.alert_title_oui)) { _, _ ->
                    sendBookingAirShipEvent(idTicket)
                    getTicketPayJWT(idTicket)

                }
                .setNegativeButton(currentContext.getString(R.string.label_tunnel_webview_add_to_ticket_alert_later_button)) { dialog, _ ->
                    sendBookingAirShipEvent(idTicket)
                    dialog.dismiss()
                }
        }
            ?.create()
            ?.show()
    }

    /**
     * Decides whether a back press or the toolbar back button needs confirmation. Example: with
     * exitMessage null and a URL containing "ECARD-BOOKING", the case-insensitive match selects
     * the ecard exit text and the dialog is shown.
     */
    private fun displayQuitConfirmDialog(){
        var message = exitMessage

        if (urlWebview.contains("ecard-booking", ignoreCase = true)) {
            message = currentContext.getString(R.string.label_tunnel_webview_ecard_exit)
        }

        // On OK the page session is cancelled when leftUrl is set, then the fragment's own dialog
        // is dismissed, not just the alert.
        if (message != null) {
               AlertDialog.Builder(currentContext)
                .setTitle(currentContext.getString(R.string.label_wv_your_order))
                .setMessage(message)
                .setPositiveButton(currentContext.getString(R.string.ok)) { _, _ ->
                    if (leftUrl.isNotEmpty())
                        tunnelViewModel.cancelVistaSession(leftUrl)
                    dialog?.dismiss()
                }
                .setNegativeButton(currentContext.getString(R.string.cancel_text)) { di, _ ->
                    isDisplayQuitDialog = false
                    di.dismiss()
                }
                .create()
                .show()
        } else {
            // With no message to confirm, the fragment's dialog closes at once.
            dialog?.dismiss()
        }
    }


    /**
     * Writes the bitmap as a new image in the shared media store with the title "Title" and
     * returns the URI string that insertImage gives back.
     */
    private fun getImageUri(inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 70, bytes)
        val path = MediaStore.Images.Media.insertImage(currentContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }


    /**
     * Fetches a signed pass for the ticket and opens the Google Pay save link built from it.
     */
    private fun getTicketPayJWT(idTicket: String) {
        if(!isObserved) {
            isObserved = true
            // Uses the primary locale with underscores turned into hyphens; for example, "fr_FR"
            // becomes "fr-FR".
            val locale = currentContext.resources.configuration.locales.get(0)
            var location = locale.toString()
            val isoLanguage = location.replace("_", "-", false)
            lifecycleScope.launch(Dispatchers.Main) {
                // The LiveData is bound to the view lifecycle, so emissions stop once the view is
                // destroyed.
                tunnelViewModel.mTicketLogic.getTicketPayJWT(isoLanguage, idTicket).observe(viewLifecycleOwner) { result ->
                    val data = result as Resource<*>
                    when (data.status) {
                        Resource.Status.SUCCESS -> {
                            // On success, the JWT is appended to GOOGLE_PAY_SAVE_URL; with no JWT,
                            // openLink receives null.
                            val dataJWT = data.data as GooglePayTicketJWT?
                            openLink(dataJWT?.jwt?.let { GOOGLE_PAY_SAVE_URL + it })
                        }

                        Resource.Status.LOADING -> {}
                        Resource.Status.ERROR ->{
                            AppLogger.logger?.error("paypay : data ======> ERROR")
                            Toast.makeText(currentContext, data.message, Toast.LENGTH_LONG).show()
                        }
                        Resource.Status.NOT_MODIFIED ->{}
                    }
                    isObserved = false
                }
            }
        }
    }

    /**
     * Wraps the URL in an ACTION_VIEW intent and starts it through resultLauncher.
     */
    fun openLink(url:String?) {
        val view = Intent(Intent.ACTION_VIEW,
            Uri.parse(url))
        resultLauncher.launch(view)
    }

    /**
     * Flushes cookies before the page is set up; showPage runs whether the flush succeeds or
     * throws, Errors included.
     */
    private fun initCookie() {

        val cookieManager = CookieManager.getInstance()

        try {
            cookieManager.flush()
            showPage()
        }catch (ex: Exception) {
            AppLogger.logger?.error("TunnelBuyTicketFragment : " + "error : ${ex.message}")
            showPage()
        } catch (ex: Error) {
            AppLogger.logger?.error("TunnelBuyTicketFragment : " + "error : ${ex.message}")
            showPage()
        }
    }

    /**
     * Reads the ScanFragment result. Example: card "1234", place 2 and directMode "1" call
     * scanDidGetNumber('1234', 2); any other directMode calls getScanResult(true, 2, '1234'); a
     * missing card or null place calls getScanResult(false).
     */
    private fun loadWebViewWithCardNumber(bundle: Bundle) {
        val cardNumber = bundle.getString(PARAM_CARD_NUMBER)
        if(cardNumber != null && place != null) {
            if (directMode != null && "1" == directMode) {
                activityTunnelWebview.loadUrl("javascript:scanDidGetNumber('${cardNumber}', $place)")
            } else {
                activityTunnelWebview.loadUrl("javascript:getScanResult(true, $place, '${cardNumber}')")
            }
        } else {
            activityTunnelWebview.loadUrl("javascript:getScanResult(false)")
        }
    }

    /**
     * Builds a chooser for openable images and adds camera capture as an extra initial option; the
     * result goes to fileChooserLauncher.
     */
    private fun openImageChooser() {
        try {
            val pmList: MutableList<Intent> = ArrayList()

            val pm: PackageManager = currentContext.packageManager

            val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intentCamera.resolveActivity(pm)

            pmList.add(intentCamera)

            var i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"

            val chooserIntent = Intent.createChooser(i, "Image Chooser")
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                pmList.toTypedArray<Parcelable>()
            )

            fileChooserLauncher.launch(chooserIntent)
        } catch (exception: Exception) {
            // If the chooser cannot be built or launched, the user gets a short toast.
            Toast.makeText(currentContext, "Cannot Open File Chooser", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Camera permission for the file-input path; on refusal the page's pending request is answered
     * with null and cleared.
     */
    private val cameraPermissionLauncher =  registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            openImageChooser()
        } else {
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = null
        }
    }

    /**
     * Creates a new bitmap rotated by the angle with filtering, leaving the source unchanged.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Reads the EXIF orientation from the saved image. With no stream the orientation is 0, which
     * falls to the else branch and returns img unchanged; ROTATE_90 gives a copy turned by 90
     * degrees.
     */
    private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap {
        val input: InputStream? = context.contentResolver.openInputStream(selectedImage)
        val ei: ExifInterface? = input?.use { ExifInterface(it) }

        val orientation: Int = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) ?: 0

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(img, 90F)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(img, 180F)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(img, 270F)
            else -> img
        }
    }

    /**
     * Looks up the ticket in the local database; no event is sent when it is not found. The cast
     * requires marquageEventLogic to be a MarquageEventLogicImpl.
     */
    private fun sendBookingAirShipEvent(idTicket: String) {
        val ticket = ticketDetailViewModel.getTicketDatabaseById(idTicket)
        if ( ticket != null) {
            var cardType = tunnelViewModel.getCardTypeFromTicket(ticket)
            (tunnelViewModel.marquageEventLogic as MarquageEventLogicImpl).trackAirshipEvent("booking_confirmed",ticket, cardType)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showPage() {
        try {
            CPGApplication.let {
                // Remote WebView debugging is switched on only when the log level flag is 1.
                if (LogLevelHelper.logLevelFlag() == 1) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
            }

            CookieManager.getInstance().setAcceptCookie(true)
            // Third-party cookies are accepted for this WebView as well as first-party ones.
            CookieManager.getInstance().setAcceptThirdPartyCookies(activityTunnelWebview, true)
            CookieSyncManager.getInstance().sync()

            activityTunnelWebview.webChromeClient = WebViewChromeClient(this, currentContext)
            val location = MapConstants.franceCenter

            // This client replaces the one set just above and adds popup handling. When the page
            // opens a new window (multiple windows are enabled further down), it receives a fresh
            // WebView whose first navigation is sent out as an Intent instead of being displayed.
            activityTunnelWebview.webChromeClient = object : WebViewChromeClient(this@TunnelBuyTicketFragment, currentContext) {

                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message
                ): Boolean {
                    val transport = resultMsg.obj as WebView.WebViewTransport

                    val newWebView = WebView(view.context)
                    newWebView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            val url = request.url.toString()
                            try {
                                // URI_INTENT_SCHEME parses both "intent:" URIs and plain links;
                                // clearing the component and selector and adding BROWSABLE makes
                                // the Intent resolve the way a link from a browser does, not
                                // toward a named component.
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                view.context.startActivity(intent)
                                return true
                            } catch (e: Exception) {
                                val descriptionText = getString(R.string.no_app_installed)
                                ToastUtils.showToastCustomizeLayoutFail("", descriptionText, layoutInflater, requireContext(), binding.root as ViewGroup)
                                return true
                            }
                        }
                    }

                    // Passing the new WebView through the transport and sending the message is
                    // what completes the page's window.open request.
                    transport.webView = newWebView
                    resultMsg.sendToTarget()
                    return true
                }
            }

            // The tunnel client is installed only when mainActivity is available.
            mainActivity?.let { mainActivity ->
                activityTunnelWebview.webViewClient = TunnelWebViewClient(currentContext, this, this.tunnelViewModel, mainActivity, tagWebview)
            }

            activityTunnelWebview.settings.javaScriptEnabled = true
            activityTunnelWebview.settings.setSupportMultipleWindows(true)
            activityTunnelWebview.settings.domStorageEnabled = true
            activityTunnelWebview.settings.loadWithOverviewMode = true
            activityTunnelWebview.settings.useWideViewPort = true
            activityTunnelWebview.settings.userAgentString = CommonHelpers.buildUserAgent(currentContext)
            // The settings above are applied before this load, so JavaScript, DOM storage and the
            // user agent take effect for the first page.
            activityTunnelWebview.loadUrl(urlWebview)
            // Each download is treated as a PDF and offered to an external viewer; when no
            // activity handles it, the WebView loads an embedded viewer for the URL instead.
            activityTunnelWebview.setDownloadListener { url: String, _: String?, _: String?, _: String?, _: Long ->
                try {
                    val cachedFileUri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setDataAndType(cachedFileUri, "application/pdf")
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activityTunnelWebview.loadUrl("http://docs.google.com/gview?embedded=true&url=$url")
                }
            }

            // Same back-key toggle as on the root view, covering the case where the WebView has
            // focus; it consumes the back key and passes other keys on.
            activityTunnelWebview.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isDisplayQuitDialog = if(!isDisplayQuitDialog) {
                         displayQuitConfirmDialog()
                        true
                    } else {
                        false
                    }
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        } catch (ex: java.lang.Exception) {
            // A failure during setup is logged, and the WebView keeps whatever configuration was
            // applied before the exception.
            AppLogger.logger?.error("Crash Tunnel : " + CommonHelpers.concatException("error ShowPage ", "message", ex))
        }
    }

    /**
     * Lets other components, such as the web view client, close this dialog.
     */
    fun closeBuyTicketFragment() {
        dialog?.dismiss()
    }

    /**
     * Passes the challenge answer to the page's sendChalengeResponse function.
     */
    override fun onChallengeResult(result: String) {
        activityTunnelWebview.loadUrl("javascript:sendChalengeResponse('$result')")
    }

    /**
     * Removes the bridge, resets the shared flag and publishes OnRefreshUserAccount(0) on RxBus
     * before the base teardown.
     */
    override fun onDestroy() {
        activityTunnelWebview.removeJavascriptInterface(JAVASCRIPT_OBJ)
        mActiveUL = false
        RxBus.publisher.onNext(OnRefreshUserAccount(0))
        super.onDestroy()
    }

    override fun onNoMoreChallenge() {
        // An empty string tells the page that there is no challenge left to answer.
        activityTunnelWebview.loadUrl("javascript:sendChalengeResponse('')")
    }

    /**
     * Exposed to the page as the "webview" object; calls from the page arrive on a WebView
     * background thread.
     */
    inner class MyJavaScriptInterface {
        @JavascriptInterface
        fun close(message: String?) {
            // Stores the page's message, then dismisses the dialog if it is showing.
            this@TunnelBuyTicketFragment.exitMessage = message
            if (dialog !=null && dialog!!.isShowing) {
                AppLogger.logger?.debug("JavascriptInterface : close with message")
                dialog?.dismiss()
            }
        }

        @JavascriptInterface
        fun close() {
            if (dialog !=null && dialog!!.isShowing) {
                AppLogger.logger?.debug("JavascriptInterface : close")
                dialog?.dismiss()
            }
        }

        @JavascriptInterface
        fun activeUL(activeUL: String) {
            // Only the exact string "true" sets the flag; "TRUE" or "1" set it to false.
            mActiveUL = activeUL == "true"
            AppLogger.logger?.debug("JavascriptInterface : " + "WebViewFragment +++++++++++++++++++++++ mActiveUL $mActiveUL")
        }

        @JavascriptInterface
        fun addToGooglePay(idTicket: String) {
            // Switches to the main thread, because bridge calls arrive off it and the dialog must
            // be built on it; it requests the user's tickets before asking.
            GlobalScope.launch(Dispatchers.Main) {
                tunnelViewModel.getTicketsOfConnectedUser()
                displayAddToTicketDialog(idTicket)
            }
        }

        @JavascriptInterface
        fun exitMessage(message: String?) {
            AppLogger.logger?.debug("JavascriptInterface : exitMessage")
            this@TunnelBuyTicketFragment.exitMessage = message
        }

        @JavascriptInterface
        fun leftUrl(url: String) {
            // Stored for displayQuitConfirmDialog, which cancels this session when the user
            // confirms quitting.
            this@TunnelBuyTicketFragment.leftUrl = url
        }

        @JavascriptInterface
        fun refreshToken(message: String?) {
            // Only logs the call; the message is not used.
            AppLogger.logger?.debug("JavascriptInterface : WebViewFragment +++++++++++++++++++++++ refreshToken,")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         activityTunnelWebview = binding.faWebview
        // Keeps the soft keyboard hidden when the dialog opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        CPGApplication.Companion?.let {
            if (LogLevelHelper.logLevelFlag() == 1) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
        // Registered before initCookie runs, so the bridge exists for the first page load.
        activityTunnelWebview.addJavascriptInterface(MyJavaScriptInterface(), JAVASCRIPT_OBJ)
        binding.toolbarTunnel.setBackgroundColor(currentContext.getColor(R.color.black))
        binding.imageViewBackToolbartunnel.setOnClickListener {
            displayQuitConfirmDialog()
        }
        childFragManager = childFragmentManager
        arguments?.let { args ->
            urlWebview = args.getString(PARAM_URL_WEBVIEW).let { url ->
                url ?: ""
            }
            args.getString(PARAM_TAG_WEBVIEW).let { tagName ->
                tagWebview = tagName
            }
        }
        // Posting defers the cookie flush and WebView setup to a later turn of the main loop,
        // after view creation has finished.
        android.os.Handler(Looper.getMainLooper()).post {
            initCookie()
        }
        // The root must be focusable and focused to receive the back key through its key listener.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                isDisplayQuitDialog = if(!isDisplayQuitDialog) {
                    displayQuitConfirmDialog()
                    true
                } else {
                    false
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // The shared title replaces the toolbar text only when it is non-empty.
        if(title.isNotEmpty()) {
            binding.textViewTitleToolbartunnel.text=  title
        }

    }

    /**
     * Called for a page file input. Any earlier pending callback is answered with null first,
     * because only one is kept. Camera permission is requested before the chooser, since the
     * chooser offers camera capture.
     */
    override fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
        mUploadMessage?.onReceiveValue(null)
        mUploadMessage = filePathCallback
        if(ContextCompat.checkSelfPermission(currentContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            openImageChooser()
        }
    }

    /**
     * Video-capture requests wait for camera permission; requests for other resources are granted
     * as asked, all on the UI thread.
     */
    override fun onWebViewPermissionRequest(request: PermissionRequest) {
        val message = "onWebViewPermissionRequest: resources=${request.resources.joinToString()}"
        AppLogger.logger?.let { logger ->
            CommonHelpers.logWithSeparator(TAG, " : ", message, logger)
        }
        activity?.runOnUiThread {
            if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                if (ContextCompat.checkSelfPermission(currentContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    request.grant(request.resources)
                } else {
                    pendingWebViewPermissionRequest = request
                    webViewCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            } else {
                request.grant(request.resources)
            }
        }
    }

    /**
     * Grants every resource in the pending request, or denies it, then clears the request.
     */
    private val webViewCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                pendingWebViewPermissionRequest?.let { it.grant(it.resources) }
            } else {
                pendingWebViewPermissionRequest?.deny()
            }
            pendingWebViewPermissionRequest = null
        }

    /**
     * Stores the mode and position for loadWebViewWithCardNumber and registers both result
     * listeners before showing ScanFragment. Setting a listener for the same key again replaces
     * the earlier one. "requestKey" forwards a challenge answer while the fragment is alive, and
     * "scan_result" is tied to the view lifecycle.
     */
    fun openScanDialog(directMode: String?, pos: Int?) {
        this.place = pos
        this.directMode = directMode
        parentFragmentManager.setFragmentResultListener("requestKey", this) { _, bundle ->
            val result = bundle.getString("key")
            activityTunnelWebview.evaluateJavascript("sendChalengeResponse('$result')", null)
        }

        parentFragmentManager.setFragmentResultListener("scan_result", viewLifecycleOwner) { _, bundle ->
            loadWebViewWithCardNumber(bundle)
        }
        ScanFragment.newInstance(directMode).show(parentFragmentManager, ScanFragment.TAG)
    }

}
