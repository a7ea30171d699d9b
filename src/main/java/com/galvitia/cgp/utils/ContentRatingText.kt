package com.galvitia.cgp.utils

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Shows a film's name followed by its content ratings, as the view models write them
 * (getImgContentRating: an `<img src='@drawable/...'/>` tag per rating, and the warning's): each
 * tag is shown as the named drawable, one line high. [onLinkClick] is told the title and
 * description of a tapped rating mark; the marks are images with no link, so it has nothing to be
 * told.
 */
@Suppress("UNUSED_PARAMETER")
fun TextView.setTextWithContentRating(text: String, context: Context, onLinkClick: (String, String) -> Unit) {
    this.text = HtmlCompat.fromHtml(text.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY, { source ->
        val id = context.resources.getIdentifier(source.removePrefix("@drawable/"), "drawable", context.packageName)
        if (id == 0) null else ContextCompat.getDrawable(context, id)?.apply { setBounds(0, 0, lineHeight, lineHeight) }
    }, null)
}
