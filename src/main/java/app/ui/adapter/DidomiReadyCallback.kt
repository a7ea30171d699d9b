package app.ui.adapter

import android.webkit.WebView
import com.galvitia.cgp.utils.AppLogger
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable

/**
 * Runs once the consent SDK is ready ([kind] 10: a page of the ticket tunnel finished loading):
 * the SDK's consent script runs in [view], so the web pages take the user's choices made in the app.
 */
class DidomiReadyCallback(private val view: WebView?, private val kind: Int) : DidomiCallable {
    @Throws(DidomiNotReadyException::class)
    override fun call() {
        val javaScript = Didomi.getInstance().getJavaScriptForWebView()
        view?.evaluateJavascript(javaScript) { result ->
            AppLogger.logger?.debug("Didomi : TunnelWebViewClient evaluateJavascript s = $result")
        }
    }
}
