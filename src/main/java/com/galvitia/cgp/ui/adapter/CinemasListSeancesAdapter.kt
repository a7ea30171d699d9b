/*
 * Lists the films at one cinema for a date, each with its showtimes, and hides films whose
 * showtimes display date is still in the future. getItemCount and onBindViewHolder each apply the
 * same filter against the current time, and the bind position indexes the filtered list, so the
 * two filters must stay identical. One view pool is passed to every row for its nested lists.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemasListSeancesBinding
import app.ui.adapter.ShowWithShowTimes
import com.galvitia.cgp.viewmodel.CinemasViewModel
import java.util.Date

class CinemasListSeancesAdapter(
    private var shows: List<ShowWithShowTimes>,
    private val mContext: Context,
    var idCinema: String,
    var date: Date,
    var mFilterSeanceObject: FilterSeanceObject,
    var viewModel: CinemasViewModel,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<CinemasListSeancesAdapterViewHolder>() {

    /**
     * A null display date counts as shown: for example, display dates of yesterday, null and
     * tomorrow give a count of 2.
     */
    override fun getItemCount(): Int =
        Date().let { now -> shows.count { it.show.showtimesDisplayDate?.before(now) ?: true } }

    /**
     * Shared by all rows, so nested showtime lists can reuse each other's views.
     */
    private val viewPoolCinemasListSeances = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CinemasListSeancesAdapterViewHolder {
        val binding = AdapterCinemasListSeancesBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return CinemasListSeancesAdapterViewHolder(binding, mContext, fragmentManager)
    }

    override fun onBindViewHolder(holder: CinemasListSeancesAdapterViewHolder, position: Int) {
        val currentDate = Date()
        // Only shows whose display date has already passed (or have none)
        val filteredList = shows.filter { it.show.showtimesDisplayDate?.before(currentDate) ?: true }
        // The position refers to the filtered list, not to shows.
        holder.bind(
            show = filteredList[position].show,
            listShowTimes = filteredList[position].showTimes,
            idCinema = idCinema,
            date = date,
            mFilterSeanceObject = mFilterSeanceObject,
            viewPoolCinemasListSeances = viewPoolCinemasListSeances,
            viewModel = viewModel
        )
    }
}
