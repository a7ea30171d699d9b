/*
 * Gives the app's web views a chrome client that logs console messages and passes permission
 * requests and file-chooser requests to a WebViewListener. The tunnel constructor marks the
 * instance as a tunnel client, and only onReceivedTitle reads that flag.
 */
package web

import android.content.Context
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.ui.fragment.TunnelBuyTicketFragment
import com.galvitia.cgp.ui.fragment.WebViewFragment
import com.galvitia.cgp.utils.AppLogger

import net.cytenix.Pathe2.R

open class WebViewChromeClient : WebChromeClient {
    private var mContext: Context? = null
    private var mListener: WebViewListener? = null
    /**
     * Stays false unless the TunnelBuyTicketFragment constructor sets it to true.
     */
    private var mTunnel: Boolean = false

    companion object {
        val READ_EXTERNAL_STORAGE_REQUEST_CODE = 20013
        val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
        private val TAG = WebViewChromeClient::class.java.simpleName
    }

    constructor(listener: WebViewListener, context: Context) : super() {
        this.mContext = context
        this.mListener = listener
        this.mTunnel = false
    }

    /**
     * The fragment is passed as a WebViewListener, so it must implement that interface or the cast
     * throws. This constructor sets the flag after the delegated constructor has reset it to
     * false.
     */
    constructor(listener: TunnelBuyTicketFragment, context: Context) : this(listener as WebViewListener, context) {
        this.mTunnel = true
    }

    override fun onConsoleMessage(
        message: String,
        lineNumber: Int,
        sourceID: String,
    ) {
        val consoleMessage = "$message -- From line $lineNumber of $sourceID"
        AppLogger.logger?.let { CommonHelpers.logDebugMessage(TAG, " : ", consoleMessage, it) }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        val permissionMessage = "onPermissionRequest: resources=${request.resources.joinToString()}"
        AppLogger.logger?.let { CommonHelpers.logDebugMessage(TAG, " : ", permissionMessage, it) }
        // The request is only logged here; granting or denying it is left to the listener.
        mListener?.onWebViewPermissionRequest(request)
    }

    override fun onReceivedTitle(
        view: WebView,
        title: String,
    ) {
        super.onReceivedTitle(view, title)
        if (mTunnel) {
            if (view.url?.isEmpty() == false) {
                if (!view.url!!.contains("reservation/votre-commande.html") && !view.url!!.contains("choix_places_numerotees")) {
                    // Titre du tunnel, valeur non utilisée
                    mContext!!.getString(R.string.activity_tunnel_title)
                }
            }
        }
    }

    override fun onShowFileChooser(
        mWebView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        mListener?.let {
            it.setFilePathCallback(filePathCallback, fileChooserParams)
        }

        // Returning true tells the WebView that the chooser is being handled, so the listener that
        // holds filePathCallback is expected to deliver the result through it.
        return true
    }
}
