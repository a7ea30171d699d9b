/*
 * Shows web pages in a WebView and routes the app's own links. The page comes from the deep-link
 * data or from an encoded "url" extra. For a signed-in user, loadUrl first fetches a login token
 * and adds it to the URL. The WebViewClient sends custom-scheme links to handleURI, starts intent:
 * links as browsable intents, opens other schemes in system apps and lets the WebView load only
 * http, https and schemeless URLs. Three result launchers bring back file picks, the logout result
 * and the login result. currentUrl (set when a page starts) and completed (set by page JavaScript)
 * decide whether back asks to cancel a purchase.
 */
package net.cytenix.Pathe2.detail.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.images.LoginTokenService
import net.cytenix.Pathe2.images.NetworkService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.util.UrlHelper
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.math.BigInteger
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import javax.inject.Inject
import net.cytenix.Pathe2.util.UrlUtils
import net.cytenix.Pathe2.data.api.PatheApi
import databinding.FragmentWebBinding
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.base.BaseActivity2
import net.cytenix.Pathe2.data.entity.LoginTokenResponse
import timber.log.Timber
import com.google.gson.Gson

class WebActivity : BaseActivity2<FragmentWebBinding>() {
    
    @Inject
    internal lateinit var networkService: NetworkService
    
    @Inject
    internal lateinit var loginTokenService: LoginTokenService
    
    @Inject
    internal lateinit var transactionService: TransactionService
    
    @Inject
    internal lateinit var cinemaService: CinemaService
    
    @Inject
    internal lateinit var ticketApiClient: PatheApi
    
