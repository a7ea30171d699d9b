/*
 * Lists the cinemas that show one show in one technology on a date, and each row loads its
 * showtimes asynchronously. When cinemaLimit is set and fewer cinemas than the limit are listed,
 * an extra last row sends the current count through ClickDispatcher to request more. Each bound
 * cinema row subscribes to the view model's showtime query on a background scheduler and receives
 * results on the main thread in ShowtimesUpdateHandler. Subscriptions are tracked per holder, so a
 * rebind disposes the earlier load before starting a new one.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemaShowtimeInTechnoBinding
import com.galvitia.cgp.databinding.AdapterCinemaShowtimeMoreCinemasInTechnoBinding
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import com.galvitia.cgp.ui.activity.ClickDispatcher
import io.reactivex.internal.operators.single.MoreCinemasRequest
import io.reactivex.disposables.Disposable
import app.ui.listener.SeanceClickListener
import java.util.Date

class TechnoShowtimesAdapter(
    private val context: Context,
    private val viewModel: TechnoDetailViewModel,
    private val cinemasViewModel: CinemasViewModel,
    private var cinemas: MutableList<Cinema>?,
    private val cinemaLimit: Int?,
    private val techno: Techno,
    private val show: Show,
    private val date: Date,
    private val flagIndex: Int,
    private val filterSeanceObject: FilterSeanceObject,
    private val seanceClickListener: SeanceClickListener,
    private val addMoreCinemasListener: MoreCinemasRequest
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The cinemas shown, as the "more cinemas" row extends them (ClickDispatcher kind 25). */
    var items: List<Cinema?>?
        get() = cinemas
        set(value) {
            // Null entries are dropped on assignment, and the getter returns the filtered mutable
            // list that the adapter itself reads.
            cinemas = value?.filterNotNull()?.toMutableList()
        }

    /**
     * Maps each holder to its current load so the next bind can dispose it. An entry is replaced
     * only on rebind, not when its load finishes.
     */
    private val holderLoads = HashMap<RecyclerView.ViewHolder, Disposable>()

    private val TYPE_CINEMA = 1
    private val TYPE_MORE_CINEMAS = 2

    /**
     * With a limit of 10 and 4 cinemas this gives 5 rows, the fifth being the "more" row. With 10
     * or more cinemas, or no limit, only the cinemas are counted. A null or empty list gives 0, so
     * the "more" row never appears alone.
     */
    override fun getItemCount() = if (cinemas.isNullOrEmpty()) 0 else {
        if (cinemaLimit != null && cinemas!!.size < cinemaLimit) cinemas!!.size + 1
        else cinemas!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // The position one past the last cinema is the "more" row, and it exists only when
        // getItemCount added it.
        if (cinemas != null && position == cinemas!!.size)
            return TYPE_MORE_CINEMAS
        return TYPE_CINEMA
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CinemaShowtimeInTechnoViewHolder) {
            val cinema = cinemas?.get(position)
            val hasFilter = filterSeanceObject.nbFilter > 0
            val binding = holder.binding
            // Disposing first stops a slower earlier load from writing another cinema's showtimes
            // into this recycled holder.
            holderLoads.remove(holder)?.dispose()
            if (cinema != null) {
                binding.textviewCinemaNameCinemaShowtimesTechno.text = cinema.name
                binding.linearlayoutTechnoCinemaAdaptertechnoCinemaseance.setOnClickListener(
                    CinemaClickListener(seanceClickListener, cinema, 0)
                )
                // Load the showtimes of this cinema and hand them to the holder once they arrive
                val disposable = 
                    viewModel.getShowTimesByTechnoAndCinema(techno.id, show.id, cinema, date, filterSeanceObject).performOnBackOutOnMain(
                    viewModel.schedulerProvider
                ).subscribe(
                    ShowtimesUpdateHandler(
                        holder,
                        hasFilter,
                        seanceClickListener,
                        date,
                        viewModel,
                        cinemasViewModel,
                        techno,
                        show,
                        cinema
                    ),
                    { it.printStackTrace() }
                )
                // The disposable is also added to the view model's composite, so disposing that
                // composite also stops loads that are still running.
                viewModel.compositeDisposable.add(disposable)
                holderLoads[holder] = disposable
            }
        } else if (holder is CinemaMoreViewHolder) {
            // The count is captured at bind time, so this row must be rebound after the list
            // changes for the click to send the new size.
            val cinemasCount = cinemas?.size
            holder.binding.linearLayoutShowMoreCinemasTechno.setOnClickListener(
                ClickDispatcher(cinemasCount, addMoreCinemasListener, flagIndex)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_CINEMA inflates the "more" row. Cinema rows inflate with
        // the parent's context and the "more" row with the adapter's context.
        return if (viewType == TYPE_CINEMA) {
            CinemaShowtimeInTechnoViewHolder(
                AdapterCinemaShowtimeInTechnoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), context
            )
        } else {
            CinemaMoreViewHolder(
                AdapterCinemaShowtimeMoreCinemasInTechnoBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }
    }
}
