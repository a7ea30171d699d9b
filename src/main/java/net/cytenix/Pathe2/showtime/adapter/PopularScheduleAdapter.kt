/*
 * Shows a flat list that mixes Cinema headers and Schedule buttons, as given through the
 * ListAdapter's submitted list. The item's class decides the view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the item to the type that holder
 * expects. The diff callback matches items by id within the same class and compares their shown
 * fields for content. Any Cinema paired with a Schedule therefore counts as a different item.
 */
package net.cytenix.Pathe2.showtime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import butterknife.BindView
import butterknife.ButterKnife

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Schedule
import net.cytenix.Pathe2.showtime.helper.BaseViewHolder
import net.cytenix.Pathe2.showtime.helper.ScheduleButtonViewHolder

class PopularScheduleAdapter : ListAdapter<Any, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted; a false result makes the
     * row rebind with the new item.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Cinema && newItem is Cinema) {
            oldItem.name == newItem.name
        } else if (oldItem is Schedule && newItem is Schedule) {
            oldItem.movieId == newItem.movieId &&
                oldItem.showId == newItem.showId &&
                oldItem.start == newItem.start &&
                oldItem.end == newItem.end
        } else {
            false
        }
    }

    /**
     * Returning false for mixed classes makes DiffUtil treat a header and a schedule at the same
     * spot as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Cinema && newItem is Cinema) {
            oldItem.id == newItem.id
        } else if (oldItem is Schedule && newItem is Schedule) {
            oldItem.id == newItem.id
        } else {
            false
        }
    }
}) {

    companion object {
        /**
         * Layout resource ids also serve as view types, so the same value picks the type and is
         * passed straight to inflate.
         */
        private const val HEADER = R.layout.item_schedule_header
        private const val SCHEDULE_BUTTON = R.layout.item_schedule_button
    }

    private var layoutInflater: LayoutInflater? = null

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a Cinema is treated as a schedule button, and onBindViewHolder then
        // casts it to Schedule.
        return if (getItem(position) is Cinema) {
            HEADER
        } else {
            SCHEDULE_BUTTON
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(getItem(position) as Cinema)
        }
        if (holder is ScheduleButtonViewHolder) {
            holder.bind(getItem(position) as Schedule)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        return when (viewType) {
            HEADER -> {
                HeaderViewHolder(layoutInflater!!.inflate(HEADER, parent, false))
            }
            SCHEDULE_BUTTON -> {
                ScheduleButtonViewHolder(layoutInflater!!.inflate(SCHEDULE_BUTTON, parent, false))
            }
            else -> {
                // Only the two layout ids from getItemViewType can arrive here, so any other value
                // is reported as an unexpected view type.
                throw RuntimeException("Unexpected view type $viewType!")
            }
        }
    }

    class HeaderViewHolder(itemView: View) : BaseViewHolder<Cinema>(itemView) {

        @JvmField
        @BindView(R.id.title)
        var titleTextView: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Shows only the cinema name, the same field areContentsTheSame checks for Cinema, so a
         * name change causes a rebind.
         */
        override fun bind(data: Cinema) {
            titleTextView?.text = data.name
        }
    }
}
