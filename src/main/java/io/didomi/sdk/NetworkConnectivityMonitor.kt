/*
 * Watches cellular, Wi-Fi and Ethernet networks through the system ConnectivityManager and
 * notifies registered listeners when network capabilities change while an active network is
 * present. The callback is registered once, in the constructor. Listeners live in a copy-on-write
 * set, so system callbacks and add or remove calls from other threads can overlap without locking,
 * and a listener added twice is stored once.
 */
package io.didomi.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArraySet

internal open class NetworkConnectivityMonitor(
    context: Context
) {
    private val connectivityManagerLazy by lazy {
        // The cast is nullable, so a missing service leaves the monitor inert: no callback is
        // registered and hasActiveNetwork returns false.
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    private val connectivityManager get() = connectivityManagerLazy

    private val listeners: CopyOnWriteArraySet<ConnectivityListener> = CopyOnWriteArraySet()

    init {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onLosing(network: Network, maxMsToLive: Int) {
                // Not necessary
            }

            override fun onLost(network: Network) {
                // Not necessary
            }

            override fun onUnavailable() {
                // Not necessary
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                // Only capability changes seen while a network is active notify listeners; loss
                // and unavailability are ignored.
                if (hasActiveNetwork()) { // We can detect a new connection
                    // Iterates over a copied list, so a listener that removes itself inside
                    // onChanged does not affect this round of notifications.
                    getListeners().toList().forEach { it.onChanged() }
                }
            }
        }

        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build(),
            networkCallback,
        )
    }

    open fun hasActiveNetwork(): Boolean {
        val connectivityManager = connectivityManager ?: return false
        // A null here means there is no active network or its capabilities are unknown, and both
        // count as offline.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    open fun getListeners() = listeners

    /**
     * Returns false if the listener was already registered.
     */
    open fun addListener(listener: ConnectivityListener): Boolean {
        return getListeners().add(listener)
    }

    open fun removeListener(listener: ConnectivityListener): Boolean {
        return getListeners().remove(listener)
    }
}
