/*
 * Drives the program's screens under Robolectric against one LocalBackend that the whole class
 * shares: it is started and pointed at before the first test and closed after the last. Each test
 * opens a screen, then clicks a view or invokes a Compose click action. It then waits through
 * waitUntil(15) for a sheet or a text to appear, and finds each sheet by its fragment tag through
 * the sheet helper. Expected texts come either from string resources or from the backend's own
 * account data, so the assertions follow whatever that data holds. One test removes a booking from
 * the shared data under its lock and puts it back in a finally block, so later tests see the same
 * data.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.onWifi
import com.galvitia.cgp.shows
import com.galvitia.cgp.signedInProgram
import com.galvitia.cgp.waitUntil
import android.content.Context
import com.galvitia.cgp.texts
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.gson.JsonObject
import net.cytenix.Pathe2.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

/**
 * The sheets of the wallet's ticket (its food order with click & serve, its drinks and bites
 * vouchers), the card's sheets of the profile (advantages and an advantage's detail, the zoomed QR
 * code, the terms), and the settings' language and about screens, against the local backend.
 */
@RunWith(RobolectricTestRunner::class)
class WalletAndSettingsScreensTest {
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
     * A getter rather than a stored value, so each access returns the application context of the
     * current Robolectric run.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The device is on Wi-Fi, as the screens check before they ask the backend. */
    @Before
    fun online() = onWifi()

    /** The texts of a Compose screen, each node with its click action. */
    private fun composeNodes(view: ComposeView): List<SemanticsNode> {
        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics owner.
        // The unmerged root keeps each text and each click action on its own node instead of
        // merging them into the parent.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Depth-first with the parent before its children, so the list starts with the root and
        // holds every node of the tree.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root)
    }

    /**
     * Joins the node's text parts with no separator; a node without a Text property gives an empty
     * string rather than null.
     */
    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

    /**
     * The tests read their expected values from the first object of the backend's "accounts"
     * collection.
     */
    private fun account(): JsonObject = backend.data.objects("accounts").first()

    /**
     * Tab fragments are found under the decimal text of their menu item id; the !! makes a missing
     * tab fail at once with a NullPointerException.
     */
    private fun MainActivity.tab(itemId: Int): Fragment = supportFragmentManager.findFragmentByTag(itemId.toString())!!

    /** The sheet shown under [tag] in [manager], once its view is made. */
    private inline fun <reified T : DialogFragment> sheet(crossinline manager: () -> FragmentManager, tag: String): T {
        // reified lets as? T check the real type at runtime. manager is a lambda, made crossinline
        // because it runs inside the waitUntil lambda, so the manager is read again on every poll.
        // The wait ends only when a T with a created view sits under tag.
        assertTrue(waitUntil(15) { (manager().findFragmentByTag(tag) as? T)?.view != null })
        // Looks the sheet up again after the wait; this plain cast throws if another type now
        // holds the tag.
        return manager().findFragmentByTag(tag) as T
    }

    /** The wallet tab once the coming ticket shows. */
    private fun wallet(activity: MainActivity): Fragment {
        activity.openWalletTab()
        val wallet = activity.tab(R.id.portefeuillefragment)
        // The name of film f-orbit-nine from the backend is the sign that the coming ticket has
        // loaded into the wallet view.
        val coming = backend.data.film("f-orbit-nine")!!.get("name").asString
        assertTrue(waitUntil(15) { coming in texts(wallet.requireView()) })
        return wallet
    }

