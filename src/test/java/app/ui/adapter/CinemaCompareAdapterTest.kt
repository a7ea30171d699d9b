/*
 * Binds rows of CinemaCompareAdapter and ExperienceNewsAdapter by hand, calling onCreateViewHolder
 * and then onBindViewHolder as a RecyclerView would, and taps their views. The compare test reads
 * the selection from the last list the adapter gives the listener's listCompareCinemas, and reads
 * each row's rank from its checkbox text. The news test records every url that reaches onClickNews
 * and counts how many taps opened something.
 */
package app.ui.adapter

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.listener.GenreListener
import app.ui.listener.SearchItemListener
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Techno
import net.cytenix.Pathe2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The cinema list of the compare screen: the cinemas named by the search come preselected, and a
 * tap takes one off or adds one for good. Also the explorer's news rows, which open their own page.
 */
@RunWith(RobolectricTestRunner::class)
class CinemaCompareAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each listCompareCinemas call overwrites this, so after a round of binds it holds the
     * selection as reported by the last bind.
     */
    private var lastSelection: List<String> = emptyList()
    private val listener = object : SearchItemListener {
        override fun selectSearchItemExplorer(searchItem: Any) {}
        override fun selectSuggestion(suggestionType: Int, suggestionTitle: String, suggestionSubtitle: String, placeId: String?) {}
        override fun openMore(type: Int) {}
        override fun listCompareCinemas(listCinema: List<CinemaSearchItem>) {
            lastSelection = listCinema.map { it.id }
        }
    }

    /**
     * A FrameLayout serves as the parent, and view type 0 is passed for every position; the cast
     * gives access to the row's binding.
     */
    private fun bind(adapter: CinemaCompareAdapter, position: Int): CinemaSearchCompareViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, position)
        return holder as CinemaSearchCompareViewHolder
    }

    @Test
    fun aPreselectedCinemaTakenOffStaysOffWhileAnotherIsAddedAfterIt() {
        // As CinemaCompareFragment builds it, with the names of the cinemas of the search.
        val adapter = CinemaCompareAdapter("Pathé Ouest, Pathé Nord", activity, listener)
        // The name string lists two of the three cinemas, so c1 and c2 start selected and c3 does
        // not.
        adapter.items += listOf(
            CinemaSearchItem("Pathé Ouest", "Rennes", -3, "c1"),
            CinemaSearchItem("Pathé Nord", "Lille", -3, "c2"),
            CinemaSearchItem("Pathé Sud", "Nice", -3, "c3")
        )
        val rows = (0..2).map { bind(adapter, it) }
        // Binding alone reports the preselection in list order, and the second selected row shows
        // rank 2.
        assertEquals(listOf("c1", "c2"), lastSelection)
        assertEquals("2", rows[1].binding.checkboxLocatore.text.toString())

        // Tapping a preselected row deselects it. After the rebind, c1 is not selected again, its
        // label is empty, and c2 moves up to rank 1.
        rows[0].binding.layoutCinema.performClick()
        val rebound = (0..2).map { bind(adapter, it) }
        // The tap cleared the search names: the first cinema is not preselected again.
        assertEquals(listOf("c2"), lastSelection)
        assertEquals("", rebound[0].binding.checkboxLocatore.text.toString())
        assertEquals("1", rebound[1].binding.checkboxLocatore.text.toString())

        // A tap on an unselected row adds it after the rows already selected, so c3 takes rank 2
        // behind c2.
        rebound[2].binding.layoutCinema.performClick()
        val last = (0..2).map { bind(adapter, it) }
        assertEquals(listOf("c2", "c3"), lastSelection)
        assertEquals("2", last[2].binding.checkboxLocatore.text.toString())
    }

    @Test
    fun aNewsRowOpensItsOwnPageAndOneWithoutAPageOpensNothing() {
        // The url of each news row that reacts to a tap, in tap order.
        val opened = mutableListOf<String>()
        val genres = object : GenreListener {
            override fun onClickGenre(genre: Tag) {}
            override fun onExperienceGenre(techno: Techno) {}
            override fun onClickNews(url: String, title: String) {
                opened += url
            }
        }
        // A themed context lets the row layouts inflate with the app's attributes;
        // PicassoSingleton is set up on it before any row is bound.
        val themed = ContextThemeWrapper(activity, R.style.AppTheme)
        PicassoSingleton.init(themed)
        // One news item has a url, one has none and one has an empty url, so of three taps only
        // the first may reach onClickNews.
        val news = listOf(
            News(id = "n1", title = "Premiere", url = "https://news.example/premiere"),
            News(id = "n2", title = "No page"),
            News(id = "n3", title = "Empty page", url = "")
        )
        val adapter = ExperienceNewsAdapter(themed, news, genres, false)
        (0..2).forEach { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(themed), 0)
            adapter.onBindViewHolder(holder, position)
            holder.itemView.performClick()
        }
        // Neither a missing url nor an empty url opens anything.
        assertEquals(listOf("https://news.example/premiere"), opened)
    }
}
