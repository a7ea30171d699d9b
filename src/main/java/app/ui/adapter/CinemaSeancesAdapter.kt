package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterShowsTechnoListBinding
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import com.squareup.picasso.Picasso
import io.reactivex.internal.operators.single.MoreCinemasRequest
import net.cytenix.Pathe2.R
import java.util.Date

/**
 * One day of a technology (a page of TechnoSeancesAdapter): its films, each with the cinemas that
 * show it on that day and their showtimes. The first cinemas are shown, the "more cinemas" row
 * adds two at a time (ClickDispatcher kind 25).
 */
class CinemaSeancesAdapter(
    val context: Context,
    val techno: Techno,
    val technoDetailViewModel: TechnoDetailViewModel,
    val cinemasViewModel: CinemasViewModel,
    val seanceViewClickListener: SeanceClickListener,
    val selectedDate: Date,
    val filterSeanceObject: FilterSeanceObject,
    val fragmentManager: FragmentManager
) : RecyclerView.Adapter<TechnoShowsViewHolder>() {

    /** The day's films of the technology (by show id), with the cinemas that show each. */
    var seances: Map<String, List<Cinema>> = emptyMap()

    override fun getItemCount(): Int = seances.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechnoShowsViewHolder =
        TechnoShowsViewHolder(
            AdapterShowsTechnoListBinding.inflate(LayoutInflater.from(context), parent, false),
            context,
            fragmentManager
        )

    override fun onBindViewHolder(holder: TechnoShowsViewHolder, position: Int) {
        val (showId, cinemas) = seances.entries.elementAt(position)
        // A film the store doesn't know yet is shown by its id only.
        val show = technoDetailViewModel.realmDataSource.findShowById(showId) ?: Show().apply { id = showId }
        holder.binding.textviewTitleShowTechno.text = show.name
        holder.binding.textviewTitleShowTechno.setOnClickListener { seanceViewClickListener.onClickFilm(showId) }
        holder.binding.imageviewPosterShowTechno.setOnClickListener { seanceViewClickListener.onClickFilm(showId) }
        show.poster?.auto?.let { url ->
            Picasso.get().load(url).fit().centerCrop()
                .placeholder(R.drawable.bg_empty)
                .error(R.drawable.bg_empty)
                .into(holder.binding.imageviewPosterShowTechno)
        } ?: run {
            Picasso.get().cancelRequest(holder.binding.imageviewPosterShowTechno)
            holder.binding.imageviewPosterShowTechno.setImageResource(R.drawable.bg_empty)
        }

        holder.mAdapter = TechnoShowtimesAdapter(
            context,
            technoDetailViewModel,
            cinemasViewModel,
            cinemas.take(FIRST_CINEMAS).toMutableList(),
            cinemas.size,
            techno,
            show,
            selectedDate,
            MORE_CINEMAS_CLICK,
            filterSeanceObject,
            seanceViewClickListener,
            MoreCinemasRequest(holder, cinemas)
        )
        holder.binding.recyclerviewCinemasShowTechno.layoutManager = LinearLayoutManager(context)
        holder.binding.recyclerviewCinemasShowTechno.adapter = holder.mAdapter
    }

    companion object {
        /** Cinemas shown under a film before the "more cinemas" row is used. */
        const val FIRST_CINEMAS = 2

        /** The ClickDispatcher kind of the "more cinemas" row. */
        const val MORE_CINEMAS_CLICK = 25
    }
}
