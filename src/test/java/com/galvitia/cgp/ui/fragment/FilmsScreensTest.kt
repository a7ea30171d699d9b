package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.clickableShowing
import com.galvitia.cgp.fragments
import com.galvitia.cgp.shown
import com.galvitia.cgp.waitUntil
import java.time.Duration
import android.app.Activity
import com.galvitia.cgp.texts
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.viewmodel.FilmViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The films tab and the film page, as the program runs them: the launcher activity started by the
 * Application, its launching routine filling the store from the local backend (stubs/backend).
 */
// A tall screen: every row of the films tab is laid out.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class FilmsScreensTest {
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

    private fun launch(): FragmentActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launch).setup().get() as FragmentActivity
    }

    /** The films tab's list of sliders (the films on screen now, the categories). */
    private fun filmsList(activity: FragmentActivity): View? =
        shown<FilmsFragment>(activity)?.view?.findViewById(net.cytenix.Pathe2.R.id.recylerview_filmfragment)

    @Test
    fun filmsTabListsTheFilmsOnScreenNowAndTheHighlightedFilmsOnceTheLaunchingRoutineEnds() {
        val activity = launch()
        val current = backend.data.home().getAsJsonArray("current")
            .map { entry -> backend.data.film(entry.asJsonObject.string("showId")!!)!!.string("name")!! }
        val filled = waitUntil(step = Duration.ZERO) { texts(filmsList(activity)).any { text -> current.any { text.contains(it) } } }
        assertTrue(texts(shown<FilmsFragment>(activity)?.view).toString(), filled)
        // without location the banner above the films says so, and offers to turn it on
        val banner = shown<FilmsFragment>(activity)!!.requireView().findViewById<View>(net.cytenix.Pathe2.R.id.no_geoloc_view)
        val words = listOf(net.cytenix.Pathe2.R.string.no_geoloc_title_cinemas_fragement, net.cytenix.Pathe2.R.string.no_geoloc_text_cinemas_fragement,
            net.cytenix.Pathe2.R.string.no_geoloc_button_cinemas_fragement).map { activity.getString(it) }
        assertTrue(texts(banner).toString(), texts(banner).containsAll(words))
        // A poster's title carries its age mark as an image (an object character), not as its <img> tag.
        val titles = texts(filmsList(activity))
        assertTrue(titles.toString(), titles.none { it.contains("<img") } && titles.any { it.contains('\uFFFC') })

        // The highlighted films (home/highlighted) are fetched and shown above the sliders.
        val highlighted = backend.data.home().getAsJsonArray("highlighted")
            .mapNotNull { id -> backend.data.film(id.asString)?.string("name") }
        val highlights = { shown<FilmsFragment>(activity)?.view?.findViewById<View>(net.cytenix.Pathe2.R.id.recyclerview_highlighted) }
        val shows = waitUntil(step = Duration.ZERO) { texts(highlights()).any { text -> highlighted.any { text.contains(it) } } }
        assertTrue(texts(shown<FilmsFragment>(activity)?.view).toString(), shows)
    }

    @Test
    fun filmPageListsTheDaysShowtimesOfTheComparedCinemas() {
        val activity = launch()
        val filmViewModel = ViewModelProvider(activity, (activity as AppBaseActivity).factory)[FilmViewModel::class.java]
        filmViewModel.setCinemaCompareStatus("status_compares")
        filmViewModel.saveListIdCompareSelected("cinema-noord,cinema-dom")

        // The poster of Orbit Nine (on screen now) opens its page.
        val found = waitUntil(step = Duration.ZERO) { clickableShowing(filmsList(activity), "Orbit Nine") != null }
        assertTrue(texts(shown<FilmsFragment>(activity)?.view).toString(), found)
        clickableShowing(filmsList(activity), "Orbit Nine")!!.performClick()

        // Orbit Nine plays every day at Cinema Noord (17:00, 21:15); Cinema Maas is not compared.
        val shows = waitUntil(step = Duration.ZERO) { texts(shown<FilmDetailFragment>(activity)?.view).any { it.contains("Cinema Noord") } }
        val page = texts(shown<FilmDetailFragment>(activity)?.view)
        assertTrue(fragments(activity).toString() + page, shows)
        assertTrue(page.toString(), page.any { it == "17:00" || it == "21:15" } && page.none { it.contains("Cinema Maas") })
        // signed out, its list button offers to add the film
        assertTrue(page.toString(), activity.getString(net.cytenix.Pathe2.R.string.filter_my_profile_intention_want) in page)
        assertTrue(page.toString(), activity.getString(net.cytenix.Pathe2.R.string.label_film_in_my_list) !in page)
    }

    @Test
    fun filmPageLoadsTheComparedCinemasTwoByTwo() {
        val activity = launch()
        val filmViewModel = ViewModelProvider(activity, (activity as AppBaseActivity).factory)[FilmViewModel::class.java]
        filmViewModel.saveListIdCompareSelected("cinema-noord,cinema-dom,cinema-maas")
        assertTrue(waitUntil(step = Duration.ZERO) { filmViewModel.getCinemaById("cinema-maas") != null })
        val show = filmViewModel.realmDataSource.findShowById("f-orbit-nine")

        fun page(cinemas: Int, from: Int): Pair<List<Pair<String, List<ShowTime>>>, Boolean> {
            var result: Pair<List<Pair<String, List<ShowTime>>>, Boolean>? = null
            filmViewModel.getSeancesByCinemasAndDate(Date(), false, show, cinemas, "status_compares", from)
                .subscribe({ result = it }, { throw it })
            assertTrue(waitUntil(step = Duration.ZERO) { result != null })
            return result!!
        }

        // Orbit Nine plays every day in all three: the first page holds the first two, the
        // "more cinemas" page (two more, from the third on) the last one and says all are loaded.
        val first = page(2, 0)
        assertEquals(listOf("cinema-noord", "cinema-dom"), first.first.map { it.first })
        assertTrue(first.first.all { (_, times) -> times.isNotEmpty() && times.all { it.show == "f-orbit-nine" } })
        assertEquals(false, first.second)
        val more = page(4, 2)
        assertEquals(listOf("cinema-maas"), more.first.map { it.first })
        assertEquals(true, more.second)
    }

    @Test
    fun moreCinemasOnAFilmPageComeAfterThoseShown() {
        val activity = launch()
        val filmViewModel = ViewModelProvider(activity, (activity as AppBaseActivity).factory)[FilmViewModel::class.java]
        filmViewModel.setCinemaCompareStatus("status_compares")
        filmViewModel.saveListIdCompareSelected("cinema-noord,cinema-dom,cinema-maas")
        val found = waitUntil(step = Duration.ZERO) { clickableShowing(filmsList(activity), "Orbit Nine") != null }
        assertTrue(texts(shown<FilmsFragment>(activity)?.view).toString(), found)
        // The page lists as many cinemas as the stored settings' maxGeolocCinemas (3 in the data,
        // which lists all three at once): two, and the "more cinemas" button loads the rest.
        assertTrue(waitUntil(step = Duration.ZERO) { filmViewModel.realmDataSource.findSettings() != null })
        filmViewModel.realmDataSource.executeTransaction { realm -> realm.where(Settings::class.java).findFirst()!!.maxGeolocCinemas = 2 }
        clickableShowing(filmsList(activity), "Orbit Nine")!!.performClick()

        // The current day's page of the film page's pager.
        val day = {
            val pager = shown<FilmDetailFragment>(activity)?.view?.findViewById<ViewPager2>(net.cytenix.Pathe2.R.id.viewpager_calendar)
            pager?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem)?.itemView }
        }
        val more = activity.getString(net.cytenix.Pathe2.R.string.more_cine_button)
        val offered = waitUntil(step = Duration.ZERO) { texts(day()).any { it.contains("Cinema Noord") } && clickableShowing(day(), more) != null }
        assertTrue(texts(day()).toString(), offered)
        clickableShowing(day(), more)!!.performClick()

        val names = listOf("Cinema Noord", "Cinema Dom", "Cinema Maas")
        val list = { day()?.findViewById<View>(net.cytenix.Pathe2.R.id.recyclerViewCinemasInFilmDetails) }
        val loaded = waitUntil(step = Duration.ZERO) { texts(list()).any { it.contains("Cinema Maas") } }
        assertTrue(texts(day()).toString(), loaded)
        assertEquals(names, texts(list()).filter { it in names })
    }
}
