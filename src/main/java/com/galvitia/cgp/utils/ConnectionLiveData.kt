package com.galvitia.cgp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Whether the device has a network, as a LiveData: while it has active observers it listens to
 * the system's default network, and posts true when one becomes available and false when it is
 * lost.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            setNetworkAvailable(true)
        }

        override fun onLost(network: Network) {
            setNetworkAvailable(false)
        }
    }

    fun setNetworkAvailable(available: Boolean) {
        postValue(available)
    }

    override fun onActive() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
