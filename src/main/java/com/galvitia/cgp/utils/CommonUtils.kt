package com.galvitia.cgp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock

object CommonUtils {

    /** Shortest time between two accepted clicks, in ms. */
    private const val CLICK_DELTA_TIME = 1000L

    /**
     * Time (SystemClock.elapsedRealtime) of the last click let through by the screens' own
     * throttles; shared, so a click anywhere holds back the next one for a second.
     */
    @JvmStatic
    var lastClickTime: Long = 0L

    private val lastClickTimes = HashMap<Int, Long>()

    /**
     * True when no click of this kind was let through in the last second; the click's time is
     * then kept. Each kind (a control of the screens: 0, 1, 2 ...) has its own last time, so a
     * click on one control does not hold back another.
     */
    @JvmStatic
    fun isClickAllowed(kind: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[kind]
        if (last != null && now - last < CLICK_DELTA_TIME) return false
        lastClickTimes[kind] = now
        return true
    }

    /** True when the active network goes through Wi-Fi or the mobile network. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
}