    /**
     * Starts the intent built by logout(). The result is only printed to standard output, so no
     * session state changes here.
     */
    private val logoutResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            System.out.print(result.toString())
        }
    
    /**
     * Gives the picked file to whichever callback is waiting. uploadMessage comes from
     * onShowFileChooser and mUploadMessage from openFileChooser. Each callback is cleared after it
     * answers, so the next chooser starts fresh.
     */
    private val uploadFileResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            val intent = if (result != null && result.resultCode == Activity.RESULT_OK) result.data else null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                } else if (result.resultCode == Activity.RESULT_OK) {
                    // parseResult turns the returned intent into the Uri array the page waits for.
                    uploadMessage?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            result.resultCode,
                            result.data
                        )
                    )
                    uploadMessage = null
                }
            } else {
                mUploadMessage?.onReceiveValue(intent?.data)
            }
            // Cleared on both branches, including the one that never uses it.
            mUploadMessage = null
        }
    
    /**
     * Handles the login activity started by startAuthorizationFlow. The response and the exception
     * are each read from the returned intent. A result with no intent leaves both null.
     */
    private val authorizationResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            val authResponse = result.data?.let { AuthorizationResponse.fromIntent(it) }
            val error = result.data?.let { AuthorizationException.fromIntent(it) }
            
            // Update the AuthState
            if (authResponse != null || error != null) {
                // The auth state records both outcomes before login completes.
                sessionService.authState().update(authResponse, error)
            }
            
            if (authResponse != null) {
                Timber.i("User has logged in, processing response now")
                sessionService.completeLogin(authResponse)
                    .subscribeBy(
                        onComplete = {
                            Timber.i("Logged in")
                            
                            val continueUrl = authResponse.request.additionalParameters["continueUrl"]
                            
                            if (continueUrl != null) {
                                val encodedContinueUrl = URLEncoder.encode(continueUrl, "utf-8")
                                loadUrl("https://" + networkService.host() + continueUrl + "/logon?continueUrl=" + encodedContinueUrl)
                            }
                        },
                        onError = {
                            if (!isFinishing) {
                                AlertDialog.Builder(this)
                                    .setTitle(R.string.account_error_logging_in_title)
                                    .setMessage(R.string.account_error_logging_in_message)
                                    .show()
                            }
                        }
                    )
            } else if (error != null) {
                Timber.w(error, "An authorization exception has happened!")
                setLoading(false)
                // The test is a substring match on the description. A null description counts as
                // not cancelled, so the dialog still shows.
                if (error.errorDescription?.contains("User cancelled flow") != true && !isFinishing) {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.account_error_logging_in_title)
                        .setMessage(R.string.account_error_logging_in_message)
                        .show()
                }
            } else {
                // No response and no error: only the loading overlay is hidden.
                setLoading(false)
            }
        }
    
    /**
     * The pending array callback. At most one is kept; onShowFileChooser answers an older one with
     * null before replacing it.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Updated by onPageStarted. onBackPressed reads it to tell whether a ticket shop page is open.
     */
    private var currentUrl: String? = null
    
    /**
     * Set from the page through sendPushNotification. When true, back skips the cancel-purchase
     * dialog.
     */
    private var completed = false
    /**
     * Holds the dialog built last, either the token-failure dialog or the cancel-purchase dialog.
     */
    private var loggedOutDialog: AlertDialog? = null
    
    /**
     * Sent with every load, so each page is fetched fresh and not taken from a cache.
     */
    val noCacheHeaders: HashMap<String, String> = hashMapOf("Pragma" to "no-cache", "Cache-Control" to "no-cache")
    
    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        
        // A running instance handles new links the same way as in onCreate. A null data Uri is
        // ignored.
        handleURI(intent?.data)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        window.statusBarColor = ContextCompat.getColor(this, R.color.orange)
        
        setupToolbar()
        // Runs before injection, so it can use only the binding and platform singletons.
        setupWebView()
        
        val extras = intent.extras
        
        if (extras != null && extras.containsKey("title")) {
            binding.titleText.text = intent.getStringExtra("title")
        }
        
        // Must come before handleURI and loadUrl, which both read injected services.
        BiosApplication.fromContext(this).biosComponent.inject(this)
        
        // Deep-link data wins over the url extra. With neither, the screen closes.
        if (intent.data != null) {
            handleURI(intent.data)
        } else if (extras != null && extras.containsKey("url")) {
            // start() stores the URL encoded. If decoding yields null, the screen closes.
            val url = UrlHelper.decode(intent.getStringExtra("url"))
            
            if (url != null) {
                loadUrl(url)
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
    
    override fun onPause() {
        val webView = binding.webView
        webView.onPause()
        // pauseTimers is process-wide: it halts JavaScript timers for every WebView, not just this
        // one.
        webView.pauseTimers()
        super.onPause()
    }
    
    protected override fun onResume() {
        super.onResume()
        
        val webView = binding.webView
        // Mirrors onPause in reverse order, after super.
        webView.resumeTimers()
        webView.onResume()
    }
    
    /**
     * Checks scheme and host in order; the first match wins. A Uri that matches no branch is
     * ignored.
     */
    private fun handleURI(uri: Uri?) {
        if (uri == null) return
        
        if (uri.scheme == "nl.pathe.browser" && uri.host == "dismiss") {
            finish()
        } else if (uri.scheme == "nl.pathe.browser" && uri.host == "wv") {
            val newUrl = URI("https", uri.userInfo, networkService.host(), uri.port, uri.path, uri.query, uri.fragment).toString()
            loadUrl(newUrl)
        } else if (uri.scheme == "nl.pathe" && uri.host == "login") {
            // Nothing happens without a path. Missing provider, context or intention parameters
            // are passed on as null.
            uri.path?.let { startAuthorizationFlow(it, uri.getQueryParameter("provider"), uri.getQueryParameter("context"), uri.getQueryParameter("intention")) }
        } else if (uri.scheme == "nl.pathe" && uri.host == "logout") {
            uri.path?.let { logout(it) }
        } else if (uri.scheme == sessionService.appScheme() && uri.host == "logout-ticketflow") {
            finishLogout()
            
            uri.getQueryParameter("state")?.let {
                loadUrl("https://" + networkService.host() + it + "/logout")
            }
        } else if (uri.scheme == "nl.pathe") {
            finish()
            
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }
    
    /**
     * Clears user, transactions, session and cinemas, and empties the favourite cinemas. Both the
     * ticket-flow logout and a failed token fetch call it.
     */
    private fun finishLogout() {
        userService.clearUser()
        transactionService.clearTransactions()
        sessionService.logout()
        cinemaService.clearCinemas()
        cinemaService.setFavoriteCinemas(emptyList())
    }
    
    /**
     * A null URL is logged and ignored. When signed out, the URL loads unchanged. When signed in,
     * loading waits until the token fetch completes.
     */
    internal fun loadUrl(url: String?) {
        if (url == null) {
            Timber.e("Url is null")
            return
        }
        
        // Logged-in users get a login token added to the URL
        if (!sessionService.isLoggedIn()) {
            binding.webView.loadUrl(url, noCacheHeaders)
        } else {
            loginTokenService.fetchLoginToken()
                .subscribe(
                    { tokenResponse: LoginTokenResponse ->
                        tokenResponse.token?.let { token ->
                            if (url.contains("account/") || url.contains("connections/")) {
                                val params = HashMap<String, String>()
                                params["returnUrl"] = sessionService.appScheme() + "://dismiss"
                                val returnUrl = UrlUtils.appendParams(url, params)
                                
                                val accountUrl = sessionService.getBaseUrl() + "account/login-by-token"
                                val accountParams = HashMap<String, String>()
                                accountParams["LoginToken"] = token
                                accountParams["returnUrl"] = returnUrl
                                val newUrl = UrlUtils.appendParams(accountUrl, accountParams)
                                
                                binding.webView.loadUrl(newUrl, noCacheHeaders)
                            } else {
                                val params = HashMap<String, String>()
                                params["LoginToken"] = token
                                // Other pages only get a LoginToken parameter added.
                                val newUrl = UrlUtils.appendParams(url, params)
                                binding.webView.loadUrl(newUrl, noCacheHeaders)
                            }
                        }
                    },
                    { error: Throwable ->
                        Timber.e(error, "Error while fetching login token")
                        // A failed fetch signs the user out locally and loads no page. The dialog
                        // button closes the screen.
                        finishLogout()
                        loggedOutDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.error_failed_token_fallback_title)
                            .setMessage(R.string.error_failed_token_fallback_message)
                            .setPositiveButton(R.string.error_failed_token_fallback_close) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                            .create()
                        loggedOutDialog?.show()
                    }
                )
        }
    }
    
    private fun logout(context: String) {
        val logoutIntent = sessionService.logoutIntent(context)
        
        try {
            logoutResultLauncher.launch(logoutIntent)
        } catch (e: ActivityNotFoundException) {
            // Without an activity to handle the logout intent, the user sees only a short toast.
            Toast.makeText(this, R.string.no_browser_installed, Toast.LENGTH_SHORT).show()
        }
    }
    
    private fun openUriWithSystem(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as no app for the scheme, is only logged.
            Timber.e(e)
        }
    }
    
    override fun setLoading(loading: Boolean) {
        if (loading) {
            // Running fades are cancelled first, so a quick change of state does not leave a
            // half-finished fade. Both views then cross-fade over 500 ms.
            binding.loadingView.animate().cancel()
            binding.webView.animate().cancel()
            
            binding.loadingView.animate().alpha(1.0f).setDuration(500).start()
            binding.webView.animate().alpha(0.0f).setDuration(500).start()
        } else {
            binding.loadingView.animate().cancel()
            binding.webView.animate().cancel()
            
            binding.loadingView.animate().alpha(0.0f).setDuration(500).start()
            binding.webView.animate().alpha(1.0f).setDuration(500).start()
        }
    }
    
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back)
        }
        
        // The toolbar arrow goes through onBackPressed, so it gets the same cancel-purchase check
        // as the back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Each create wipes web storage, cookies, cache, form data, history and SSL choices, so no
        // web session carries over. A signed-in state reaches the page only through the token that
        // loadUrl adds.
        WebStorage.getInstance().deleteAllData()
        
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        
        binding.webView.settings.userAgentString += " Filmhall/4.31.0 (ANDROID)"
        
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.clearSslPreferences()
        
        binding.webView.settings.setGeolocationEnabled(false)
        
        // Page JavaScript sees WebViewInterface as AndroidInterface. Only methods marked
        // @JavascriptInterface are callable.
        binding.webView.addJavascriptInterface(WebViewInterface(), "AndroidInterface")
        
        // Keep geolocation and local content/file access switched off
        binding.webView.settings.setGeolocationEnabled(false)
        binding.webView.settings.setAllowContentAccess(false)
        binding.webView.settings.setAllowFileAccess(false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // The String overload serves older platforms. Both overloads share overrideUrlLoading.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                
                return overrideUrlLoading(uri)
            }
            
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                
                return overrideUrlLoading(uri)
            }
            
            // Returns false only for http, https or schemeless URLs, which the WebView then loads.
            // Every other case returns true because the app has handled the URL itself.
            private fun overrideUrlLoading(uri: Uri): Boolean {
                if (uri.scheme == "nl.pathe.browser" || uri.scheme == "nl.pathe") {
                    handleURI(uri)
                } else if (uri.scheme == "intent") {
                    val intent = try {
                        // A parse failure leaves the intent null, and the raw Uri then goes to the
                        // system.
                        Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    } catch (exception: URISyntaxException) {
                        Timber.e(exception, "Parsing uri intent failed")
                        null
                    }
                    
                    if (intent != null) {
                        // The browsable category plus cleared component and selector means only
                        // activities that accept browsable links can match the intent implicitly.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        
                        try {
                            startActivity(intent)
                        } catch (exception: Exception) {
                            Timber.e(exception, "Start activity with uri intent failed")
                            // If no activity starts, the intent's browser_fallback_url extra is
                            // opened instead. Without that extra, nothing happens.
                            val fallbackUrl = intent.getStringExtra(KEY_BROWSER_FALLBACK_URL)
                            
                            if (fallbackUrl != null) {
                                val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl))
                                startActivity(fallbackIntent)
                            }
                        }
                    } else {
                        openUriWithSystem(uri)
                    }
                } else if (uri.host == "checkoutshopper-live.adyen.com" && uri.path?.contains("checkoutPaymentRedirect") == true) {
                    // Open Adyen payment redirects in a custom tab.
                    CustomTabsActivity.start(this@WebActivity, uri.toString())
                    // The payment redirect opens in CustomTabsActivity and this screen closes.
                    finish()
                } else if (uri.scheme == null || uri.scheme == "http" || uri.scheme == "https") {
                    // Let the WebView load web URLs itself
                    setLoading(true)
                    // The overlay shows at once, and the WebView loads the page.
                    return false
                } else if (uri.scheme == null || uri.scheme == "webcal") {
                    val builder = Uri.parse(uri.toString()).buildUpon()
                    builder.scheme("https")
                    openUriWithSystem(builder.build())
                } else {
                    openUriWithSystem(uri)
                }
                
                return true
            }
            
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Recorded before loading starts, so back reflects the page being loaded.
                currentUrl = url
                
                setLoading(true)
                
                super.onPageStarted(view, url, favicon)
            }
            
            override fun onPageFinished(view: WebView, url: String) {
                // Hides the overlay that onPageStarted or overrideUrlLoading showed.
                setLoading(false)
                super.onPageFinished(view, url)
            }
        }
        
        binding.webView.webChromeClient = object : WebChromeClient() {
            
            // The WebView waits for an answer on each callback, so an older pending one gets null
            // first. The page's accept types are ignored and any type is offered. Returning true
            // promises a later answer; if no picker exists, the callback is dropped and false is
            // returned.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                
                uploadMessage = filePathCallback
                
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                try {
                    uploadFileResultLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    uploadMessage = null
                    Toast.makeText(this@WebActivity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                    return false
                }
                
                return true
            }
            
            // Single-Uri variant that picks only images through a system chooser. Its result
            // reaches mUploadMessage.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                mUploadMessage = uploadMsg
                
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                
                try {
                    uploadFileResultLauncher.launch(Intent.createChooser(intent, "File Chooser"))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@WebActivity, R.string.no_browser_installed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    
    /**
     * Each failure gets its own dialog: no authorization request, no browser to run the flow, or a
     * security error shown by title only.
     */
    private fun startAuthorizationFlow(path: String, provider: String?, context: String?, intention: String?) {
        try {
            val authIntent = sessionService.authorizationIntent(this, false, path, provider, context, intention)
            
            if (authIntent != null) {
                authorizationResultLauncher.launch(authIntent)
            } else {
                AlertDialog.Builder(this)
                    .setTitle(R.string.account_no_authorization_request_title)
                    .setMessage(R.string.account_no_authorization_request_message)
                    .setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        } catch (exception: ActivityNotFoundException) {
            AlertDialog.Builder(this)
                .setTitle(R.string.session_error_no_browser_title)
                .setMessage(R.string.session_error_no_browser_message)
                .setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        } catch (exception: SecurityException) {
            AlertDialog.Builder(this)
                .setTitle(R.string.security_error)
                .setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
    
    override fun onBackPressed() {
        var hasHandledBack = false
        
        // A null URL counts as outside the ticket shop.
        val isInTicketShop = currentUrl?.isTicketShopUrl() ?: false
        val shouldShowBackDialog = isInTicketShop && !completed
        
        // A URL with "ticketshop" but no "ticketshop/" gives one piece, so back proceeds normally.
        if (shouldShowBackDialog && currentUrl != null) {
            val splitTicketShopId = currentUrl!!.split("ticketshop/")
            
            if (splitTicketShopId.size > 1) {
                val stuffThatAllowsOthersToCheckTheShowTime = splitTicketShopId.last()
                val splitDateTimeAndCinemaId = stuffThatAllowsOthersToCheckTheShowTime.split("#")
                val transactionId = splitDateTimeAndCinemaId[0]
                
                loggedOutDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.cancel_purchase_title)
                    .setMessage(R.string.cancel_purchase_message)
                    .setPositiveButton(R.string.yes_cancel) { _, _ ->
                        if (!sessionService.isLoggedIn()) {
                            // A guest has no session, so the page's access token is read through
                            // JavaScript. The callback gets the expression's result as JSON text.
                            binding.webView.evaluateJavascript("globalHostSettings.accessToken") { token ->
                                transactionService.cancelTransaction(token, BigInteger(transactionId))
                            }
                        } else {
                            transactionService.cancelTransaction(BigInteger(transactionId))
                        }
                        
                        // Back proceeds right after cancellation starts and does not wait for it
                        // to finish.
                        super.onBackPressed()
                    }
                    .setNegativeButton(R.string.no) { _, _ -> loggedOutDialog?.dismiss() }
                    .create()
                
                loggedOutDialog?.show()
                hasHandledBack = true
            }
        }
        
        // Used when no dialog was shown: the page is not in the ticket shop, the purchase is
        // completed, or no id part was found.
        if (!hasHandledBack) {
            super.onBackPressed()
        }
    }
    
    override fun getLayout(): Int {
        // Layout that BaseActivity2 inflates for the binding.
        return R.layout.fragment_web
    }
    
    /**
     * The WebView calls these methods on its own thread, not the main thread.
     */
    inner class WebViewInterface {
        @Suppress("unused")
        @JavascriptInterface
        fun sendPushNotification(appPushNotificationMessage: String) {
            // The message is parsed as JSON, and only its success flag is kept.
            val responseObject = Gson().fromJson(appPushNotificationMessage, ResponseObject::class.java)
            completed = responseObject.success
        }
    }
    
    companion object {
        /**
         * Name of the extra in parsed intent: links that holds the page to open when no app
         * handles the link.
         */
        private const val KEY_BROWSER_FALLBACK_URL = "browser_fallback_url"
        
        @JvmOverloads
        fun start(activity: Activity, url: String, title: String? = null) {
            
            // CookieManager.getInstance() throws when the device has no usable WebView. The screen
            // opens only if that call succeeds; otherwise a dialog explains.
            runCatching { CookieManager.getInstance() }
                .onSuccess {
                    val intent = Intent(activity, WebActivity::class.java)
                    // Encoded here and decoded in onCreate.
                    intent.putExtra("url", UrlHelper.encode(url))
                    title?.let { intent.putExtra("title", it) }
                    activity.startActivity(intent)
                }
                .onFailure {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.error_no_webview_title)
                        .setMessage(R.string.error_no_webview_message)
                        .setPositiveButton(R.string.error_no_webview_positive_button) { _: DialogInterface, _: Int -> }
                        .show()
                }
        }
    }
}


/**
 * Yields null for a null receiver, so callers handle three outcomes. The match is case-sensitive.
 */
internal fun String?.isTicketShopUrl(): Boolean? = this?.contains("ticketshop")
