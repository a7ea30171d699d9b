/*
 * Checks CommonUtils.isClickAllowed, a throttle that keeps separate state for each integer key,
 * and the values ConnectionLiveData emits for network callbacks.
 */
package com.galvitia.cgp.utils

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The click throttle of the screens, and the network state the main screen watches. */
@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    @Test
    fun aSecondClickOfOneKindWithinASecondIsRefused() {
        // Moving the shadow clock 5 s ahead first places the first click outside the one-second
        // window of any earlier click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        assertTrue(CommonUtils.isClickAllowed(7))
        assertFalse(CommonUtils.isClickAllowed(7))
        // Another control is not held back.
        assertTrue(CommonUtils.isClickAllowed(8))
        // Exactly 1000 ms after the allowed click, key 7 passes again, so a gap of 1000 ms is
        // already enough.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        assertTrue(CommonUtils.isClickAllowed(7))
    }

    @Test
    fun connectionLiveDataFollowsTheDefaultNetwork() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val liveData = ConnectionLiveData(context)
        val values = mutableListOf<Boolean?>()
        liveData.observeForever { values.add(it) }
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val callbacks = shadowOf(connectivityManager).networkCallbacks
        // Exactly one network callback is registered with the connectivity manager by this point.
        assertEquals(1, callbacks.size)
        val network = connectivityManager.activeNetwork!!
        callbacks.first().onLost(network)
        // Each callback is followed by idling the main looper so its value reaches the observer.
        // onLost then onAvailable must give exactly false then true, with no value emitted before
        // them.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        callbacks.first().onAvailable(network)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), values)
    }
}
