package com.galvitia.cgp.ui.adapter

import app.ui.adapter.CinemaWithShowTimes
import app.ui.adapter.ShowTimeItem
import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.viewmodel.CinemasViewModel

import java.util.Date

/**
 * Adapter used to display a list of shows with the associated cinemas and show times.
 *
 * @param isFilterTime True to display one show time per item, false to display shows with their cinemas.
 * @param mContext The context
 * @param date Selected date
 * @param seanceViewClickListener Callback used when a show time is clicked.
 */
class CinemaShowTimeCompareAdapter(
    private val isFilterTime: Boolean,
    private val mContext: Context,
    private val viewModel: CinemasViewModel,
    private var date: Date,
    var mFilterSeanceObject: FilterSeanceObject,
    val seanceViewClickListener: SeanceClickListener,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * isFilterTime is fixed at construction and decides which of these two lists drives the count
     * and binding.
     */
    var showWithCinemas: List<CinemasPagerAdapter.ShowWithCinemas> = emptyList()
    var showTimeHatem: List<ShowTimeItem> = emptyList()

    override fun getItemCount(): Int {
        return if (isFilterTime){
            return  showTimeHatem.size
        }
        else  showWithCinemas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is a single view type, so every row uses the same holder.
        return CinemasCompareAdapterViewHolder.getInstance(parent, mContext ,fragmentManager)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val show: Show = if (isFilterTime) {
            showTimeHatem[position].show
        } else {
            showWithCinemas[position].show
        }

        // In time mode each row wraps its one cinema and one show time into the same shape the
        // per-show mode uses, so the holder binds both alike.
        val cinemas = if (isFilterTime) {
            val showTimes = showTimeHatem[position].showTime
            listOf(CinemaWithShowTimes(showTimeHatem[position].cinema, listOf(showTimes)))
        } else {
            showWithCinemas[position].cinemas
        }

        (holder as CinemasCompareAdapterViewHolder).bind(
            show,
            viewModel,
            date,
            cinemas,
            seanceViewClickListener,
            mFilterSeanceObject
        )
    }

    /**
     * Neither setter notifies the adapter, so rows change only after a separate notify call or a
     * rebind.
     */
    fun updateShowTimeItem(showTimeItem: List<ShowTimeItem>) {
        showTimeHatem = showTimeItem
    }

    fun setShowWithCinema(showWithCinemas: List<CinemasPagerAdapter.ShowWithCinemas>) {
        this.showWithCinemas = showWithCinemas
    }

}
