/*
 * Exercises the explore tab and the screens it opens against a LocalBackend shared by the class.
 * Each test builds MainActivity with an explicit intent, optionally a VIEW intent carrying a link,
 * or switches to the explore tab through the bottom navigation. It then polls with waitUntil until
 * the backend's data has reached the views and reads the shown texts. Fragments and views are
 * fetched again through lambdas on every poll, since they appear only after loading. Expected
 * counts and titles come from the backend's data objects, compared with what the adapters and
 * texts show.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.clickableShowing
import com.galvitia.cgp.fragments
import com.galvitia.cgp.shown
import com.galvitia.cgp.waitUntil
import java.time.Duration
import android.content.Intent
import com.galvitia.cgp.texts
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.string
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.viewmodel.ExplorerViewModel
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

/**
 * The explore tab and the screens it opens (a technology's page, the grid of a genre's films, the
 * search), from where the program opens them: the tab, a row, the search field, a link.
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ExplorerScreensTest {
    /**
     * One backend is started before any test builds an activity and closed after the last test.
     * Every test reads the same data.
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

    private fun launch(link: String? = null): MainActivity {
        // Unlike a launch through the launcher, the intent names MainActivity directly, so the
        // link reaches that activity.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // setAction returns the intent, so the data is set on the same VIEW intent. Without a link
        // the intent carries no action.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun openExplorerTab(): MainActivity {
        val activity = launch()
        // Selecting the item through the navigation swaps in the explore tab as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.explorerfragment
        return activity
    }

    /**
     * Finds a list by id inside the explore fragment's view. It gives null while that fragment is
     * not shown, so polls can retry.
     */
    private fun explorerRow(activity: MainActivity, list: Int): RecyclerView? =
        shown<ExplorerFragment>(activity)?.view?.findViewById(list)

    /** A text of the data in the app's language (English under the runner) or as it stands. */
    private fun text(element: com.google.gson.JsonElement): String =
        if (element.isJsonObject) element.asJsonObject.string("@en")!! else element.asString

    @Test
    fun explorerTabShowsTheNewsAndTheTechnologiesOfTheBackend() {
        val activity = openExplorerTab()
        // Titles may be per-language objects or plain strings. text() reduces both kinds to the
        // string shown under the runner.
        val news = backend.data.objects("news").map { text(it.get("title")) }
        val shows = waitUntil(step = Duration.ZERO) { texts(explorerRow(activity, R.id.recycler_view_actualites)).any { it in news } }
        assertTrue(fragments(activity).toString() + texts(shown<ExplorerFragment>(activity)?.view), shows)
        // Every news item in the data has a row, not just the ones laid out on screen.
        assertEquals(news.size, explorerRow(activity, R.id.recycler_view_actualites)!!.adapter!!.itemCount)
        // The technology list is compared by item count alone, once the adapter holds as many
        // items as the data.
        val technos = waitUntil(step = Duration.ZERO) { explorerRow(activity, R.id.recycler_view_experiences)?.adapter?.itemCount == backend.data.objects("technos").size }
        assertTrue(technos)

        // a news row opens the news' page
        val item = backend.data.objects("news").first { it.has("url") }
        clickableShowing(explorerRow(activity, R.id.recycler_view_actualites), text(item.get("title")))!!.performClick()
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { shown<WebViewFragment>(activity) != null })
        // The page receives the item's url unchanged as its argument.
        assertEquals(item.string("url"), shown<WebViewFragment>(activity)!!.requireArguments().getString(WebViewFragment.PARAM_URL))
    }

    @Test
    fun genreRowOpensTheGridOfTheGenresFilms() {
        val activity = launch()
        // the genres show to a located user
        ViewModelProvider(activity, activity.factory)[ExplorerViewModel::class.java].preferencesHelper.apply {
            setCurrentLatitude(52.37f)
            setCurrentLongitude(4.89f)
        }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.explorerfragment
        val genres = { explorerRow(activity, R.id.recycler_view_genres) }
        assertTrue(texts(shown<ExplorerFragment>(activity)?.view).toString(), waitUntil(step = Duration.ZERO) { texts(genres()).contains("Animation") })
        // Only laid-out rows are searched, and the first one showing the genre is clicked.
        val row = (0 until genres()!!.childCount).map { genres()!!.getChildAt(it) }.first { texts(it).contains("Animation") }
        row.performClick()

        val grid = { shown<GridListFragment>(activity)?.view?.findViewById<View>(R.id.recyclerview_grid) }
        // Collects the names of films whose genres include the one clicked. These are the grid's
        // expected contents.
        val films = backend.data.objects("films").filter { film -> film.getAsJsonArray("genres").any { it.asString == "Animation" } }
            .map { it.string("name")!! }
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(grid()).any { it.contains(films[0]) } })
        // The grid is a dialog found by its TAG.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(GridListDialogFragment.TAG) is GridListDialogFragment)
        assertEquals(films.size, (grid() as RecyclerView).adapter!!.itemCount)
        // A film name must be absent, so the grid is filtered and does not list the whole
        // catalogue.
        assertTrue(texts(grid()).toString(), texts(grid()).none { it.contains("Orbit Nine") })

        // a film of the grid opens its page; the back button closes the grid
        clickableShowing(grid(), films[0])!!.performClick()
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(shown<FilmDetailFragment>(activity)?.view).any { it.contains(films[0]) } })
        // The grid's own back image is tapped, not the system back.
        shown<GridListFragment>(activity)!!.view!!.findViewById<View>(R.id.imageview_back).performClick()
        // The dialog leaves the fragment manager once it closes.
        assertTrue(waitUntil(step = Duration.ZERO) { activity.supportFragmentManager.findFragmentByTag(GridListDialogFragment.TAG) == null })
    }

    @Test
    fun categoryLinkOpensTheGridOfTheCategorysFilms() {
        // The link carries a tag and asks for the grid view. The activity opens the grid straight
        // from it, without the tab.
        val activity = launch("https://www.cinema.example/films/family?types=family&view=grid")
        val grid = { shown<GridListFragment>(activity)?.view }
        val family = backend.data.objects("films").filter { film -> film.getAsJsonArray("tags").any { it.asString == "family" } }
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(grid()).any { it.contains(family[0].string("name")!!) } })
        // the title is the tag's, the grid holds the tag's films only
        assertTrue(texts(grid()).toString(), texts(grid()).contains("Family"))
        val list = grid()!!.findViewById<RecyclerView>(R.id.recyclerview_grid)
        // The grid must hold as many items as the films carrying the tag.
        assertEquals(family.size, list.adapter!!.itemCount)
        assertTrue(texts(list).none { it.contains("Orbit Nine") })
    }

    @Test
    fun technologyRowOpensTheTechnologyPage() {
        val activity = openExplorerTab()
        // Waits for at least one laid-out row before clicking child 0.
        assertTrue(waitUntil(step = Duration.ZERO) { (explorerRow(activity, R.id.recycler_view_experiences)?.childCount ?: 0) > 0 })
        explorerRow(activity, R.id.recycler_view_experiences)!!.getChildAt(0).performClick()
        val opened = waitUntil(step = Duration.ZERO) { shown<TechnoDetailFragment>(activity) != null }
        assertTrue(fragments(activity).toString(), opened)
        val page = { texts(shown<TechnoDetailFragment>(activity)?.view) }
        // The technology opened is read from the page's arguments, since the first row's item
        // depends on the data's order.
        val id = shown<TechnoDetailFragment>(activity)!!.requireArguments().getString("param-id_techno")
        // first throws if no technology in the data has that id.
        val techno = backend.data.objects("technos").first { it.string("id") == id }
        assertTrue(page().toString(), page().contains(text(techno.get("title"))))
        // Orbit Nine plays in IMAX (Cinema Noord) and in 4DX (Cinema Dom)
        assertTrue(page().toString(), waitUntil(step = Duration.ZERO) { page().any { it.contains("Orbit Nine") } })
    }

    @Test
    fun experiencesLinkOpensTheTechnologyPageOverTheExplorerTab() {
        val activity = launch("https://www.cinema.example/experiences/4dx")
        val opened = waitUntil(step = Duration.ZERO) { shown<TechnoDetailFragment>(activity) != null }
        assertTrue(fragments(activity).toString(), opened)
        // The link also selects the explore tab beneath the page, so back leads to that tab.
        assertEquals(R.id.explorerfragment, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        val page = { texts(shown<TechnoDetailFragment>(activity)?.view) }
        assertTrue(page().toString(), page().contains("4DX: feel the film"))
        assertTrue(page().toString(), waitUntil(step = Duration.ZERO) { page().any { it.contains("Orbit Nine") } })
    }

    @Test
    fun searchOfTheFilmsTabListsTheMatchingFilms() {
        val activity = launch()
        // the search button of the films tab leads to the explore tab's search
        assertTrue(waitUntil(step = Duration.ZERO) { shown<FilmsFragment>(activity)?.view?.findViewById<View>(R.id.imageview_search_films)?.hasOnClickListeners() == true })
        shown<FilmsFragment>(activity)!!.requireView().findViewById<View>(R.id.imageview_search_films).performClick()
        assertTrue(waitUntil(step = Duration.ZERO) { shown<ExplorerFragment>(activity) != null })
        val explorer = shown<ExplorerFragment>(activity)!!.view!!
        // The search area is tapped open before typing. setText then triggers the search on the
        // new query.
        explorer.findViewById<View>(R.id.linear_layout_search_explorer).performClick()
        explorer.findViewById<EditText>(R.id.edittext_search).setText("orbit")
        val results = { texts(explorer.findViewById(R.id.recycler_view_search_result)) }
        assertTrue(texts(explorer).toString(), waitUntil(step = Duration.ZERO) { results().any { it.contains("Orbit Nine") } })
        // A non-matching film must be filtered out of the results.
        assertTrue(results().toString(), results().none { it.contains("Paper Kites") })

        // the film found opens its page
        clickableShowing(explorer.findViewById(R.id.recycler_view_search_result), "Orbit Nine")!!.performClick()
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(shown<FilmDetailFragment>(activity)?.view).any { it.contains("Orbit Nine") } })
    }

    @Test
    fun searchKeepsTheChosenCinemasAndTellsWhenNothingMatches() {
        val activity = openExplorerTab()
        assertTrue(waitUntil(step = Duration.ZERO) { shown<ExplorerFragment>(activity) != null })
        val explorer = shown<ExplorerFragment>(activity)!!.view!!
        val field = explorer.findViewById<EditText>(R.id.edittext_search)
        val results = explorer.findViewById<View>(R.id.recycler_view_search_result)
        val noResult = explorer.findViewById<View>(R.id.no_result_layout)
        explorer.findViewById<View>(R.id.linear_layout_search_explorer).performClick()

        field.setText("zzz")
        // A query with no match shows the empty-state layout and hides the results list.
        assertTrue(waitUntil(step = Duration.ZERO) { noResult.visibility == View.VISIBLE })
        assertEquals(View.GONE, results.visibility)
        // The empty state shows exactly its title and description, in that order.
        assertEquals(listOf(R.string.title_no_result_search, R.string.des_no_result_search).map { activity.getString(it) }, texts(noResult))

        // a cinema chosen from the results opens its page and is kept in the search history
        field.setText("noord")
        // The test expects a lowercase query to find the cinema whose name is capitalised.
        assertTrue(waitUntil(step = Duration.ZERO) { clickableShowing(results, "Cinema Noord") != null })
        // Once results exist, the empty state is hidden again.
        assertEquals(View.GONE, noResult.visibility)
        clickableShowing(results, "Cinema Noord")!!.performClick()
        // The cinema's page opens as a bottom-sheet dialog under the "cinemaDetail" tag.
        assertTrue(waitUntil(step = Duration.ZERO) { activity.supportFragmentManager.findFragmentByTag("cinemaDetail") is CinemaDetailBottomSheetDialogFragment })
        // the history shows again once the query is cleared
        explorer.findViewById<View>(R.id.linear_layout_search_explorer).performClick()
        field.setText("no")
        // Typing and then clearing empties the query. With an empty query, the history list comes
        // back.
        explorer.findViewById<View>(R.id.image_view_clear_explorer_search).performClick()
        val history = explorer.findViewById<View>(R.id.recyclerview_history)
        // The chosen cinema appears in the history, kept from the earlier click.
        assertTrue(texts(history).toString(), waitUntil(step = Duration.ZERO) { texts(history).contains("Cinema Noord") })
    }
}
