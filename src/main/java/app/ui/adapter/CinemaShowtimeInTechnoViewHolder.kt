package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterCinemaShowtimeInTechnoBinding

/**
 * A cinema of a technology's film with its showtimes of the day (TechnoShowtimesAdapter fills it,
 * ShowtimesUpdateHandler shows the showtimes once they arrive).
 */
class CinemaShowtimeInTechnoViewHolder(
    val binding: AdapterCinemaShowtimeInTechnoBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root)
