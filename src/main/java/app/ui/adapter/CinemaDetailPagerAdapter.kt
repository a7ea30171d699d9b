/*
 * Pages through one cinema's showtimes one date at a time, and each page holds its own vertical
 * list of films. Binding a page shows a skeleton and asks the detail view model for that cinema
 * and date; the result is handed to a CinemaShowtimesCallback. bindShowtimes fills a page from a
 * map of film id to showtimes, using one of three layouts chosen by the current filter. It builds
 * a new inner adapter on every fill and keeps it per page position, and the bound holder is kept
 * in holders. Pages only load when cinema is non-null.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.ui.adapter.CinemasPagerAdapter.ShowWithCinemas
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import app.ui.adapter.CinemaFilmsViewHolder
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.CinemasViewModel
import java.util.Date
import net.cytenix.Pathe2.R

class CinemaDetailPagerAdapter(

    val context: Context,

    val cinemaDetailViewModel: CinemaDetailViewModel,

    val cinemasViewModel: CinemasViewModel,

    val clickListener: SeanceClickListener,

    var filter: FilterSeanceObject,

    @JvmField val dates: List<Long>,

    val cinemaId: String,

    val cinema: Cinema?,

    val fragmentManager: FragmentManager

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    // Maintenir une référence aux adapters

    val dateAdapters = mutableMapOf<Int, FilmShowtimeInCinemaAdapter>()

    /**
     * Both maps are keyed by page position. nameAdapters holds the compare adapter of the by-name
     * and by-time layouts, and dateAdapters the classic one. Refilling a page replaces its entry.
     */
    val nameAdapters = mutableMapOf<Int, CinemaSeanceCompareAdapter>()

    @JvmField val timeAdapters = mutableMapOf<Int, Map<String, List<ShowTime>>>()



    // Maintenir une référence aux holders

    val holders = mutableMapOf<Int, CinemaFilmsViewHolder>()



    @JvmField val columnCount = 3



    /**
     * Every page uses the same layout; the date only comes in at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(context)

            .inflate(R.layout.fragment_films_list_in_cinema_details_fragment, parent, false)

        return CinemaFilmsViewHolder(view)

    }



    /**
     * A page whose cinema is null is left as inflated, with no load started and no holder stored.
     * Otherwise the page is reset to show only the skeleton before loading, because a recycled
     * holder may still show the list or the empty view of an earlier date.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cinemaHolder = holder as CinemaFilmsViewHolder

        val recyclerView = cinemaHolder.filmsRecyclerView

        val date = dates[position]



        // Sauvegarder le holder

        cinema?.let {

            holders[position] = cinemaHolder

            val layout = cinemaHolder.skeletonLayout

            layout.visibility = View.VISIBLE

            recyclerView.visibility = View.GONE

            cinemaHolder.noSeanceLayout.visibility = View.GONE

            recyclerView.layoutManager = LinearLayoutManager(context)



            // Charger les séances

            loadShowtimes(cinemaHolder, position, date)

        }

    }



    override fun getItemCount(): Int = dates.size



    /**
     * isLoading is not read here. It is passed unchanged to CinemaShowtimesCallback and is 0 when
     * the load comes from onBindViewHolder.
     */
    fun loadShowtimes(holder: CinemaFilmsViewHolder, position: Int, date: Long, isLoading: Int = 0) {

        cinemaDetailViewModel.run {

            val showTimes = getShowTimesOfCinemaObservable(cinemaId, date).performOnBackOutOnMain(schedulerProvider)

            val observer = showTimes.subscribe(

                    {

                        CinemaShowtimesCallback(isLoading, this@CinemaDetailPagerAdapter, holder, position, date).invoke(it)

                    }, { error ->

                        AppLogger.logger?.error("CinemaDetailPagerAdapter : Failed to load showtimes for cinema $cinemaId on $date: ${error.message}")

                        // Without showtimes the page says so instead of loading on.
                        holder.skeletonLayout.visibility = View.GONE
                        holder.noSeanceLayout.visibility = View.VISIBLE
                    }

            )

            // The subscription goes into the view model's compositeDisposable, so disposing or
            // clearing that container also cancels loads still in flight.
            compositeDisposable.add(observer)

        }

    }



    /**
     * sortByName wins over sortByTime; with neither set, the classic per-cinema list is used.
     * filter is read afresh on each call, so a newly assigned filter only shows on pages filled
     * after that. The by-name and by-time branches dereference cinema with !!, so it must be
     * non-null whenever a film has showtimes to place.
     */
    fun bindShowtimes(holder: CinemaFilmsViewHolder, position: Int, date: Long, showtimeMap: Map<String, List<ShowTime>>) = cinemaDetailViewModel.run {

        // Vérifier si le tri par nom de film est activé

        if (filter.sortByName) {

            // Tri par nom de film

            val allShowtimes = showtimeMap

                .mapNotNull { (movie_id, showtimes) ->

                    val showtimesWithVersionTag = getShowtimeWithDateVersionTag(showtimes, filter)

                    // A film is dropped when its filtered showtimes are empty or when findShowById
                    // cannot resolve its id, so the list only holds films that still have
                    // showtimes. Each kept film carries one CinemaWithShowTimes for this cinema,
                    // and the result is sorted by show name.
                    if (showtimesWithVersionTag.isNotEmpty()) {

                        cinemasViewModel.realmDataSource.findShowById(movie_id)?.let { show ->

                            ShowWithCinemas(show, mutableListOf(CinemaWithShowTimes(cinema!!, showtimesWithVersionTag)))

                        }

                    } else null

                }.sortedBy { it.show.name }



            if (allShowtimes.isEmpty()) {

                holder.filmsRecyclerView.visibility = View.GONE

                holder.noSeanceLayout.visibility = View.VISIBLE

            } else {

                // Créer un nouvel adapter de comparaison à chaque fois

                val compareShowsAdapter = CinemaSeanceCompareAdapter(

                    clickListener,

                    context,

                    fragmentManager,

                    filter,

                    cinemasViewModel,

                    Date(date)

                )



                // Stocker la référence

                nameAdapters[position] = compareShowsAdapter



                holder.filmsRecyclerView.adapter = compareShowsAdapter

                holder.noSeanceLayout.visibility = View.GONE

                holder.filmsRecyclerView.visibility = View.VISIBLE

                compareShowsAdapter.showsList = allShowtimes

                compareShowsAdapter.notifyDataSetChanged()

            }

        }

        // Vérifier si le tri par heure est activé

        else if (filter.sortByTime) {

            // Tri par heure

            val allShowtimes = showtimeMap

                .mapNotNull { (movieId, showtimes) ->

                    val showtimesWithVersionTag = getShowtimeWithDateVersionTag(showtimes, filter)

                    // Each showtime becomes its own ShowTimeItem, so one film can appear several
                    // times. A film left with no showtimes adds an empty list, which disappears in
                    // flatten. Sorting by showTime.time interleaves films: A at 14:00 and 20:00
                    // with B at 16:00 gives A 14:00, B 16:00, A 20:00.
                    cinemasViewModel.realmDataSource.findShowById(movieId)?.let { show ->

                        showtimesWithVersionTag.map { time ->

                            ShowTimeItem(cinema!!, show, time)

                        }

                    }

                }.flatten()

                .sortedBy { it.showTime.time }



            if (allShowtimes.isEmpty()) {

                holder.filmsRecyclerView.visibility = View.GONE

                holder.noSeanceLayout.visibility = View.VISIBLE

            } else {

                // Créer un nouvel adapter de comparaison à chaque fois

                val compareShowsAdapter = CinemaSeanceCompareAdapter(

                    clickListener,

                    context,

                    fragmentManager,

                    filter,

                    cinemasViewModel,

                    Date(date),

                    compareMode = true

                )



                // Stocker la référence

                nameAdapters[position] = compareShowsAdapter



                // The by-time adapter shares nameAdapters with the by-name one, so switching
                // between the two modes replaces that page's entry.
                holder.filmsRecyclerView.adapter = compareShowsAdapter

                holder.noSeanceLayout.visibility = View.GONE

                holder.filmsRecyclerView.visibility = View.VISIBLE

                compareShowsAdapter.compareCinemasList = allShowtimes

                compareShowsAdapter.notifyDataSetChanged()

            }

        }

        // Mode classique - par cinéma

        else {

            // Créer un nouvel adapter de séances à chaque fois

            val cinemaShowTimeAdapter = FilmShowtimeInCinemaAdapter(context, Date(date), cinemasViewModel, cinema!!, clickListener, filter)



            // Stocker la référence

            dateAdapters[position] = cinemaShowTimeAdapter



            holder.filmsRecyclerView.adapter = cinemaShowTimeAdapter

            holder.noSeanceLayout.visibility = View.GONE

            holder.filmsRecyclerView.visibility = View.VISIBLE

            // With any filter active, each film's showtimes are filtered, and films that still
            // have showtimes come first. Films left empty follow and are kept, not dropped. Both
            // filterValues results keep the map's order and share no keys, so + simply appends:
            // {A:[x], B:[], C:[y]} becomes A, C, B. With nbFilter at 0 the unfiltered map is shown
            // as is.
            cinemaShowTimeAdapter.filmsByCinema = if (filter.nbFilter > 0) {

                // Filtrer les séances de chaque film

                val filteredShowTimes = showtimeMap.mapValues { (_, showtimes) ->

                    getShowtimeWithDateVersionTag(showtimes, filter)

                }



                // Séparer les films avec et sans séances

                val filmsWithShowtimes = filteredShowTimes.filterValues { it.isNotEmpty() }

                val filmsWithoutShowtimes = filteredShowTimes.filterValues { it.isEmpty() }



                // Fusionner en donnant priorité aux films avec séances

                filmsWithShowtimes + filmsWithoutShowtimes

            } else showtimeMap



            cinemaShowTimeAdapter.notifyDataSetChanged()

            // This is assigned after filmsByCinema and the first notify; the notify that follows
            // redraws the rows with this filter in place.
            cinemaShowTimeAdapter.mFilterSeanceObject = filter

            cinemaShowTimeAdapter.notifyDataSetChanged()

        }

    }

}
