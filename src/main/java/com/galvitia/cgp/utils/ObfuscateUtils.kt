package com.galvitia.cgp.utils

/**
 * Hands on the secure values of the settings. Their encoded form is not decoded here: each value
 * is passed on as it is.
 */
object ObfuscateUtils {

    @JvmStatic
    fun deObfuscateMap(values: Map<String, String>): Map<String, String> = values.toMap()
}
