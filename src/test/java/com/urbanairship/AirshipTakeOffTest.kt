package com.urbanairship

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.galvitia.cgp.CPGApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start takes Airship off: CPGApplication.onCreate runs the Autopilot take-off. */
@RunWith(RobolectricTestRunner::class)
class AirshipTakeOffTest {
    @Test
    fun programStartTakesOff() {
        val app = ApplicationProvider.getApplicationContext<CPGApplication>()
        assertTrue(Airship.isFlying())
        assertSame(app, Airship.shared().application)
    }

    /** The take-off (CallbackDispatcher kind 7) hands the instance to the manifest's AirshipUtils. */
    @Test
    fun readyHookReachesTheAppAutopilot() {
        val app = ApplicationProvider.getApplicationContext<CPGApplication>()
        val language = PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_APP_LANGUAGE", null)
        assertFalse(language.isNullOrEmpty())
    }
}
