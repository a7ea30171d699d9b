/*
 * Lists one film's showtimes by cinema in two modes set by the filter's sortByTime. Off: one row
 * per cinema with all its showtimes from cinemaShows. On: one row per single showtime from a flat
 * list sorted by time. updateShows swaps in new cinema data, applyFilter swaps the filter and
 * rebuilds the flat list, and getItemCount picks the list for the current mode. show is lateinit,
 * so updateShows with a non-null show must run before any bind or sorted applyFilter. A show whose
 * display date is still in the future gets an empty-state row.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemaShowtimeInFilmBinding
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.FilmViewModel
import app.util2.AppUtils
import net.cytenix.Pathe2.R
import java.util.Date
import kotlin.math.min

class ShowtimeAdapter(private val mContext:Context,
                      private val viewModel: FilmViewModel,
                      private val cinemasViewModel: CinemasViewModel,
                      private val seanceViewClickListener: SeanceClickListener,
                      private val date: Date?,
                      private var mFilterSeanceObject: FilterSeanceObject): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Each pair is a cinema id and that cinema's showtimes. Ids are resolved through the view
     * model only when needed.
     */
    private var cinemaShows: ArrayList<Pair<String, List<ShowTime>>> = ArrayList()
    lateinit var show: Show
    /**
     * Filled only while sortByTime is on; applyFilter with sorting off resets it to empty.
     */
    private var sortedShowtimes = listOf<ShowTimeItem>()

    /**
     * A null show keeps the previous one. Notifications compare sizes only: going from 3 to 5
     * cinemas updates rows 0–2 and inserts rows 3–4. The sorted flat list is not rebuilt here; it
     * changes only in applyFilter, so while it is shown its rows are only marked changed.
     */
    fun updateShows(show: Show?, cinemaShows: ArrayList<Pair<String, List<ShowTime>>>) {
        // The old size must be read before the list is replaced; read afterwards, both sizes would
        // be equal.
        val oldSize = this.cinemaShows.size
        val newSize = cinemaShows.size

        // Update the data
        this.cinemaShows = cinemaShows
        if (show != null) {
            this.show = show
        }

        // Notify adapter about the changes
        when {
            mFilterSeanceObject.sortByTime -> notifyItemRangeChanged(0, itemCount)
            oldSize == 0 -> notifyItemRangeInserted(0, newSize) // Initial data load
            newSize > oldSize -> {
                notifyItemRangeChanged(0, oldSize) // Update existing items
                notifyItemRangeInserted(oldSize, newSize - oldSize) // Insert new items
            }
            newSize < oldSize -> {
                notifyItemRangeChanged(0, newSize) // Update remaining items
                notifyItemRangeRemoved(newSize, oldSize - newSize) // Remove extra items
            }
            else -> notifyItemRangeChanged(0, newSize) // Update all items (same size)
        }
    }

    fun applyFilter(filter: FilterSeanceObject) {
        // itemCount is read before the filter changes, so it counts rows in the mode shown until
        // now, and newSize counts rows in the new mode.
        val oldSize = itemCount
        this.mFilterSeanceObject = filter

        sortedShowtimes = if (this.mFilterSeanceObject.sortByTime) {
            // Showtimes of cinemas that don't resolve are dropped. The result is ordered by start
            // time, with ties ordered by cinema name.
            cinemaShows.flatMap { (cinemaId, showtimes) ->
                val cinema = viewModel.getCinemaById(cinemaId) ?: return@flatMap emptyList<ShowTimeItem>()
                // Each item captures the current show, so show must already be set when sorting is
                // turned on.
                showtimes.map { time ->
                    ShowTimeItem(cinema, show, time)
                }
            }.sortedWith(Comparator { os0, os1 ->
                // Compare by start time
                val compareTime = compareValues(os0.showTime.time, os1.showTime.time)
                // For example, two 20:00 showtimes at cinemas named B and A are ordered A then B.
                if (compareTime != 0) return@Comparator compareTime

                // If start times are equal, compare cinema names
                compareValues(os0.cinema.name, os1.cinema.name)
            })
        } else {
             (emptyList())
        }

        // Notify adapter about the changes
        val newSize = itemCount
        // For example, take 2 cinemas with 3 and 4 showtimes. Turning sorting on gives oldSize 2
        // and newSize 7: rows 0–1 changed, rows 2–6 inserted. Turning it off changes rows 0–1 and
        // removes rows 2–6.
        when {
            // When both sizes are 0 this falls to the else branch, which changes a range of 0 rows
            // and so notifies nothing.
            oldSize == 0 && newSize > 0 -> notifyItemRangeInserted(0, newSize)
            oldSize > 0 && newSize == 0 -> notifyItemRangeRemoved(0, oldSize)
            else -> {
                notifyItemRangeChanged(0, min(oldSize, newSize))
                if (newSize > oldSize) {
                    notifyItemRangeInserted(oldSize, newSize - oldSize)
                } else if (oldSize > newSize) {
                    notifyItemRangeRemoved(newSize, oldSize - newSize)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mFilterSeanceObject.sortByTime) sortedShowtimes.size else cinemaShows.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CinemaShowtimeViewHolder) {
            // Reset on every bind because a recycled holder may still be GONE from a cinema id
            // that did not resolve.
            holder.itemView.visibility = View.VISIBLE
            // A null display date counts as already reached. Only a date in the future switches
            // the row to the empty state below.
            val beforeDate = (show.showtimesDisplayDate?.before(Date()) ?: true)
            if (beforeDate) {
                // In sorted mode each row passes a one-element list, so the holder draws one
                // cinema with a single showtime.
                if(mFilterSeanceObject.sortByTime && sortedShowtimes.isNotEmpty()) {
                    val st = sortedShowtimes[position]
                    val key = st.cinema
                    val shows = listOf(st.showTime)
                    holder.bindCinemaShowtimes(key, shows,
                        viewModel, cinemasViewModel, show, seanceViewClickListener,
                        mFilterSeanceObject.nbFilter>0, date!!)
                } else if (cinemaShows.isNotEmpty()) {
                    val cinemaId = cinemaShows[position].first
                    val cinema = viewModel.getCinemaById(cinemaId)
                    // An id that no longer resolves to a cinema hides the row.
                    if (cinema != null) {
                        holder.bindCinemaShowtimes(cinema,
                            cinemaShows[position].second,
                            viewModel, cinemasViewModel, show, seanceViewClickListener,
                            mFilterSeanceObject.nbFilter>0, date!!)
                    } else {
                        holder.itemView.visibility = View.GONE
                    }

                }
            } else {
                // The empty state shows only the no-seance block, naming the date as full weekday,
                // two-digit day, month name and year. It hides the cinema header, skeleton,
                // showtime list and next-seance button.
                holder.binding.adapterShowtimeView.root.visibility = View.VISIBLE
                holder.binding.linearlayoutCinemaAdaptercinemaseance.visibility = View.GONE
                holder.binding.adapterShowtimeView.layoutSkeleton.root.visibility = View.GONE
                holder.binding.adapterShowtimeView.recyclerviewSeanceAdaptercinemaseance.visibility = View.GONE
                holder.binding.adapterShowtimeView.linearLayoutNoseanceFilm.visibility = View.VISIBLE
                holder.binding.adapterShowtimeView.textviewNextseanceFilm.text = holder.mContext.getString(
                    R.string.technos_empty_state_date, AppUtils.formatDate("EEEE dd MMMM yyyy", date!!))
                holder.binding.adapterShowtimeView.buttonNextseanceFilm.visibility = View.GONE
            }
        }
    }

 	/**
 	 * viewType is ignored; every row uses the same cinema-showtime layout.
 	 */
 	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		 val binding = AdapterCinemaShowtimeInFilmBinding.inflate(LayoutInflater.from(mContext), parent, false)
		 return CinemaShowtimeViewHolder(binding, mContext)
    }
}
