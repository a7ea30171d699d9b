package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.onWifi
import com.galvitia.cgp.pause
import com.galvitia.cgp.shown
import com.galvitia.cgp.texts
import com.galvitia.cgp.views
import com.galvitia.cgp.waitUntil
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.ui.activity.MainActivity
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
import java.time.Clock
import java.time.Duration
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * A cinema's showtimes: the days of its page, the hour of a showtime's sheet, and the cinemas tab
 * around the device's position.
 */
// A tall screen: the rows of the pages and sheets are laid out.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class CinemaShowtimesScreensTest {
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
    fun keepClockAndZone() {
        clockEnd = SystemClock.elapsedRealtime()
        TimeZone.setDefault(deviceZone)
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun online() {
        // The program's click throttle keeps its last clicks' times (a static) from the tests before,
        // while the runner's clock starts afresh for each test: this test's clock goes on from theirs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(0L, clockEnd + 2_000 - SystemClock.elapsedRealtime())))
        onWifi()
    }

    private fun composeTexts(view: View?): List<String> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views(view).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    /** The program as the launcher starts it, on its cinemas tab. */
    @Suppress("UNCHECKED_CAST")
    private fun openCinemasTab(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get() as MainActivity
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.cinemasfragment
        assertTrue(waitUntil { cinemaNames(activity).isNotEmpty() })
        return activity
    }

    /** The cinema rows of the day shown in the cinemas tab. */
    private fun cinemaRows(activity: MainActivity): RecyclerView? {
        val pager = shown<CinemasFragment>(activity, true)?.view?.findViewById<ViewPager2>(R.id.list_cinemas) ?: return null
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
        return page?.findViewById(R.id.recyclerViewCinemasInFilmDetails)
    }

    /** The name views of the cinema rows laid out, in their order. */
    private fun cinemaNames(activity: MainActivity): List<TextView> =
        views(cinemaRows(activity)).filter { it.id == R.id.textview_name_cinema_list && it.isShown }.map { it as TextView }

    private fun showTomorrow(page: View) =
        page.findViewById<TabLayout>(R.id.tablayout_calendar_day).getTabAt(1)!!.select()

    /** Opens, from its row in the cinemas tab, the page of the cinema with the earliest showtime tomorrow, on tomorrow's tab. */
    private fun openCinemaPageTomorrow(activity: MainActivity): List<backend.BackendData.Screening> {
        val tomorrow = backend.data.screenings(backend.data.programme()[1]).sortedBy { it.start }
        val cinemaName = tomorrow.first().cinema.string("name")!!
        // the user scrolls the rows down to that cinema
        var position = 0
        assertTrue(cinemaName, waitUntil {
            cinemaNames(activity).any { it.text.toString() == cinemaName } ||
                cinemaRows(activity)?.let { rows -> rows.scrollToPosition(position++ % maxOf(1, rows.adapter?.itemCount ?: 1)) }.let { false }
        })
        cinemaNames(activity).first { it.text.toString() == cinemaName }.performClick()
        assertTrue(waitUntil { shown<CinemaDetailFragment>(activity, true) != null })
        pause()
        showTomorrow(shown<CinemaDetailFragment>(activity, true)!!.requireView())
        return tomorrow.filter { it.cinema.string("name") == cinemaName }
    }

    private fun hoursShown(view: View?): List<String> =
        views(view).filter { it.id == R.id.textview_hour_film && it.isShown }.map { (it as TextView).text.toString() }

    private fun hourOf(screening: backend.BackendData.Screening): String = screening.start.format(DateTimeFormatter.ofPattern("HH:mm"))

    @Test
    fun cinemaPageListsTomorrowsMorningShowtimesToo() {
        val activity = openCinemasTab()
        val screenings = openCinemaPageTomorrow(activity)

        // the day's morning showtimes are listed too (a filter at the clock's time hid those before it)
        val morning = screenings.map { hourOf(it) }.filter { it < "12:00" }
        assertTrue(morning.isNotEmpty())
        val page = { shown<CinemaDetailFragment>(activity, true)!!.view }
        assertTrue(hoursShown(page()).toString() + morning, waitUntil { hoursShown(page()).containsAll(morning) })
    }

    @Test
    fun cinemaPagesDayWithoutShowtimesSaysSo() {
        // a server whose programme began two days ago: the page's last day lies past it
        val earlier = LocalBackend(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-2)))
        earlier.start()
        earlier.pointProgramHere()
        try {
            val activity = openCinemasTab()
            cinemaNames(activity).first().performClick()
            assertTrue(waitUntil { shown<CinemaDetailFragment>(activity, true) != null })
            pause()
            val page = shown<CinemaDetailFragment>(activity, true)!!.requireView()
            page.findViewById<TabLayout>(R.id.tablayout_calendar_day).getTabAt(13)!!.select()
            val days = page.findViewById<ViewPager2>(R.id.viewpager_calendar_2).getChildAt(0) as RecyclerView
            val lastDay = { days.findViewHolderForAdapterPosition(13)?.itemView }
            val words = listOf(R.string.movie_empty_state_title, R.string.movie_empty_state_message).map { context.getString(it) }
            assertTrue(texts(lastDay()).toString(), waitUntil { texts(lastDay()) == words })
        } finally {
            earlier.close()
            backend.pointProgramHere()
        }
    }

    @Test
    fun showtimeSheetShowsTheHourInTheCinemasZone() {
        // the device is in another zone than the cinemas
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val activity = openCinemasTab()
        val screenings = openCinemaPageTomorrow(activity)
        val showtimes = { views(shown<CinemaDetailFragment>(activity, true)!!.view).filter { it.hasOnClickListeners() && it.isClickable && it.findViewById<View>(R.id.showtime_seance)?.parent?.parent == it } }
        assertTrue(waitUntil { showtimes().isNotEmpty() })
        pause()
        assertTrue(waitUntil { showtimes().isNotEmpty() })

        showtimes().first().performClick()
        assertTrue(waitUntil { shown<BottomSheetSeanceFragment>(activity, true) != null })
        val sheet = shown<BottomSheetSeanceFragment>(activity, true)!!
        val screening = screenings.first { it.refCmd == sheet.requireArguments().getString("param-id-showtime") }

        val sheetView = sheet.requireDialog().window!!.decorView
        assertTrue(composeTexts(sheetView).toString() + hourOf(screening), waitUntil {
            composeTexts(sheetView).any { it.endsWith("· " + hourOf(screening)) }
        })
    }

    @Test
    fun aroundMeListsTheNearestCinemaFirstWithItsShowtimes() {
        // the device stands by the main theater of the cinema last in store order
        val nearest = backend.data.objects("cinemas").last()
        val gps = backend.data.theaters(nearest).first { it.get("isMain").asBoolean }.getAsJsonObject("gpsPosition")
        val locations = context.getSystemService(LocationManager::class.java)
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = gps.get("x").asDouble
            longitude = gps.get("y").asDouble
            time = System.currentTimeMillis()
        })
        // notifications are allowed already
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = openCinemasTab()

        // the program asks for the location, and the user allows it
        assertTrue(waitUntil { shadowOf(activity).lastRequestedPermission != null })
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().toString(), Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        shadowOf(context as Application).grantPermissions(*request.requestedPermissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        pause()

        // the user chooses "around me" in the cinema search
        activity.findViewById<View>(R.id.text_cinema_location).performClick()
        assertTrue(waitUntil { shown<CinemaSearchFragment>(activity, true) != null })
        shown<CinemaSearchFragment>(activity, true)!!.requireView().findViewById<View>(R.id.text_around_me).performClick()
        assertTrue(waitUntil { shown<CinemaSearchFragment>(activity, true) == null })
        pause()
        showTomorrow(shown<CinemasFragment>(activity, true)!!.requireView())

        // the nearest cinema comes first, with its films' showtimes, and its distance (none) is the shortest
        val first = { cinemaNames(activity).firstOrNull() }
        val films = { (first()?.parent as? ViewGroup)?.findViewById<RecyclerView>(R.id.recyclerview_seances_cinema_list)?.adapter?.itemCount ?: 0 }
        assertTrue(cinemaNames(activity).map { it.text }.toString(), waitUntil { first()?.text.toString() == nearest.string("name") && films() > 0 })
        assertEquals(nearest.string("name"), first()!!.text.toString())
        val distances = activity.mViewModel.realmDataSource.findAllCinemas().associate { it.id to it.distance }
        assertEquals(0, distances[nearest.string("id")])
        assertTrue(distances.toString(), distances.filterKeys { it != nearest.string("id") }.values.all { it != null && it > 0 })
    }
}
