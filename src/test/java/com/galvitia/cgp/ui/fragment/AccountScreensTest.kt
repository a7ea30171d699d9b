/*
 * Robolectric tests drive the sign-in, profile, wallet and scan screens against one local backend
 * that the whole class shares, started before the first test and closed after the last. Each test
 * goes online first, signs in through the login screen's fields and button, then builds the main
 * activity and waits for its view model to report a connected user. Tabs are found by their
 * fragment tag, and views by walking the hierarchy for an exact text. Expected names come from the
 * backend's data, so the assertions follow whatever that data holds.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.onWifi
import com.galvitia.cgp.waitUntil
import android.app.Activity
import com.galvitia.cgp.texts
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import com.galvitia.cgp.ui.activity.MainActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The account screens: the sign-in screen, the profile tab (the account), the wallet tab
 * (tickets, a ticket's detail) and the card scan, against the local backend (stubs/backend).
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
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

    /** The device is on Wi-Fi, as the screens check before they ask the backend. */
    @Before
    fun online() = onWifi()

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * checking a group's children in index order. A group itself never matches, and a partial
     * match does not count.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Each !! fails the test at once if the backend has no film with that id, or the film has no
     * name.
     */
    private fun filmName(id: String) = backend.data.film(id)!!.string("name")!!

    /** Signs in on the login screen with [login] and [password]; returns that screen. */
    private fun signIn(login: String = "anna@mail.test", password: String = "film-2024"): ConnectionInterActivity {
        val screen = Robolectric.buildActivity(ConnectionInterActivity::class.java).setup().get()
        screen.binding.textInputEditTextEmail.setText(login)
        screen.binding.textInputEditTextPassword.setText(password)
        screen.binding.buttonConnection.performClick()
        // The wait's result is ignored here, so a refused sign-in returns the screen still open;
        // callers assert isFinishing themselves.
        waitUntil(15) { screen.isFinishing }
        return screen
    }

    /** Signs in, then starts the program, which loads the signed-in account. */
    private fun signedInProgram(): MainActivity {
        assertTrue(signIn().isFinishing)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A finished login screen does not mean the new activity has loaded the account. The tabs
        // below are opened only after the view model reports the user connected.
        assertTrue(waitUntil(15) { activity.mViewModel.isUserConnected })
        return activity
    }

    /**
     * Expects each tab's fragment to be tagged with its menu item id as a string; !! fails if that
     * tab was never added.
     */
    private fun MainActivity.tab(itemId: Int): Fragment = supportFragmentManager.findFragmentByTag(itemId.toString())!!

    @Test
    fun signInClosesTheLoginScreenAndAWrongPasswordKeepsItOpen() {
        val refused = Robolectric.buildActivity(ConnectionInterActivity::class.java).setup().get()
        refused.binding.textInputEditTextEmail.setText("anna@mail.test")
        refused.binding.textInputEditTextPassword.setText("wrong")
        refused.binding.buttonConnection.performClick()
        // The failure toast is the signal to wait for; once it shows, the login screen must still
        // be open.
        assertTrue(waitUntil(15) { ShadowToast.getTextOfLatestToast() == refused.getString(R.string.connection_connexion_failed) })
        assertFalse(refused.isFinishing)

        val screen = signIn()
        assertTrue(screen.isFinishing)
        // shadowOf reads the result the screen set before finishing; RESULT_OK is -1.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    // A tall screen: the rows of the profile's cards are laid out.
    @Config(qualifiers = "w411dp-h2000dp")
    @Test
    fun accountPageShowsTheSignedInAccount() {
        val activity = signedInProgram()
        activity.selectProfileTab()
        val page = activity.tab(R.id.monprofilfragment).requireView()

        // The account arrives asynchronously, so the test polls the page's texts rather than
        // reading them once.
        assertTrue(waitUntil(15) { "Anna" in texts(page) })
        // under her card, the buttons that buy and add a card
        val buttons = listOf(R.string.label_ticket_buy_card, R.string.label_scan_add_one_card).map { activity.getString(it) }
        // The page's texts are the failure message, so a missing button shows what was there
        // instead.
        assertTrue(texts(page).toString(), waitUntil(15) { texts(page).containsAll(buttons) })
    }

    @Test
    fun walletListsTheComingTicketsOnlyAndATicketOpensItsDetail() {
        val activity = signedInProgram()
        activity.openWalletTab()
        val wallet = activity.tab(R.id.portefeuillefragment).requireView()
        val coming = filmName("f-orbit-nine")

        assertTrue(waitUntil(15) { coming in texts(wallet) })
        // the other booking's screening ended five days ago
        assertFalse(filmName("f-harbour-lights") in texts(wallet))

        var row: View? = find(wallet, coming)
        // Climbs from the film's text view through its parents to the first one with a click
        // listener, the row to tap. If none has a listener, row ends up null and !! fails.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // This wait's result is ignored; if the sheet never gets a view, the next line's !! fails
        // instead.
        waitUntil(15) { activity.supportFragmentManager.findFragmentByTag(BottomSheetTicketDetailFragment.TAG_TICKET_DETAIL_FRAGMENT)?.view != null }
        val detail = activity.supportFragmentManager.findFragmentByTag(BottomSheetTicketDetailFragment.TAG_TICKET_DETAIL_FRAGMENT)!!.requireView()
        assertTrue(waitUntil(15) { coming in texts(detail) && texts(detail).any { "Havenplein 1" in it } })
    }

    @Test
    fun scannedCardOpensTheAddCardPageForItsKind() {
        val activity = signedInProgram()
        // Calls the same handler a deep link uses, with a null first argument, to open the scan
        // screen directly.
        activity.handleDeepLinkCommand(null, "param_scan")
        waitUntil(15) { activity.supportFragmentManager.fragments.any { it is ScanFragment && it.view != null } }

        fun scan(number: String): String {
            // last() picks the newest scan fragment if more than one was added.
            val scanner = activity.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().last().requireView()
            scanner.findViewById<EditText>(R.id.editText_numbercard_scan).setText(number)
            scanner.findViewById<View>(R.id.textView_validate_scan).performClick()
            val pages = { activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>() }
            assertTrue(waitUntil(15) { pages().isNotEmpty() })
            val page = pages().single()
            val url = page.requireArguments().getString(WebViewFragment.PARAM_URL)!!
            // dismissNow removes the page at once, so the next scan's single() sees only its own
            // page. Without it, single() would throw on the second scan.
            page.dismissNow()
            return url
        }

        // a prepaid card with visits left, then a personal pass
        assertTrue(scan("7001000000011").endsWith("?card_type=2&card_number=7001000000011&native_logout=true"))
        assertTrue(scan("7001000000029").endsWith("?card_type=3&card_number=7001000000029&native_logout=true"))
    }
}
