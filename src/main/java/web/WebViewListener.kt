package web

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

/**
 * The screen that hosts a web view with a WebViewChromeClient: it picks the files a page asks for
 * and answers the page's permission requests (camera, microphone).
 */
interface WebViewListener {
    fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams)

    fun onWebViewPermissionRequest(request: PermissionRequest)
}
