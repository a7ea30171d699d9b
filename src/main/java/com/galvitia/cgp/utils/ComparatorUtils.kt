package com.galvitia.cgp.utils

import java.lang.reflect.Method

/**
 * The native handlers of the ticket tunnel's pages: a path the tunnel WebView opens, mapped to a
 * static method taking (Context, Uri) that the tunnel client calls for it. Nothing is registered
 * until a handler is put in [methodMap].
 */
object ComparatorUtils {

    val logTag: String = ComparatorUtils::class.java.simpleName

    val methodMap: MutableMap<String?, Method> = HashMap()
}
