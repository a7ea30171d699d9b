/*
 * Turns a ScheduleOverview into one list row per day and shows each row's showings in a nested
 * two-column grid. updateSchedules keeps each day's schedules for the selected cinemas, drops days
 * left empty, and groups the rest by cinema sorted by start time. It then submits the resulting
 * DailySchedule list, which DiffUtil matches by dayId and compares by full equality. On bind, each
 * day row builds a fresh grid and PopularScheduleAdapter over that day's items, attaching the
 * shared recycledViewPool when one was set beforehand.
 */
package net.cytenix.Pathe2.showtime.adapter

import timber.log.Timber

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Comparator
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Schedule
import net.cytenix.Pathe2.data.entity.ScheduleOverview
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.showtime.helper.ScheduleSpanHelper
import net.cytenix.Pathe2.util.mapper.ScheduleGroupMapper
import org.greenrobot.eventbus.EventBus
class ScheduleByDayAdapter(context: Context) : ListAdapter<ScheduleByDayAdapter.DailySchedule, ScheduleByDayAdapter.ScheduleViewHolder>(object : DiffUtil.ItemCallback<ScheduleByDayAdapter.DailySchedule>() {
    /**
     * Rows count as the same item when they describe the same day, so a day whose showings change
     * is updated in place rather than removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: ScheduleByDayAdapter.DailySchedule, newItem: ScheduleByDayAdapter.DailySchedule): Boolean {
        return oldItem.dayId == newItem.dayId
    }

    /**
     * DailySchedule is a data class, so this compares dayId, title, background parity and every
     * item of scheduleList.
     */
    override fun areContentsTheSame(oldItem: ScheduleByDayAdapter.DailySchedule, newItem: ScheduleByDayAdapter.DailySchedule): Boolean {
        return oldItem == newItem
    }
}) {

    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var dataRepository: CinemaService
    // Shared by the nested grids so day rows can reuse each other's item views; it has to be
    // assigned before rows are bound, because bind only reads it at that moment.
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    private val layoutInflater: LayoutInflater

    init {
        layoutInflater = LayoutInflater.from(context)

        // Fills the @Inject fields, which stay uninitialised until this runs.
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val view = layoutInflater.inflate(R.layout.item_schedule_cinema, parent, false)
        return ScheduleViewHolder(view)
    }

    fun updateSchedules(scheduleOverview: ScheduleOverview, selectedCinemaList: List<Cinema>) {
        // Maps cinema ID to Cinema for the grouping below; if the list holds two cinemas with the
        // same ID, the later one wins.
        val cinemaLookup = mutableMapOf<Int, Cinema>()
        selectedCinemaList.forEach {
            cinemaLookup[it.id] = it
        }

        val allSchedules = scheduleOverview.days.map {
            Pair(it, scheduleOverview.getSchedules(it, selectedCinemaList))
        }.filter {
            // Remove any days that have empty schedules.
            !it.second.isEmpty()
        }.mapIndexed { index, itemPair ->
            val dayId = itemPair.first
            val daySchedule = itemPair.second

            // Keys are Cinema objects, so grouping relies on Cinema's equality; mutableMapOf keeps
            // insertion order, so cinemas appear in the order their first schedule is met.
            val scheduleMap = mutableMapOf<Cinema, ArrayList<Schedule>>()

            // Group schedules by cinema before adding them to the list.
            daySchedule.forEach {
                // Schedules whose cinemaId isn't in the lookup are logged and left out of the row.
                val cinema = cinemaLookup[it.cinemaId]
                if (cinema != null) {
                    if (!scheduleMap.containsKey(cinema)) {
                        scheduleMap[cinema] = ArrayList()
                    }

                    scheduleMap[cinema]?.add(it)
                } else {
                    Timber.w("Tried to look up cinema ID ${it.cinemaId}, but it was not in the lookup map!")
                }
            }

            // Sort the schedules
            scheduleMap.values.forEach {
                if (it.size > 1) {
                    // Lists of zero or one schedule are already in order, so only longer lists are
                    // sorted.
                    it.sortWith(ScheduleStartComparator())
                }
            }

            val dayTitle = scheduleOverview.getFormattedDay(dayId)
            // The index counts only the days kept after the filter, so backgrounds alternate over
            // visible rows: with days A (no showings), B and C, B gets index 0 and the light
            // background, C gets index 1 and white.
            val isEven = index % 2 == 0

            DailySchedule(dayId, dayTitle, isEven, ScheduleGroupMapper.toListItems(scheduleMap))
        }

        // submitList diffs against the current list in the background and then dispatches the row
        // changes.
        submitList(allSchedules)
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.schedule_day_name)
        lateinit var day: TextView
        @BindView(R.id.schedule_items)
        lateinit var recyclerView: RecyclerView
        @BindView(R.id.schedule_day_container)
        lateinit var parentView: View

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(dailySchedule: DailySchedule) {
            day.text = dailySchedule.dayTitle
            parentView.setBackgroundColor(if (dailySchedule.isEven) {
                ContextCompat.getColor(itemView.context, R.color.movie_row_light_background)
            } else {
                Color.WHITE
            })

            with(recyclerView) {
                // Two columns; ScheduleSpanHelper decides each item's span from its position in
                // the day's list.
                val gridLayoutManager = GridLayoutManager(context, 2)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return ScheduleSpanHelper.getSpanSize(position, dailySchedule.scheduleList)
                    }
                }

                val thisPool = this@ScheduleByDayAdapter.recycledViewPool
                if (thisPool != null) {
                    setRecycledViewPool(thisPool)
                }
                layoutManager = gridLayoutManager
                itemAnimator = null
                setHasFixedSize(false)

                // A new adapter and layout manager are created on every bind, so a recycled holder
                // carries no grid state over from its previous day.
                val popularAdapter = PopularScheduleAdapter()
                popularAdapter.submitList(dailySchedule.scheduleList)
                adapter = popularAdapter
            }
        }
    }

    class ScheduleStartComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            // Elements must be Schedule for the casts to succeed; compareValues orders a null
            // start before any non-null one.
            return compareValues((first as Schedule).start, (second as Schedule).start)
        }
    }

    // One day row: dayId identifies it for DiffUtil, isEven picks its background, and scheduleList
    // holds the items ScheduleGroupMapper produced from the per-cinema groups.
    data class DailySchedule(
            val dayId: String,
            val dayTitle: String,
            val isEven: Boolean,
            val scheduleList: List<Any>
    )
}
