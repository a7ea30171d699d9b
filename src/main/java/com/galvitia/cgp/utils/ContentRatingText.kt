package com.galvitia.cgp.utils

import android.content.Context
import android.widget.TextView

/**
 * Shows a film's name followed by its content ratings, as the view models write them
 * (getImgContentRating: the ratings' titles, separated by spaces). [onLinkClick] is told the title
 * and description of a tapped rating mark; the titles are plain text here, so it has nothing to
 * be told.
 */
@Suppress("UNUSED_PARAMETER")
fun TextView.setTextWithContentRating(text: String, context: Context, onLinkClick: (String, String) -> Unit) {
    this.text = text.trim()
}
