/*
 * Shows a URL from the fragment arguments in a full-screen dialog WebView and links page
 * JavaScript to the app's login, logout, token and account flows. When token mode is on, the URL
 * is first swapped for the string that getAuthUrl emits. Page script calls MyJavaScriptInterface
 * under the name "webview", and the app answers challenges by loading javascript: URLs into the
 * page. File picks and camera use go through activity-result launchers, which are registered when
 * the fragment is constructed. The pending upload callback waits in the companion's
 * mUploadMessage, and a pending camera grant waits in pendingWebViewPermissionRequest, until a
 * launcher replies. On close the fragment publishes RxBus events and a fragment result, and
 * onDestroy removes the bridge and destroys the WebView.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import ui.slides.FeatureGate


import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.data.logic.LogoutMode
import com.galvitia.cgp.data.logic.ChallengeCallback
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.DoLogout
import com.galvitia.cgp.data.model.events.OnRefreshUserAccount
import com.galvitia.cgp.data.model.events.OnWebViewClosed
import com.galvitia.cgp.data.remote.ApiHeaders
import com.galvitia.cgp.data.remote.ApiPathConstants
import com.galvitia.cgp.databinding.FragmentStandartWebviewBinding
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import com.galvitia.cgp.utils.AppLogger
import app.util2.AppUtils
import com.galvitia.cgp.CommonHelpers
import reporting.ErrorReporter
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.TunnelViewModel
import com.galvitia.cgp.viewmodel.UniversalLinkViewModel
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.didomi.sdk.Didomi
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import net.cytenix.Pathe2.R
import org.json.JSONException
import org.json.JSONObject
import web.WebViewChromeClient
import web.WebViewListener

/**
 * Dialog fragment that, as ChallengeCallback, receives challenge answers for the page and, as
 * WebViewListener, receives file-input and permission requests from the chrome client built in
 * loadWebView.
 */
