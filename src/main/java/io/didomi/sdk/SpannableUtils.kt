/*
 * Helpers for text ending in an arrow: they strip the arrow, add one when it is missing, or split
 * the text into spans at the arrow.
 */
package io.didomi.sdk

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

internal fun String.stripArrow(): String {
    return this.substringBefore("→").trim()
}

internal fun String.withUnderlineBeforeArrow(offset: Int = 5): SpannableString {
    val sb = SpannableString(this)
    val arrowIndex = sb.indexOf("→")
    // the clickable part starts one character before the arrow
    val endIndex = arrowIndex - 1
    // Without an arrow, indexOf gives -1 and endIndex gives -2, so no span is set. An arrow at
    // index 0 or 1 is skipped too.
    if (endIndex > 0) {
        sb.setSpan(ArrowClickSpan(offset), endIndex, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return sb
}

internal fun SpannableString.applyArrowSpans(offset: Int = 5): SpannableString {
    val arrowIndex = this.indexOf("→")
    val endIndex = arrowIndex - 1
    // For "Read →" the arrow is at index 5, so "Read" (0–4) is underlined and " →" gets the click
    // span.
    if (endIndex > 0) {
        this.setSpan(UnderlineSpan(), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.setSpan(ArrowClickSpan(offset), endIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        this.setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

internal fun String.toArrowSpannable(): SpannableString {
    val text = this.trim()
    // The " →" suffix is added only when there is no arrow, so calling this twice never doubles
    // it.
    return SpannableString(if (!text.contains("→")) "$text →".trim() else text)
}
