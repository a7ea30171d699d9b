/*
 * Renders a list of ShowTimeItem rows, choosing the view type from each item's class. A grouped
 * row nests a new ShowTimeMixedAdapter made only of Single items. The inner list therefore has
 * only single cards and never nests again. The view model and the click listener are passed down,
 * so taps inside a group reach the same listener as top-level cards.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.databinding.CompareShowtimeSeanceBinding
import com.galvitia.cgp.databinding.CompareShowtimeSeanceGroupedBinding
import com.galvitia.cgp.viewmodel.CalendarBaseViewModel

/**
 * Lists showtime cards: a [ShowTimeItem.Single] is one card, a [ShowTimeItem.Grouped] is its
 * version title above a horizontal row of its showtimes' cards.
 */
class ShowTimeMixedAdapter(
    private val context: Context,
    private val items: List<ShowTimeItem>,
    private val viewModel: CalendarBaseViewModel,
    private val seanceViewClickListener: SeanceClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder only keeps the binding. onBindViewHolder fills it in.
     */
    class GroupedViewHolder(val binding: CompareShowtimeSeanceGroupedBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * The class of the item decides the layout. Any item that is not Grouped is treated as a
     * single card.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is ShowTimeItem.Grouped) TYPE_GROUPED else TYPE_SINGLE

    /**
     * Any view type other than TYPE_GROUPED gets the single-card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_GROUPED) {
            GroupedViewHolder(CompareShowtimeSeanceGroupedBinding.inflate(inflater, parent, false))
        } else {
            ShowTimeViewHolder(CompareShowtimeSeanceBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder pairing each item class with its
     * holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ShowTimeItem.Single ->
                (holder as ShowTimeViewHolder).bind(context, item.showTime, viewModel, seanceViewClickListener)

            is ShowTimeItem.Grouped -> {
                val binding = (holder as GroupedViewHolder).binding
                // Showtimes whose version has no title are grouped under a null version and
                // shown without a title.
                binding.specialTitleTextView.visibility = if (item.version == null) View.GONE else View.VISIBLE
                // A null version sets empty text on a view that is already gone.
                binding.specialTitleTextView.text = item.version
                // A recycled holder gets a new layout manager and adapter on every bind, so no old
                // group content survives.
                binding.recyclerViewTime.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // A group of three showtimes becomes an inner adapter of three Single items, which
                // shows three cards in one row.
                binding.recyclerViewTime.adapter = ShowTimeMixedAdapter(
                    context,
                    item.showTimes.map { ShowTimeItem.Single(it) },
                    viewModel,
                    seanceViewClickListener
                )
            }
        }
    }

    /**
     * These are the only two view types, and getItemViewType returns one or the other.
     */
    companion object {
        const val TYPE_SINGLE = 0
        const val TYPE_GROUPED = 1
    }
}
