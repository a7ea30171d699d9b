/*
 * Builds an HTTP user-agent string as name/version plus the system http.agent property, set from
 * defaults at construction; blank arguments are logged and ignored.
 */
package io.didomi.sdk

internal open class DidomiUserAgent {

    init {
        // Give default name and version
        updateUserAgent("Didomi SDK", "2.35.0")
    }

    open lateinit var userAgent: String
    fun updateUserAgent(name: String, version: String) {
        if (name.isBlank() || version.isBlank()) {
            Log.e("Invalid arguments: name='${name}' version='${version}'")
            return
        }

        userAgent = "$name/$version ${System.getProperty("http.agent")}"
    }
}
