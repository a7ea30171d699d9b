// Stand-in for io.didomi.sdk.TextLinkUtils, the consent SDK's link coloring (vendor SDK, not served by
// any registry): the links of a text take the given color.
package io.didomi.sdk

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan

internal object TextLinkUtils {
    fun applyLinkColor(text: Spanned, color: Int): Spanned {
        val spannable = SpannableString(text)
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            spannable.setSpan(
                ForegroundColorSpan(color), spannable.getSpanStart(span), spannable.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
