package net.cytenix.Pathe2.util.text

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes a part of a text view's text a link.
 */
object ClickableSpanHelper {

    /**
     * The first occurrence of [linkText] runs [onClick] when tapped; without one the text stays
     * as it is.
     */
    @JvmStatic
    fun makeClickable(textView: TextView, linkText: String, onClick: () -> Unit) {
        val text = textView.text
        val start = text.indexOf(linkText)
        if (start < 0) {
            return
        }
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