class WebViewFragment :
    BaseDialogFragment<FragmentStandartWebviewBinding>(FragmentStandartWebviewBinding::inflate),
    ChallengeCallback,
    WebViewListener {

    private var exitMessage: String? = null

    private var toolbarTitle: String? = null

    /**
     * When true, loadWebView loads the URL emitted by makeUrl instead of loading urlWebView
     * directly.
     */
    private var isAddedToken: Boolean = false

    /**
     * When true, onViewCreated hides the back arrow and makes the dialog non-cancelable, so the
     * page's own script calls must close it.
     */
    private var isNotEscapeMode: Boolean = false

    private var fragmentManager: FragmentManager? = null

    /**
     * Stays "" when the arguments are missing, and also when newInstance was given a null url,
     * because Bundle.getString with a default returns the default for a null value.
     */
    private var urlWebView: String = ""

    /**
     * May be left unset: onDismiss checks isInitialized before calling it.
     */
    lateinit var onDismissListener: () -> Unit

    /**
     * Assigned in onViewCreated; onDestroy and every bridge or challenge callback that touches it
     * need the view to have been created first.
     */
    private lateinit var webView: WebView

    /**
     * Raw string from the page's last activeUL call, kept next to the parsed boolean in
     * isActiveUL.
     */
    private var activeULS: String? = null

    /**
     * Built on first use with this fragment as the ViewModel store owner and the base class's
     * factory, so both view models live only as long as this fragment.
     */
    private val tunnelViewModel: TunnelViewModel by lazy {
        ViewModelProvider(this, factory)[TunnelViewModel::class.java]
    }

    private val mUniversalLinkViewModel: UniversalLinkViewModel by lazy {
        ViewModelProvider(this, factory)[UniversalLinkViewModel::class.java]
    }

    /**
     * Holds the WebView's camera request while the system permission prompt is open;
     * webViewCameraPermissionLauncher answers it and then clears it.
     */
    private var pendingWebViewPermissionRequest: PermissionRequest? = null

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created.
     */
    private val webViewCameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            val request = pendingWebViewPermissionRequest
            if (isGranted) {
                // On a grant, every resource the page asked for in the original request is
                // granted, not only video capture.
                request?.grant(request.resources)
            } else {
                request?.deny()
            }
            // Cleared so that a later permission result cannot answer a request that has already
            // been answered.
            pendingWebViewPermissionRequest = null
        }

    /**
     * A request is checked against the runtime CAMERA permission only when it contains
     * RESOURCE_VIDEO_CAPTURE. If the app already holds CAMERA, the WebView gets its grant at once.
     * Otherwise the request is parked and the system prompt opens. A request without video, such
     * as audio capture alone, is granted immediately with no prompt.
     */
    private fun onWebViewPermissionRequest(pendingRequest: PermissionRequest, fragment: WebViewFragment) {
        val resources = pendingRequest.resources
        if (resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            val cameraPermission = android.Manifest.permission.CAMERA
            val hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(
                fragment.currentContext, cameraPermission
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                AppLogger.logger?.debug("$TAG : Camera permission already granted, granting to WebView")
                pendingRequest.grant(resources)
            } else {
                AppLogger.logger?.debug("$TAG : Requesting camera permission from user")
                // Must be set before launch, because the launcher's callback reads this field to
                // find the request it should answer.
                fragment.pendingWebViewPermissionRequest = pendingRequest
                fragment.webViewCameraPermissionLauncher.launch(cameraPermission)
            }
        } else {
            pendingRequest.grant(resources)
        }
    }

    /**
     * Handles the image chooser result for the pending page callback and returns early when none
     * is waiting. A picked file arrives as a data URI and is passed on. A camera thumbnail arrives
     * as a Bitmap extra; it is stored in MediaStore, rotated if EXIF says so, and its URI is
     * passed on. Any other outcome sends null, which ends the page's file input with no file.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (mUploadMessage == null) return@registerForActivityResult
            val intent = result.data
            // Cancelled or failed results count as "no URI", so they fall through to the thumbnail
            // check and then to the null answer.
            val data = if (intent == null || result.resultCode != Activity.RESULT_OK) {
                null
            } else {
                intent.data
            }
            if (data == null) {
                // Some camera apps return only a thumbnail Bitmap under the "data" extra instead
                // of a content URI.
                val bitmapExtra = intent?.extras?.get("data")
                if (bitmapExtra != null) {
                    val bitmap = intent!!.extras?.get("data") as Bitmap
                    val sourceUri = getImageUri(bitmap)
                    val rotated = rotateImageIfRequired(currentContext, bitmap, sourceUri)
                    // rotateImageIfRequired returns the same instance when no turn is needed, so
                    // the entry already stored is reused; a rotated bitmap is stored as a second
                    // MediaStore entry and its URI is sent.
                    val uri = if (rotated === bitmap) sourceUri else getImageUri(rotated)
                    mUploadMessage!!.onReceiveValue(arrayOf(uri))
                } else {
                    mUploadMessage!!.onReceiveValue(null)
                }
            } else {
                mUploadMessage!!.onReceiveValue(arrayOf(data))
            }
            // Reset after every answer so that the next setFilePathCallback does not send null to
            // a callback that has already been used.
            mUploadMessage = null
        }

    /**
     * Builds a chooser for any openable image through ACTION_GET_CONTENT and offers a camera
     * capture intent as an extra first choice; the result returns through fileChooserLauncher.
     */
    private fun openFileChooser() {
        val extraIntents = ArrayList<Intent>().apply {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.resolveActivity(currentContext.packageManager)
            add(intent)
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        fileChooserLauncher.launch(Intent.createChooser(intent, "Image Chooser").apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toTypedArray())
        })
    }

    /**
     * If the chooser cannot be built or launched, a short toast is shown instead of letting the
     * exception escape.
     */
    private fun openImageChooser() {
        try {
            openFileChooser()
        } catch (e: Exception) {
            Toast.makeText(currentContext, "Cannot Open File Chooser", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Stores the bitmap in the MediaStore image collection under the title "Title" and parses the
     * returned string into the Uri of that entry.
     */
    private fun getImageUri(inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream().apply {
            inImage.compress(Bitmap.CompressFormat.JPEG, 70, this)
        }
        val path = MediaStore.Images.Media.insertImage(
            currentContext.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    /**
     * Rotates the whole bitmap about its origin through a matrix; createBitmap resizes to the
     * rotated bounds, so a 400x300 source turned by 90 comes out 300x400, and filtering smooths
     * the result.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }

    /**
     * Returns the rotated copy produced by rotateBitmap; the source bitmap is not changed.
     */
    private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
        val bytes = ByteArrayOutputStream()
        val rotatedBitmap = rotateBitmap(img, degree)
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        return rotatedBitmap
    }

    /**
     * Reads the EXIF orientation of the stored image and turns the bitmap by 90, 180 or 270
     * degrees to match. Any other tag value returns the same instance unchanged. If the stream
     * cannot be opened, the orientation becomes 0, which also leaves the image as it is. use
     * closes the stream once ExifInterface has read it.
     */
    private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap {
        val input = context.contentResolver.openInputStream(selectedImage)
        val ei = input?.use { ExifInterface(it) }
        val orientation = ei?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        ) ?: 0
        AppLogger.logger?.debug("openImageChooser : orientation  = $orientation")
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotateImage(img, 90F)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotateImage(img, 180F)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotateImage(img, 270F)
            }
            else -> {
                img
            }
        }
    }

    /**
     * Opens the chooser only when every requested permission was granted; a single denial ends the
     * flow with nothing opened.
     */
    private val multiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.all { it.value }
            if (granted) openImageChooser()
        }

    /**
     * Returns true when there is nothing to request. Otherwise it launches the request and returns
     * false, and the chooser opens later from multiplePermissionsLauncher if every permission is
     * granted.
     */
    fun permissions(listPermissionsNeeded: List<String>): Boolean {
        if (listPermissionsNeeded.isNotEmpty()) {
            multiplePermissionsLauncher.launch(listPermissionsNeeded.toTypedArray())
            return false
        }
        return true
    }

    /**
     * A denial still answers the page's pending file callback with null, so its file input does
     * not stay open.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openImageChooser()
            } else {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
            }
        }

    /**
     * Called when the page's file input asks for a file. Only one callback is kept at a time, so
     * any earlier unanswered one gets null before it is replaced. The chooser then opens at once
     * if CAMERA is held, or after cameraPermissionLauncher reports a grant.
     */
    override fun setFilePathCallback(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        mUploadMessage?.onReceiveValue(null)
        mUploadMessage = filePathCallback
        val cameraPermission = android.Manifest.permission.CAMERA
        if (androidx.core.content.ContextCompat.checkSelfPermission(currentContext, cameraPermission)
            != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(cameraPermission)
        } else {
            openImageChooser()
        }
    }

    /**
     * When hosted by ConnectionInterActivity, stores the token there and starts the login again
     * with that activity's saved email and password plus the token. In every case it publishes the
     * token under "requestKey" with key "key" and dismisses the dialog.
     */
    fun setValueReturnForScan(token: String) {
        if (activity is ConnectionInterActivity) {
            val activityConnectionInter: ConnectionInterActivity =
                activity as ConnectionInterActivity
            activityConnectionInter.challengeToken = token
            val connectionInterViewModel = activityConnectionInter.connectionInterViewModel
            val email = activityConnectionInter.email
            val password = activityConnectionInter.password
            connectionInterViewModel.launchLoginProcess(
                email,
                password,
                token,
                activityConnectionInter,
                activityConnectionInter.supportFragmentManager
            )
            AppLogger.logger?.debug(
                "CPGChallengeLogic : ******************************************* onActivityResult challengeToken = " + activityConnectionInter.challengeToken
            )
        }
        setFragmentResult("requestKey", bundleOf("key" to token))
        dismiss()
    }

    /**
     * Publishes a forced re-login on RxBus and closes the dialog; the logout itself is left to
     * whatever listens for DoLogout.
     */
    fun handleReLogin() {
        AppLogger.logger?.debug("relogin : handleReLogin")
        RxBus.publisher.onNext(DoLogout(LogoutMode.FORCE_RE_LOGIN))
        dismiss()
    }

    /**
     * Announces the close before teardown. It removes the "webview" bridge and resets isActiveUL
     * before destroying the WebView, so no page script can reach the fragment afterwards.
     */
    override fun onDestroy() {
        RxBus.publisher.onNext(OnWebViewClosed())
        webView.removeJavascriptInterface("webview")
        isActiveUL = false
        webView.destroy()

        super.onDestroy()
    }

    companion object {
        val TAG: String = WebViewFragment::class.java.simpleName

        const val YOUTUBE_AUTOPLAY_PARAM_URL = "?autoplay=1"

        const val RESULT_KEY_WEBVIEW = "webview_dismiss"

        /**
         * Kept in the companion, so one pending upload callback is shared by every instance of
         * this fragment.
         */
        var mUploadMessage: ValueCallback<Array<Uri>>? = null

        /**
         * Argument keys written by newInstance and read back in onViewCreated.
         */
        val PARAM_URL = "param-url"
        val PARAM_ADD_TOKEN = "param-addtoken"
        val PARAM_TOOLBAR_TITLE = "param-toolbar-title"
        val PARAM_NOT_ESCAPE_MODE = "param-no-escape-mode"

        /**
         * new instance alloc to open the view
         */
        fun newInstance(
            url: String?,
            addToken: Boolean,
            toolbarTitle: String,
            isNotEscape: Boolean = false,
        ): WebViewFragment {
            // Both flags are always written, so onViewCreated's false defaults apply only when the
            // arguments are absent.
            val bundle = Bundle().apply {
                putString(PARAM_URL, url)
                putBoolean(PARAM_ADD_TOKEN, addToken)
                putString(PARAM_TOOLBAR_TITLE, toolbarTitle)
                putBoolean(PARAM_NOT_ESCAPE_MODE, isNotEscape)
            }
            return WebViewFragment().apply { arguments = bundle }
        }

        /**
         * Starts as null until the page calls activeUL, then becomes true only for the exact
         * string "true", and is set to false in onDestroy.
         */
        var isActiveUL: Boolean? = null
    }

    /**
     * Object exposed to page script as window.webview. Annotated methods are called from the
     * WebView's bridge thread, not the main thread. getUserAccount has no annotation, so only
     * close() can reach it.
     */
    inner class MyJavaScriptInterface {

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        fun close(message: String?) {
            AppLogger.logger?.error("sdfsdfsdfsdfsdfsd : JavascriptInterface")
            AppLogger.logger?.debug(
                "JavascriptInterface : WebViewFragment +++++++++++++++++++++++ close, message = $message"
            )

            exitMessage = message
            if (dialog != null && getDialog()!!.isShowing) {
                dialog?.dismiss()
            }
        }

        @JavascriptInterface
        fun close() {
            AppLogger.logger?.error("sdfsdfsdfsdfsdfsd : JavascriptInterface")
            if (dialog != null && getDialog()!!.isShowing) {
                getUserAccount()
            }
        }

        @JavascriptInterface
        @Suppress("unused")
        fun activeUL(activeUL: String) {
            // Example: "true" gives true, while "TRUE", "1" or "" give false.
            isActiveUL = activeUL == "true"

            AppLogger.logger?.debug(
                "JavascriptInterface : WebViewFragment +++++++++++++++++++++++ activeUL"
            )
            activeULS = activeUL
        }

        @SuppressLint("CheckResult")
        fun getUserAccount() {
            val disposable: Disposable = tunnelViewModel.accountLogic.loadCGPUser().performOnBackOutOnMain(tunnelViewModel.schedulerProvider)
                .subscribe(
                    { item: UserAccount? ->
                        AppLogger.logger?.debug("$tagClassName : User Account Fetched with success!!")
                        RxBus.publisher.onNext(OnRefreshUserAccount(0))
                        dialog?.dismiss()
                    }
                ) { throwable: Throwable? ->
                    AppLogger.logger?.error("$tagClassName : User Account fetch failed: ${throwable?.message}")
                    dialog?.dismiss()
                }
            tunnelViewModel.compositeDisposable.add(disposable)
        }

        @JavascriptInterface
        fun refreshToken() {
            AppLogger.logger?.debug(
                "JavascriptInterface : WebViewFragment +++++++++++++++++++++++ refreshToken"
            )
            val userLogic = tunnelViewModel.getCPGUserConnectionLogic()
            val refreshToken = userLogic.loadJwtToken()?.refresh_token ?: ""
            AppLogger.logger?.debug(
                "${userLogic.tag} : refresh_token ${if (refreshToken.isEmpty()) "" else "***"}"
            )
            if (refreshToken.isEmpty()) {
                AppLogger.logger?.error("${userLogic.tag} : newNo: missing refresh_token, triggering logout")
                RxBus.publisher.onNext(
                    DoLogout(LogoutMode.REFRESH_JWT)
                )
                JwtToken()
                return
            }
            // The "{language}" placeholder is matched without regard to case, so
            // ".../{LANGUAGE}/refresh" with current language "fr" becomes ".../fr/refresh".
            val url = ApiPathConstants.refreshTokenUrl.replace("{language}", AppBaseActivity.currentLanguage, ignoreCase = true)
            val anRequestBuilder = Rx2AndroidNetworking.post(url)
                .addHeaders(ApiHeaders.userAgentKey, CommonHelpers.buildUserAgent(userLogic.context))
                .addHeaders(ApiHeaders.extraHeaderName, ApiHeaders.extraHeaderValue)
                .addHeaders(ApiHeaders.defaultHeaders)
            val refreshBody = JSONObject()
            try {
                refreshBody.put("refreshCode", refreshToken)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val request = anRequestBuilder
                .addJSONObjectBody(refreshBody)
                .setOkHttpClient(userLogic.createOkHttpClient(true))
                .setContentType(ApiHeaders.jsonContentType)
            // The request runs on the io scheduler and saveJwtToken runs on computation;
            // blockingGet waits on the calling bridge thread for either outcome.
            val refreshedToken = request.build()
                .getObjectObservable(JwtToken::class.java)
                .singleOrError()
                .subscribeOn(userLogic.schedulerProvider.io())
                .observeOn(Schedulers.computation())
                .doOnError { throwable -> throwable.printStackTrace() }
                .map { token -> userLogic.saveJwtToken(token) }
                .onErrorReturn { throwable -> userLogic.onRefreshTokenError(throwable) }
                .blockingGet()
        }

        @JavascriptInterface
        fun sendLogoutAccount() {
            tunnelViewModel.logout(currentContext)
            dialog?.dismiss()
        }

        @JavascriptInterface
        fun sendRefreshLoginAccount() {
            tunnelViewModel.logout(currentContext)
        }

        @JavascriptInterface
        fun sendConfirmationForDeletingAccount() {
            AppLogger.logger?.debug(
                "JavascriptInterface : WebViewFragment +++++++++++++++++++++++ sendConfirmationForDeletingAccount"
            )
            RxBus.publisher.onNext(
                DoLogout(LogoutMode.DELETED_ACCOUNT)
            )
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Arguments are copied into fields before loadWebView runs, because it reads urlWebView and
     * isAddedToken.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = binding.tunnelWebview
        binding.toolbarTunnel.setBackgroundColor(currentContext.getColor(R.color.black))
        binding.imageViewBackToolbartunnel.setOnClickListener {
            dialog?.dismiss()
        }

        fragmentManager = childFragmentManager
        arguments?.let {
            urlWebView = it.getString(PARAM_URL, "")
            isAddedToken = it.getBoolean(PARAM_ADD_TOKEN, false)
            toolbarTitle = it.getString(PARAM_TOOLBAR_TITLE, "")
            isNotEscapeMode = it.getBoolean(PARAM_NOT_ESCAPE_MODE, false)
        }

        if (isNotEscapeMode) {
            binding.imageViewBackToolbartunnel.isVisible = false
            dialog?.setCancelable(false)
        }
        toolbarTitle?.let { binding.textViewTitleToolbartunnel.text = it }
        loadWebView()
    }

    /**
     * Sets up the chrome and page clients, settings, JS bridge, consent script and download
     * handling, then loads the page, either directly or through the token-mode Single.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadWebView() {
        webView.setWebChromeClient(WebViewChromeClient(this, currentContext))
        val franceCenter = MapConstants.franceCenter
        // Replaces the chrome client set just above. Popups the page opens get a fresh WebView
        // that is not added to this layout, and every navigation in that WebView is handed to
        // another app through an intent.
        webView.webChromeClient = object : WebViewChromeClient(
            this@WebViewFragment,
            currentContext
        ) {
            @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message,
            ): Boolean {
                // Giving the new WebView to the transport and sending the message completes the
                // popup handshake; returning true tells the WebView that a window was created.
                val transport = resultMsg.obj as WebView.WebViewTransport
                val webView = WebView(view.context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest,
                        ): Boolean {
                            val url = request.url.toString()
                            AppLogger.logger?.debug(
                                "WebViewsxsFragment : shouldOverrideUrlLoading ; url = $url"
                            )
                            // Failures in parsing or in starting an activity show the "no app
                            // installed" toast and still return true, so the popup never loads the
                            // URL itself.
                            return try {
                                // Utilisez la méthode parseUri pour convertir l'URL en un objet Intent
                                val intent: Intent =
                                    Intent.parseUri(
                                        url,
                                        Intent.URI_INTENT_SCHEME
                                    )
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                // Si l'URL a été traitée par une application tierce sur le terminal,
                                // ouvrez-la dans l'application tierce en utilisant startActivity
                                view.context.startActivity(intent)
                                return true

                            } catch (e: Exception) {
                                ToastUtils.showToastCustomizeLayoutFail(
                                    "",
                                    this@WebViewFragment.getString(R.string.no_app_installed),
                                    this@WebViewFragment.layoutInflater,
                                    this@WebViewFragment.requireContext(),
                                    this@WebViewFragment.binding.root as ViewGroup
                                )
                                true
                            }
                        }
                    }
                }
                transport.webView = webView
                resultMsg.sendToTarget()
                return true
            }
        }

        // http and https links stay in this WebView by returning false. Any other scheme is turned
        // into an intent for an external app; for example, a plain mailto: link becomes an
        // ACTION_VIEW intent with that URI.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // The url to be loaded
                val url = request.url.toString()
                val scheme = request.url.scheme
                AppLogger.logger?.debug(
                    "WebViewsxsFragment : Num 2 ;; shouldOverrideUrlLoading ; url = $url"
                )
                if (scheme == "http" || scheme == "https") {
                    return false
                }
                return try {
                    // Use the parseUri method to convert the URL to an Intent object
                    val intent =
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // Adding BROWSABLE and clearing the component and selector leaves the system
                    // to pick any activity that accepts browsable intents for that data, rather
                    // than one named in the URL.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    // If the URL has been handled by a third-party application,
                    // start the third-party app with the specified intent
                    view.context.startActivity(
                        intent
                    )
                    true
                } catch (e: Exception) {
                    AppLogger.logger?.error(
                        "sdfsdfsdds : Erreur Intent pour URL : $url" // Log de l'erreur
                    )
                    // Handle any errors that occur during the parsing of the intent
                    ToastUtils.showToastCustomizeLayoutFail(
                        "",
                        getString(R.string.no_app_installed),
                        layoutInflater,
                        requireContext(),
                        binding.root as ViewGroup
                    )
                    // Returning true even on failure stops the WebView from trying to load a
                    // scheme it cannot display.
                    true
                }
            }
        }

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = true
        // Pages receive the same user agent that the app's API requests send.
        webView.settings.userAgentString = CommonHelpers.buildUserAgent(currentContext)
        // Lets page media start playing without a tap first.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // The name "webview" must match the one removed in onDestroy.
        webView.addJavascriptInterface(MyJavaScriptInterface(), "webview")
        // The consent script is injected only after the consent SDK reports that it is ready.
        Didomi.getInstance().onReady {
            injectDidomiScript()
        }
        // ajout du debug de la webView android
        if (CPGApplication.buildEnvironment == 1) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Set download listener for the WebView
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            openDocumentOrViewer(url, userAgent, contentDisposition, mimeType, contentLength)
        }
        // In token mode, nothing loads until makeUrl emits. The emitted URL loads on the main
        // thread, and an error is only reported under "showPage", leaving the WebView blank.
        if (isAddedToken) {
            tunnelViewModel.compositeDisposable.add(
                makeUrl(this.urlWebView).performOnBackOutOnMain(tunnelViewModel.schedulerProvider)
                    .subscribe(
                        { urls -> handleUrlResult(urls) },
                        { throwable: Throwable -> onDidomiScriptError(throwable) }
                    )
            )
        } else {
            webView.loadUrl(this.urlWebView)
        }
    }

    private fun makeUrl(url: String): Single<String> =
        tunnelViewModel.mAccountLogic.getAuthUrl(url)

    private fun handleUrlResult(s: String) {
        webView.loadUrl(s.toString())
    }

    private fun onDidomiScriptError(throwable: Throwable) {
        ErrorReporter.report("showPage", throwable)
    }

    private fun injectDidomiScript() {
        val js = Didomi.getInstance().getJavaScriptForWebView()
        webView.evaluateJavascript(js) { s: String ->
            onDidomiScriptResult(
                s
            )
        }
    }

    private fun onDidomiScriptResult(s: String) {
        AppLogger.logger?.debug("didomi : WebViewFragment evaluateJavascript s = $s")
    }

    /**
     * Hands a download to an external viewer, using application/pdf when the mime type is blank,
     * so "" becomes "application/pdf". If no app can open it, the URL loads inside this WebView
     * through a hosted document viewer.
     */
    private fun openDocumentOrViewer(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Utilisation de l'URL de la ressource en tant que URI
            val uri = Uri.parse(url)
            intent.setDataAndType(uri, mimeType.ifBlank { "application/pdf" })
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Fallback au Google Docs Viewer en cas d'absence d'application compatible
            webView.loadUrl("http://docs.google.com/gview?embedded=true&url=$url")
        }
    }
    /**
     * Runs the optional listener, then publishes an empty result under RESULT_KEY_WEBVIEW for any
     * fragment listening for the close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this::onDismissListener.isInitialized) onDismissListener.invoke()
        setFragmentResult(RESULT_KEY_WEBVIEW, Bundle.EMPTY)
    }

    // Fonction appelée pour mettre à jour dynamiquement la réponse du challenge
    override fun onChallengeResult(result: String) {
        // Quote the value as a JS string literal so it cannot break out of the call
        webView.loadUrl("javascript:sendChalengeResponse(${JSONObject.quote(result)})")
    }

    /**
     * Sends the empty string literal through the same page function that onChallengeResult uses,
     * so the page can tell the two cases apart.
     */
    override fun onNoMoreChallenge() {
        // informer le portail qu'on a plus de challenge
        webView.loadUrl("javascript:sendChalengeResponse('')")
    }

    /**
     * The request is handled on the UI thread, where the permission launcher can be started. If no
     * activity is attached, nothing runs and the request is neither granted nor denied.
     */
    override fun onWebViewPermissionRequest(request: PermissionRequest) {
        AppLogger.logger?.debug("$TAG : onWebViewPermissionRequest: resources=${request.resources.joinToString()}")
        activity?.runOnUiThread {
            onWebViewPermissionRequest(request, this@WebViewFragment)
        }
    }
}
