/*
 * Intercepts navigation in the ticket-purchase web view and turns special URLs into native app
 * actions. shouldOverrideUrlLoading tries its checks in a fixed order: profile, account and home
 * paths while TunnelBuyTicketFragment.mActiveUL is true, then a handler looked up by path in
 * ComparatorUtils.methodMap, then tunnel-scheme actions, then redirect URLs, and last any non-web
 * scheme launched as an intent. Returning true keeps the WebView from loading the URL. False comes
 * back for http and https URLs that no earlier step consumed, and when the challenges call throws.
 * The fragment and MainActivity passed in receive the resulting navigation, scan and dismissal
 * calls.
 */
package web

import com.galvitia.cgp.utils.ToastUtils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.model.events.OnRefreshPrepaidsEvent
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.galvitia.cgp.ui.fragment.TunnelBuyTicketFragment
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.ComparatorUtils
import com.galvitia.cgp.viewmodel.TunnelViewModel

import com.galvitia.cgp.utils.rx.RxBus

import io.didomi.sdk.Didomi

import app.ui.adapter.DidomiReadyCallback

import net.cytenix.Pathe2.R

class TunnelWebViewClient(
    private val mContext: Context,
    private val tunnelFragment: TunnelBuyTicketFragment?,
    private val tunnelViewModel: TunnelViewModel,
    private val mainActivity: MainActivity,
    private val source: String?,
) : WebViewClient() {
    /**
     * TAG is used as the log tag when the challenges call fails in shouldOverrideUrlLoading.
     */
    companion object {
        @JvmField
        val TAG: String = TunnelWebLog::class.java.simpleName
    }

    /**
     * Gère le scan à partir d'une URI contenant les paramètres nécessaires.
     */
    fun handleScanUri(uri: Uri) {
        val directMode = uri.getQueryParameter("directMode")
        // The scan parameter must be present and parse as an Int, or nothing happens. directMode
        // may be null and is passed on unchanged.
        val seancePublic = uri.getQueryParameter(mContext.getString(R.string.tunnel_scan_parametre))?.toIntOrNull() ?: return

        // With no fragment attached, a valid scan URL is consumed without any dialog opening.
        tunnelFragment?.openScanDialog(directMode, seancePublic)
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        try {
            // Any exception from the consent SDK is only logged, so a failure there never breaks
            // page loading.
            Didomi.getInstance().onReady(DidomiReadyCallback(view, 10))
        } catch (ex: Exception) {
            val message = "Crash when javaScriptForWebView = ${ex.message}"
            AppLogger.logger?.error("Didomi : $message")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url.toString()

        TunnelWebLog.log("shouldOverrideUrlLoading", "open url = $url")

        val tunnelScheme = mContext.getString(R.string.scheme_tunnel)
        val tunnelScheme2 = mContext.getString(R.string.scheme_tunnel_2)

        // Path shortcuts are checked only when this shared flag is true; otherwise the URL falls
        // through to the general checks below.
        if (TunnelBuyTicketFragment.mActiveUL == true) {
            TunnelWebLog.log("shouldOverrideUrlLoading", "activeULis true")
            // A missing fragment becomes an empty string, so the notifications check below is
            // simply false instead of null.
            val hash = request.url?.fragment ?: ""
            val pathname = request.url?.path
            if (pathname != null) {
                // The patterns come from string resources and must match the whole path, because
                // matches is a full match and host and query are ignored.
                if (pathname.matches(Regex(mContext.getString(R.string.scheme_profil_pattern)))
                    || pathname.matches(Regex(mContext.getString(R.string.scheme_account_pattern)))
                ) {
                    mainActivity.resetNavigation()
                    mainActivity.goToProfile()
                    TunnelWebLog.log("shouldOverrideUrlLoading", "goToProfile")
                    // Only a client built with source "tag_buy_cinecard" publishes the prepaid
                    // refresh when leaving for the profile.
                    if (source == "tag_buy_cinecard") {
                        RxBus.publisher.onNext(OnRefreshPrepaidsEvent())
                    }

                    // A "#notifications" fragment also opens SettingsActivity with param_notif_s
                    // on top of the profile screen. Both branches return true, so the WebView
                    // never loads these paths.
                    if (hash == "notifications") {
                        val intent = Intent(mainActivity, SettingsActivity::class.java)
                        intent.putExtra("param_notif_s", true)
                        mainActivity.startActivity(intent)
                        TunnelWebLog.log("shouldOverrideUrlLoading", "go to notifications")
                        return true
                    }
                    return true
                } else if (pathname.matches(Regex(mContext.getString(R.string.scheme_home_pattern)))) {
                    mainActivity.resetNavigation()
                    mainActivity.goToHome()
                    TunnelWebLog.log("shouldOverrideUrlLoading", "goToHome")
                    return true
                }
            }
        }

        // 1) Vérifier si une méthode est enregistrée pour ce chemin
        try {
            // This check never returns: after the mapped handler runs, the same URL still goes
            // through the tunnel, redirect and scheme checks below. A lookup or call error is
            // logged and processing goes on.
            val url = Uri.parse(url)

            when (
                val function = ComparatorUtils.methodMap[url.path]
            ) {
                null -> {}
                else -> {
                    function.invoke(null, mContext, url) // Appel de la méthode réfléchie
                }
            }
        } catch (e: Exception) {
            val message = "error :${e.message}"
            AppLogger.logger?.let { CommonHelpers.logErrorMessage(ComparatorUtils.logTag, " : ", message, it) }
        }

        // 2) Vérifier si c'est une action sur le "tunnel"
        if (url.contains(tunnelScheme) || url.contains(tunnelScheme2)) {
            val uri = Uri.parse(url)

            // commande
            if (url.contains("${tunnelScheme}${mContext.getString(R.string.tunnel_commande)}") ||
                url.contains("${tunnelScheme2}${mContext.getString(R.string.tunnel_commande)}")
            ) {
                try {
                    // If tunnelFragment is null, the !! throws and the catch below only logs it.
                    // The e-ticket opens only when the host activity is a MainActivity, but the
                    // fragment is closed either way.
                    if (uri.getQueryParameter("showEbillet") == "1") {
                        val main = tunnelFragment!!.activity
                        if (main is MainActivity) {
                            main.showEbillet()
                        }
                        tunnelFragment.closeBuyTicketFragment()
                    }
                } catch (e: Exception) {
                    val message = "message: ${e.message}"
                    AppLogger.logger?.error("redirectToTicket error : $message")
                }
            } else if (url.contains("cgp://challenges") || url.contains("cpg://challenges")) {
                try {
                    tunnelViewModel.getChallengeWebView(uri.getQueryParameter("q"), tunnelFragment!!, tunnelFragment)
                } catch (exception: Exception) {
                    val message = "error while parsing challenges : ${exception.message}"
                    AppLogger.logger?.let { CommonHelpers.logErrorMessage(TAG, " : ", message, it) }
                    // This is the one tunnel case that returns false and lets the WebView load the
                    // URL.
                    return false
                }
            }
            // scan
            else if (url.contains("${tunnelScheme}${mContext.getString(R.string.tunnel_scan)}") ||
                url.contains("${tunnelScheme2}${mContext.getString(R.string.tunnel_scan)}")
            ) {
                handleScanUri(uri)
            } else if (url.contains("${tunnelScheme}${mContext.getString(R.string.tunnel_scan2)}") ||
                url.contains("${tunnelScheme2}${mContext.getString(R.string.tunnel_scan2)}")
            ) {
                handleScanUri(uri)
            } else if (
                !url.contains("${tunnelScheme}${mContext.getString(R.string.tunnel_ecarte)}") &&
                !url.contains("${tunnelScheme2}${mContext.getString(R.string.tunnel_ecarte)}") &&
                (
                    url.contains("${tunnelScheme}${mContext.getString(R.string.tunnel_ecarte_result)}") ||
                        url.contains("${tunnelScheme2}${mContext.getString(R.string.tunnel_ecarte_result)}")
                )
            ) {
                RxBus.publisher.onNext(OnRefreshPrepaidsEvent())
                tunnelFragment?.dismiss()
            }

            return true
        }

        // 3) Vérifier si c'est une action sur la "redirection"
        if (url.contains("${mContext.getString(R.string.scheme_host_redirect)}${mContext.getString(R.string.scheme_redirect)}")) {
            val uri = Uri.parse(url)
            val uriUrl = uri.getQueryParameter(mContext.getString(R.string.webview_redirect_parametre))
            // queryParameterNames gives each name once and getQueryParameter returns its first
            // value, so a repeated parameter passes on only its first value.
            val queryParams = uri.queryParameterNames
            if (uriUrl != null) {
                // The trim drops spaces and control characters, so a target made only of those is
                // consumed without opening anything.
                if (uriUrl.trim { it <= ' ' }.isNotEmpty()) {
                    // Construire une nouvelle URI avec des paramètres
                    val newUriBuilder = Uri.parse(uriUrl).buildUpon()

                    // Ajouter les autres paramètres
                    for (param in queryParams) {
                        // Every parameter except the target itself is appended after any query the
                        // target already has. For a target T with a=1 and b=2 alongside it, the
                        // app opens T?a=1&b=2.
                        if (param != mContext.getString(R.string.webview_redirect_parametre)) {
                            val paramValue = uri.getQueryParameter(param)
                            newUriBuilder.appendQueryParameter(param, paramValue)
                        }
                    }

                    // Construire l'URI finale
                    val newUri = newUriBuilder.build()

                    try {
                        val intent = Intent(Intent.ACTION_VIEW, newUri)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // If no app can handle the URI, the error is only logged and the URL is
                        // still consumed.
                        mContext.startActivity(intent)
                    } catch (e: Exception) {
                        val message = "message: ${e.message}"
                        AppLogger.logger?.error("redirectToIntent error : $message")
                    }

                    return true
                } else {
                    return true
                }
            }
            return true
        }

        // Si l'URL est web, laisser la navigation dans le WebView
        var result = false

        // A URL with no scheme gives null here, which is not http or https, so it takes the intent
        // path.
        val scheme = request.url.scheme
        val schemeMessage = " scheme $scheme"
        AppLogger.logger?.debug("scheeemmeee : $schemeMessage")

        // Si URL n'est pas WEB, supposons que c'est un Intent
        if (scheme != "http" && scheme != "https") {
            try {
                // Appelez une autre activité pour gérer l'intent
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                view.context.startActivity(intent)
            } catch (e: Exception) {
                // Handle the exception if the intent cannot be started
                val errorMessage = mContext.getString(R.string.no_app_installed)
                // On failure the user gets a toast built from the fragment's layout, and result is
                // still set to true so the WebView does not try to load the scheme.
                tunnelFragment?.let { ToastUtils.showToastCustomizeLayoutFail("", errorMessage, it.layoutInflater, mContext, it.view as ViewGroup) }
                val message = "Erreur Intent pour URL : ${e.message}"
                AppLogger.logger?.error("sdfsdfsdds : $message")
            }
            result = true
        }

        return result
    }
}
