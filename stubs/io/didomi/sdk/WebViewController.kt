// Stand-ins for io.didomi.sdk.WebViewBridge, WebViewController and WebViewViewModel, the consent
// SDK's web-based notice (vendor SDK, not served by any registry): the WebView that shows the
// notice of the web SDK, runs WebViewModel's scripts in it and hands its messages back to the
// model (the user's choices, load errors, closing).
package io.didomi.sdk

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** What WebViewModel needs from the web view: running a script in the page. */
internal interface WebViewBridge {
    fun executeScript(script: String)
}

/** What the web page hands back to the app, on the JavaScript interface "Didomi". */
internal class WebViewViewModel(private val model: WebViewModel) {
    @JavascriptInterface
    fun onUserStatusChanged(status: String) = model.onUserStatusChanged(status)

    @JavascriptInterface
    fun onError(errorJson: String) = model.onErrorReceived(errorJson)

    @JavascriptInterface
    fun onClose() = model.closeWebView()

    fun initScript(deepLinkView: Int?): String = model.buildInitScript(deepLinkView)

    fun onLoaded() = model.markWebSdkCached()
}

internal class WebViewController(
    private val webView: WebView,
    private val model: WebViewModel
) : WebViewBridge {

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun bind(viewModel: WebViewViewModel, deepLinkView: Int?) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(viewModel, JS_INTERFACE)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                model.setWebView(this@WebViewController)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                executeScript(viewModel.initScript(deepLinkView))
                viewModel.onLoaded()
            }

            // Links out of the notice's own pages are not followed inside the notice.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                !model.isNoticeUrl(request.url.toString())
        }
        webView.loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null)
    }

    override fun executeScript(script: String) {
        webView.evaluateJavascript(script, null)
    }

    /** The cached web SDK keeps its web view: it is only detached from the model. */
    fun keep() {
        model.setWebView(null)
        webView.removeJavascriptInterface(JS_INTERFACE)
    }

    fun destroy() {
        keep()
        webView.destroy()
    }

    private companion object {
        const val JS_INTERFACE = "Didomi"
        const val PAGE = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body></body></html>"
    }
}
