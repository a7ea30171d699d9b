package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.clickableShowing
import com.galvitia.cgp.fragments
import com.galvitia.cgp.onWifi
import com.galvitia.cgp.shown
import com.galvitia.cgp.signedInProgram
import com.galvitia.cgp.waitUntil
import java.time.Duration
import android.content.Context
import com.galvitia.cgp.texts
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.string
import net.cytenix.Pathe2.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user's feelings: the grids of the films wished ("my list" of the films tab) and rated (the
 * profile's "view all"), and what all users feel about a film on its page, against the local
 * backend (stubs/backend).
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class FeelingsScreensTest {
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

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The device is on Wi-Fi, as the screens check before they ask the backend. */
    @Before
    fun online() = onWifi()

    private fun filmName(id: String) = backend.data.film(id)!!.string("name")!!

    private val grid = { activity: FragmentActivity -> shown<GridListFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerview_grid) }

    @Test
    fun myListButtonOfTheSignedInFilmsTabOpensTheWishedFilms() {
        val activity = signedInProgram()
        val button = { shown<FilmsFragment>(activity)?.view?.findViewById<View>(R.id.imageview_malist_film) }
        assertTrue(waitUntil(step = Duration.ZERO) { button()?.hasOnClickListeners() == true })
        button()!!.performClick()

        // anna wishes to see Orbit Nine and Paper Kites; she rated Harbour Lights
        val wished = listOf(filmName("f-orbit-nine"), filmName("f-paper-kites"))
        val listed = waitUntil(step = Duration.ZERO) { wished.all { film -> texts(grid(activity)).any { it.contains(film) } } }
        assertTrue(fragments(activity).toString() + texts(shown<GridListFragment>(activity)?.view), listed)
        assertEquals(2, grid(activity)!!.adapter!!.itemCount)
        assertTrue(texts(grid(activity)).none { it.contains(filmName("f-harbour-lights")) })
        assertTrue(texts(shown<GridListFragment>(activity)?.view).contains(context.getString(R.string.label_my_profile_discover_film_intention)))
    }

    @Test
    fun profileViewAllOfTheRatedFilmsOpensTheirGridAndAFilmsPageShowsWhatUsersFeel() {
        val activity = signedInProgram()
        activity.selectProfileTab()
        val profile = { activity.supportFragmentManager.findFragmentByTag(R.id.monprofilfragment.toString())?.view }
        val rated = filmName("f-harbour-lights")
        // the slider of the rated films, once it holds them
        val slider = {
            profile()?.findViewById<RecyclerView>(R.id.recylerlabel_my_profile)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                    texts(row).contains(context.getString(R.string.label_my_profile_discover_film_emotion)) && texts(row).any { it.contains(rated) }
                }
            }
        }
        assertTrue(texts(profile()).toString(), waitUntil(step = Duration.ZERO) { slider() != null })
        slider()!!.findViewById<View>(R.id.textview_view_all).performClick()

        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(grid(activity)).any { it.contains(rated) } })
        assertEquals(1, grid(activity)!!.adapter!!.itemCount)

        // its page shows how many users rated it; a tap shows how many rated it and wish to see it
        clickableShowing(grid(activity), rated)!!.performClick()
        val reviews = context.getString(R.string.label_film_reviews, "1")
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(shown<FilmDetailFragment>(activity)?.view).contains(reviews) })
        shown<FilmDetailFragment>(activity)!!.requireView().findViewById<View>(R.id.textview_like_film).performClick()
        val hot = { shown<BottomSheetHotFragment>(activity)?.view }
        assertTrue(waitUntil(step = Duration.ZERO) { hot()?.findViewById<TextView>(R.id.text_view_avis_total)?.text == "1" })
        assertEquals("0", hot()!!.findViewById<TextView>(R.id.text_view_veulent_voir).text)
    }
}
