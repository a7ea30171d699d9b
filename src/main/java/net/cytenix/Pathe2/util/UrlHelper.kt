package net.cytenix.Pathe2.util

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Carries a URL through an intent extra form-encoded, so no part of it is read as the intent's
 * own.
 */
object UrlHelper {

    @JvmStatic
    fun encode(url: String): String = URLEncoder.encode(url, "UTF-8")

    /**
     * Null for a null or badly encoded value.
     */
    @JvmStatic
    fun decode(encoded: String?): String? = try {
        encoded?.let { URLDecoder.decode(it, "UTF-8") }
    } catch (e: IllegalArgumentException) {
        null
    }
}
