package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.onWifi
import com.galvitia.cgp.waitUntil
import com.galvitia.cgp.texts
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import com.galvitia.cgp.ui.activity.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The add-card sheets: a scanned card of seats (no visits, not a personal pass) opens the add-card
 * sheet over the scan screen, and adding it attaches it to the account, against the local backend.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardScreensTest {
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

    /** Signs in, starts the program and opens the scan screen as the program's deep link does. */
    private fun scanScreen(): MainActivity {
        val login = Robolectric.buildActivity(ConnectionInterActivity::class.java).setup().get()
        login.binding.textInputEditTextEmail.setText("anna@mail.test")
        login.binding.textInputEditTextPassword.setText("film-2024")
        login.binding.buttonConnection.performClick()
        assertTrue(waitUntil(15) { login.isFinishing })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil(15) { activity.mViewModel.isUserConnected })
        activity.handleDeepLinkCommand(null, "param_scan")
        assertTrue(waitUntil(15) { activity.supportFragmentManager.fragments.any { it is ScanFragment && it.view != null } })
        return activity
    }

    /** Types [number] on the scan screen and validates it; returns the add-card sheet it opens. */
    private fun MainActivity.scan(number: String): BottomSheetAddCardFragment {
        val scanner = supportFragmentManager.fragments.filterIsInstance<ScanFragment>().last().requireView()
        scanner.findViewById<EditText>(R.id.editText_numbercard_scan).setText(number)
        scanner.findViewById<View>(R.id.textView_validate_scan).performClick()
        val sheet = { supportFragmentManager.findFragmentByTag(BottomSheetAddCardFragment.TAG) as BottomSheetAddCardFragment? }
        assertTrue(waitUntil(15) { sheet()?.view != null })
        return sheet()!!
    }

    private fun prepaidCards(): List<String?> = backend.data.objects("accounts").first { it.string("login") == "anna@mail.test" }
        .getAsJsonArray("prepaids").map { it.asJsonObject.string("card") }

    @Test
    fun aScannedSeatCardOpensTheAddCardSheetAndAddingItAttachesItOnce() {
        val activity = scanScreen()
        // the scan screen's field, buttons and link to the web page have their words
        val scanner = activity.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().last().requireView()
        assertEquals(activity.getString(R.string.label_scan_card_number_hint), scanner.findViewById<EditText>(R.id.editText_numbercard_scan).hint)
        val words = listOf(R.string.label_scan_validate, R.string.cancel_text, R.string.label_scan_goto_webview).map { activity.getString(it) }
        assertTrue(texts(scanner).toString(), texts(scanner).containsAll(words))
        val sheet = activity.scan("7001000000045").requireView()

        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.scan_card_success).visibility)
        assertTrue(texts(sheet).any { "7001000000045" in it } && "5" in texts(sheet))

        sheet.findViewById<View>(R.id.textview_add_card).performClick()
        val success = { activity.supportFragmentManager.findFragmentByTag("BottomSheetAddCardSuccessFragment") as BottomSheetAddCardSuccessFragment? }
        assertTrue(waitUntil(15) { success()?.view != null })
        assertEquals(1, prepaidCards().count { it == "7001000000045" })

        // the same card again: the backend refuses it, the sheet shows the failure and stays open
        success()!!.dismissNow()
        val again = activity.scan("7001000000045")
        again.requireView().findViewById<View>(R.id.textview_add_card).performClick()
        val failTitle = activity.getString(R.string.label_ticket_attache_card_fail_toast_title)
        assertTrue(waitUntil(15) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { failTitle in texts(it) } == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(again.isAdded && success() == null)
        assertEquals(1, prepaidCards().count { it == "7001000000045" })
    }
}
