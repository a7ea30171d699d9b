package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.fragments
import com.galvitia.cgp.onWifi
import com.galvitia.cgp.pause
import com.galvitia.cgp.shown
import com.galvitia.cgp.views
import com.galvitia.cgp.waitUntil
import com.galvitia.cgp.texts
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.adapter.CinemasPagerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import net.cytenix.Pathe2.R
import org.junit.After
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
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The cinema screens opened from the cinemas tab: the cinema search and the comparison of chosen
 * cinemas, a cinema's practical info, a showtime's sheet and its buy button, the date picker.
 */
// A tall screen: the rows of the dialogs and sheets are laid out.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class CinemaScreensTest {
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

    @After
    fun keepClock() {
        clockEnd = SystemClock.elapsedRealtime()
    }

    /** The device is on Wi-Fi, as the buy button checks before it asks for the tunnel. */
    @Before
    fun online() {
        // The program's click throttle keeps its last clicks' times (a static) from the tests before,
        // while the runner's clock starts afresh for each test: this test's clock goes on from theirs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(0L, clockEnd + 2_000 - SystemClock.elapsedRealtime())))
        onWifi()
    }

    /** The fragment shown under [tag] in any fragment manager of the activity (a sheet opens its dialogs in its own). */
    private fun tagged(activity: FragmentActivity, tag: String): Fragment? = fragments(activity).lastOrNull { it.tag == tag && it.isAdded }

    /** The Compose nodes of [view]'s windows (the showtime sheet draws its content with Compose). */
    private fun composeNodes(view: View?): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views(view).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun composeTexts(view: View?): List<String> =
        composeNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun openCinemasTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.cinemasfragment
        assertTrue(waitUntil { (dayRows(activity)?.childCount ?: 0) > 0 })
        return activity
    }

    /** The cinema rows of the day shown in the cinemas tab. */
    private fun dayRows(activity: MainActivity): RecyclerView? {
        val days = shown<CinemasFragment>(activity, true)?.view?.findViewById<ViewPager2>(R.id.list_cinemas)?.getChildAt(0) as? RecyclerView
        return days?.getChildAt(0)?.findViewById(R.id.recyclerViewCinemasInFilmDetails)
    }

    /** A cinema row of the cinemas tab opens that cinema's page; returns the cinema's id. */
    private fun openCinemaDetail(activity: MainActivity): String {
        val row = dayRows(activity)!!.getChildAt(0)
        val name = row.findViewById<TextView>(R.id.textview_name_cinema_list).text.toString()
        row.findViewById<View>(R.id.textview_name_cinema_list).performClick()
        assertTrue(waitUntil { shown<CinemaDetailFragment>(activity, true) != null })
        return backend.data.objects("cinemas").first { it.string("name") == name }.string("id")!!
    }

    /** The showtime cards that can be clicked (a card holds its showtime_seance layout in its own). */
    private fun clickableShowtimes(view: View?): List<View> =
        views(view).filter { it.hasOnClickListeners() && it.isClickable && it.findViewById<View>(R.id.showtime_seance)?.parent?.parent == it }

    private fun screeningsOf(cinemaId: String) =
        backend.data.programme().flatMap { day -> backend.data.screenings(day) { it.cinema.string("id") == cinemaId } }

    @Test
    fun twoChosenCinemasAreComparedInTheCinemasTab() {
        val activity = openCinemasTab()
        val fragments = activity.supportFragmentManager

        activity.findViewById<View>(R.id.text_cinema_location).performClick()
        assertTrue(waitUntil { shown<CinemaSearchFragment>(activity, true) != null })
        val search = shown<CinemaSearchFragment>(activity, true)!!.requireView()
        // the search lists every cinema of the program
        val names = backend.data.objects("cinemas").map { it.string("name")!! }
        assertTrue(waitUntil { names.all { it in texts(search.findViewById(R.id.recyclerview_result_cinemasearch)) } })

        search.findViewById<View>(R.id.layout_compare).performClick()
        assertTrue(waitUntil { shown<CinemaCompareFragment>(activity, true) != null })
        val compare = shown<CinemaCompareFragment>(activity, true)!!
        val choices = compare.requireView().findViewById<RecyclerView>(R.id.recyclerview_result_cinemasearch)
        assertTrue(waitUntil { choices.childCount >= 2 })
        val picked = (0 until 2).map { position ->
            val row = choices.getChildAt(position)
            row.findViewById<View>(R.id.layout_cinema).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            row.findViewById<TextView>(R.id.textview_title_adaptercinemasearch).text.toString()
        }
        assertEquals(picked, compare.myCinemas.map { it.title })
        compare.requireView().findViewById<View>(R.id.label_compare_button).performClick()

        // the tab now lists the two compared cinemas only
        val ids = picked.map { name -> backend.data.objects("cinemas").first { it.string("name") == name }.string("id") }
        val days = { shown<CinemasFragment>(activity, true)!!.requireView().findViewById<ViewPager2>(R.id.list_cinemas).adapter as CinemasPagerAdapter }
        assertTrue(waitUntil { days().cinemasList.map { it.id } == ids })
        assertTrue(waitUntil { fragments.fragments.none { it is CinemaCompareFragment || it is CinemaSearchFragment } })
    }

    @Test
    fun cinemaPageOpensThePracticalInfoOfTheCinema() {
        val activity = openCinemasTab()
        val cinemaId = openCinemaDetail(activity)
        val cinema = backend.data.cinema(cinemaId)!!

        pause()
        shown<CinemaDetailFragment>(activity, true)!!.requireView().findViewById<View>(R.id.layout_cinema_info).performClick()
        assertTrue(waitUntil { shown<CinemaInfoFragment>(activity, true) != null })
        val info = shown<CinemaInfoFragment>(activity, true)!!.requireView()

        val street = backend.data.theaters(cinema).first { it.get("isMain").asBoolean }.string("addressLine1")!!
        assertTrue(texts(info).toString(), waitUntil {
            texts(info).let { shownTexts ->
                cinema.string("name") in shownTexts && shownTexts.any { street in it } &&
                    cinema.get("hallCount").asString in shownTexts
            }
        })
    }

    /** Opens a cinema's page and clicks one of its showtimes; returns the showtime sheet. */
    private fun openShowtimeSheet(activity: MainActivity): BottomSheetSeanceFragment {
        val cinemaId = openCinemaDetail(activity)
        // tomorrow's showtimes (today's may all have begun)
        shown<CinemaDetailFragment>(activity, true)!!.requireView().findViewById<TabLayout>(R.id.tablayout_calendar_day).getTabAt(1)!!.select()
        assertTrue(waitUntil { clickableShowtimes(shown<CinemaDetailFragment>(activity, true)!!.view).isNotEmpty() })
        pause()
        // the page may lay out its showtimes again once the day's answer is in
        assertTrue(waitUntil { clickableShowtimes(shown<CinemaDetailFragment>(activity, true)!!.view).isNotEmpty() })
        clickableShowtimes(shown<CinemaDetailFragment>(activity, true)!!.view).first().performClick()
        assertTrue(waitUntil { shown<BottomSheetSeanceFragment>(activity, true) != null })
        val sheet = shown<BottomSheetSeanceFragment>(activity, true)!!
        val screening = screeningsOf(cinemaId).first { it.refCmd == sheet.requireArguments().getString("param-id-showtime") }

        // the sheet shows the showtime's film and cinema
        val sheetView = sheet.requireDialog().window!!.decorView
        assertTrue(composeTexts(sheetView).toString(), waitUntil {
            composeTexts(sheetView).containsAll(listOf(screening.film.string("name"), screening.cinema.string("name")))
        })
        return sheet
    }

    private fun clickBuy(sheet: BottomSheetSeanceFragment) {
        val buy = composeNodes(sheet.requireDialog().window!!.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == sheet.getString(R.string.buy_tickets) } == true
        }
        buy.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun showtimeSheetAsksASignedOutUserToSignIn() {
        val activity = openCinemasTab()
        val sheet = openShowtimeSheet(activity)
        val showtime = sheet.requireArguments().getString("param-id-showtime")

        clickBuy(sheet)

        assertTrue(waitUntil { tagged(activity, "dialogConnectionFragment") != null })
        val dialog = tagged(activity, "dialogConnectionFragment") as ConnectionDialogFragment
        assertEquals(showtime, dialog.requireArguments().getString(ConnectionDialogFragment.PARAM_SHOWTIME_REF))
        assertTrue(waitUntil { !sheet.isAdded })
        assertTrue(tagged(activity, "TunnelWebView") == null)
    }

    @Test
    fun showtimeSheetOpensTheBookingTunnelForASignedInUser() {
        val login = Robolectric.buildActivity(ConnectionInterActivity::class.java).setup().get()
        login.binding.textInputEditTextEmail.setText("anna@mail.test")
        login.binding.textInputEditTextPassword.setText("film-2024")
        login.binding.buttonConnection.performClick()
        assertTrue(waitUntil { login.isFinishing })
        val activity = openCinemasTab()
        assertTrue(waitUntil { activity.mViewModel.isUserConnected })
        val sheet = openShowtimeSheet(activity)
        val showtime = sheet.requireArguments().getString("param-id-showtime")!!

        clickBuy(sheet)

        // the tunnel opens the showtime's booking page, signed in as the account
        assertTrue(waitUntil { tagged(activity, "TunnelWebView") != null })
        val tunnel = tagged(activity, "TunnelWebView")!!
        val url = tunnel.requireArguments().getString(TunnelBuyTicketFragment.PARAM_URL_WEBVIEW)!!
        assertTrue(url, url.contains("account=acc-1001") && Uri.decode(url).contains("/booking/$showtime"))
        assertTrue(tagged(activity, "dialogConnectionFragment") == null)
    }

    @Test
    fun datePickerMovesTheCinemasTabToThePickedDay() {
        val activity = openCinemasTab()
        val tab = shown<CinemasFragment>(activity, true)!!
        // the calendar button is set up 2 s after the days
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tab.requireView().findViewById<View>(R.id.select_calendar_button).performClick()
        assertTrue(waitUntil { tagged(activity, "calendarFragment")?.view != null })
        val picker = tagged(activity, "calendarFragment") as BSCalendarPickerFragment
        val sheetView = picker.requireDialog().window!!.decorView

        // a day with showtimes, five days on, can be picked
        val day = backend.data.programme()[5]
        val cell = { views(sheetView).firstOrNull { it.hasOnClickListeners() && texts(it) == listOf(day.dayOfMonth.toString()) } }
        assertTrue(waitUntil { cell() != null })
        cell()!!.performClick()

        assertTrue(waitUntil { !picker.isAdded })
        val zone = ZoneId.systemDefault()
        fun dayOf(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()
        // the days of the tab start at the picked day
        assertTrue(waitUntil { dayOf(tab.dateToCalendar) == day })
        assertEquals(day, dayOf(tab.datePicker))
    }
}
