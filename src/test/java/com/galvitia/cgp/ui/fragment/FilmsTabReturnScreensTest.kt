/*
 * Each test builds a fresh launcher activity, drives it through the bottom navigation and clicks,
 * and reads what the screens should show from the same backend data the program is served. One
 * backend is shared by the whole class: it is started and the program is pointed at it before any
 * test. Checks poll with waitUntil and a zero step, since the screens fill in asynchronously.
 * Failure messages carry the texts or fragments on screen.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.clickableShowing
import com.galvitia.cgp.fragments
import com.galvitia.cgp.shown
import com.galvitia.cgp.waitUntil
import java.time.Duration
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.texts
import com.galvitia.cgp.ui.activity.AppBaseActivity
import com.galvitia.cgp.viewmodel.FilmViewModel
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
import org.robolectric.annotation.Config
import java.time.format.DateTimeFormatter

/**
 * The films tab on a return to it, its category rows' full grids, the film page's showtimes of two
 * compared cinemas and the explore tab's search (a news result, the history of a film), from the
 * launcher with the local backend (stubs/backend).
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class FilmsTabReturnScreensTest {
    /**
     * Held in the companion so all tests share one backend; lateinit means nothing may read it
     * before startBackend has run.
     */
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = LocalBackend()
            backend.start()
            // Done in @BeforeClass, so the program is already pointed here before launch() builds
            // any activity.
            backend.pointProgramHere()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * Resolves the activity from the package's launch intent instead of naming a class, so the
     * test starts whatever the manifest marks as launcher. setup() takes it through create, start
     * and resume. The final cast throws if that activity is not a FragmentActivity.
     */
    private fun launch(): FragmentActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Class.forName returns Class<*>, and buildActivity needs a Class of an Activity type, so
        // the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launch).setup().get() as FragmentActivity
    }

    /**
     * Setting selectedItemId selects the item as a tap would, so the navigation's listener swaps
     * the shown fragment.
     */
    private fun tab(activity: FragmentActivity, item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    }

    private fun filmsList(activity: FragmentActivity): View? =
        shown<FilmsFragment>(activity)?.view?.findViewById(R.id.recylerview_filmfragment)

    private fun highlights(activity: FragmentActivity): View? =
        shown<FilmsFragment>(activity)?.view?.findViewById(R.id.recyclerview_highlighted)

    /** The explore tab's search field opened and [query] typed in it: the explore screen. */
    private fun searchInExplorer(activity: FragmentActivity, query: String): View {
        tab(activity, R.id.explorerfragment)
        assertTrue(waitUntil(step = Duration.ZERO) { shown<ExplorerFragment>(activity) != null })
        // The explorer must be shown before its views are looked up, hence the wait above; the !!
        // fails the test if it has no view.
        val explorer = shown<ExplorerFragment>(activity)!!.view!!
        // The search container is clicked before the text is set, so typing happens after the
        // search is opened.
        explorer.findViewById<View>(R.id.linear_layout_search_explorer).performClick()
        explorer.findViewById<EditText>(R.id.edittext_search).setText(query)
        return explorer
    }

    @Test
    fun filmsTabShowsItsFilmsAgainOnEachReturnAndTheOtherTabsTheirContent() {
        val activity = launch()
        // Names of the home's "current" films, looked up by their showId; any missing film or name
        // makes the !! fail the test here.
        val current = backend.data.home().getAsJsonArray("current")
            .map { backend.data.film(it.asJsonObject.string("showId")!!)!!.string("name")!! }
        // mapNotNull skips highlighted ids that have no film or no name in the data.
        val highlighted = backend.data.home().getAsJsonArray("highlighted").mapNotNull { backend.data.film(it.asString)?.string("name") }
        val cinemas = backend.data.objects("cinemas").mapNotNull { it.string("name") }
        // True only when both lists show an expected name; contains rather than equality lets a
        // longer text that holds the name still count.
        val filmsShown = {
            texts(filmsList(activity)).any { text -> current.any { text.contains(it) } } &&
                texts(highlights(activity)).any { text -> highlighted.any { text.contains(it) } }
        }
        // Looks for an exact cinema name anywhere in the window, not only in the cinemas
        // fragment's view.
        val cinemasShown = { shown<CinemasFragment>(activity) != null && cinemas.any { it in texts(activity.window.decorView) } }
        assertTrue(texts(shown<FilmsFragment>(activity)?.view).toString(), waitUntil(step = Duration.ZERO, condition = filmsShown))

        // Two rounds, so a second return to the films tab is checked, not just the first; the
        // round number goes into the failure message.
        repeat(2) { round ->
            tab(activity, R.id.cinemasfragment)
            assertTrue("cinemas, round $round: " + texts(activity.window.decorView), waitUntil(step = Duration.ZERO, condition = cinemasShown))
            tab(activity, R.id.filmsfragment)
            assertTrue("films, round $round: " + texts(shown<FilmsFragment>(activity)?.view), waitUntil(step = Duration.ZERO, condition = filmsShown))
        }
        tab(activity, R.id.explorerfragment)
        // News titles are read from their "@en" entry and must appear as whole texts in the news
        // list.
        val news = backend.data.objects("news").map { it.getAsJsonObject("title").string("@en")!! }
        assertTrue(waitUntil(step = Duration.ZERO) { texts(shown<ExplorerFragment>(activity)?.view?.findViewById(R.id.recycler_view_actualites)).any { it in news } })
        tab(activity, R.id.filmsfragment)
        assertTrue(texts(shown<FilmsFragment>(activity)?.view).toString(), waitUntil(step = Duration.ZERO, condition = filmsShown))
    }

    @Test
    fun categoryRowTitleOpensTheGridOfTheCategorysFilms() {
        // a located user: the films tab shows the rows of the categories around
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("cgp_prefs", Context.MODE_PRIVATE).edit()
            .putFloat("PREF_KEY_LOCATION_LATITUDE", 52.37f).putFloat("PREF_KEY_LOCATION_LONGITUDE", 4.89f).commit()
        val activity = launch()
        // The films tagged "family"; the grid must hold exactly this many items, and family[0]
        // throws if the data has none.
        val family = backend.data.objects("films").filter { film -> film.getAsJsonArray("tags").any { it.asString == "family" } }
            .map { it.string("name")!! }
        val title = { clickableShowing(filmsList(activity), "For the whole family") as? TextView }
        assertTrue(texts(filmsList(activity)).toString(), waitUntil(step = Duration.ZERO) { title() != null })
        title()!!.performClick()

        // Waits until the fragment under the dialog's tag is a GridListDialogFragment, before
        // looking inside its grid.
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { activity.supportFragmentManager.findFragmentByTag(GridListDialogFragment.TAG) is GridListDialogFragment })
        val grid = { shown<GridListFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerview_grid) }
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(grid()).any { it.contains(family[0]) } })
        assertEquals(family.size, grid()!!.adapter!!.itemCount)
        assertTrue(texts(shown<GridListFragment>(activity)?.view).toString(), texts(shown<GridListFragment>(activity)?.view).contains("For the whole family"))
        // This holds only while the data gives Orbit Nine no "family" tag.
        assertTrue(texts(grid()).none { it.contains("Orbit Nine") })
    }

    @Test
    fun filmPageLaysOutTheShowtimesOfBothComparedCinemas() {
        val activity = launch()
        // A ViewModelProvider on the same activity returns the same FilmViewModel the screens use,
        // so the compare settings below reach the film page opened next.
        val filmViewModel = ViewModelProvider(activity, (activity as AppBaseActivity).factory)[FilmViewModel::class.java]
        filmViewModel.setCinemaCompareStatus("status_compares")
        filmViewModel.saveListIdCompareSelected("cinema-noord,cinema-dom")

        assertTrue(waitUntil(step = Duration.ZERO) { clickableShowing(filmsList(activity), "Orbit Nine") != null })
        clickableShowing(filmsList(activity), "Orbit Nine")!!.performClick()

        // Orbit Nine plays every day at both: the second cinema's row is laid out under the first
        val page = { texts(shown<FilmDetailFragment>(activity)?.view) }
        // Both names must show on the same page; checking them one at a time could pass before the
        // second row is laid out.
        val both = waitUntil(step = Duration.ZERO) { page().any { it.contains("Cinema Noord") } && page().any { it.contains("Cinema Dom") } }
        assertTrue(fragments(activity).toString() + page(), both)
        // Cinema Maas is not among the compared ids, so its name must not appear.
        assertTrue(page().toString(), page().none { it.contains("Cinema Maas") })
    }

    @Test
    fun newsFoundByTheExplorerSearchOpensItsPage() {
        val activity = launch()
        // The query "preview" must find the news whose English title is "Preview of Winter Bears".
        val explorer = searchInExplorer(activity, "preview")
        val item = backend.data.objects("news").first { it.getAsJsonObject("title").string("@en") == "Preview of Winter Bears" }
        val results = explorer.findViewById<View>(R.id.recycler_view_search_result)
        assertTrue(texts(explorer).toString(), waitUntil(step = Duration.ZERO) { clickableShowing(results, "Preview of Winter Bears") != null })
        clickableShowing(results, "Preview of Winter Bears")!!.performClick()

        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { shown<WebViewFragment>(activity) != null })
        // The web page opened must carry the news item's url as its PARAM_URL argument.
        assertEquals(item.string("url"), shown<WebViewFragment>(activity)!!.requireArguments().getString(WebViewFragment.PARAM_URL))
    }

    @Test
    fun explorerHistoryShowsAFilmWithItsReleaseDate() {
        val activity = launch()
        val explorer = searchInExplorer(activity, "orbit")
        val results = explorer.findViewById<View>(R.id.recycler_view_search_result)
        assertTrue(texts(explorer).toString(), waitUntil(step = Duration.ZERO) { clickableShowing(results, "Orbit Nine") != null })
        clickableShowing(results, "Orbit Nine")!!.performClick()
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(shown<FilmDetailFragment>(activity)?.view).any { it.contains("Orbit Nine") } })

        // the history shows once the query is cleared: the film with its release date
        val release = backend.data.releaseDate(backend.data.film("f-orbit-nine")!!).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // The search is reopened and "or" is typed before the clear button is pressed, so the
        // clear acts on a non-empty query.
        explorer.findViewById<View>(R.id.linear_layout_search_explorer).performClick()
        explorer.findViewById<EditText>(R.id.edittext_search).setText("or")
        explorer.findViewById<View>(R.id.image_view_clear_explorer_search).performClick()
        val history = explorer.findViewById<View>(R.id.recyclerview_history)
        assertTrue(texts(history).toString(), waitUntil(step = Duration.ZERO) { texts(history).contains("Orbit Nine") })
        // The date is formatted as dd/MM/yyyy; the none check makes sure the pattern itself is
        // never shown as literal text.
        assertTrue(texts(history).toString(), texts(history).any { it.contains(release) } && texts(history).none { it.contains("dd/MM") })
    }
}
