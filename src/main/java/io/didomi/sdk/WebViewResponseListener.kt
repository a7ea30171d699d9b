/*
 * Adds success and error callbacks that each receive the response as a string.
 */
package io.didomi.sdk

interface WebViewResponseListener : HttpResponseListener {
    fun onSuccess(response: String)
    fun onError(response: String)
}
