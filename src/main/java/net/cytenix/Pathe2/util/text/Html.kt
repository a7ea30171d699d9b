package net.cytenix.Pathe2.util.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * The styled text of an HTML string; empty for null.
 */
fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
