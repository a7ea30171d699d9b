/*
 * Runs a side drawer for choosing cinemas, with a favorites list and a city-grouped list of all
 * cinemas, and shows the current choice as text. Subclasses feed data through setCinemaData, which
 * loads both adapters, refreshes the labels and then calls onSelectionChanged. Each adapter's
 * listener copies a check or a clear into the other adapter and then refreshes the labels, so both
 * lists show the same selection. The chosen set goes to the cinema service only when the drawer
 * closes, and the adapters exist only after onViewCreated.
 */
package net.cytenix.Pathe2.cinema

import timber.log.Timber

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.City
import net.cytenix.Pathe2.images.AnalyticsTracker
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.images.CityService
import net.cytenix.Pathe2.home.ContentFragment
import net.cytenix.Pathe2.home.MovieDetailFragment
import net.cytenix.Pathe2.showtime.CinemaSelectionListener
import net.cytenix.Pathe2.showtime.adapter.FavoriteTheaterListAdapter
import net.cytenix.Pathe2.showtime.adapter.TheaterExpandableListAdapter

abstract class ContentFragmentWithCinemaSelector : ContentFragment() {

    /**
     * Bound by ButterKnife and used without a null check, so reading it before binding throws.
     */
    @BindView(R.id.drawerLayout)
    protected lateinit var drawerLayout: DrawerLayout

    /**
     * This and the other nullable bound views are only used through safe calls, so a layout
     * without one of them is skipped without error.
     */
    @BindView(R.id.leftDrawerSelectedCinemaTextView)
    @JvmField
    var leftDrawerSelectedCinemaTextView: TextView? = null

    @BindView(R.id.nonFavoriteCinemasListView)
    @JvmField
    var nonFavoriteCinemasListView: ExpandableListView? = null

    @BindView(R.id.favoriteCinemasListView)
    @JvmField
    var favoriteTheaterListView: RecyclerView? = null

    @BindView(R.id.selectedFavoriteCinemaCountTextView)
    @JvmField
    var selectedFavoriteCinemaCountTextView: TextView? = null

    @BindView(R.id.selectedNonFavoriteCinemaCountTextView)
    @JvmField
    var selectedNonFavoriteCinemaCountTextView: TextView? = null

    @BindView(R.id.favoriteListHeader)
    @JvmField
    var favoriteListHeaderLayout: RelativeLayout? = null

    @BindView(R.id.tutorial)
    @JvmField
    var tutorialLayout: RelativeLayout? = null

    @BindView(R.id.theaterButton)
    @JvmField
    var theaterButton: Button? = null

    /**
     * Both adapters are created in onViewCreated and each keeps its own selection state, which the
     * listeners set there keep in step.
     */
    protected lateinit var theaterAdapter: TheaterExpandableListAdapter
    protected lateinit var favoriteTheaterAdapter: FavoriteTheaterListAdapter

    // Pushes the drawer's selection to the cinema service when it differs from the stored one.
    private fun syncSelectedCinemas() {
        val nonFavoriteCinemas = theaterAdapter.getSelectedCinemas()
        val favoriteTheaterCinemas = favoriteTheaterAdapter.getSelectedCinemas()

        // A LinkedHashSet puts favorites first and keeps insertion order for the label text,
        // adding a cinema selected in both lists once if the Cinema instances compare equal.
        val updatedCinemas = LinkedHashSet<Cinema>()
        updatedCinemas.addAll(favoriteTheaterCinemas)
        updatedCinemas.addAll(nonFavoriteCinemas)

        if (this is MovieDetailFragment) {
            // Sets of ids are compared, so order does not count: a selection of [A, B] against a
            // stored [B, A] is equal and nothing is written.
            val updatedCinemaIds = updatedCinemas.map { it.id }.toSet()
            // The !! throws if the subject has no value yet, so the service must have published a
            // selection before the drawer first closes.
            val movieCinemas = cinemaService.selectedMovieSpecificCinemasSubject.value!!.map { it.id }.toSet()
            if (updatedCinemaIds != movieCinemas) {
                Timber.d("Movie specific selected cinemas have changed.")
                cinemaService.selectMovieSpecificCinemas(updatedCinemas.toList())
            }
        } else {
            val updatedCinemaIds = updatedCinemas.map { it.id }.toSet()
            val movieCinemas = cinemaService.selectedShowtimeCinemasSubject.value!!.map { it.id }.toSet()
            if (updatedCinemaIds != movieCinemas) {
                Timber.d("Selected showtime cinemas have changed.")
                cinemaService.selectShowtimeCinemas(updatedCinemas.toList())
            }
        }
    }

    /**
     * Called at the end of setCinemaData, after both adapters and the labels are updated.
     */
    protected abstract fun onSelectionChanged()

