/*
 * Drives signed-in screens against a LocalBackend started once for the class, with the device put
 * on Wi-Fi before each test. Each test opens a screen through helpers such as signedInProgram,
 * shown and clickableShowing, and clicks as a user would. It then polls with waitUntil, because
 * the screens update only after their backend calls return. Film names come from the backend's own
 * data, so they match what the screens show. The last test instead starts MainActivity from the
 * launcher intent and reads the consent notice.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.clickableShowing
import com.galvitia.cgp.fragments
import com.galvitia.cgp.onWifi
import com.galvitia.cgp.shown
import com.galvitia.cgp.signedInProgram
import com.galvitia.cgp.waitUntil
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.texts
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.google.gson.JsonParser
import io.didomi.sdk.AnimationFlag
import net.cytenix.Pathe2.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/**
 * Calls of the signed-in screens that the local backend answers (stubs/backend): a film rated on its
 * page, a notification opt-in, a ticket's Google Pay pass; and the consent notice's number of partners.
 */
@RunWith(RobolectricTestRunner::class)
class AccountCallsScreensTest {
    companion object {
        /**
         * Shared by all the tests; start and pointProgramHere run once, before any of them.
         */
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

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The device is on Wi-Fi, as the screens check before they ask the backend. */
    @Before
    fun online() = onWifi()

    /**
     * Throws if the backend has no such film or name, which fails the test at its start.
     */
    private fun filmName(id: String) = backend.data.film(id)!!.string("name")!!

    @Test
    fun filmRatedOnItsPageCountsInTheFilmsTotals() {
        val activity = signedInProgram()
        // A lambda, so each poll looks up the current fragment and view rather than one captured
        // before navigation.
        val films = { shown<FilmsFragment>(activity)?.view?.findViewById<View>(R.id.recylerview_filmfragment) }
        val orbit = filmName("f-orbit-nine")
        assertTrue(waitUntil { clickableShowing(films(), orbit) != null })
        clickableShowing(films(), orbit)!!.performClick()

        // nobody has rated Orbit Nine yet
        val page = { shown<FilmDetailFragment>(activity)?.view }
        // The fragment list is the failure message, to show which screen was open.
        assertTrue(fragments(activity).toString(), waitUntil { context.getString(R.string.label_film_reviews, "0") in texts(page()) })
        // anna wishes to see it: its list button says it is in her list
        assertTrue(texts(page()).toString(), waitUntil { context.getString(R.string.label_film_in_my_list) in texts(page()) })
        assertFalse(context.getString(R.string.filter_my_profile_intention_want) in texts(page()))
        // Opens the emotion choices and then picks the love note, which should raise the review
        // count from 0 to 1.
        page()!!.findViewById<View>(R.id.layout_add_emotion).performClick()
        page()!!.findViewById<View>(R.id.layout_love_note).performClick()

        assertTrue(texts(page()).toString(), waitUntil { context.getString(R.string.label_film_reviews, "1") in texts(page()) })
    }

    @Test
    fun notificationOptInSwitchedOnReadsSetOnReopening() {
        val activity = signedInProgram()
        activity.selectProfileTab()
        val settingsButton = {
            activity.supportFragmentManager.findFragmentByTag(R.id.monprofilfragment.toString())?.view
                ?.findViewById<View>(R.id.imagebutton_settings_monprofil)
        }
        // the profile's settings, then their notifications row
        fun openNotifications(): SettingNotificationsFragment {
            assertTrue(waitUntil { settingsButton()?.isShown == true })
            settingsButton()!!.performClick()
            // The settings button only records a start intent under Robolectric, so the test
            // builds SettingsActivity from that intent.
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            val list = settings.supportFragmentManager.findFragmentById(R.id.preference_layout) as SettingsFragmentCommon
            list.findPreference<Preference>(settings.getString(R.string.settings_notif))!!.performClick()
            assertTrue(waitUntil { settings.supportFragmentManager.findFragmentById(R.id.preference_layout) is SettingNotificationsFragment })
            return settings.supportFragmentManager.findFragmentById(R.id.preference_layout) as SettingNotificationsFragment
        }
        // A local extension, so both openings read the same switch by its key.
        fun SettingNotificationsFragment.filmTips() = findPreference<SwitchPreferenceCompat>(getString(R.string.movie_tip_key))!!

        val first = openNotifications()
        assertTrue(first.filmTips().isVisible)
        // The switch starts off, so the checked state after reopening can only come from the
        // click.
        assertFalse(first.filmTips().isChecked)
        first.filmTips().performClick()
        // the switches come back once the account's answer is in
        assertTrue(waitUntil { first.filmTips().isEnabled })

        // The second openNotifications builds a new SettingsActivity, so the checked switch has to
        // come from the saved setting and not from the first screen.
        assertTrue(openNotifications().filmTips().isChecked)
    }

    @Test
    fun googlePayButtonOfATicketOpensTheSavePageOfItsPass() {
        val activity = signedInProgram()
        activity.openWalletTab()
        val wallet = activity.supportFragmentManager.findFragmentByTag(R.id.portefeuillefragment.toString())!!.requireView()
        val coming = filmName("f-orbit-nine")
        assertTrue(waitUntil { clickableShowing(wallet, coming) != null })
        clickableShowing(wallet, coming)!!.performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag(BottomSheetTicketDetailFragment.TAG_TICKET_DETAIL_FRAGMENT)?.view }
        // Polls until the save button has a click listener, because the sheet fills in after it
        // opens.
        assertTrue(waitUntil { sheet()?.findViewById<View>(R.id.button_save_to_google_pay)?.hasOnClickListeners() == true })

        // the sheet asks with the app's locale tag (as nl-NL), then opens the save page of the pass
        sheet()!!.findViewById<View>(R.id.button_save_to_google_pay).performClick()
        val prefix = "https://pay.google.com/gp/v/save/"
        val started = ArrayList<Intent>()
        // Moves every started intent into the list on each poll, because nextStartedActivity
        // removes each intent it returns.
        val saved = {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started.add(it) }
            started.firstOrNull { it.action == Intent.ACTION_VIEW && it.dataString?.startsWith(prefix) == true }
        }
        assertTrue(started.toString(), waitUntil { saved() != null })
        // The text after the prefix is a JWT, and its second dot-separated part holds the
        // Base64url-encoded claims.
        val claims = saved()!!.dataString!!.removePrefix(prefix).split(".")[1]
        val pass = JsonParser.parseString(String(Base64.getUrlDecoder().decode(claims))).asJsonObject
        val ticket = pass.getAsJsonObject("payload").getAsJsonArray("eventTicketObjects")[0].asJsonObject
        // The first event ticket object must name the film that was clicked in the wallet.
        assertEquals(coming, ticket.get("eventName").asString)
    }

    @Test
    fun consentNoticeNamesItsNumberOfPartners() {
        AnimationFlag.disabled.set(true)
        // The launcher intent, so MainActivity starts as it would from the home screen.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val notice = {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.javaClass.simpleName.startsWith("ConsentNotice") }?.view
        }
        val description = { notice()?.findViewById<TextView>(R.id.text_notice_content)?.text?.toString() }
        // Waits until there is text, because the notice fills its content after it opens.
        assertTrue(waitUntil { !description().isNullOrEmpty() })

        // the app's consent configuration names one partner (Airship)
        val shown = texts(notice())
        // No shown text may keep an unfilled placeholder.
        assertTrue(shown.toString(), shown.none { "{numberOf" in it })
        // The spaces on both sides make the match the number 1 on its own, not a digit of a larger
        // number.
        assertTrue(shown.toString(), " 1 " in description()!!)
    }
}
