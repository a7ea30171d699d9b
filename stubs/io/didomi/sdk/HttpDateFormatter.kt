// Stand-in for io.didomi.sdk.HttpDateFormatter, the consent SDK's HTTP date header formatter (vendor
// SDK, not served by any registry): RFC 1123 dates in GMT, as If-Modified-Since expects.
package io.didomi.sdk

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object HttpDateFormatter {
    fun format(timeMillis: Long): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(timeMillis))
}
