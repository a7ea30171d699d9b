/*
 * Checks the cinemas tab of MainActivity against a LocalBackend that is started once for the
 * class. Each test builds the activity, selects the tab, waits until the backend's data reaches
 * the views, then reads the shown texts or clicks a row. The expected names come from the
 * backend's own "cinemas" objects, so the checks follow whatever data it serves.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.waitUntil
import java.time.Duration
import android.os.Looper
import com.galvitia.cgp.texts
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import backend.string
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galvitia.cgp.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.cytenix.Pathe2.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cinemas tab of the main screen, filled from the local backend. */
@RunWith(RobolectricTestRunner::class)
class CinemasTabTest {
    /**
     * Both tests share one backend. It starts before the first activity is built and closes after
     * the last test.
     */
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

    private fun openCinemasTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting the selected item id goes through the navigation's selection listener, as a tap
        // would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.cinemasfragment
        return activity
    }

    @Test
    fun cinemasTabShowsTheCinemas() {
        val activity = openCinemasTab()
        val cinemas = backend.data.objects("cinemas").mapNotNull { it.string("name") }

        // The result is not used here because the next assertion repeats the check, with every
        // shown text as its message.
        waitUntil(step = Duration.ZERO) { cinemas.any { it in texts(activity.window.decorView) } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is CinemasFragment })
        assertTrue(texts(activity.window.decorView).toString(), cinemas.any { it in texts(activity.window.decorView) })
        // the day's page lists every cinema (the runner's small screen lays out only the first row)
        assertEquals(cinemas.size, dayRows(activity)!!.adapter!!.itemCount)
        // with no location, the tab says so and offers to turn it on
        val alert = listOf(R.string.no_geoloc_title_cinemas_fragement, R.string.no_geoloc_text_cinemas_fragement,
            R.string.no_geoloc_button_cinemas_fragement).map { activity.getString(it) }
        assertEquals(alert, texts(activity.findViewById(R.id.no_geoloc_alert)))
    }

    private fun dayRows(activity: MainActivity): RecyclerView? {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Child 0 of that is the
        // first laid-out day page, which is null until a page exists.
        val days = (activity.findViewById<ViewPager2>(R.id.list_cinemas).getChildAt(0) as RecyclerView)
        return days.getChildAt(0)?.findViewById(R.id.recyclerViewCinemasInFilmDetails)
    }

    @Test
    fun cinemaRowOpensTheCinemaDetail() {
        val activity = openCinemasTab()
        waitUntil(step = Duration.ZERO) { (dayRows(activity)?.childCount ?: 0) > 0 }
        val row = dayRows(activity)!!.getChildAt(0)
        val name = row.findViewById<TextView>(R.id.textview_name_cinema_list).text.toString()

        row.findViewById<View>(R.id.textview_name_cinema_list).performClick()
        // Runs the main looper's pending tasks so the dialog's transaction is committed before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()

        val detail = activity.supportFragmentManager.findFragmentByTag("cinemaDetail")
        assertTrue(detail is CinemaDetailBottomSheetDialogFragment && detail.isAdded)
        // Maps the clicked row's name back to its cinema id. first throws if no cinema has that
        // name, and with duplicate names the first match is used.
        assertEquals(backend.data.objects("cinemas").first { it.string("name") == name }.string("id"),
            detail!!.requireArguments().getString("param-id_cinema"))
    }
}