    @Test
    fun foodOrderOfATicketShowsItsOrderAndClickAndServeOpensTheSignedInTunnel() {
        val activity = signedInProgram(15)
        val wallet = wallet(activity)
        // The commands layout of the ticket opens the food-order sheet in the wallet's parent
        // fragment manager.
        wallet.requireView().findViewById<View>(R.id.view_commands_layout).performClick()

        val order = sheet<BSCommandFastFoodFragment>({ wallet.parentFragmentManager }, BSCommandFastFoodFragment.TAG_FAST_FOOD)
        // The order number, the price and the seat service text appear only once the order is
        // loaded, hence the wait rather than a single check.
        assertTrue(waitUntil(15) {
            val shown = texts(order.requireView())
            activity.getString(R.string.command_numero_text, "CS-5001-1") in shown && "14.50 EUR" in shown &&
                activity.getString(R.string.des_service_at_chair, "Cinema Noord") in shown
        })

        order.requireView().findViewById<View>(R.id.buy_click_serve_layout).performClick()
        // Click & serve opens the tunnel sheet under the tag TunnelWebView in the order sheet's
        // parent manager.
        val tunnel = sheet<TunnelBuyTicketFragment>({ order.parentFragmentManager }, "TunnelWebView")
        val url = tunnel.requireArguments().getString(TunnelBuyTicketFragment.PARAM_URL_WEBVIEW)!!
        // The URL goes through the backend's sign-in path, carries the account acc-1001 and ends
        // in a redirect parameter.
        assertTrue(url, url.startsWith(backend.url + "/auth/sign-in?account=acc-1001&redirect="))
        // The redirect target is URL-encoded, so the backend URL appears in encoded form, and the
        // slash before ORD-5001 appears as %2F.
        assertTrue(url, URLEncoder.encode(backend.url, "UTF-8") in url && "click-and-serve%2FORD-5001" in url)
    }

    @Test
    fun foodOrderThatTheServerNoLongerHasClosesWithAMessage() {
        val activity = signedInProgram(15)
        val wallet = wallet(activity)
        val bookings = account().getAsJsonArray("bookings")
        val booking = bookings.first { it.asJsonObject.get("orderRef").asString == "ORD-5001" }
        // The booking of ORD-5001 is removed under the lock on backend.data, as is its later
        // restore.
        synchronized(backend.data) { bookings.remove(booking) }
        // The finally block puts the booking back even when an assertion fails, so the shared
        // backend keeps the data the other tests expect.
        try {
            wallet.requireView().findViewById<View>(R.id.view_commands_layout).performClick()
            // The expected toast is the exact literal "Ticket indisponible", compared with ==.
            assertTrue(waitUntil(15) { ShadowToast.getTextOfLatestToast() == "Ticket indisponible" })
            // Waiting for the tag to vanish covers both a sheet never added and one added and then
            // dismissed.
            assertTrue(waitUntil(15) { wallet.parentFragmentManager.findFragmentByTag(BSCommandFastFoodFragment.TAG_FAST_FOOD) == null })
        } finally {
            synchronized(backend.data) { bookings.add(booking) }
        }
    }

