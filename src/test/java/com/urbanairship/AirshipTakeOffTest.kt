package com.urbanairship

import androidx.test.core.app.ApplicationProvider
import com.galvitia.cgp.CPGApplication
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
}
