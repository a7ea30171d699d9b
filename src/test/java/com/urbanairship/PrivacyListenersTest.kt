/*
 * Wires push and analytics to one privacy manager through their listeners, opts push in and queues
 * an event. It then checks that turning every feature off withdraws opt-in and clears the events,
 * and that turning the features back on lets push opt in again.
 */
package com.urbanairship

import com.urbanairship.analytics.Analytics
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.analytics.PrivacyFeaturesListener
import com.urbanairship.push.PrivacyChangeListener
import com.urbanairship.push.PushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The tree's privacy listeners (what AirshipUtils.enableAirShip switches through the privacy
 * manager): push opt-in and analytics follow the enabled features.
 */
class PrivacyListenersTest {
    @Test
    fun disablingFeaturesWithdrawsOptInAndDropsEvents() {
        val privacy = PrivacyManager()
        val push = PushManager(privacy)
        val analytics = Analytics(privacy)
        val store = PreferenceDataStore()
        privacy.addListener(PrivacyChangeListener(push, 1))
        privacy.addListener(PrivacyFeaturesListener(analytics, store, 0))
        push.setUserNotificationsEnabled(true)
        analytics.addEvent(CustomEvent.newBuilder("booking_confirmed").addProperty("nb_places", 2).build())
        assertTrue(push.isOptIn)

        // Feature NONE clears the user notifications flag and empties the queued events, and the
        // store keeps analytics.enabled as false.
        privacy.setEnabledFeatures(PrivacyManager.Feature.NONE)
        assertFalse(push.isOptIn)
        assertFalse(push.userNotificationsEnabled)
        assertEquals(0, analytics.events.size)
        assertEquals(false, store.get("analytics.enabled"))

        privacy.setEnabledFeatures(PrivacyManager.Feature.ALL)
        // The flag is set again here, so the test does not rely on re-enabling features to restore
        // it.
        push.setUserNotificationsEnabled(true)
        assertTrue(push.isOptIn)
    }
}