    @Test
    fun vouchersOfATicketListItsDrinksAndBitesAndOpenTheCardsAdvantages() {
        val activity = signedInProgram(15)
        val wallet = wallet(activity)
        wallet.requireView().findViewById<View>(R.id.view_voucher_layout).performClick()

        // Unlike the food order, the vouchers sheet lives in the wallet's child fragment manager.
        val vouchers = sheet<BottomSheetVouchersFragment>({ wallet.childFragmentManager }, BottomSheetVouchersFragment.TAG)
        val compose = vouchers.requireView().findViewById<ComposeView>(R.id.bs_drink_bites_compose_view)
        // The first drink-and-bite entry of ORD-5001 in the account's booking services gives the
        // voucher title to look for.
        val voucher = account().getAsJsonObject("bookingServices").getAsJsonObject("ORD-5001").getAsJsonArray("drinkAndBites")[0].asJsonObject
        val advantagesButton = activity.getString(R.string.eticket_view_vouchers_advantages_button)
        // The wait covers the voucher title and its code DB-5001-1. It also needs a clickable node
        // with a child that carries the advantages button text, because that text sits on a child
        // and not on the node that holds OnClick.
        assertTrue(waitUntil(15) {
            val shown = composeNodes(compose).map { it.text() }
            shows(shown, voucher.getAsJsonObject("title")) && "DB-5001-1" in shown &&
                composeNodes(compose).any { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { it.text() == advantagesButton } }
        })

        // Compose nodes have no View to performClick on, so the OnClick semantics action of the
        // button node is invoked directly.
        composeNodes(compose).first { node -> node.children.any { it.text() == advantagesButton } && node.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val advantages = sheet<BottomSheetAdvantagesFragment>({ activity.supportFragmentManager }, "advantages")
        // The advantages sheet opens on the activity's manager with the card id card-1001 as its
        // argument.
        assertEquals("card-1001", advantages.requireArguments().getString(BottomSheetAdvantagesFragment.PARAM_BS_CARD_ID))
    }

    @Test
    fun signedOutTheWalletTabOffersToLogInAndToBook() {
        // A plain MainActivity build, without the signedInProgram step the other tests use.
        val program = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = program.get()
        activity.openWalletTab()
        val wallet = activity.tab(R.id.portefeuillefragment).requireView()
        val offer = listOf(R.string.eticket_book_next_session, R.string.connection_dialog_login).map { activity.getString(it) }
        // Both assertions carry the shown texts as their message, so a failure prints what the
        // wallet holds.
        assertTrue(texts(wallet).toString(), waitUntil(15) { texts(wallet).containsAll(offer) })
        assertTrue(texts(wallet).toString(), activity.getString(R.string.no_tickets_found) !in texts(wallet))
        // the signed-out program ends with its test: its screens stop listening to the shared event buses
        program.pause().stop().destroy()
    }

    @Test
    fun cardOfTheProfileOpensItsAdvantagesAndAnAdvantageItsDetailAndTheCodeAndTermsTheirSheets() {
        val activity = signedInProgram(15)
        activity.selectProfileTab()
        val profile = activity.tab(R.id.monprofilfragment)
        // The ?. and == true make the wait go on while the link view does not exist yet.
        assertTrue(waitUntil(15) { profile.requireView().findViewById<View>(R.id.textview_display_advantages)?.isShown == true })
        // The first member card of the account supplies the terms description checked later.
        val card = account().getAsJsonArray("memberCards")[0].asJsonObject
        // the card's links have their words
        val links = listOf(R.id.textview_display_advantages, R.id.texview_display_card_terms)
            .map { profile.requireView().findViewById<android.widget.TextView>(it).text.toString() }
        assertEquals(listOf(R.string.label_my_profile_my_advantages, R.string.label_ticket_display_cgu).map { activity.getString(it) }, links)

        profile.requireView().findViewById<View>(R.id.textview_display_advantages).performClick()
        val advantages = sheet<BottomSheetAdvantagesFragment>({ activity.supportFragmentManager }, "advantages")
        // The first advantage and the first goodie of the account must both be named in the
        // advantages sheet.
        val popcorn = account().getAsJsonArray("advantages")[0].asJsonObject
        val poster = account().getAsJsonArray("goodies")[0].asJsonObject
        assertTrue(waitUntil(15) {
            val shown = texts(advantages.requireView())
            shows(shown, popcorn.getAsJsonObject("name")) && shows(shown, poster.getAsJsonObject("name"))
        })

        // the goodie comes first, then the advantages
        val rows = advantages.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.advantages_recyclerView)
        // Child 1 is therefore the first advantage, the popcorn one. Its "more info" view opens
        // the detail sheet.
        rows.getChildAt(1).findViewById<View>(R.id.textview_more_info).performClick()
        // The detail sheet is found under the tag BottomSheetAdvantageDetalFragment in the
        // advantages sheet's parent manager.
        val detail = sheet<BottomSheetAdvantageDetailFragment>({ advantages.parentFragmentManager }, "BottomSheetAdvantageDetalFragment")
        assertTrue(waitUntil(15) {
            val shown = texts(detail.requireView())
            shows(shown, popcorn.getAsJsonObject("name")) && shows(shown, popcorn.getAsJsonObject("details")) &&
                shows(shown, popcorn.getAsJsonObject("help"))
        })
        // dismissNow removes each sheet at once, detail before advantages, so the profile's own
        // links are clicked next with no sheet left open.
        detail.dismissNow()
        advantages.dismissNow()

        profile.requireView().findViewById<View>(R.id.texview_display_card_terms).performClick()
        val terms = sheet<BottomSheetTermsCardFragment>({ profile.parentFragmentManager }, "terms")
        // No wait here: the card description must already be shown when the terms sheet's view
        // exists.
        assertTrue(shows(texts(terms.requireView()), card.getAsJsonObject("description")))
        terms.dismissNow()

        profile.requireView().findViewById<View>(R.id.header_qr_code).findViewById<View>(R.id.imageview_qrcode).performClick()
        // The zoom sheet is looked up under the same tag as the advantage detail, in the profile's
        // parent manager.
        val zoom = sheet<BottomSheetZoomQrCodeFragment>({ profile.parentFragmentManager }, "BottomSheetAdvantageDetalFragment")
        assertTrue(zoom.requireView().findViewById<View>(R.id.imageview_qrcode).isShown)
    }

