/*
 * Shows one row per film key of filmsByCinema for a single cinema. Binding a row sorts that film's
 * showtimes and fetches the film through the view model on its schedulers. It fills the holder
 * only if the holder still shows the same film when the result arrives. Subscriptions are
 * collected in the view model's composite disposable.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterFilmShowtimeInCinemaBinding
import com.galvitia.cgp.viewmodel.CinemasViewModel
import java.util.Date
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.utils.applySchedulers

class FilmShowtimeInCinemaAdapter(
    private val context: Context,
    private val date: Date?,
    private val cinemasViewModel: CinemasViewModel,
    private val cinema: Cinema,

    private val showTimeViewClickListener: SeanceClickListener,
    var mFilterSeanceObject: FilterSeanceObject,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewType: Int = 1
    /**
     * Row positions follow this map's iteration order; assigning a new map does not by itself
     * notify the RecyclerView.
     */
    var filmsByCinema: Map<String, List<ShowTime>> = mutableMapOf()
    /**
     * Last film id bound to each holder, used to drop results for a holder that has since been
     * recycled.
     */
    private val boundFilmIds = mutableMapOf<RecyclerView.ViewHolder, String>()

    override fun getItemCount(): Int = filmsByCinema.count()

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShowtimeInCinemaViewHolder) {
            val showTime = filmsByCinema.entries.elementAt(position)
            val filmId = showTime.key
            val sortedShowtimes = showTime.value.sortedWith(ShowtimeComparator())
            // Recorded before subscribing: if a holder bound to film A is rebound to B, A's late
            // result finds B here and is skipped.
            boundFilmIds[holder] = filmId
            val disposable =
                cinemasViewModel.fetchShowById(filmId).applySchedulers(cinemasViewModel.schedulerProvider)
                    .subscribe(
                        { retrievedMovie ->
                            if (boundFilmIds[holder] != filmId) return@subscribe
                            holder.bind(retrievedMovie, sortedShowtimes, cinema, mFilterSeanceObject, cinemasViewModel, showTimeViewClickListener)
                        },
                        {

                        }
                    )
            // Kept in the view model's composite so the request is disposed along with it.
            cinemasViewModel.compositeDisposable.add(disposable)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = AdapterFilmShowtimeInCinemaBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        val vh = ShowtimeInCinemaViewHolder(binding, context)
        return vh
    }
}
