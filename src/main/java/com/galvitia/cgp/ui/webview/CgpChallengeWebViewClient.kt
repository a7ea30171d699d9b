/*
 * Controls navigation and page loads for a WebView hosted by a fragment. After each page finishes,
 * it waits for the Didomi SDK to be ready and runs that SDK's web-view script in the page.
 * shouldOverrideUrlLoading first maps profile and home paths to MainActivity navigation, but only
 * while WebViewFragment.isActiveUL is true. It then dispatches on custom URLs: re-login, tokens,
 * scan payloads and news universal links. Any other URL is blocked only when isHistoryPattern
 * matches. The casts to WebViewFragment require that the hosting fragment is one.
 */
package com.galvitia.cgp.ui.webview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.galvitia.cgp.R
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.fragment.WebViewFragment
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.viewmodel.UniversalLinkViewModel
import io.didomi.sdk.Didomi
import java.net.URLDecoder
import java.util.regex.Pattern

class CgpChallengeWebViewClient(
    var context: Fragment,
    val mainActivity: MainActivity?,
    private val mUniversalLinkViewModel: UniversalLinkViewModel) :
    WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        try {
            // The script is fetched and evaluated only once Didomi reports ready. The catch only
            // covers exceptions thrown while registering the callback, not ones thrown inside it
            // later.
            Didomi.getInstance().onReady {
                val javaScriptForWebView = Didomi.getInstance().getJavaScriptForWebView()
                view?.evaluateJavascript(javaScriptForWebView) { s ->
                    BrcLog.d(
                        "Didomiiii",
                        "CgpChallengeWebViewClient    evaluateJavascript s = $s"
                    )
                }
            }
        } catch (e: Exception) {
            BrcLog.e("Didomi", "Crash when javaScriptForWebView")
        }
    }

    /**
     * The WebResourceRequest overload of this callback exists from API 24 on.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        var url = request.url.toString()
        BrcLog.d("CgpScanWebViewClient", "shouldOverrideUrlLoading url = $url")
        if (WebViewFragment.isActiveUL == true){
            BrcLog.i("shouldOverrideUrlLoading", "activeULis true")

                // Pattern.matches must match the whole path. On a match, open dialogs are closed
                // first, then the app navigates and the WebView is told not to load the URL.
                request.url?.path?.let {
                    if(Pattern.matches(context.getString(R.string.scheme_profil_pattern), it)){
                        mainActivity?.closeActiveDialogs()
                        mainActivity?.goToProfile()
                        BrcLog.i("shouldOverrideUrlLoading", "goToProfile")
                        return@shouldOverrideUrlLoading true
                    }else if(Pattern.matches(context.getString(R.string.scheme_home_pattern), it)){
                        mainActivity?.closeActiveDialogs()
                        mainActivity?.goToHome()
                        BrcLog.i("shouldOverrideUrlLoading", "goToHome")
                        return@shouldOverrideUrlLoading true
                    }
                }
        }

        // After handleReLogin this branch falls through to the final return true, so the re-login
        // URL itself is never loaded.
        if (url == context.getString(R.string.sfwebview_force_relogin))
            (context as WebViewFragment).handleReLogin()
         else if (url.startsWith("cgp://ReCaptcha/token/")) {
            val token: String = url.substring(url.indexOf("/token/") + 7, url.length)
            Intent()
            return true
        } else if (url.startsWith("cgp://challenge/token/") && context !=null) {
            val token: String = url.substring(url.indexOf("/token/") + 7, url.length)
            (context as WebViewFragment).setValueReturnForScan(token)
            return true
        }else if (url.startsWith("cgp://scanCaptcha?")) {
            // ucode may not be the last parameter in the url, so take the json body (indicated by {} )
            val code: String = if (url.indexOf('{') in 0..url.lastIndexOf('}')) url.substring(url.indexOf('{'), url.lastIndexOf('}') + 1) else return true

            try {

                // If URL decoding throws, the raw brace-delimited text is passed on instead.
                val decodeCode = URLDecoder.decode(code, "UTF-8")
                redirectToScan(decodeCode)
            } catch (exe: Exception) {
                exe.printStackTrace()
                redirectToScan(code)
            }



        } else if (url.startsWith("cgp://scanCaptcha?")) {
            val code: String = url.substring(url.indexOf('{'), url.lastIndexOf('}') + 1)
            try {

                val decodeCode = URLDecoder.decode(code, "UTF-8")
                redirectToScan(decodeCode)
            } catch (exe: Exception) {
                exe.printStackTrace()
                redirectToScan(code)
            }
        } else if (url.startsWith(this.context.getString(R.string.scheme_ul_news))){
            // The universal link target is the part of the path after the last "/url=". If the
            // activity reference is null, a newly constructed MainActivity is passed.
            val uri = Uri.parse(request.url.path?.substringAfterLast("/url="))
            mUniversalLinkViewModel.redirect(mainActivity ?: MainActivity(), context.parentFragmentManager, uri, context.requireContext())
            return true
        } else {
            // Links matching the prevent-history pattern are handled here
            return isHistoryPattern(url)
        }
        return true
    }

    private fun isHistoryPattern(url: String): Boolean {
        // find() accepts a match anywhere in the URL, not only the whole string. Outside FR/NL the
        // method returns false, so the URL is never blocked there.
        val pattern = Pattern.compile(context.getString(R.string.prevent_history_link))
        return if (ConstantCommon.isFROrNL()) {
            val matcher = pattern.matcher(url)
            matcher.find()
        } else false
    }

    private fun redirectToScan(captraResult: String) {
        Intent()
    }
}
