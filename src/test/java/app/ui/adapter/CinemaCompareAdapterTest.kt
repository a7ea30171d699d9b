package app.ui.adapter

import android.app.Activity
import android.widget.FrameLayout
import app.ui.listener.SearchItemListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The cinema list of the compare screen: the cinemas named by the search come preselected, and a
 * tap takes one off or adds one for good.
 */
@RunWith(RobolectricTestRunner::class)
class CinemaCompareAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var lastSelection: List<String> = emptyList()
    private val listener = object : SearchItemListener {
        override fun selectSearchItemExplorer(searchItem: Any) {}
        override fun selectSuggestion(suggestionType: Int, suggestionTitle: String, suggestionSubtitle: String, placeId: String?) {}
        override fun openMore(type: Int) {}
        override fun listCompareCinemas(listCinema: List<CinemaSearchItem>) {
            lastSelection = listCinema.map { it.id }
        }
    }

    private fun bind(adapter: CinemaCompareAdapter, position: Int): CinemaSearchCompareViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, position)
        return holder as CinemaSearchCompareViewHolder
    }

    @Test
    fun aPreselectedCinemaTakenOffStaysOffWhileAnotherIsAddedAfterIt() {
        // As CinemaCompareFragment builds it, with the names of the cinemas of the search.
        val adapter = CinemaCompareAdapter("Pathé Ouest, Pathé Nord", activity, listener)
        adapter.items += listOf(
            CinemaSearchItem("Pathé Ouest", "Rennes", -3, "c1"),
            CinemaSearchItem("Pathé Nord", "Lille", -3, "c2"),
            CinemaSearchItem("Pathé Sud", "Nice", -3, "c3")
        )
        val rows = (0..2).map { bind(adapter, it) }
        assertEquals(listOf("c1", "c2"), lastSelection)
        assertEquals("2", rows[1].binding.checkboxLocatore.text.toString())

        rows[0].binding.layoutCinema.performClick()
        val rebound = (0..2).map { bind(adapter, it) }
        // The tap cleared the search names: the first cinema is not preselected again.
        assertEquals(listOf("c2"), lastSelection)
        assertEquals("", rebound[0].binding.checkboxLocatore.text.toString())
        assertEquals("1", rebound[1].binding.checkboxLocatore.text.toString())

        rebound[2].binding.layoutCinema.performClick()
        val last = (0..2).map { bind(adapter, it) }
        assertEquals(listOf("c2", "c3"), lastSelection)
        assertEquals("2", last[2].binding.checkboxLocatore.text.toString())
    }
}
