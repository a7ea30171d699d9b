/*
 * Builds a movie detail screen as a list of typed Content sections that the inherited adapter
 * renders, alongside a cinema-selector drawer. On attach it requests the movie details by id and
 * subscribes to a combined stream of selected cinemas, the movie's schedules and city-filtered
 * favorite cinemas; each non-null schedule updates the cinema selector and puts a showtime
 * section. Movie details arrive through a sticky EventBus handler that appends header, info, cast,
 * media and ad sections. setLoadedFlag holds back the adapter refresh and progress dismissal until
 * both the schedule and the details have reported. When built from a full Movie, onViewCreated
 * shows a shorter preliminary section list at once, locks the drawer closed and pads the drawer
 * and list for system window insets.
 */
package net.cytenix.Pathe2.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.cinema.ContentFragmentWithCinemaSelector
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Content.Type
import net.cytenix.Pathe2.data.entity.Movie
import net.cytenix.Pathe2.data.entity.ScheduleOverview
import net.cytenix.Pathe2.detail.DetailLayoutMode
import net.cytenix.Pathe2.events.ChooseCinemaButtonClickedEvent
import net.cytenix.Pathe2.events.FavoritesChangeEvent
import net.cytenix.Pathe2.events.MovieDetailsEvent
import net.cytenix.Pathe2.events.WatchlistChangeEvent
import net.cytenix.Pathe2.events.error.MovieDetailsErrorEvent
import net.cytenix.Pathe2.images.AdService.AdPlacement
import net.cytenix.Pathe2.images.AnalyticsTracker
import net.cytenix.Pathe2.util.DisplayUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import timber.log.Timber

class MovieDetailFragment : ContentFragmentWithCinemaSelector() {

    /**
     * Drawer child that onChooseCinemaButtonClickedEvent opens, that the drawer-closed listener
     * matches by id, and whose padding follows the status bar or the window insets.
     */
    @BindView(R.id.leftDrawerScrollView) protected lateinit var leftDrawerScrollView: View

    /**
     * Latest schedule from the combined stream; each emission replaces it, and it is the payload
     * of the MOVIE_SHOWTIME section.
     */
    private var scheduleOverview: ScheduleOverview? = null
    /**
     * Neither flag is ever reset, so once both are true every later setLoadedFlag call, such as
     * one for each new schedule emission, refreshes the adapter and calls dismissProgress again.
     */
    private var scheduleLoaded: Boolean = false
    private var detailsLoaded: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs ahead of every service access in this method.
        BiosApplication.fromContext(context).biosComponent.inject(this)