    /**
     * Opens the settings list and clicks the preference whose key is the string of key. It checks
     * that the started intent names that same string as PARAM_ABOUT_PAGE, then builds and returns
     * a second SettingsActivity from that intent. For example, settings_about gives a screen whose
     * preference_layout holds AboutFragment.
     */
    private fun settingsRowOpens(key: Int): SettingsActivity {
        val list = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        val settings = list.supportFragmentManager.findFragmentById(R.id.preference_layout) as SettingsFragmentCommon
        settings.findPreference<Preference>(list.getString(key))!!.performClick()
        // Robolectric records the started intent instead of launching it, so the next screen is
        // built from it by hand.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(list.getString(key), next.getStringExtra(SettingsActivity.PARAM_ABOUT_PAGE))
        return Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
    }

    @Test
    fun aboutRowOpensTheAboutScreenWhoseCreditsOpenTheLicences() {
        val about = settingsRowOpens(R.string.settings_about)
        val screen = about.supportFragmentManager.findFragmentById(R.id.preference_layout) as AboutFragment
        assertEquals(about.getString(R.string.settings_about_des), about.binding.textViewTitleToolbar.text.toString())
        // The list must equal exactly the credits text followed by the send-logs text, so any
        // extra or reordered text fails.
        assertEquals(listOf(about.getString(R.string.about_credit_technique_des), about.getString(R.string.about_send_logs_des)), texts(screen.requireView()))

        screen.requireView().findViewById<View>(R.id.textview_credit_technique).performClick()
        // The credits start the OSS licences menu, with the credits text passed as its "title"
        // extra.
        val licences = shadowOf(about).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, licences.component!!.className)
        assertEquals(about.getString(R.string.about_credit_technique_des), licences.getStringExtra("title"))
    }

    @Test
    fun pickingALanguageStoresItAndRestartsTheScreen() {
        val settings = settingsRowOpens(R.string.settings_language)
        val screen = settings.supportFragmentManager.findFragmentById(R.id.preference_layout) as LanguageSettingsFragment
        // A lambda, so each call reads PREF_APP_LANGUAGE afresh from the default shared
        // preferences; it gives null while the key is unset.
        val stored = { PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_APP_LANGUAGE", null) }
        // the two languages of the program, French stays hidden
        assertEquals(listOf("English", "Nederlands"), texts(screen.requireView()))

        screen.requireView().findViewById<View>(R.id.textview_en).performClick()
        // Picking English stores "en" at once. The screen then finishes and starts itself again on
        // the language page, as the started intent's PARAM_ABOUT_PAGE shows.
        assertEquals("en", stored())
        assertTrue(waitUntil(15) { settings.isFinishing })
        assertEquals(context.getString(R.string.settings_language), shadowOf(settings).nextStartedActivity.getStringExtra(SettingsActivity.PARAM_ABOUT_PAGE))

        // A new language screen is opened because the first one has finished; picking Dutch must
        // overwrite "en" with "nl".
        val again = settingsRowOpens(R.string.settings_language)
        (again.supportFragmentManager.findFragmentById(R.id.preference_layout) as LanguageSettingsFragment)
            .requireView().findViewById<View>(R.id.textview_nl).performClick()
        assertEquals("nl", stored())
    }
}