    /**
     * Builds the summary from both adapters' current selections, for example favorites {A} and
     * others {A, B} give "A, B".
     */
    fun updateSelectionViews() {
        val nonFavoriteCinemas = theaterAdapter.getSelectedCinemas()
        val favoriteTheaterCinemas = favoriteTheaterAdapter.getSelectedCinemas()

        val updatedCinemas = LinkedHashSet<Cinema>()
        updatedCinemas.addAll(favoriteTheaterCinemas)
        updatedCinemas.addAll(nonFavoriteCinemas)

        var selectedCinemasText = ""
        for (cinema in updatedCinemas) {
            // A separator is added only once the text already holds a name, so no comma leads the
            // string.
            selectedCinemasText += if (selectedCinemasText != "") ", " else ""
            selectedCinemasText += cinema.name
        }
        leftDrawerSelectedCinemaTextView?.text = selectedCinemasText
        theaterButton?.text = selectedCinemasText

        val hasFavoriteCinemas = favoriteTheaterCinemas.isNotEmpty()
        val hasNonFavoriteCinemas = nonFavoriteCinemas.isNotEmpty()

        // Each header shows a plain title when its list has no selection and a count such as "2
        // selected" otherwise.
        selectedFavoriteCinemaCountTextView?.text = if (!hasFavoriteCinemas)
            getString(R.string.favorite_cinemas)
        else
            getString(R.string.favorite_cinemas_d_selected, favoriteTheaterCinemas.size)

        selectedNonFavoriteCinemaCountTextView?.text = if (!hasNonFavoriteCinemas)
            getString(R.string.all_cinemas)
        else
            getString(R.string.all_cinemas_d_selected, nonFavoriteCinemas.size)

        updateTutorialVisibility(hasFavoriteCinemas || hasNonFavoriteCinemas)

        // With nothing selected the empty joined text is replaced by a prompt to choose a cinema.
        if (!hasNonFavoriteCinemas && !hasFavoriteCinemas) {
            leftDrawerSelectedCinemaTextView?.text = getString(R.string.showtime_choose_theater)
            theaterButton?.text = getString(R.string.showtime_choose_theater)
        }
    }

    /**
     * INVISIBLE hides the tutorial while keeping its space in the layout, and subclasses may
     * override this.
     */
    protected open fun updateTutorialVisibility(selected: Boolean) {
        this.tutorialLayout?.visibility = if (selected) View.INVISIBLE else View.VISIBLE
    }

    @OnClick
    fun onClearNonFavoritesButtonClicked() {
        theaterAdapter.clearSelection()
    }

    @OnClick
    fun onFavoriteDeleteButtonClicked() {
        favoriteTheaterAdapter.clearSelection()
    }

    @OnClick
    fun onLeftDrawerCloseButtonClicked() {
        drawerLayout.closeDrawer(3)
    }

    @OnClick
    @Optional
    fun onTheaterButtonClicked() {
        drawerLayout.openDrawer(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off item animations so rows that rebind on every toggle change without animating.
        favoriteTheaterListView?.itemAnimator = null

        val context = view.context
        theaterAdapter = TheaterExpandableListAdapter(context).apply {
            nonFavoriteCinemasListView?.setAdapter(this)
        }

        favoriteTheaterAdapter = FavoriteTheaterListAdapter().apply {
            setListener(object : CinemaSelectionListener {
                override fun onCinemaSelected(cinema: Cinema, selected: Boolean) {
                    // this@apply is the favorite adapter, not the listener object.
                    this@apply.updateSelection(cinema, selected)
                    theaterAdapter.setCinemaChecked(cinema, selected)
                    // Re-run after every check change so the group expansion follows the new
                    // selection.
                    theaterAdapter.syncExpandedGroups(nonFavoriteCinemasListView)
                    updateSelectionViews()
                }

                // Clearing from the favorites list also clears the other list, so a clear always
                // empties the whole selection.
                override fun onSelectionCleared() {
                    this@apply.clearSelection()
                    theaterAdapter.clearSelection()
                    theaterAdapter.syncExpandedGroups(nonFavoriteCinemasListView)
                    updateSelectionViews()
                }
            })
        }

        // Mirror of the favorites listener: a toggle in the city list also updates the favorite
        // adapter, then the labels.
        theaterAdapter.setSelectionListener(object : CinemaSelectionListener {
            override fun onCinemaSelected(cinema: Cinema, selected: Boolean) {
                favoriteTheaterAdapter.updateSelection(cinema, selected)
                theaterAdapter.setCinemaChecked(cinema, selected)
                theaterAdapter.syncExpandedGroups(nonFavoriteCinemasListView)
                updateSelectionViews()
            }

            override fun onSelectionCleared() {
                favoriteTheaterAdapter.clearSelection()
                theaterAdapter.clearSelection()
                theaterAdapter.syncExpandedGroups(nonFavoriteCinemasListView)
                updateSelectionViews()
            }
        })

        favoriteTheaterListView?.setAdapter(favoriteTheaterAdapter)

        favoriteTheaterListView?.layoutManager = LinearLayoutManager(this.context).apply {
            setOrientation(LinearLayoutManager.VERTICAL)
        }

        // The list scrolls with its parent instead of on its own.
        favoriteTheaterListView?.isNestedScrollingEnabled = false

        // Selection is pushed to the service only when the drawer closes, not on each toggle.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                syncSelectedCinemas()
            }
        })
    }

    /**
     * Shows the favorites header and list only when favorites exist, then loads both adapters with
     * the same selectedCinemas so they start in agreement.
     */
    protected fun setCinemaData(selectedCinemas: List<Cinema>, cities: List<City>, favoriteCinemas: List<Cinema>) {
        if (favoriteCinemas.isEmpty()) {
            favoriteListHeaderLayout?.visibility = View.GONE
            favoriteTheaterListView?.visibility = View.GONE
        } else {
            favoriteListHeaderLayout?.visibility = View.VISIBLE
            favoriteTheaterListView?.visibility = View.VISIBLE
        }

        theaterAdapter.updateCities(cities, selectedCinemas)

        favoriteTheaterAdapter.updateCinemas(favoriteCinemas, selectedCinemas)
        // Runs after both adapters are loaded so expansion and labels reflect the new data.
        theaterAdapter.syncExpandedGroups(nonFavoriteCinemasListView)
        updateSelectionViews()
        onSelectionChanged()
    }

    /**
     * Used by subclasses, with no assignment in this class, so it must be set before use or access
     * throws.
     */
    lateinit var cityService: CityService

    /**
     * Read in syncSelectedCinemas, so it must be assigned before the drawer first closes.
     */
    lateinit var cinemaService: CinemaService

    lateinit var analyticsService: AnalyticsTracker
}
