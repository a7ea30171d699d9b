/*
 * Binds one row per cinema for the given techno, which each holder receives when it is created.
 * Taps on the row and on the details arrow both report the cinema id to the SeanceClickListener.
 * The heart reports refFavorite together with the row position. Favourite state is read again from
 * the preferences helper on each bind, so the icon matches what is stored there at that moment.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.TechnoViewHolder
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.databinding.AdapterCinemasTechnoDetailsFragmentBinding
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import net.cytenix.Pathe2.R

/**
 * The cinemas that offer a technology (its page): name and city of each, a tap opens the cinema,
 * the heart adds it to or removes it from the favourites.
 */
class CinemasTechnoAdapter(
    private val context: Context,
    private val techno: Techno,
    private val cinemas: List<Cinema>,
    private val viewModel: TechnoDetailViewModel,
    private val seanceClickListener: SeanceClickListener
) : RecyclerView.Adapter<TechnoViewHolder>() {

    override fun getItemCount(): Int = cinemas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechnoViewHolder =
        TechnoViewHolder(
            AdapterCinemasTechnoDetailsFragmentBinding.inflate(LayoutInflater.from(context), parent, false),
            context,
            techno
        )

    override fun onBindViewHolder(holder: TechnoViewHolder, position: Int) {
        val cinema = cinemas[position]
        holder.nameTextView.text = cinema.name
        holder.cityTextView.text = cinema.attachmentCity
        // Only the first row carries the list's title.
        holder.cinemasLabel.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.layout.setOnClickListener { seanceClickListener.onClickCinema(cinema.id) }
        holder.gotoDetailsImage.setOnClickListener { seanceClickListener.onClickCinema(cinema.id) }

        // In single-cinema mode the heart is hidden, but its icon and listener are still set.
        holder.favoriteButton.visibility = if (viewModel.isSingleCinemaMode) View.GONE else View.VISIBLE
        // A non-empty stored id for refFavorite counts as favourite; an empty one shows the
        // non-favourite icon.
        val isFavorite = viewModel.preferencesHelper.getIDFavoriteCinema(cinema.refFavorite).isNotEmpty()
        holder.favoriteButton.setImageResource(if (isFavorite) R.drawable.ic_cinema_favorite else R.drawable.ic_cinema_non_favorite)
        holder.favoriteButton.setOnClickListener {
            // bindingAdapterPosition is read at tap time rather than captured at bind, so it gives
            // the row's current position even after items shift.
            seanceClickListener.onClickFavoriteCinema(cinema.refFavorite, holder.bindingAdapterPosition)
        }
    }
}
