package net.cytenix.Pathe2.util

import android.net.Uri

/**
 * Builds URLs of the site.
 */
object UrlUtils {

    /**
     * The URL with the parameters added to its query, each value encoded.
     */
    @JvmStatic
    fun appendParams(url: String, params: Map<String, String>): String {
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
        return builder.build().toString()
    }
}
