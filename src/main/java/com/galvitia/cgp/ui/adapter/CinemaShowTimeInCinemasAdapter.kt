/*
 * Supplies a RecyclerView with one row per cinema, choosing its data set and row type from the
 * constructor flag isCompareMode. In compare mode, rows come from the list given to
 * setCinemaWithShowTimes and are bound by ListeCinemasCompareAdapterViewHolder. Otherwise, rows
 * come from setCinemaSeancesUi and are bound by CinemasAdapterViewHolder, which also receives the
 * date, filter, listener and a shared view pool.
 */
package com.galvitia.cgp.ui.adapter

import app.ui.adapter.CinemaWithShowTimes
import app.ui.adapter.CinemaWithShows
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.viewmodel.CinemasViewModel
import java.util.Date

/**
 * isCompareMode is fixed at construction, so one adapter instance never mixes the two row kinds.
 */
class CinemaShowTimeInCinemasAdapter(
        private val isCompareMode: Boolean,
        private val mContext: Context,
        private var date: Date,
        val seanceViewClickListener: SeanceClickListener,
        val mFilterSeanceObject: FilterSeanceObject,
        private val viewModel: CinemasViewModel,
        private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cinemaSeancesList = listOf<CinemaWithShows>()
    /**
     * In compare mode, setCinemaWithShowTimes must run before getItemCount or binding, or reading
     * this lateinit property throws.
     */
    private lateinit var cinemaWithShowTimes: List<CinemaWithShowTimes>
    /**
     * A single pool is handed to every CinemasAdapterViewHolder, so the nested seance lists of
     * different rows can reuse each other's views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Rebinds only the row at position, which re-reads its favorite state from preferences.
     */
    fun updateFavCinema(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        if (isCompareMode) {
            return cinemaWithShowTimes.size
        }
        return cinemaSeancesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (isCompareMode) {
            return ListeCinemasCompareAdapterViewHolder.getInstance(parent = parent, mContext = mContext, fragmentManager = fragmentManager)
        }
        return CinemasAdapterViewHolder.getInstance(parent = parent, mContext = mContext, fragmentManager = fragmentManager)
    }


    /**
     * Replaces the list without any notify call, so the rows change only after the caller notifies
     * the adapter.
     */
    fun setCinemaWithShowTimes(cinemaWithShowTimes: List<CinemaWithShowTimes>) {
        this.cinemaWithShowTimes = cinemaWithShowTimes
    }


    fun setCinemaSeancesUi(cinemaSeancesList: List<CinemaWithShows>) {
        this.cinemaSeancesList = cinemaSeancesList
    }


    /**
     * The casts match onCreateViewHolder because both methods branch on the same flag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isCompareMode) {
            val cinema = cinemaWithShowTimes[position].cinema
            val showTimes = cinemaWithShowTimes[position].showTimes
            (holder as ListeCinemasCompareAdapterViewHolder).bind(viewModel, seanceViewClickListener, cinema, showTimes)
        } else {
            (holder as CinemasAdapterViewHolder).bind(position, this.cinemaSeancesList[position], viewModel, date, seanceViewClickListener, mFilterSeanceObject, viewPool)
        }
    }
}
