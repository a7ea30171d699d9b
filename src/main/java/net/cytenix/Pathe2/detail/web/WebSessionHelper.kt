package net.cytenix.Pathe2.detail.web

import android.content.Context
import android.webkit.CookieManager

/**
 * Readies the web views of the line for a signed-in session: their cookie store accepts the
 * session cookies of the site.
 */
class WebSessionHelper private constructor() {

    fun init(context: Context) {
        CookieManager.getInstance().setAcceptCookie(true)
    }

    companion object {
        @JvmField
        val sessionHelper = WebSessionHelper()
    }
}
