package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.fragments
import com.galvitia.cgp.onWifi
import com.galvitia.cgp.pause
import com.galvitia.cgp.shown
import com.galvitia.cgp.shows
import com.galvitia.cgp.signedInProgram
import com.galvitia.cgp.waitUntil
import com.galvitia.cgp.texts
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.LocalBackend
import com.galvitia.cgp.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.cytenix.Pathe2.R
import org.junit.After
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
import java.time.Duration
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * The words of the rows and sheets that a user reaches: the services rows of a cinema's practical
 * info, a goodie's detail sheet, the login dialog's buttons, the add-card sheet's error state and
 * the card-added sheet, against the local backend.
 */
// A tall screen: the rows of the pages and sheets are laid out.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class SheetsWordsScreensTest {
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

        /** The runner's clock at the end of the last test. */
        private var clockEnd = 0L
    }

    private val deviceZone: TimeZone = TimeZone.getDefault()

    @After
    fun keepClock() {
        clockEnd = SystemClock.elapsedRealtime()
        TimeZone.setDefault(deviceZone)
    }

    /** The device is on Wi-Fi, as the screens check before they ask the backend. */
    @Before
    fun online() {
        // The program's click throttle keeps its last clicks' times (a static) from the tests before,
        // while the runner's clock starts afresh for each test: this test's clock goes on from theirs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(0L, clockEnd + 2_000 - SystemClock.elapsedRealtime())))
        onWifi()
    }

    /** The cinema rows of the day shown in the cinemas tab. */
    private fun dayRows(activity: MainActivity): RecyclerView? {
        val days = shown<CinemasFragment>(activity, true)?.view?.findViewById<ViewPager2>(R.id.list_cinemas)?.getChildAt(0) as? RecyclerView
        return days?.getChildAt(0)?.findViewById(R.id.recyclerViewCinemasInFilmDetails)
    }

    /** Opens the cinemas tab and, from its row, the page of the cinema named [name] (else of the first row). */
    private fun openCinemaPage(activity: MainActivity, name: String? = null): CinemaDetailFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.cinemasfragment
        val row = {
            dayRows(activity)?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
                ?.firstOrNull { name == null || it.findViewById<TextView>(R.id.textview_name_cinema_list)?.text?.toString() == name }
        }
        assertTrue(waitUntil { (dayRows(activity)?.childCount ?: 0) > 0 })
        // the user scrolls the day's cinemas down to that cinema's row
        for (position in 0 until dayRows(activity)!!.adapter!!.itemCount) {
            if (row() != null) break
            dayRows(activity)!!.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        assertTrue(waitUntil { row() != null })
        row()!!.findViewById<View>(R.id.textview_name_cinema_list).performClick()
        assertTrue(waitUntil { shown<CinemaDetailFragment>(activity, true) != null })
        pause()
        return shown<CinemaDetailFragment>(activity, true)!!
    }

    @Test
    fun servicesRowsOfTheCinemaInfoShowTheirTitles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cinema = backend.data.objects("cinemas").first { it.getAsJsonObject("details").getAsJsonArray("services").size() > 0 }
        val service = cinema.getAsJsonObject("details").getAsJsonArray("services")[0].asJsonObject.getAsJsonObject("title")
        openCinemaPage(activity, cinema.get("name").asString).requireView().findViewById<View>(R.id.layout_cinema_info).performClick()
        assertTrue(waitUntil { shown<CinemaInfoFragment>(activity, true) != null })
        val info = shown<CinemaInfoFragment>(activity, true)!!.requireView()

        // the user scrolls down the info to its services
        assertTrue(waitUntil { info.findViewById<RecyclerView>(R.id.recylerview_cinema_info).adapter != null })
        info.findViewById<RecyclerView>(R.id.recylerview_cinema_info).scrollToPosition(1)
        val row = { info.findViewById<RecyclerView>(R.id.recycler_view_services)?.getChildAt(0) }
        assertTrue(waitUntil { row()?.let { shows(texts(it), service) } == true })

        // the row's tap opens the service's detail
        row()!!.performClick()
        assertTrue(waitUntil { shown<BottomSheetServiceDetailFragment>(activity, true)?.let { shows(texts(it.requireView()), service) } == true })
    }

    @Test
    fun aGoodieOfTheProfileCardShowsItsDescriptionAndValidity() {
        // the device is in another zone than the cinemas
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val activity = signedInProgram()
        activity.selectProfileTab()
        val profile = activity.supportFragmentManager.findFragmentByTag(R.id.monprofilfragment.toString())!!
        assertTrue(waitUntil { profile.requireView().findViewById<View>(R.id.textview_display_advantages)?.isShown == true })
        profile.requireView().findViewById<View>(R.id.textview_display_advantages).performClick()
        assertTrue(waitUntil { shown<BottomSheetAdvantagesFragment>(activity, true) != null })
        val advantages = shown<BottomSheetAdvantagesFragment>(activity, true)!!
        val goodie = backend.data.objects("accounts").first().getAsJsonArray("goodies")[0].asJsonObject
        val rows = advantages.requireView().findViewById<RecyclerView>(R.id.advantages_recyclerView)
        // the goodie comes first, then the advantages
        assertTrue(waitUntil { rows.getChildAt(0)?.let { shows(texts(it), goodie.getAsJsonObject("name")) } == true })

        val listed = rows.getChildAt(0).findViewById<TextView>(R.id.textview_this_moment).text.toString()

        rows.getChildAt(0).findViewById<View>(R.id.textview_more_info).performClick()
        assertTrue(waitUntil { shown<BottomSheetAdvantageDetailFragment>(activity, true) != null })
        val detail = shown<BottomSheetAdvantageDetailFragment>(activity, true)!!.requireView()
        val validity = activity.getString(
            R.string.advantage_detail_expiration,
            backend.data.today().plusDays(goodie.get("validForDays").asLong).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        )
        assertTrue(texts(detail).toString(), waitUntil {
            val words = texts(detail)
            shows(words, goodie.getAsJsonObject("name")) && shows(words, goodie.getAsJsonObject("description")) && validity in words
        })
        // the list shows the sheet's end of validity
        assertEquals(validity, listed)
    }

    @Test
    fun loginDialogButtonsHaveTheirWords() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // a signed-out user marks a cinema as a favourite: the login dialog asks to sign in
        openCinemaPage(activity).requireView().findViewById<View>(R.id.image_button_favorite).performClick()
        assertTrue(waitUntil { shown<ConnectionDialogFragment>(activity, true) != null })
        val dialog = shown<ConnectionDialogFragment>(activity, true)!!.requireView()

        val buttons = listOf(R.id.button_connection, R.id.button_facebook_login, R.id.button_google_login, R.id.button_inscription)
            .map { dialog.findViewById<TextView>(it) }
        assertTrue(buttons.all { it.isShown && it.hasOnClickListeners() })
        assertEquals(
            listOf(R.string.connection_dialog_login, R.string.connection_dialog_facebook, R.string.connection_dialog_google, R.string.connection_signup)
                .map { activity.getString(it) },
            buttons.map { it.text.toString() }
        )
    }

    /** Types [number] on the scan screen and validates it; returns the add-card sheet it opens. */
    private fun MainActivity.scan(number: String): BottomSheetAddCardFragment {
        val scanner = supportFragmentManager.fragments.filterIsInstance<ScanFragment>().last().requireView()
        scanner.findViewById<EditText>(R.id.editText_numbercard_scan).setText(number)
        scanner.findViewById<View>(R.id.textView_validate_scan).performClick()
        val sheet = { supportFragmentManager.findFragmentByTag(BottomSheetAddCardFragment.TAG) as BottomSheetAddCardFragment? }
        assertTrue(waitUntil { sheet()?.view != null })
        return sheet()!!
    }

    @Test
    fun addCardSheetsShowTheirWordsForACodeThatIsNoCardAndForAnAddedCard() {
        val activity = signedInProgram()
        // the scan screen, as the program's link opens it
        activity.handleDeepLinkCommand(null, "param_scan")
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is ScanFragment && it.view != null } })
        val errorWords = listOf(R.string.scan_card_error_message, R.string.scan_card_error_understand, R.string.cancel_text).map { activity.getString(it) }

        // a code that is no card: the sheet's error state, whose cancel closes it
        val wrong = activity.scan("7001000000999")
        assertTrue(waitUntil { texts(wrong.requireView()).containsAll(errorWords) })
        wrong.requireView().findViewById<View>(R.id.textview_cancel_bottomsheet_error).performClick()
        assertTrue(waitUntil { !wrong.isAdded })

        // a seat card: the sheet shows the card with its add and cancel words, without the error's; adding it opens the card-added sheet
        val card = activity.scan("7001000000045").requireView()
        assertTrue(waitUntil { card.findViewById<View>(R.id.scan_card_success).visibility == View.VISIBLE })
        assertFalse(texts(card).any { it in errorWords.take(2) })
        assertTrue(texts(card).containsAll(listOf(R.string.label_scan_add_one_card, R.string.cancel_text).map { activity.getString(it) }))
        card.findViewById<View>(R.id.textview_add_card).performClick()
        val added = { activity.supportFragmentManager.findFragmentByTag("BottomSheetAddCardSuccessFragment") as DialogFragment? }
        assertTrue(waitUntil { added()?.view != null })
        assertEquals(
            listOf(R.string.scan_card_success_title, R.string.label_ticket_attache_card_success, R.string.scan_card_success_dont_display, R.string.scan_card_success_tickets)
                .map { activity.getString(it) },
            texts(added()!!.requireView())
        )
    }
}
