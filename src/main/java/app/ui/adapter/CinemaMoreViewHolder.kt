package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterCinemaShowtimeMoreCinemasInTechnoBinding

/**
 * The "more cinemas" row under a technology's film (TechnoShowtimesAdapter).
 */
class CinemaMoreViewHolder(val binding: AdapterCinemaShowtimeMoreCinemasInTechnoBinding) :
    RecyclerView.ViewHolder(binding.root)
