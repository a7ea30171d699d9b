/*
 * Clickable span that passes its fixed key and value to the callback when tapped.
 */
package com.galvitia.cgp.utils

import android.text.style.ClickableSpan
import android.view.View

class LinkClickSpan(val callback: (String, String) -> Unit, val linkKey: String, val linkValue: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback.invoke(linkKey, linkValue)
    }
}
