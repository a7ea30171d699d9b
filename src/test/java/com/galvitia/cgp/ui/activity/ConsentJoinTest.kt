/*
 * Starts a LocalBackend once for the class, points the program at it, and drives the consent SDK
 * through the program's screens. The first test launches MainActivity and expects a ConsentNotice
 * dialog to be added and reported visible. The second opens the consent preference from
 * SettingsActivity, agrees in PurposesFragment, and checks that AirshipUtils then reports consent
 * enabled. Each test disables animations first and advances the main looper by a set time so that
 * delayed dialog work runs.
 */
package com.galvitia.cgp.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.galvitia.cgp.ui.fragment.SettingsFragmentCommon
import com.galvitia.cgp.utils.AirshipUtils
import io.didomi.sdk.AnimationFlag
import io.didomi.sdk.Didomi
import net.cytenix.Pathe2.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The consent SDK as the program joins it: the notice from the start, the preferences from the settings. */
@RunWith(RobolectricTestRunner::class)
class ConsentJoinTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = LocalBackend()
            backend.start()
            backend.pointProgramHere()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * Runs the main-looper tasks that fall due within the given seconds of Robolectric's clock.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun shownDialogs(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.isAdded }

    @Test
    fun consentNoticeOpensFromTheProgramsStart() {
        AnimationFlag.disabled.set(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleFor(2)

        // The list of shown dialogs is the failure message.
        assertTrue(shownDialogs(activity).toString(), shownDialogs(activity).any { it.javaClass.simpleName.startsWith("ConsentNotice") })
        assertTrue(Didomi.getInstance().isNoticeVisible)
    }

    @Test
    fun preferencesFromTheSettingsKeepTheChoice() {
        AnimationFlag.disabled.set(true)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.preference_layout) as SettingsFragmentCommon
        // Before agreeing, consent reads as not enabled, so the last assertion shows a change.
        assertFalse(AirshipUtils().isEnableAirshipOnDidomi())

        settings.findPreference<Preference>(activity.getString(R.string.settings_consent))!!.performClick()
        idleFor(1)
        val preferences = shownDialogs(activity).single { it.javaClass.simpleName == "PurposesFragment" }
        preferences.requireView().findViewById<View>(R.id.button_purposes_footer_agree).performClick()
        idleFor(1)

        assertTrue(AirshipUtils().isEnableAirshipOnDidomi())
    }
}
