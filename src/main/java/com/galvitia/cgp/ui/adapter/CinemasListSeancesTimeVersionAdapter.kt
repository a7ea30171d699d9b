package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemasListSeancesTimeVersionBinding
import com.galvitia.cgp.ui.fragment.BottomSheetSeanceFragment
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.viewmodel.CalendarBaseViewModel

/**
 * The showtimes of a film card, as a grid of cells (start time and version). Only the first
 * [MAX_SHOWN] are drawn: the card counts the others in its "+N" label. A tap opens the showtime's
 * booking sheet. The filter and preferred versions that the cards pass along are already applied
 * to [showTimes].
 */
class CinemasListSeancesTimeVersionAdapter(
    private val context: Context,
    private val showTimes: List<ShowTime>,
    private val filterSeanceObject: FilterSeanceObject,
    private val viewModel: CalendarBaseViewModel,
    private val versionsPref: List<String>,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<CinemasListSeancesTimeVersionAdapter.TimeVersionViewHolder>() {

    class TimeVersionViewHolder(val binding: AdapterCinemasListSeancesTimeVersionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = minOf(showTimes.size, MAX_SHOWN)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeVersionViewHolder =
        TimeVersionViewHolder(
            AdapterCinemasListSeancesTimeVersionBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    override fun onBindViewHolder(holder: TimeVersionViewHolder, position: Int) {
        val showTime = showTimes[position]
        holder.binding.textViewSeanceTime.text = DateUtils.formatDateHourSeance(showTime.time)
        // Without a known version title, the upper-cased version id is shown.
        holder.binding.textViewSeanceVersion.text =
            viewModel.getVersionSyncById(showTime.version?.id)?.title ?: showTime.version?.id?.uppercase()
        holder.binding.root.setOnClickListener {
            BottomSheetSeanceFragment.newInstance(showTime.refCmd).show(fragmentManager, "modal")
        }
    }

    companion object {
        const val MAX_SHOWN = 7
    }
}
