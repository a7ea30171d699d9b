/*
 * Passes one ConnectivityManager callback to one of several owner types, chosen by callbackType.
 * Type 0 sets the availability of a ConnectionLiveData. Type 1 sends states built from the network
 * capabilities to an n5.g_2. Type 2 calls r6.z_2.h with the network and a flag, and type 3 posts
 * an x6.m. The owner is cast on each callback, so an owner of the wrong type throws
 * ClassCastException only when the network changes.
 */
package com.galvitia.cgp.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Network callback shared by several owners; [callbackType] selects how [owner] is notified.
 */
class NetworkCallbackAdapter(val owner: Any, val callbackType: Int) :
    ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // Capability 11 is negated, so that argument is true when the network lacks it; the other
        // three are true when present.
        if (callbackType == 1) {
            androidx.work.y_2.d().a(n5.h_2.a, "Network capabilities changed: $capabilities")
            (owner as n5.g_2).b(
                androidx.work.impl.constraints.g_2(
                    capabilities.hasCapability(12),
                    capabilities.hasCapability(16),
                    !capabilities.hasCapability(11),
                    capabilities.hasCapability(18)
                )
            )
        } else {
            super.onCapabilitiesChanged(network, capabilities)
        }
    }

    /**
     * Type 1 has no case here and falls through to super.
     */
    override fun onAvailable(network: Network) {
        when (callbackType) {
            0 -> (owner as ConnectionLiveData).setNetworkAvailable(true)

            2 -> r6.z_2.h(
                owner as r6.z_2,
                network,
                true
            )

            3 -> d7.n.f().post(x6.m(this, true))
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (callbackType) {
            0 -> (owner as ConnectionLiveData).setNetworkAvailable(false)

            1 -> {
                androidx.work.y_2.d().a(n5.h_2.a, "Network connection lost")
                val tracker = owner as n5.g_2
                tracker.b(n5.h_2.a(tracker.f))
            }

            2 -> r6.z_2.h(
                owner as r6.z_2,
                network,
                false
            )

            else -> d7.n.f().post(x6.m(this, false))
        }
    }

}
