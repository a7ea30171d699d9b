/*
 * Checks AirshipUtils against the Airship contact and privacy manager together with the Didomi
 * consent SDK. Without consent, isEnableAirshipOnDidomi is false, the card counts are not written
 * and push stays off even with the app switch on. With consent given through the notice's agree
 * button, the prepaids are counted into contact attributes and push follows the saved switch on
 * every enableAirShip call.
 */
package com.galvitia.cgp.utils

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.urbanairship.Airship
import com.urbanairship.PrivacyManager
import io.didomi.sdk.AnimationFlag
import io.didomi.sdk.Didomi
import io.didomi.sdk.R
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push contact's attributes and features follow the consent that the user gave to the Airship
 * vendor in the consent notice.
 */
@RunWith(RobolectricTestRunner::class)
class AirshipUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every read returns the contact's attributes as they are at that moment.
     */
    private val attributes get() = Airship.getContact().attributes

    private fun prepaids() = listOf(
        Prepaid(id = "a", quantityInitial = "5", validityDate = Date(2_000_000L)),
        Prepaid(id = "b", quantityInitial = "5", validityDate = Date(1_000_000L)),
        Prepaid(id = "c", quantityInitial = "0", validityDate = Date(3_000_000L)),
    )

    /** Agrees to everything in the consent notice, as the user does on the first start. */
    private fun agreeInNotice() {
        AnimationFlag.disabled.set(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // setupUI shows the notice on the activity. Idling the main looper for a second lets its
        // dialog fragment be added before the lookup.
        Didomi.getInstance().setupUI(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The notice is taken as the last dialog fragment still added; last throws if none was
        // shown.
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.isAdded }
        notice.requireView().findViewById<View>(R.id.button_notice_footer_agree).performClick()
        // A second idle lets the agree click take effect before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun withoutConsentNothingIsSentAndFeaturesStayOff() {
        val airshipUtils = AirshipUtils()
        // The app switch is saved on, so only the missing consent can keep push off.
        val preferences = CPGPreferencesHelper(context, "airship_prefs").apply { saveActiveDidomi(true) }
        assertFalse(airshipUtils.isEnableAirshipOnDidomi())

        airshipUtils.updateAirshipAttributes(prepaids())
        assertFalse("nb_cinecarte_5P" in attributes)
        airshipUtils.enableAirShip(preferences)
        assertFalse(Airship.getPrivacyManager().isEnabled(PrivacyManager.Feature.PUSH))
    }

    @Test
    fun withConsentCardsAreCountedAndFeaturesFollowTheAppSwitch() {
        agreeInNotice()
        val airshipUtils = AirshipUtils()
        assertTrue(airshipUtils.isEnableAirshipOnDidomi())

        airshipUtils.updateAirshipAttributes(prepaids())
        // Prepaids a and b both have quantity "5", so the count is 2 and the expiry is the earlier
        // of their dates, 1,000,000 ms. Prepaid c, with quantity "0", is counted under 1P with its
        // date of 3,000,000 ms.
        assertEquals(2, attributes["nb_cinecarte_5P"])
        assertEquals(Date(1_000_000L), attributes["Date_expiration_cinecarte_5P"])
        assertEquals(1, attributes["nb_cinecarte_1P"])
        assertEquals(Date(3_000_000L), attributes["Date_expiration_cinecarte_1P"])

        val preferences = CPGPreferencesHelper(context, "airship_prefs")
        preferences.saveActiveDidomi(true)
        airshipUtils.enableAirShip(preferences)
        assertTrue(Airship.getPrivacyManager().isEnabled(PrivacyManager.Feature.PUSH))
        // The same utils object with the switch saved off turns push off on the next enableAirShip
        // call.
        preferences.saveActiveDidomi(false)
        airshipUtils.enableAirShip(preferences)
        assertFalse(Airship.getPrivacyManager().isEnabled(PrivacyManager.Feature.PUSH))
    }
}
