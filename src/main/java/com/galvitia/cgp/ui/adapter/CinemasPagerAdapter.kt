/*
 * Shows one page per entry in dates, and each page lists that day's cinemas and showtimes in a
 * RecyclerView. Binding a page shows a skeleton first. Without accepted location, sorting or
 * compare mode, it also shows every cinema with no showtimes. It then loads showtimes for all
 * cinemas on a background scheduler and passes the result to bindDay. bindDay picks a time-sorted
 * list, a by-show grouping or a per-cinema layout. Maps keyed by page position record each day's
 * data, holder and list adapter, and each holder keeps its load subscription so a rebind or
 * recycle can cancel it.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import app.ui.adapter.CinemaWithShowTimes
import app.ui.adapter.CinemaWithShows
import app.ui.adapter.ShowTimeItem
import app.ui.adapter.ShowWithShowTimes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.enums.country
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import reporting.ErrorReporter
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.DateUtils
import app.ui.listener.SeanceClickListener
import io.reactivex.rxkotlin.addTo
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.viewmodel.CinemasViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * filterSeanceObject, cinemasList and isCompareMode are read on every bind, so changing them
 * affects only pages bound afterwards.
 */
class CinemasPagerAdapter(
    val mContext: Context,
    private var isCompareMode: Boolean,
    val cinemasViewModel: CinemasViewModel,
    val seanceViewClickListener: SeanceClickListener,
    var filterSeanceObject: FilterSeanceObject,
    val fragmentManager: androidx.fragment.app.FragmentManager,
    val dates: List<Long>,
    var cinemasList: List<Cinema>,
    private val onResetFiltersClick: () -> Unit
) :
    RecyclerView.Adapter<CinemasPagerAdapter.PageViewHolder>() {

    /**
     * Holds the per-cinema adapter built by the most recent fallback or normal-mode bind, whatever
     * page that was; being lateinit, reading it before any such bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CinemaShowTimeInCinemasAdapter
    /**
     * Shared across pages like adapter. setUpTimeFilter and setUpCompareMode always replace it.
     */
    private lateinit var mAdapter: CinemaShowTimeCompareAdapter

    /** The cinemas and their showtimes of each day (page position) loaded so far. */
    val cinemasByDay = mutableMapOf<Int, List<Pair<Cinema, List<ShowTime>>>>()

    /** The holder bound to each day (page position). */
    val dayHolders = mutableMapOf<Int, PageViewHolder>()

    /** The showtime list adapter of each day (page position). */
    val seanceAdapters = mutableMapOf<Int, RecyclerView.Adapter<*>>()

    /**
     * Views of one day page plus the subscription currently loading data into it.
     */
    inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: androidx.recyclerview.widget.RecyclerView =
            view.findViewById(R.id.recyclerViewCinemasInFilmDetails)
        val skeletonMyCinemas: android.widget.LinearLayout =
            view.findViewById(R.id.skeleton_my_cinemas)
        val cinemasInCountry: android.widget.TextView = view.findViewById(R.id.cinemas_in_country)
        val separator: View = view.findViewById(R.id.separator)
        // Nullable because findViewById returns null when the inflated layout lacks the id; the
        // reset button is then null too and every use goes through a safe call.
        val noSessionsContainer: View? = view.findViewById(R.id.noSessionsContainer)
        val btnNoSessionResetFilter: View? = noSessionsContainer?.findViewById(R.id.btn_no_session_reset_filter)
        // Kept so a rebind or recycle can remove it from the view model's composite, which also
        // disposes it.
        var operation: Disposable? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.fragment_cinemas_list_in_film_detail_fragment, parent, false)
        return PageViewHolder(view)
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        super.onViewRecycled(holder)
        // Removing from the CompositeDisposable disposes the load, so a result that arrives late
        // cannot write into a holder now reused for another day.
        holder.operation?.let { cinemasViewModel.compositeDisposable.remove(it) }
        holder.operation = null
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val date = Date(dates[position])
        // Cancels any load still running for the day this holder showed before, so only the new
        // position's result reaches it.
        holder.operation?.let { cinemasViewModel.compositeDisposable.remove(it) }
        holder.operation = null
        // A holder moved from position 3 to 5 would otherwise stay listed under 3; each bind
        // removes it first, so at most one key maps to a holder.
        dayHolders.values.remove(holder)
        dayHolders[position] = holder
        holder.recyclerView.layoutManager = LinearLayoutManager(mContext)
        holder.btnNoSessionResetFilter?.setOnClickListener {
            onResetFiltersClick()
        }

        // Every bind starts in the loading state: skeleton shown, list and empty-state view
        // hidden.
        holder.skeletonMyCinemas.visibility = android.view.View.VISIBLE
        holder.recyclerView.visibility = android.view.View.GONE
        holder.noSessionsContainer?.visibility = android.view.View.GONE

        // Both values are read fresh on each bind, so a permission or status change shows up the
        // next time a page binds.
        val geolocationAccepted = cinemasViewModel.preferencesHelper.getAcceptLocation()
        val cinemaCompareStatus = cinemasViewModel.getCinemaCompareStatus()

        // Case 1 : haven't provided geolocationAccepted, performing fallback
        if (!geolocationAccepted && !filterSeanceObject.sortByName && !filterSeanceObject.sortByTime && !isCompareMode) {
            // Counts every cinema in cinemasList, because no filtering has happened yet in this
            // branch.
            val numberOfCinemas = cinemasList.size
            val cinemaCountryCode = ConstantCommon.region
            val countryString = country(cinemaCountryCode)

            holder.cinemasInCountry.text = mContext.getString(
                R.string.label_all_cinemas_in_country, numberOfCinemas.toString(), ContextCompat.getString(
                    mContext, countryString
                )
            )
            holder.cinemasInCountry.visibility = android.view.View.VISIBLE
            holder.separator.visibility = android.view.View.VISIBLE

            // Cinemas with empty show lists let the page show the cinema names right away, before
            // any showtimes load.
            val cinemasWithShows = cinemasList.map { cinema ->
                CinemaWithShows(cinema, emptyList())
            }
            adapter = CinemaShowTimeInCinemasAdapter(
                false,
                mContext,
                date,
                seanceViewClickListener,
                filterSeanceObject,
                cinemasViewModel,
                fragmentManager
            )
            adapter.setCinemaSeancesUi(cinemasWithShows)
            holder.recyclerView.adapter = adapter
            holder.recyclerView.visibility = android.view.View.VISIBLE
            holder.skeletonMyCinemas.visibility = android.view.View.GONE

            // For these two statuses the fallback list is final and nothing is loaded. Any other
            // status hides the header, but the separator and fallback list stay until the load
            // result replaces them.
            if (cinemaCompareStatus == "status_around_me" || cinemaCompareStatus == "NO_PERMISSION") {
                return
            } else {
                holder.cinemasInCountry.visibility = android.view.View.GONE
            }
        } else {
            // Sorting, compare mode or accepted location skip the fallback header and separator
            // entirely.
            holder.cinemasInCountry.visibility = android.view.View.GONE
            holder.separator.visibility = android.view.View.GONE
        }

        // Case 2 : have geolocated position and/or sort
        val operation = loadCinemaShowTimes(date)
            .performOnBackOutOnMain(cinemasViewModel.schedulerProvider)
            .subscribe({ cinemaWithShowTimes ->
                cinemasByDay[position] = cinemaWithShowTimes
                // The day's data is cached before drawing, so cinemasByDay also holds days whose
                // drawing later ends early in setUpTimeFilter.
                bindDay(holder, position, date, cinemaWithShowTimes)
            }, { e ->
                ErrorReporter.report("error fetchCinemaSeances", e)
                // On failure only the skeleton is hidden. The list stays GONE unless the fallback
                // branch had already made it visible.
                holder.skeletonMyCinemas.visibility = android.view.View.GONE
            })

        // Disposal is tied to the view model's composite and to this holder's rebind or recycling.
        operation.addTo(cinemasViewModel.compositeDisposable)
        // Stored on the holder so onViewRecycled or the next onBindViewHolder can cancel this
        // load.
        holder.operation = operation
    }

    /** Shows the showtimes of a day's cinemas in its page, as the filter and the mode ask. */
    fun bindDay(holder: PageViewHolder, position: Int, date: Date, cinemaWithShowTimes: List<Pair<Cinema, List<ShowTime>>>) {
                // The empty state appears only when the filtered showtimes are empty, the status
                // is "status_compares" and the view model has filters. Empty results in any other
                // case still go to a mode setup.
                val cinemaCompareStatus = cinemasViewModel.getCinemaCompareStatus()
                val showTimes = cinemaWithShowTimes.flatMap { it.second }
                val isEmpty = cinemasViewModel.getShowtimeWithDateVersionTag(showTimes, filterSeanceObject).isEmpty()
                val isComparisonEmpty = isEmpty && cinemaCompareStatus == "status_compares" && cinemasViewModel.filters.isNotEmpty()

                holder.skeletonMyCinemas.visibility = android.view.View.GONE

                if (isComparisonEmpty) {
                    holder.noSessionsContainer?.visibility = android.view.View.VISIBLE
                    holder.recyclerView.visibility = android.view.View.GONE
                } else {
                    holder.noSessionsContainer?.visibility = android.view.View.GONE
                    holder.recyclerView.visibility = android.view.View.VISIBLE

                    // sortByName wins over sortByTime, which wins over compare mode; sortByName
                    // reuses the compare layout because that layout is already ordered by show
                    // name.
                    if (filterSeanceObject.sortByName) {
                        setUpCompareMode(holder, date, cinemaWithShowTimes)
                    } else if (filterSeanceObject.sortByTime) {
                        setUpTimeFilter(holder, date, cinemaWithShowTimes)
                    } else if (isCompareMode) {
                        setUpCompareMode(holder, date, cinemaWithShowTimes)
                    } else {
                        setUpNormalMode(holder, date, cinemaWithShowTimes)
                    }
                    // If setUpTimeFilter returned early, this records whatever adapter the list
                    // already had, if any.
                    holder.recyclerView.adapter?.let { seanceAdapters[position] = it }
                }
    }

    /**
     * Builds one Single per cinema from the first emission of its showtime stream; firstOrError
     * fails when that stream completes without emitting.
     */
    fun loadCinemaShowTimes(date: Date): Single<List<Pair<Cinema, List<ShowTime>>>> {
        val singles = cinemasList.map { cinema ->
            cinemasViewModel
                .getShowTimesSortedByCinemaShows(cinema, date)
                .firstOrError()
                .map { showTimes ->
                    cinema to showTimes
                }
        }

        // zip waits for every cinema and keeps cinemasList order, and any single error fails the
        // whole day. The cast holds because every source emits a Pair built just above.
        return Single.zip<Pair<Cinema, List<ShowTime>>, List<Pair<Cinema, List<ShowTime>>>>(singles) { array ->
            @Suppress("UNCHECKED_CAST")
            array.toList() as List<Pair<Cinema, List<ShowTime>>>
        }
    }

    private fun setUpTimeFilter(
        holder: PageViewHolder,
        date: Date,
        cinemaWithShowTimes: List<Pair<Cinema, List<ShowTime>>>
    ) {
        // Caches show lookups for this bind only, so a show playing in several cinemas is fetched
        // once; ids with no stored show are dropped.
        val showCache = mutableMapOf<String, Show>()
        val heavyCompareData = cinemaWithShowTimes.flatMap { (cinema, showTimes) ->
            cinemasViewModel.getShowtimeWithDateVersionTag(showTimes, filterSeanceObject).mapNotNull { showTime ->
                val showId = showTime.show
                val show = showCache[showId] ?: cinemasViewModel.realmDataSource.findShowById(showId)
                    ?.also { showCache[showId] = it }

                if (show == null) {
                    return@mapNotNull null
                }

                ShowTimeItem(cinema, show, showTime)
            }
        }.toList().also { list ->
            if (list.isEmpty()) {
                holder.recyclerView.visibility = android.view.View.GONE
                // Non-local return out of setUpTimeFilter, allowed because also is inline. An
                // empty day hides the list and leaves mAdapter as it was.
                return
            }
        }.sortedBy { item -> item.showTime.time }

        // A new adapter is built and attached for each page bind, then the data is pushed
        // through updateShowTimeItem.
        mAdapter = CinemaShowTimeCompareAdapter(
            true,
            mContext,
            cinemasViewModel,
            date,
            filterSeanceObject,
            seanceViewClickListener,
            fragmentManager

        )
        // Times sort ascending across all cinemas, so cinema A at 20:00 and cinema B at 18:30 list
        // B first. sortedBy is stable, so equal times keep cinema order.
        holder.recyclerView.layoutManager = LinearLayoutManager(mContext)
        holder.recyclerView.adapter = mAdapter

        holder.recyclerView.visibility = android.view.View.VISIBLE
        mAdapter.updateShowTimeItem(heavyCompareData)
    }

    private fun setUpNormalMode(
        holder: PageViewHolder,
        date: Date,
        cinemaWithShowTimes: List<Pair<Cinema, List<ShowTime>>>
    ) {
        // Keeps only showtimes whose dateShow equals the page date formatted as yyyy-MM-dd, then
        // groups them per show id in first-seen order. A cinema with no match still appears with
        // an empty show list.
        val cinemasWithShows = cinemaWithShowTimes.map { (cinema, showTimes) ->
            val cinemaShows = cinemasViewModel.getShowtimeWithDateVersionTag(showTimes, filterSeanceObject)
                .filter { it.dateShow == DateUtils.formatDate(date, "yyyy-MM-dd") }
                .groupBy { it.show }
                .mapNotNull { (showId, filteredShowTimes) ->
                    val show = cinemasViewModel.realmDataSource.findShowById(showId) ?: return@mapNotNull null
                    ShowWithShowTimes(show, filteredShowTimes)
                }
            CinemaWithShows(cinema, cinemaShows)
        }

        adapter = CinemaShowTimeInCinemasAdapter(
            false,
            mContext,
            date,
            seanceViewClickListener,
            filterSeanceObject,
            cinemasViewModel,
            fragmentManager
        )
        adapter.setCinemaSeancesUi(cinemasWithShows)
        holder.recyclerView.adapter = adapter
        holder.recyclerView.visibility = android.view.View.VISIBLE
    }

    private fun setUpCompareMode(
        holder: PageViewHolder,
        date: Date,
        cinemaWithShowTimes: List<Pair<Cinema, List<ShowTime>>>
    ) {
        // Local record pairing a showtime with its cinema so entries can be grouped by show and
        // then by cinema.
        data class ShowCinemaTime(
            val showId: String,
            val cinema: Cinema,
            val showTime: ShowTime
        )

        // Unlike normal mode, no check against the page date is made here; only the version-tag
        // filter applies.
        val lightCompareData = cinemaWithShowTimes.map { (cinema, showTimes) ->
            cinema to cinemasViewModel.getShowtimeWithDateVersionTag(showTimes, filterSeanceObject)
        }

        val mappedByShow = lightCompareData.flatMap { (cinema, seances) ->
            seances.map { showTime ->
                ShowCinemaTime(showTime.show, cinema, showTime)
            }
        }.groupBy { it.showId }

        // Each show becomes one row listing its cinemas, grouped by Cinema equality. Unknown shows
        // are dropped, and rows sort by name, so shows "B" and "A" list "A" first.
        val heavyCompareData = mappedByShow.mapNotNull { (showId, entries) ->
            val show = cinemasViewModel.realmDataSource.findShowById(showId) ?: return@mapNotNull null
            val cinemasWithTimes = entries.groupBy { it.cinema }.map { (cinema, items) ->
                CinemaWithShowTimes(cinema, items.map { it.showTime })
            }
            ShowWithCinemas(show, cinemasWithTimes)
        }.sortedBy { it.show.name }

        mAdapter = CinemaShowTimeCompareAdapter(
            false,
            mContext,
            cinemasViewModel,
            date,
            filterSeanceObject,
            seanceViewClickListener,
            fragmentManager
        )

        holder.recyclerView.visibility = android.view.View.VISIBLE
        // Data is set before the adapter is attached, the reverse of the order setUpTimeFilter
        // uses.
        mAdapter.setShowWithCinema(heavyCompareData)
        holder.recyclerView.adapter = mAdapter
    }

    fun updateFavCinema(position: Int) {
        // Forwards to the per-cinema adapter from the latest fallback or normal-mode bind, which
        // may be a different page than the one on screen.
        adapter.updateFavCinema(position)
    }

    override fun getItemCount(): Int {
        // One page per date, so page position and dates index always match.
        return dates.size
    }
    /**
     * One show with each cinema that plays it and that cinema's showtimes, as built by
     * setUpCompareMode.
     */
    data class ShowWithCinemas(val show: Show, val cinemas: List<CinemaWithShowTimes>)
}
