/*
 * Opens the ticket tunnel over MainActivity against one LocalBackend started for the whole class.
 * Each test feeds a single URL to the web view's client as a main-frame GET request. It then
 * checks which bottom tab is selected, whether the tunnel is still shown, and which intent was
 * started. The static universal-links flag is switched on inside tests and reset after each one.
 */
package web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.fragment.TunnelBuyTicketFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.cytenix.Pathe2.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ticket tunnel's links, as the tunnel screen (TunnelBuyTicketFragment over MainActivity) hands
 * them to its web view client: native screens, tunnel commands, redirects and other apps.
 */
@RunWith(RobolectricTestRunner::class)
class TunnelWebViewClientTest {
    companion object {
        /**
         * Shared by every test in the class: started once before all of them and closed once
         * after.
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

    private lateinit var activity: MainActivity
    private lateinit var tunnel: TunnelBuyTicketFragment

    @After
    fun universalLinksOff() {
        // The flag is static, so a value set in one test would otherwise carry into the next.
        TunnelBuyTicketFragment.mActiveUL = false
    }

    /**
     * Runs the main looper tasks that are due now, so work posted by a screen or a link finishes
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The tunnel opened over the main screen, and its web view once the page is set up. */
    private fun openTunnel(): WebView {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // a device's WebView sets up the cookie sync the tunnel uses before its page loads
        CookieSyncManager.createInstance(activity)
        // The fragment is shown under the tag "tunnel", which the tests look up to see whether it
        // was dismissed.
        tunnel = TunnelBuyTicketFragment.newInstance(backend.url + "/tunnel", "tag_buy_ticket")
        tunnel.show(activity.supportFragmentManager, "tunnel")
        idle()
        return tunnel.requireView().findViewById(R.id.fa_webview)
    }

    private fun open(webView: WebView, url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // True means the client handled the link itself; false leaves the web view to load it.
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        idle()
        return handled
    }

    private fun selectedTab() = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId

    /**
     * Takes the next intent off the application's started-activity queue, or null when there is
     * none.
     */
    private fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    @Test
    fun orderCommandShowingTheTicketOpensTheWalletAndClosesTheTunnel() {
        val webView = openTunnel()

        assertTrue(open(webView, "cgp://commande?showEbillet=1"))

        assertEquals(R.id.portefeuillefragment, selectedTab())
        assertNull(activity.supportFragmentManager.findFragmentByTag("tunnel"))
    }

    @Test
    fun webLinksStayInTheTunnelAndAccountPagesOpenNativelyOnlyWithUniversalLinks() {
        val webView = openTunnel()
        val tabBefore = selectedTab()

        // Without universal links the profile page stays in the web view and the tab does not
        // change.
        assertFalse(open(webView, "https://www.cinema.example/profil"))
        assertEquals(tabBefore, selectedTab())

        TunnelBuyTicketFragment.mActiveUL = true
        assertTrue(open(webView, "https://www.cinema.example/profil"))
        assertEquals(R.id.monprofilfragment, selectedTab())
        assertNull(activity.supportFragmentManager.findFragmentByTag("tunnel"))

        val second = openTunnel()
        // The profile tab is selected first so that the switch to the films tab for the site root
        // can be seen.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.monprofilfragment
        TunnelBuyTicketFragment.mActiveUL = true
        assertTrue(open(second, "https://www.cinema.example/"))
        assertEquals(R.id.filmsfragment, selectedTab())
    }

    @Test
    fun redirectOpensItsTargetWithTheOtherParameters() {
        val webView = openTunnel()
        // Discards an intent left over from opening the tunnel, so the next one read comes from
        // the link.
        nextStarted()

        assertTrue(open(webView, "https://www.cinema.example/redirect?url=https%3A%2F%2Fshop.example%2Fpage&promo=abc"))

        val started = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The url parameter is decoded into the target, and the other parameters, here promo=abc,
        // are appended to it.
        assertEquals("https://shop.example/page?promo=abc", started.dataString)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun otherSchemesGoToBrowsableAppsOnly() {
        val webView = openTunnel()
        nextStarted()

        assertTrue(open(webView, "intent://pay#Intent;scheme=bank;component=com.bank/.Secret;end"))

        val started = nextStarted()!!
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
        // Only browsable apps may take the intent: the component that the intent link names is not
        // kept.
        assertNull(started.component)
    }
}
