/*
 * Tests the settings activity under Robolectric against one local backend, which the companion
 * starts before the class's tests and closes after them. Each test builds a fresh SettingsActivity
 * through open, with optional intent extras, then takes the preference fragment in the preference
 * layout through screen and clicks its preferences. Clicks post their work to the paused main
 * looper, so idle runs it before each assertion. The last test also drives the account web page's
 * script interface directly to renew or drop the stored session token.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.waitUntil
import java.time.Duration
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import android.webkit.WebView
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.logic.LogoutMode
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.events.DoLogout
import com.galvitia.cgp.data.model.events.OnLogout
import com.google.gson.Gson
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.galvitia.cgp.utils.rx.RxBus
import net.cytenix.Pathe2.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screens of the profile: the settings list and the notification preferences. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Runs once for the class, before any activity is built, so every test shares this
            // backend and its data.
            backend = LocalBackend()
            backend.start()
            backend.pointProgramHere()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs every task already posted to the main looper; Robolectric does not run posted work
     * until the looper is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(extras: Intent.() -> Unit = {}): SettingsActivity {
        val intent = Intent(context, SettingsActivity::class.java).apply(extras)
        // setup carries the activity through create, start and resume, so its preference fragment
        // is attached when this returns.
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    /**
     * Which fragment this is depends on the extras that open was given: the settings list, or the
     * notifications screen.
     */
    private fun SettingsActivity.screen() = supportFragmentManager.findFragmentById(R.id.preference_layout)

    @Test
    fun infoAndContactDetailsOpenTheAccountPageInAWebView() {
        val activity = open()
        val settings = activity.screen() as SettingsFragmentCommon

        settings.findPreference<Preference>(activity.getString(R.string.settings_infocoord))!!.performClick()
        // The click's fragment transaction is posted, so it must run before the web view fragment
        // can be found by its tag.
        idle()

        val webView = activity.supportFragmentManager.findFragmentByTag(WebViewFragment.TAG) as WebViewFragment
        assertEquals(
            "https://c.cinema.example/" + activity.getString(R.string.url_infoscoord_auth0),
            webView.requireArguments().getString(WebViewFragment.PARAM_URL)
        )
    }

    @Test
    fun notificationsOpenStraightAwayWhenAskedAndLogoutClosesTheSettings() {
        val activity = open { putExtra(SettingsActivity.PARAM_NOTIF_S, true) }
        idle()
        assertTrue(activity.screen() is SettingNotificationsFragment)

        // A second activity, still subscribed to the bus, receives the OnLogout event only after
        // the looper is idled.
        val list = open()
        RxBus.publish(OnLogout())
        idle()
        assertTrue(list.isFinishing)
    }

    @Test
    fun reminderSwitchKeepsTheSessionReminderSetting() {
        val activity = open { putExtra(SettingsActivity.PARAM_FROM_PREF_BUTTON, true) }
        val notifications = activity.screen() as SettingNotificationsFragment
        val reminder = notifications.findPreference<SwitchPreferenceCompat>(activity.getString(R.string.notifications_recall_session_key))!!
        // Reads the stored flag afresh on each call; an absent flag counts as false.
        val stored = { context.getSharedPreferences("cgp_prefs", Context.MODE_PRIVATE).getBoolean("PREF_RECAL_NOTIFICATION", false) }

        // Starts unchecked so that the first click turns the switch on and the second turns it
        // off.
        reminder.isChecked = false
        reminder.performClick()
        idle()
        assertTrue(stored())

        reminder.performClick()
        idle()
        assertFalse(stored())
    }

    @Test
    fun backFromTheProfileClosesAtOnceAndBackFromTheListClosesOnceTheOptInsAreSent() {
        val fromProfile = open { putExtra(SettingsActivity.PARAM_FROM_PREF_BUTTON, true) }
        // From the profile button the back press finishes the activity at once, without idling the
        // looper.
        fromProfile.onBackPressedDispatcher.onBackPressed()
        assertTrue(fromProfile.isFinishing)

        // nobody is signed in: the send of the opt-ins fails, and the screen still closes
        val fromList = open { putExtra(SettingsActivity.PARAM_ABOUT_PAGE, context.getString(R.string.settings_notif)) }
        fromList.onBackPressedDispatcher.onBackPressed()
        // Polls, because the activity finishes only once the failed opt-in send has answered.
        waitUntil(10, Duration.ZERO) { fromList.isFinishing }
        assertTrue(fromList.isFinishing)
    }

    @Test
    fun accountPageRenewsTheSessionTokenOrLogsOutWithoutOne() {
        val activity = open()
        (activity.screen() as SettingsFragmentCommon)
            .findPreference<Preference>(activity.getString(R.string.settings_infocoord))!!.performClick()
        idle()
        val page = activity.supportFragmentManager.findFragmentByTag(WebViewFragment.TAG) as WebViewFragment
        val webView = page.requireView().findViewById<WebView>(R.id.tunnel_webview)
        // The object registered under "webview"; calling refreshToken here stands in for the
        // page's script.
        val pageInterface = shadowOf(webView).getJavascriptInterface("webview") as WebViewFragment.MyJavaScriptInterface
        val store = CPGPreferencesHelper(context, "cgp_prefs")

        val session = backend.data.signIn("anna@mail.test", "film-2024")!!
        store.saveEncryptValue(Gson().toJson(JwtToken(access_token = session.accessToken, refresh_token = session.refreshToken)))
        pageInterface.refreshToken()
        val renewed = Gson().fromJson(store.getEncryptValue(), JwtToken::class.java)
        // The backend issued a new refresh token, and the backend accepts the new access token.
        assertNotEquals(session.refreshToken, renewed.refresh_token)
        assertNotNull(backend.data.accountOf("Bearer " + renewed.access_token))

        // Subscribed before the call, so the DoLogout event it publishes is recorded.
        val logouts = RxBus.publisher.ofType(DoLogout::class.java).test()
        store.removeEncryptValue()
        // With no token stored, the renewal cannot run, and exactly one logout is published, in
        // REFRESH_JWT mode.
        pageInterface.refreshToken()
        assertEquals(LogoutMode.REFRESH_JWT, logouts.values().single().logoutMode)
    }
}
