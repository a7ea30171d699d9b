/*
 * Lists cinemas in a single CINEMAS section built from three lists held by the cinema service.
 * onAttach injects dependencies, records the screen view and turns off the favorites and nearby
 * filters. onViewCreated then subscribes to the combined all, favorite and nearby lists. Each
 * emission puts a fresh ComponentData into the CINEMAS section and redraws straight away rather
 * than through a delayed refresh. onResume redraws again with whatever content is already held.
 */
package net.cytenix.Pathe2.cinema

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout

import butterknife.BindView

import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Content.Type.CINEMAS
import net.cytenix.Pathe2.detail.DetailLayoutMode
import net.cytenix.Pathe2.home.ContentFragment
import net.cytenix.Pathe2.home.components.FilterableCinemaListComponent
import net.cytenix.Pathe2.images.AnalyticsTracker.AnalyticsScreen

import timber.log.Timber

/**
 * Lists all cinemas. The favorite and nearby lists come from the same service.
 */
class CinemaOverviewFragment : ContentFragment() {

    /**
     * Nullable, so the lock call in onViewCreated is skipped without error when no drawer view is
     * bound.
     */
    @BindView(R.id.drawerLayout) @JvmField protected var drawerLayout: DrawerLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BiosApplication.fromContext(context).biosComponent.inject(this)

        analyticsTracker.trackScreen(AnalyticsScreen.Cinemas, null)
        // Both filters start switched off each time the fragment attaches.
        _cinemaService.setFavoritesEnabled(false)
        _cinemaService.setNearbyEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_content_with_cinema_filter, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Draws the current content again when the screen returns to the foreground.
        refreshAdapter()
    }

    /**
     * The subscription is added to disposables. Each emission carries the currently selected tab
     * from the view holder at adapter position 1, or null when that holder is missing or is not a
     * FilterableCinemaListComponent. putContent for CINEMAS replaces the previous section rather
     * than adding another.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setLayoutMode(DetailLayoutMode.SINGLE)
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // combineLatest emits only after all three subjects have emitted once. After that it emits
        // on every change to any of them.
        disposables.add(Observables
                .combineLatest(_cinemaService.allCinemasSubject,
                        _cinemaService.favoriteCinemasSubject,
                        _cinemaService.nearbyCinemasSubject) { all: List<Cinema>, favorites: List<Cinema>, nearby: List<Cinema> -> Triple(all, favorites, nearby) }
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Error getting cinema info in cinema overview!")
                    },
                    onNext = { (showAll, showFavorites, showNearby) ->

                        val componentData = FilterableCinemaListComponent.ComponentData(
                                false, false, true, sessionTracker.isLoggedIn,
                                (_rvSectionView?.findViewHolderForAdapterPosition(1) as? FilterableCinemaListComponent)
                                        ?.selectedTab,
                                showAll, showFavorites, showNearby
                        )
                        putContent(Content(CINEMAS, componentData))
                        refreshAdapter()
                    }))
    }

    companion object {

        /**
         * Takes no arguments because nothing in this fragment reads from its arguments Bundle.
         */
        fun newInstance(): CinemaOverviewFragment = CinemaOverviewFragment()
    }
}
