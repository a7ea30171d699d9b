/*
 * Binds one cinema row of the non-compare list: the name, an optional city line, a favorite button
 * and a nested horizontal list of seances. bind fills the header and then either calls
 * fetchCinemaSeances or hides the nested list, depending on the location preference and the view
 * model's compare status. fetchCinemaSeances builds a new CinemasListSeancesAdapter, attaches the
 * shared view pool and picks one of three empty-state cases. Clicks are handed on: the name opens
 * a detail bottom sheet, while favorite and filter-reset clicks go to the SeanceClickListener.
 */
package com.galvitia.cgp.ui.adapter

import app.ui.adapter.CinemaWithShows
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.getCityZipText
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemasListBinding
import com.galvitia.cgp.ui.fragment.CinemaDetailBottomSheetDialogFragment
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.DateUtils
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.viewmodel.CinemasViewModel
import java.util.Date

class CinemasAdapterViewHolder(
        val binding: AdapterCinemasListBinding,
        val mContext: Context,
        private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    private val favButton: ImageView = binding.imageButtonFavoriteBtn
    private lateinit var mAdapter: CinemasListSeancesAdapter

    /**
     * Every visibility, text and listener is set on each call because the holder is recycled
     * across cinemas.
     */
    fun bind(position: Int, seancesUi: CinemaWithShows, viewModel: CinemasViewModel, date: Date, seanceViewClickListener: SeanceClickListener, mFilterSeanceObject: FilterSeanceObject, viewPool: RecyclerView.RecycledViewPool) {
        val cinema = seancesUi.cinema
        binding.textviewNameCinemaList.text = cinema.name

        val show = cinema.getCityZipText()
        // The safe call treats a null result like an empty one, so both hide the city line.
        if (show?.isNotEmpty() == true) {
            binding.cityTextview.text = cinema.getCityZipText()
            binding.cityTextview.visibility = View.VISIBLE
        } else {
            binding.cityTextview.visibility = View.GONE
        }

        // The listener is replaced on each bind, so a recycled holder opens the detail for the
        // cinema it currently shows.
        binding.textviewNameCinemaList.setOnClickListener {
            val dialog = CinemaDetailBottomSheetDialogFragment.newInstance(cinema.id)
            dialog.show(fragmentManager, "cinemaDetail")
        }

        if (viewModel.isSingleCinemaMode) {
            favButton.visibility = View.GONE
        } else {
            favButton.visibility = View.VISIBLE
        }

        // Any non-empty stored id counts as a favorite and shows the filled icon; an empty string
        // shows the add icon.
        val idFavoriteCinema = viewModel.preferencesHelper.getIDFavoriteCinema(cinema.refFavorite)
        favButton.setImageResource(if (idFavoriteCinema.isNotEmpty()) R.drawable.ic_favorite_white else R.drawable.ic_fav_add)
        // The bind-time position is passed along so the listener can identify which row to
        // refresh.
        favButton.setOnClickListener { seanceViewClickListener.onClickFavoriteCinema(cinema.refFavorite, position) }

        val acceptLocation = viewModel.preferencesHelper.getAcceptLocation()
        // For example, acceptLocation false with status "status_around_me" fails the first test
        // and hides the seances, while "NO_PERMISSION" hides them whatever acceptLocation is. Any
        // other status shows them.
        val status = viewModel.getCinemaCompareStatus()

        // Seances are only loaded when the location-based status is usable
        if ((acceptLocation || status != "status_around_me") && status != "NO_PERMISSION") {
            fetchCinemaSeances(seancesUi, viewModel, date, mFilterSeanceObject, viewPool, seanceViewClickListener)
        } else {
            binding.recyclerviewSeancesCinemaList.visibility = View.GONE
        }
    }


    private fun fetchCinemaSeances(seancesUi: CinemaWithShows, viewModel: CinemasViewModel, date: Date, mFilterSeanceObject: FilterSeanceObject, viewPool: RecyclerView.RecycledViewPool, seanceViewClickListener: SeanceClickListener) {
        BrcLog.d("onBindVisdfsdfsdfewHolder", "shows = ${seancesUi.showsWithTimes.size}")
        BrcLog.d("fetchCinemaSeances", "date = $date")
        // A fresh adapter is built on every bind from this cinema's shows, id, date and filter.
        mAdapter = CinemasListSeancesAdapter(seancesUi.showsWithTimes, mContext, seancesUi.cinema.id, date, mFilterSeanceObject, viewModel, fragmentManager)
        binding.recyclerviewSeancesCinemaList.visibility = View.VISIBLE
        binding.recyclerviewSeancesCinemaList.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            // Uses the pool shared by all rows instead of a per-row one.
            setRecycledViewPool(viewPool)
        }

        // EMPTY state with or without filter

        val isFilterEnabled = mFilterSeanceObject.getNbFilter() > 0
        // For example, an empty show list with getNbFilter() at 2 shows the filter message and a
        // reset action. An empty list with no filters shows the date text instead. Any non-empty
        // list hides the block.
        if (seancesUi.showsWithTimes.isEmpty() && isFilterEnabled) {
            binding.linearLayoutNoSeanceCinema.visibility = View.VISIBLE
            binding.textViewEmptyStateMessage.text = mContext.getString(R.string.no_seance_filter_text)
            binding.textViewEmptyStateDate.text = mContext.getString(R.string.no_seance_filter_cta)
            // The reset callback receives the date bound to this row.
            binding.textViewEmptyStateDate.setOnClickListener { seanceViewClickListener.onReinitFilter(date) }

        } else if (seancesUi.showsWithTimes.isEmpty()) {
            binding.linearLayoutNoSeanceCinema.visibility = View.VISIBLE
            // Only the date line is filled here, using the date_empty_state_format string with the
            // formatted date.
            binding.textViewEmptyStateDate.text = mContext.getString(R.string.date_empty_state_format, DateUtils.formatDateNextSeanceWithYear(date))
        } else {
            binding.linearLayoutNoSeanceCinema.visibility = View.GONE
        }
    }


    companion object {
        /**
         * Inflates without attaching to parent, because RecyclerView attaches item views itself.
         */
        fun getInstance(parent: ViewGroup, mContext: Context, fragmentManager: FragmentManager): CinemasAdapterViewHolder {
            val inflater = LayoutInflater.from(mContext)
            val binding = AdapterCinemasListBinding.inflate(inflater, parent, false)
            val cinemasAdapterViewHolder = CinemasAdapterViewHolder(binding, mContext, fragmentManager)
            return cinemasAdapterViewHolder
        }
    }
}
