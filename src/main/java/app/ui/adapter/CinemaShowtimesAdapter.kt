/*
 * Shows one page per entry in dates, and each page lists the film's showtimes across the cinemas
 * in cinemas for that day. onBindViewHolder shows a skeleton and starts loadShowtimes for the
 * page's date. When the load succeeds, bindCinemaSection picks a layout from the filter flags and
 * groupedByCinema: shows grouped by title, a flat list sorted by time, or per-cinema lists. Nested
 * adapters and each holder's pending load are kept in maps. The load is removed from the view
 * model's compositeDisposable when the holder is rebound or recycled, so a stale result never
 * lands on a reused holder.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.enums.country
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.ui.fragment.FilmCinemasFragment
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.CinemasViewModel
import app.util2.formatDate
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import app.ui.listener.SeanceClickListener
import net.cytenix.Pathe2.R
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

class CinemaShowtimesAdapter(
    private val context: Context,
    private val groupedByCinema: Boolean,
    private val cinemasViewModel: CinemasViewModel,
    private val seanceClickListener: SeanceClickListener,
    private var filter: FilterSeanceObject,
    private val fragment: androidx.fragment.app.FragmentManager,
    private val dates: List<Long>,
    private var cinemas : MutableList<Cinema>,
    private val detailFragment: FilmCinemasFragment
) : RecyclerView.Adapter<FilmCinemasViewHolder>() {

    /**
     * Nested adapters keyed by page position; each bind of a position overwrites its entry.
     */
    private val cinemaAdapters = mutableMapOf<Int, CinemaSeanceAdapter>()
    private val showtimeAdapters = mutableMapOf<Int, CinemaSeanceCompareAdapter>()
    private val sectionAdapters = mutableMapOf<Int, CinemaSeanceCompareAdapter>()
    /**
     * Maps a page position to the holder last bound there; onViewRecycled drops the entry by
     * value.
     */
    private val holders = mutableMapOf<Int, FilmCinemasViewHolder>()
    /**
     * The load started for each holder; at most one is kept per holder, and it is replaced on
     * every bind.
     */
    private val holderLoads = mutableMapOf<FilmCinemasViewHolder, Disposable>()

    // Loads the showtimes of every cinema for the given date, paired with their cinema
    @Suppress("UNCHECKED_CAST")
    private fun loadShowtimes(date: Date): Single<List<Pair<Cinema, List<ShowTime>>>> {
        // Builds one Single per cinema that takes only the first emission of its showtime stream
        // (firstOrError errors if the stream completes without one) and tags it with that cinema.
        val request = cinemas.map { cinema ->
            cinemasViewModel.getShowTimesSortedByCinemaShows(cinema, date)
                .firstOrError()
                .map { showTimes -> cinema to showTimes }
        }

        // An empty cinema list returns an empty result directly instead of going through zip.
        // Otherwise zip emits one list in the same order as cinemas; e.g. three cinemas give three
        // pairs.
        return if (request.isEmpty()) Single.just(emptyList()) else Single.zip(
            request
        ) { results -> results.map { it as Pair<Cinema, List<ShowTime>> } }
    }

    /**
     * Runs on the load's success with the zipped pairs for one page and fills that holder's inner
     * RecyclerView.
     */
    private fun bindCinemaSection(holder: FilmCinemasViewHolder, position: Int, date: Date, groupedShowsByCinema: List<Pair<Cinema, List<ShowTime>>>) {
        val cinemaCompareStatus = cinemasViewModel.cinemaCompareStatus
        val allTimes = groupedShowsByCinema.flatMap { it.second }
        val versionedTimes = cinemasViewModel.getShowtimeWithDateVersionTag(allTimes, filter)
        // The empty-state view is used only in compare mode with active filters. In other modes,
        // an empty result still shows the (empty) list.
        val showEmpty = versionedTimes.isEmpty() && cinemaCompareStatus == "status_compares" && !cinemasViewModel.filters.isEmpty()

        if (showEmpty) {
            holder.noSessionsContainer?.visibility = View.VISIBLE
            holder.recyclerView.visibility = View.GONE
        } else {
            holder.noSessionsContainer?.visibility = View.GONE
            holder.recyclerView.visibility = View.VISIBLE

            // The branch order sets precedence: sortByName wins over sortByTime, which wins over
            // groupedByCinema, and the per-cinema layout is the fallback.
            when {
                filter.sortByName -> bindShowsList(holder, position, date, groupedShowsByCinema)

                filter.sortByTime -> {
                    // Caches show lookups for this bind only, so a show with many times is fetched
                    // once. Times whose show is not found are skipped by continue.
                    val showCache = LinkedHashMap<String?, Show>()
                    val showTimeItems = ArrayList<CinemaShowTime>()
                    for ((cinema, times) in groupedShowsByCinema) {
                        for (showTime in cinemasViewModel.getShowtimeWithDateVersionTag(times, filter)) {
                            val showId = showTime.show
                            val show = showCache[showId]
                                ?: cinemasViewModel.realmDataSource.findShowById(showId)?.also { showCache[showId] = it }
                                ?: continue
                            showTimeItems.add(CinemaShowTime(cinema, show, showTime))
                        }
                    }
                    if (showTimeItems.isEmpty()) {
                        holder.recyclerView.visibility = View.GONE
                    } else {
                        // Ascending by showtime time across all cinemas, keeping only the first 50
                        // entries.
                        val sortedItems = showTimeItems.sortedWith(compareBy { it.showTime.time }).take(50)
                        val adapter = CinemaSeanceCompareAdapter(seanceClickListener, context, fragment, filter, cinemasViewModel, date, isShowGrouping = true)
                        showtimeAdapters[position] = adapter
                        holder.recyclerView.layoutManager = LinearLayoutManager(context)
                        holder.recyclerView.adapter = adapter
                        holder.recyclerView.visibility = View.VISIBLE
                        adapter.timeItems = sortedItems
                        adapter.notifyDataSetChanged()
                    }
                }

                // Uses the same show-grouped list as sortByName.
                groupedByCinema -> bindShowsList(holder, position, date, groupedShowsByCinema)

                else -> {
                    val cinemaWithShows = groupedShowsByCinema.map {
                        val cinema = it.first
                        val showTimes = cinemasViewModel.getShowtimeWithDateVersionTag(it.second, filter)
                        // Keeps only times whose dateShow string equals the page date in
                        // yyyy-MM-dd form. Times are then grouped per show, and shows that cannot
                        // be found are dropped.
                        val showsWithTimes = showTimes.filter { st -> st.dateShow == formatDate("yyyy-MM-dd", date) }
                        .groupBy { st -> st.show }.mapNotNull { (showId, timeList) ->
                            val show = cinemasViewModel.realmDataSource.findShowById(showId)
                            show?.let { ShowWithShowTimes(it, timeList) }
                        }
                        CinemaWithShows(cinema, showsWithTimes)
                    }
                    val adapter = CinemaSeanceAdapter(seanceClickListener, context, fragment, filter, cinemasViewModel, date, isShowGrouping = false)
                    cinemaAdapters[position] = adapter
                    adapter.items = cinemaWithShows
                    holder.recyclerView.adapter = adapter
                    holder.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Regroups the times by show and then by cinema. For example, cinema A [s1 10:00, s2 12:00]
     * and cinema B [s1 11:00] give s1 → {A:[10:00], B:[11:00]} and s2 → {A:[12:00]}.
     */
    private fun bindShowsList(holder: FilmCinemasViewHolder, position: Int, date: Date, groupedShowsByCinema: List<Pair<Cinema, List<ShowTime>>>) {
        val filtered = groupedShowsByCinema.map { (cinema, times) ->
            cinema to cinemasViewModel.getShowtimeWithDateVersionTag(times, filter)
        }

        val showCinemas = filtered.flatMap { (cinema, times) ->
            times.map { st -> ShowCinemaTime(st.show, cinema, st) }
        }.groupBy { it.showId }


        // Show ids with no stored show are dropped. The groups are sorted by title and capped at
        // 50.
        val showtimeData = showCinemas.mapNotNull { (showId, items) ->
            val show = cinemasViewModel.realmDataSource.findShowById(showId)
            show?.let {
                val uniquePairs = items
                    .groupBy { it.cinema }
                    .map { (cinema, times) ->
                        CinemaWithShowTimes(cinema, times.map { it.showTime })
                    }

                ShowtimeGroup(it, uniquePairs)
            }
        }.sortedWith(compareBy { it.show.title }).take(50)


        val adapter = CinemaSeanceCompareAdapter(seanceClickListener, context, fragment, filter, cinemasViewModel, date, isShowGrouping = false)
        showtimeAdapters[position] = adapter
        holder.recyclerView.apply {
            visibility = View.VISIBLE
            adapter.shows = showtimeData
            adapter.notifyDataSetChanged()
            this.adapter = adapter
        }
    }
    override fun getItemCount(): Int = dates.size

    /**
     * The holder is reset to the skeleton state on every bind, because holders are reused across
     * dates.
     */
    override fun onBindViewHolder(holder: FilmCinemasViewHolder, position: Int) {
        val separator = holder.separator
        val skeleton = holder.skeleton
        val countryLabel = holder.countryLabel
        holders[position] = holder
        // Removing the old load from the CompositeDisposable also disposes it, so its callbacks
        // cannot overwrite this new bind.
        holderLoads.remove(holder)?.let { cinemasViewModel.compositeDisposable.remove(it) }
        val date = Date(dates[position])
        val recyclerView = holder.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)

        holder.resetFilterButton?.setOnClickListener {
            if (detailFragment.isVisible) detailFragment.updateListFilm()
        }

        skeleton.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        holder.noSessionsContainer?.visibility = View.GONE
        val isLocationAccepted = (cinemasViewModel.preferencesHelper as CPGPreferencesHelper).getAcceptLocation()
        val cinemaCompareStatus = cinemasViewModel.cinemaCompareStatus

        // The "all cinemas in country" header and its placeholder list of cinemas without shows
        // appear only when location is not accepted, no sort flag is set and the list is not
        // grouped by cinema.
        if(isLocationAccepted || filter.sortByName || filter.sortByTime || groupedByCinema){
            countryLabel.visibility = View.GONE
            separator.visibility = View.GONE
        } else {
            countryLabel.text =
                context.getString(R.string.label_all_cinemas_in_country, cinemas.size.toString(), context.getString(country(MapConstants.defaultRegion)))
            countryLabel.visibility = View.VISIBLE
            separator.visibility = View.VISIBLE
            val cinemaWithShows = cinemas.map { CinemaWithShows(it, emptyList()) }
            val adapter = CinemaSeanceAdapter(seanceClickListener, context, fragment, filter, cinemasViewModel, date, isShowGrouping = false)
            cinemaAdapters[position] = adapter
            adapter.items = cinemaWithShows
            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE
            skeleton.visibility = View.GONE
            // In the around-me and no-permission states, the page stops at the placeholder list
            // and starts no load. Otherwise the label is hidden and loading continues.
            if (cinemaCompareStatus == "status_around_me" || cinemaCompareStatus == "NO_PERMISSION" )
                return
            else
                countryLabel.visibility = View.GONE
        }

        // On success the skeleton is hidden and the section is bound. On error only the skeleton
        // is hidden, which leaves the list and the empty state as set above.
        val disposable = com.bumptech.glide.d_2.x(loadShowtimes(date), cinemasViewModel.schedulerProvider)
            .subscribe({ result ->
                skeleton.visibility = View.GONE
                bindCinemaSection(holder, position, date, result)
            }, {
                skeleton.visibility = View.GONE
            })

        // The subscription is tied to the view model's compositeDisposable and is released when
        // this holder is rebound or recycled.
        cinemasViewModel.compositeDisposable.add(disposable)
        holderLoads[holder] = disposable
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmCinemasViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_cinemas_list_in_film_detail_fragment, parent, false)
        return FilmCinemasViewHolder(view)
    }
    override fun onViewRecycled(holder: FilmCinemasViewHolder) {
        // Holders are stored by position, so the key is found by scanning for this holder. The
        // holder's pending load is then disposed.
        holders.entries.find { it.value == holder }?.key?.let { holders.remove(it) }
        holderLoads.remove(holder)?.let { cinemasViewModel.compositeDisposable.remove(it) }
        super.onViewRecycled(holder)
    }
}
