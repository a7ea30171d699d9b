// Stand-in for io.didomi.sdk.ConnectivityListener, the consent SDK's callback of a network becoming
// available (vendor SDK, not served by any registry).
package io.didomi.sdk

internal fun interface ConnectivityListener {
    fun onChanged()
}
