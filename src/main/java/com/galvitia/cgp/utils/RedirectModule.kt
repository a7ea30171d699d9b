package com.galvitia.cgp.utils

import android.content.Context
import android.net.Uri

object RedirectModule {

    /**
     * Calls the native handler registered for the url's path ([ComparatorUtils.methodMap]) with
     * the context and the url; true when there was one.
     */
    @JvmStatic
    fun redirect(url: String, context: Context): Boolean {
        val uri = Uri.parse(url)
        val handler = ComparatorUtils.methodMap[uri.path] ?: return false
        handler.invoke(null, context, uri)
        return true
    }
}
