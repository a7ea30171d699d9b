/*
 * Drives the consent SDK on a bare AppCompatActivity under Robolectric: it opens a screen, runs
 * the main looper on, clicks a footer button and checks the user status. The SDK is never
 * initialized in this class, so each test relies on it being ready from application start. Two
 * more tests cover the touch-exploration flow and the string helpers.
 */
package io.didomi.sdk

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consent SDK as the program uses it: the Application starts it, setupUI shows the notice on
 * the main activity (DidomiSetupRunner), showPreferences opens the preferences (the settings
 * screen), and the Airship vendor's consent is read back through getUserStatus (AirshipUtils) and
 * handed to the web views (getJavaScriptForWebView).
 */
@RunWith(RobolectricTestRunner::class)
class ConsentSdkTest {
    /**
     * The vendor id the Airship consent is recorded under. The tests look for it in the enabled
     * and disabled vendor sets, the web view script and the stored token.
     */
    private val airship = "c:airship-Y3Ztjh9F"
    private lateinit var activity: FragmentActivity

    @Before
    fun openActivity() {
        AnimationFlag.disabled.set(true)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Runs the main thread's work, the screens' delayed reveal (300 ms) included. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The last DialogFragment still added, which is the screen most recently opened; null when
     * none is.
     */
    private fun shownDialog(): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded }

    private fun click(fragment: DialogFragment, buttonId: Int) {
        val button = fragment.requireView().findViewById<View>(buttonId)
        // Fails if the button exists but is hidden. performClick returns true only when a click
        // listener is attached.
        assertTrue(button.isShown)
        assertTrue(button.performClick())
        idle()
    }

    @Test
    fun noticeOpensOnSetupUiAndAgreeingIsKept() {
        val didomi = Didomi.getInstance()
        assertTrue(didomi.isReady)
        assertTrue(didomi.shouldConsentBeCollected())

        didomi.setupUI(activity)
        idle()
        // The notice may come as a popup or as a bottom sheet, so either fragment class passes.
        val notice = shownDialog()
        assertTrue(notice is ConsentNoticePopupFragment || notice is ConsentNoticeBottomFragment)

        click(notice!!, R.id.button_notice_footer_agree)

        assertTrue(airship in didomi.userStatus.vendors.consent.enabled)
        assertFalse(didomi.shouldConsentBeCollected())
        // The web views hand the same choice to their pages.
        assertTrue(airship in didomi.javaScriptForWebView)
        // The choice is saved under the GDPR token key in the default shared preferences, and the
        // stored token contains the vendor id.
        val stored = PreferenceManager.getDefaultSharedPreferences(activity).getString(Regulation.GDPR.tokenKey, null)
        assertTrue(stored != null && airship in stored)
    }

    @Test
    fun preferencesOpenAndRefusingAllIsKept() {
        val didomi = Didomi.getInstance()
        didomi.showPreferences(activity)
        idle()
        val preferences = shownDialog()
        // Compares javaClass, so a subclass of PurposesFragment would fail.
        assertEquals(PurposesFragment::class.java, preferences?.javaClass)

        click(preferences!!, R.id.button_purposes_footer_disagree)

        val status = didomi.userStatus
        assertTrue(airship in status.vendors.consent.disabled)
        assertFalse(airship in status.vendors.consent.enabled)
        assertFalse(didomi.shouldConsentBeCollected())
    }

    @Test
    fun touchExplorationFlowFollowsTouchExplorationOnly() {
        val manager = activity.getSystemService(AccessibilityManager::class.java)
        val seen = mutableListOf<Boolean>()
        // Unconfined starts collecting at once on this thread and handles each emission
        // synchronously, so seen fills as the shadow changes state. The first value is the current
        // state, false.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            manager.isTouchExplorationEnabledFlow().collect { seen += it }
        }
        shadowOf(manager).setTouchExplorationEnabled(true)
        // A change of the general accessibility state is not a touch exploration change.
        shadowOf(manager).setEnabled(false)
        job.cancel()
        assertEquals(listOf(false, true), seen)
    }

    @Test
    fun htmlHelpersKeepWholeWordsAndLiteralLinks() {
        // The first letter goes to upper case and the rest to lower case, so "aB" becomes "Ab".
        assertEquals("Ab", "aB".capitalizeWord())
        assertEquals("Consent", "cONSENT".capitalizeWord())
        val link = "https://site.test/privacy?lang=en"
        assertTrue("See <a href=\"$link\">policy</a>".containsAnchorTo(link))
        // As a regular expression "(y" would be an unclosed group. The helper must match it as
        // plain text and report no anchor rather than throw.
        assertFalse("See <a href=\"https://site.test/(x)\">policy</a>".containsAnchorTo("https://site.test/(y"))
    }
}
