/*
 * Intercepts navigation in the ticket-purchase WebView hosted by a dialog fragment, and injects
 * Didomi's JavaScript into each finished page once that SDK is ready. shouldOverrideUrlLoading
 * checks URLs in a fixed order. First, when the fragment's mActiveUL flag is set, profile or home
 * paths route to MainActivity. Next, RedirectModule gets a say. After that, non-tunnel URLs are
 * opened, loaded or launched as intents. Finally, tunnel-scheme URLs are dispatched by prefix to
 * private handlers. Several handlers cast the shared dialogFragment to TunnelBuyTicketFragment and
 * do nothing when that cast fails.
 */
package com.galvitia.cgp.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment

import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.events.OnRefreshPrepaidsEvent
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.fragment.TunnelBuyTicketFragment
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.RedirectModule
import com.galvitia.cgp.utils.ToastUtils
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.viewmodel.TunnelViewModel

import io.didomi.sdk.Didomi

import java.util.regex.Pattern

class CgpTunnelWebViewClient(val mContext: Context,
                             private val dialogFragment: DialogFragment,
                             private val tunnelViewModel: TunnelViewModel,
                             private val mainActivity: MainActivity) : WebViewClient() {

    companion object {
        private val TAG = CgpTunnelWebViewClient::class.java.simpleName
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        try {
            // onReady defers the injection until the SDK is ready. Any exception thrown by the SDK
            // calls is logged here instead of escaping page loading.
            Didomi.getInstance().onReady {
                val javaScript = Didomi.getInstance().getJavaScriptForWebView()
                view?.evaluateJavascript(javaScript) {
                    BrcLog.d("Didomiiii", "CgpTunnelWebViewClient    evaluateJavascript s = " + it)
                }
            }

        } catch (e: Exception) {
            BrcLog.e("Didomi", "Crash when javaScriptForWebView = ${e.message}")
        }
    }

    /**
     * Returning true means the app handled the URL and the WebView does not load it. Returning
     * false lets the WebView load it. The order of the checks below decides which handler wins.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        BrcLog.i("shouldOverrideUrlLoading", "open url = " + url)

        val schemeTunnel = mContext.getString(R.string.scheme_tunnel)
        val schemeTunnel2 = mContext.getString(R.string.scheme_tunnel_2)

        // A path that matches neither pattern, or a URL without a path, falls through to the
        // checks below.
        if (TunnelBuyTicketFragment.mActiveUL == true) {
            BrcLog.i("shouldOverrideUrlLoading", "activeULis true")
            // Check if url back to profile or home
            request.url?.let { url2 ->
                url2.path?.let { path ->
                    when {
                        // Check if url is Profile
                        Pattern.matches(mContext.getString(R.string.scheme_profil_pattern), path) -> {
                            mainActivity.closeActiveDialogs()
                            mainActivity.goToProfile()
                            BrcLog.i("shouldOverrideUrlLoading", "goToProfile")
                            return true
                        }
                        // Check if url is home
                        Pattern.matches(mContext.getString(R.string.scheme_home_pattern), path) -> {
                            mainActivity.closeActiveDialogs()
                            mainActivity.goToHome()
                            BrcLog.i("shouldOverrideUrlLoading", "goToHome")
                            return true
                        }
                    }
                }
            }
        }

        // When RedirectModule reports true, the method still returns false, so the WebView goes on
        // to load the same URL.
        if (RedirectModule.redirect(url, mContext)) {
            return false
        }

        // Everything inside this block handles URLs that start with neither tunnel scheme.
        if (!url.startsWith(schemeTunnel) && !url.startsWith(schemeTunnel2)) {
            val hostRedirect = mContext.getString(R.string.scheme_host_redirect)
            if (url.startsWith(hostRedirect+mContext.getString(R.string.scheme_redirect))) {
                val uri = Uri.parse(url)
                redirectToIntent(uri)
                return true
            }

            val scheme = request.url.scheme
            BrcLog.d("scheeemmeee", " scheme " + scheme)
            // Only http and https load in the WebView. Any other scheme is parsed as an intent URI
            // and marked browsable. Its component and selector are cleared so it cannot name an
            // explicit target. If no app can take it, a toast appears. True is returned either
            // way, so the WebView never loads it.
            if (scheme == "http" || scheme == "https") {
                return false
            } else {
                try {
                    val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    view.context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    val textToDisplay = mContext.getString(R.string.no_app_installed)
                    ToastUtils.showToastCustomizeLayoutFail("",textToDisplay, dialogFragment.layoutInflater, mContext, dialogFragment.view as ViewGroup)
                    BrcLog.e("sdfsdfsdds", "Erreur Intent pour URL : ${e.message}")
                }
                return true
            }
        }

        // From here on, the URL starts with one of the two tunnel schemes.
        val uri = Uri.parse(url)

        when {
            url.startsWith(schemeTunnel + mContext.getString(R.string.tunnel_commande)) ||
            url.startsWith(schemeTunnel2 + mContext.getString(R.string.tunnel_commande)) -> {
                redirectToBillet(uri)
                return true
            }

            // These two scheme prefixes are literal strings rather than the string resources used
            // by the other branches.
            url.startsWith("cgp://challenges") || url.startsWith("cpg://challenges") -> {
                try {
                    // The ViewModel call's result is ignored. Any exception, including a failed
                    // cast of dialogFragment, is logged and returns false, so the WebView then
                    // tries to load the URL itself.
                    tunnelViewModel.getChallengeWebView(uri.getQueryParameter("q"), dialogFragment, dialogFragment as TunnelBuyTicketFragment).let {
                        return true
                    }
                } catch(e: Exception) {
                    BrcLog.e(TAG, "error while parsing challenges : " + e.message)
                    return false
                }
            }

            // Both scan prefixes lead to the same handler.
            url.startsWith(schemeTunnel + mContext.getString(R.string.tunnel_scan)) ||
             url.startsWith(schemeTunnel2 + mContext.getString(R.string.tunnel_scan)) -> {
                redirectToScan(uri)
                return true
            }
            url.startsWith(schemeTunnel + mContext.getString(R.string.tunnel_scan2)) ||
             url.startsWith(schemeTunnel2 + mContext.getString(R.string.tunnel_scan2)) -> {
                redirectToScan(uri)
                return true
            }

            // Matching URLs are consumed without any action, so the WebView does not navigate.
            url.startsWith(schemeTunnel + mContext.getString(R.string.tunnel_ecarte)) ||
             url.startsWith(schemeTunnel2 + mContext.getString(R.string.tunnel_ecarte)) -> {
                // Do Nothing
                return true
            }

            // Publishes a refresh event and then dismisses the dialog; see displayTicketRefresh.
            url.startsWith(schemeTunnel + mContext.getString(R.string.tunnel_ecarte_result)) ||
            url.startsWith(schemeTunnel2 + mContext.getString(R.string.tunnel_ecarte_result)) -> {
                displayTicketRefresh()
                return true
            }
            else -> return true
        }
    }

    // Opens the link given in the redirect parameter, carrying over the other query parameters
    private fun redirectToIntent(data: Uri) {
        // The redirect parameter holds the target link. Every other query parameter is appended to
        // it. For example, redirect parameter L plus a=1 and b=2 opens L?a=1&b=2.
        val parametre = data.getQueryParameter(mContext.getString(R.string.webview_redirect_parametre))
        val allKeys = data.queryParameterNames

        // A missing parameter, or one made only of whitespace or control characters, means nothing
        // is opened.
        if(parametre == null || parametre.trim { it <= ' ' }.isEmpty()) {
            return
        }
        val linkBuilder = Uri.parse(parametre).buildUpon()

        for (key in allKeys) {
            if(key != mContext.getString(R.string.webview_redirect_parametre)){
                linkBuilder.appendQueryParameter(key, data.getQueryParameter(key))
            }
        }

        val generatedLink = linkBuilder.build()
        // A failure to start the activity, such as no app for the link, is only logged.
        try {
            val intent = Intent(Intent.ACTION_VIEW, generatedLink)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            BrcLog.e("redirectToIntent error", "message: ${e.message}")
        }
    }

    /**
     * Acts only when showEbillet is exactly "1". It opens the e-ticket screen first and then
     * closes the purchase fragment, if that fragment is a TunnelBuyTicketFragment.
     */
    private fun redirectToBillet(data: Uri) {
        try {
            val showebillet = data.getQueryParameter("showEbillet")
            if (showebillet == "1") {
                gotoTicketDetail()
                (dialogFragment as? TunnelBuyTicketFragment)?.closeBuyTicketFragment()
            }
        } catch (e: Exception) {
            BrcLog.e("redirectToBillet error", "message: ${e.message}")
        }
    }

    private fun gotoTicketDetail() {
        // Uses the fragment's current activity rather than the constructor's mainActivity. If the
        // fragment is detached or hosted elsewhere, the cast yields null and nothing happens.
        val mainActivity = dialogFragment.activity as? MainActivity
        mainActivity?.goToEbillet()
    }

    private fun displayTicketRefresh() {
        // Listeners on RxBus receive the event so they can reload prepaid data. The dialog is then
        // dismissed.
        RxBus.publish(
            OnRefreshPrepaidsEvent()
        )
        dialogFragment.dismiss()
    }

    private fun redirectToScan(data: Uri) {
        val mode = data.getQueryParameter("directMode")
        val scanTicket = data.getQueryParameter(mContext.getString(R.string.tunnel_scan_parametre))

        // The ticket parameter must parse as an Int. For example, "12" opens the scan dialog with
        // 12, while a missing or non-numeric value such as "abc" returns without opening anything.
        // The directMode value is passed on as-is and may be null.
        val dcTicket = scanTicket?.toIntOrNull() ?: return
        (dialogFragment as? TunnelBuyTicketFragment)?.openScanDialog(mode, dcTicket)
    }

}
