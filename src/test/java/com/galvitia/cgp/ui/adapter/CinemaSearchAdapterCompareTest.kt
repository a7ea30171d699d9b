/*
 * Drives CinemaSearchAdapterCompare with seven cinemas, binding a view holder for a position to
 * read its badge or click it, and keeps each selection the adapter reports to listCompareCinemas.
 */
package com.galvitia.cgp.ui.adapter

import android.app.Activity
import android.widget.FrameLayout
import app.ui.adapter.CinemaSearchItem
import app.ui.listener.SearchItemListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The cinema picker of the compare mode: the cinemas named by the screen come preselected, the
 * badges give the order of choice, and no more than five cinemas can be chosen.
 */
@RunWith(RobolectricTestRunner::class)
class CinemaSearchAdapterCompareTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The last list the adapter reported; the other listener methods do nothing here.
     */
    private var lastSelection: List<CinemaSearchItem> = emptyList()
    private val listener = object : SearchItemListener {
        override fun selectSearchItemExplorer(searchItem: Any) {}
        override fun selectSuggestion(suggestionType: Int, suggestionTitle: String, suggestionSubtitle: String, placeId: String?) {}
        override fun openMore(type: Int) {}
        override fun listCompareCinemas(listCinema: List<CinemaSearchItem>) {
            lastSelection = listCinema
        }
    }

    /**
     * Builds a new holder on each call, so its badge text shows the adapter's state at that
     * moment.
     */
    private fun bind(adapter: CinemaSearchAdapterCompare, position: Int): CinemaSearchAdapterCompare.CinemaSearchViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun preselectedAndClickedCinemasAreNumberedAndCappedAtFive() {
        val cinemas = (1..7).map { CinemaSearchItem("Cinema $it", "Town $it", -3, "c$it") }
        val adapter = CinemaSearchAdapterCompare("Cinema 3", activity, listener)
        adapter.setList(cinemas)

        // Position 2 is "Cinema 3", the name given to the constructor, so it is preselected with
        // badge 1 and reported at once.
        assertEquals("1", bind(adapter, 2).binding.checkboxLocatore.text.toString())
        assertEquals(listOf("c3"), lastSelection.map { it.id })

        for (position in listOf(0, 1, 3, 4)) {
            bind(adapter, position).binding.layoutCinema.performClick()
        }
        // The order of choice is the preselected c3 and then the clicks in turn, so c4 is fourth,
        // as its badge shows.
        assertEquals(listOf("c3", "c1", "c2", "c4", "c5"), adapter.getListeId().map { it.id })
        assertEquals("4", bind(adapter, 3).binding.checkboxLocatore.text.toString())

        // A sixth cinema is refused; the chosen five stay as they are.
        bind(adapter, 5).binding.layoutCinema.performClick()
        // Runs any main-looper tasks the refused click posted before the count is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(5, adapter.getListeId().size)
        assertEquals("", bind(adapter, 5).binding.checkboxLocatore.text.toString())

        // Taking one off renumbers the ones chosen after it.
        bind(adapter, 0).binding.layoutCinema.performClick()
        // With c1 removed, c4 moves from badge 4 to badge 3.
        assertEquals("3", bind(adapter, 3).binding.checkboxLocatore.text.toString())

        adapter.clearSelected()
        // Clearing reports an empty list to the listener.
        assertEquals(emptyList<CinemaSearchItem>(), lastSelection)
    }
}
