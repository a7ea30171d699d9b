package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.onWifi
import com.galvitia.cgp.pause
import com.galvitia.cgp.shown
import com.galvitia.cgp.views
import com.galvitia.cgp.waitUntil
import com.galvitia.cgp.texts
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import net.cytenix.Pathe2.R
import org.junit.After
import org.junit.AfterClass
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

/** The sheet of a film's showtimes in one cinema, opened from a film card of a cinema row of the cinemas tab. */
// A tall screen: the rows of the sheets are laid out.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class FilmSeancesSheetTest {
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

    @Before
    fun online() {
        // The program's click throttle keeps its last clicks' times (a static) from the tests before,
        // while the runner's clock starts afresh for each test: this test's clock goes on from theirs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(0L, clockEnd + 2_000 - SystemClock.elapsedRealtime())))
        onWifi()
    }

    /** The showtime cards that can be clicked (a card holds its showtime_seance layout in its own). */
    private fun clickableShowtimes(view: View?): List<View> =
        views(view).filter { it.hasOnClickListeners() && it.isClickable && it.findViewById<View>(R.id.showtime_seance)?.parent?.parent == it }

    /** The cinema rows of the day shown in the cinemas tab. */
    private fun dayRows(activity: MainActivity): RecyclerView? {
        val days = shown<CinemasFragment>(activity, true)?.view?.findViewById<ViewPager2>(R.id.list_cinemas)?.getChildAt(0) as? RecyclerView
        return days?.getChildAt(0)?.findViewById(R.id.recyclerViewCinemasInFilmDetails)
    }

    /** The first cinema row of the day that lists films (in the compare mode, a film's row lists the cinema rows). */
    private fun cinemaRow(activity: MainActivity): ViewGroup? =
        views(dayRows(activity)).filter { it.id == R.id.textview_name_cinema_list }.map { it.parent as ViewGroup }
            .firstOrNull { (filmCards(it).childCount) > 0 }

    private fun filmCards(row: ViewGroup): RecyclerView = row.findViewById(R.id.recyclerview_seances_cinema_list)

    @Test
    fun filmCardOfACinemaRowShowsTheFilmsShowtimesThereAndAShowtimeOpensItsSheet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.cinemasfragment
        assertTrue(waitUntil { (dayRows(activity)?.childCount ?: 0) > 0 })
        // with no location, the rows show the films once the user picks a cinema in the search
        activity.findViewById<View>(R.id.text_cinema_location).performClick()
        assertTrue(waitUntil { shown<CinemaSearchFragment>(activity, true) != null })
        val results = shown<CinemaSearchFragment>(activity, true)!!.requireView().findViewById<RecyclerView>(R.id.recyclerview_result_cinemasearch)
        assertTrue(waitUntil { results.childCount > 0 })
        results.getChildAt(0).performClick()
        assertTrue(waitUntil { shown<CinemaSearchFragment>(activity, true) == null })
        // tomorrow's showtimes (today's may all have begun)
        shown<CinemasFragment>(activity, true)!!.requireView().findViewById<TabLayout>(R.id.tablayout_calendar_day).getTabAt(1)!!.select()
        assertTrue(waitUntil { cinemaRow(activity) != null })
        val row = cinemaRow(activity)!!
        val cinemaName = row.findViewById<TextView>(R.id.textview_name_cinema_list).text.toString()
        val cinemaId = backend.data.objects("cinemas").first { it.string("name") == cinemaName }.string("id")!!

        pause()
        filmCards(row).getChildAt(0).findViewById<View>(R.id.cardView_show_cinemas).performClick()
        assertTrue(waitUntil { shown<CinemasFilmSeanceInBSFragment>(activity, true) != null })
        val sheet = shown<BottomSheetCinemasSeancesFragment>(activity, true)!!
        val filmId = sheet.requireArguments().getString("param-id_film")!!
        val day = backend.data.programme()[1]
        val screenings = backend.data.screenings(day) { it.cinema.string("id") == cinemaId && it.filmId == filmId }
        assertTrue(screenings.isNotEmpty())

        // the sheet shows the cinema, the film and each of the film's showtimes of that day there
        val sheetView = sheet.requireView()
        val hours = screenings.map { it.start.format(DateTimeFormatter.ofPattern("HH:mm")) }
        assertTrue(texts(sheetView).toString() + hours + clickableShowtimes(sheetView).size, waitUntil {
            texts(sheetView).let { shownTexts ->
                cinemaName in shownTexts && shownTexts.any { it.startsWith(screenings.first().film.string("name")!!) } &&
                    views(sheetView).filter { it.id == R.id.textview_hour_film }.map { (it as TextView).text.toString() } == hours
            } && clickableShowtimes(sheetView).size == screenings.size
        })

        pause()
        clickableShowtimes(sheetView).first().performClick()
        assertTrue(waitUntil { shown<BottomSheetSeanceFragment>(activity, true) != null })
        val refCmd = shown<BottomSheetSeanceFragment>(activity, true)!!.requireArguments().getString("param-id-showtime")
        assertTrue(refCmd, refCmd in screenings.map { it.refCmd })
    }
}