        // The !! throws if the fragment was built without arguments; both factory methods set a
        // bundle with "movieId", and a missing key would make getInt return 0.
        arguments!!.apply {
            getInt("movieId").let { movieId ->
                _movieService.loadMovieDetails(movieId, false)
                // This progress indicator is dismissed only in setLoadedFlag, once both the
                // schedule and the details have arrived.
                showProgress()

                // combineLatest emits nothing until each of the three sources has emitted at least
                // once, then emits a fresh Triple of the latest values whenever any one of them
                // changes; an error ends the stream and is only logged, so the progress indicator
                // stays up.
                disposables.add(Observables.combineLatest(
                        _cinemaService.selectedMovieSpecificCinemasSubject,
                        _movieService.getMovieSchedules(movieId.toString()),
                        _cinemaService.favoriteCinemasSubject.map { cityService.filterCinemas(it) }
                ) { t1, t2, t3 -> Triple(t1, t2, t3) }
                        .subscribeBy(
                                onNext = { (cinemas, schedules, favoriteCinemas) ->
                                    schedules?.let {
                                        // Reached only for a non-null schedule; a null value
                                        // leaves the cinema selector, the content and the flags
                                        // untouched.
                                        scheduleOverview = schedules
                                        // The selector receives the selected cinemas, the cities
                                        // with cinemas from this schedule, and the favorites
                                        // already passed through cityService.filterCinemas.
                                        setCinemaData(cinemas,
                                                schedules.citiesWithCinemas,
                                                favoriteCinemas)
                                        putContent(Content(Type.MOVIE_SHOWTIME,
                                                scheduleOverview))
                                        // true marks the schedule half of the two-part load.
                                        setLoadedFlag(true)
                                    }
                                },
                                onError = { throwable ->
                                    Timber.e(throwable,
                                            "Unable to get selected cinemas or schedule overview!")
                                }
                        ))
            }
        }
    }

    // The content is shown once both the schedule and the movie details have arrived.
    private fun setLoadedFlag(isSchedule: Boolean) {
        if (isSchedule) {
            scheduleLoaded = true
        } else {
            detailsLoaded = true
        }

        // Arrival order does not matter: if the schedule comes first, scheduleLoaded becomes true
        // and nothing shows; when the details event then sets detailsLoaded, both are true and the
        // list refreshes.
        if (detailsLoaded && scheduleLoaded) {
            refreshAdapter()
            dismissProgress()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_movie_detail, container, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAddOrRemoveFromFavoritesSuccessEvent(event: FavoritesChangeEvent) {
        // The sticky event is removed at once so it is not delivered again when a subscriber
        // registers later.
        eventBus.removeStickyEvent(event)
        // The toast is skipped while detached, since getString and activity need an attached
        // fragment.
        if (isAdded) {
            Toast.makeText(activity,
                    if (event.isAdded)
                        getString(R.string.added_to_favorites)
                    else
                        getString(R.string.removed_from_favorites),
                    Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAddOrRemoveFromWatchlistSuccessEvent(event: WatchlistChangeEvent) {
        // Same pattern as the favorites handler, but this event's flag is named isAdd.
        eventBus.removeStickyEvent(event)
        if (isAdded) {
            Toast.makeText(activity,
                    if (event.isAdd)
                        getString(R.string.added_to_watchlist)
                    else
                        getString(R.string.removed_from_watchlist),
                    Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onChooseCinemaButtonClickedEvent(event: ChooseCinemaButtonClickedEvent) {
        eventBus.removeStickyEvent(event)
        // Opening the drawer in code still works while it is locked closed; the lock only blocks
        // swipe gestures.
        drawerLayout.openDrawer(leftDrawerScrollView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetMovieDetailsErrorEvent(event: MovieDetailsErrorEvent) {
        // The error is only consumed from the sticky store; the progress indicator and the content
        // are left unchanged.
        eventBus.removeStickyEvent(event)
    }

    /**
     * MAIN_ORDERED delivers this on the main thread after the current work, so the hosting
     * DetailActivity, which registers after this fragment resumes, still gets the sticky event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    fun onGetMovieDetailsEvent(event: MovieDetailsEvent) {
        eventBus.removeStickyEvent(event)

        event.movie.apply {
            // Inside apply, name is the movie's own, so the screen is tracked together with the
            // movie name.
            analyticsService.trackScreen(AnalyticsTracker.AnalyticsScreen.MovieDetails, name)
        }

        val headerContent = Content(Type.MOVIE_HEADER, event.movie)
        // Each ad section carries a one-element list naming its placement.
        val headerAdContent = Content(Type.MOVIE_AD_HEADER, listOf(AdPlacement.MOVIE_DETAIL_DOUBLE))
        val footerAdContent = Content(Type.MOVIE_AD_FOOTER, listOf(AdPlacement.MOVIE_DETAIL_MEDIUM))
        val movieInfoContent = Content(Type.MOVIE_INFO, event.movie)
        val castAndCrewContent = Content(Type.CAST_AND_CREW, event.movie)
        val trailersContent = Content(Type.TRAILERS, event.movie)
        val posterContent = Content(Type.POSTERS, event.movie)
        val photosContent = Content(Type.PHOTOS, event.movie)

        // A non-empty notification adds MOVIE_MORE_INFO as the second section; an empty or null
        // notification yields the same list without it.
        event.movie.notification?.let { notification ->
            if (notification.isNotEmpty()) {
                addContents(
                        listOf(
                                headerContent,
                                Content(Type.MOVIE_MORE_INFO, event.movie),
                                movieInfoContent,
                                castAndCrewContent,
                                trailersContent,
                                posterContent,
                                photosContent,
                                headerAdContent,
                                footerAdContent
                        )
                )
            } else {
                addContents(
                        listOf(
                                headerContent,
                                movieInfoContent,
                                castAndCrewContent,
                                trailersContent,
                                posterContent,
                                photosContent,
                                headerAdContent,
                                footerAdContent
                        )
                )
            }
        } ?: addContents(
                listOf(
                        headerContent,
                        movieInfoContent,
                        castAndCrewContent,
                        trailersContent,
                        posterContent,
                        photosContent,
                        headerAdContent,
                        footerAdContent
                )
        )

        // false marks the details half of the two-part load.
        setLoadedFlag(false)
    }

    override fun onSelectionChanged() {
        // Redraws every section so they reflect the cinema choice made in the drawer.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setLayoutMode(DetailLayoutMode.NONE)
        // Locked closed, the cinema drawer opens only through onChooseCinemaButtonClickedEvent.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                // Only the cinema drawer triggers a redraw when it closes.
                if (drawerView.id == R.id.leftDrawerScrollView) {
                    onSelectionChanged()
                }
            }
        })

        arguments?.let {
            // Only createForMovie stores "movie"; its preloaded object gives an immediate section
            // list without cast and crew or ads, shown before the details event arrives.
            if (it.containsKey("movie")) {
                (Parcels.unwrap<Any>(it.getParcelable("movie")) as Movie).let { movie ->
                    val headerContent = Content(Type.MOVIE_HEADER, movie)
                    val movieInfoContent = Content(Type.MOVIE_INFO, movie)
                    val trailersContent = Content(Type.TRAILERS, movie)
                    val posterContent = Content(Type.POSTERS, movie)
                    val photosContent = Content(Type.PHOTOS, movie)

                    movie.notification?.let { notification ->
                        if (notification.isNotEmpty()) {
                            addContents(
                                    listOf(
                                            headerContent,
                                            Content(Type.MOVIE_MORE_INFO, movie),
                                            movieInfoContent,
                                            trailersContent,
                                            posterContent,
                                            photosContent
                                    )
                            )
                        } else {
                            addContents(
                                    listOf(
                                            headerContent,
                                            movieInfoContent,
                                            trailersContent,
                                            posterContent,
                                            photosContent
                                    )
                            )
                        }
                    } ?: addContents(
                            listOf(
                                    headerContent,
                                    movieInfoContent,
                                    trailersContent,
                                    posterContent,
                                    photosContent
                            )
                    )

                    // Refreshes directly without touching the loaded flags, so the progress
                    // indicator started in onAttach stays visible.
                    refreshAdapter()
                }
            }
        }

        // Below API 20 the insets listener is not used, so the drawer's top padding is the status
        // bar height plus the default padding, e.g. 24 + 16 gives 40 px.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            view.run {
                context.run {
                    DisplayUtils.StatusBarHeightHelper.getStatusBarHeight(context)
                            .let { statusBarPadding ->
                                this@MovieDetailFragment.resources
                                        .getDimensionPixelSize(R.dimen.movie_detail_left_menu_default_padding_top)
                                        .also { topPadding ->
                                            leftDrawerScrollView.setPadding(
                                                    leftDrawerScrollView.paddingLeft,
                                                    statusBarPadding + topPadding,
                                                    leftDrawerScrollView.paddingRight,
                                                    leftDrawerScrollView.paddingBottom
                                            )
                                        }
                            }
                }
            }
        } else {
            // The list gets the bottom inset as bottom padding, and the drawer gets the top inset
            // plus the default padding on top and the bottom inset below, e.g. insetTop 63 and
            // padding 48 give a top of 111 px.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, it ->
                it.systemWindowInsetBottom.let { insetBottom ->
                    it.systemWindowInsetTop.let { insetTop ->
                        resources
                                .getDimensionPixelSize(R.dimen.movie_detail_left_menu_default_padding_top)
                                .let { topPadding ->
                                    _rvSectionView?.run {
                                        setPadding(
                                                paddingLeft,
                                                paddingTop,
                                                paddingRight,
                                                insetBottom
                                        )
                                    }

                                    leftDrawerScrollView.run {
                                        setPadding(
                                                paddingLeft,
                                                insetTop + topPadding,
                                                paddingRight,
                                                insetBottom
                                        )
                                    }
                                }
                    }
                }

                // Returning the insets unconsumed lets child views still receive them.
                return@setOnApplyWindowInsetsListener it
            }

            // Requests a fresh insets dispatch so the listener runs even if insets were already
            // applied to this view.
            ViewCompat.requestApplyInsets(view)
        }
    }

    companion object {

        /**
         * With only an id, the screen stays empty behind the progress indicator until the details
         * and the schedule arrive.
         */
        fun createForMovieId(id: Int): MovieDetailFragment {
            return MovieDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("movieId", id)
                }
            }
        }

        /**
         * The id drives the detail and schedule requests, and the wrapped movie feeds the
         * preliminary sections in onViewCreated.
         */
        fun createForMovie(movie: Movie): MovieDetailFragment {
            return MovieDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("movieId", movie.id)
                    putParcelable("movie", Parcels.wrap(movie))
                }
            }
        }
    }

}
