/*
 * Shows a row of schedule days and keeps one of them highlighted as selected. setDays supplies the
 * list and picks the first day if nothing is selected yet. onBindViewHolder compares each day with
 * the selection to choose an orange or transparent background. Tapping a row moves the selection,
 * refreshes only the old and new rows, and posts a DayEvent on the injected EventBus. The inflater
 * and the injection are set up lazily on the first onCreateViewHolder call, so bus can only be
 * used once a holder exists.
 */
package net.cytenix.Pathe2.showtime.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.events.DayEvent
import net.cytenix.Pathe2.data.entity.ScheduleDay

import org.greenrobot.eventbus.EventBus

class DaysAdapter : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

    /**
     * Filled in by initLayoutInflater, not at construction; it is read only from row click
     * listeners, which exist only after a holder has been created.
     */
    @Inject
    lateinit var bus: EventBus

    private var days: List<ScheduleDay>? = null
    private var selectedDay: ScheduleDay? = null
    private var layoutInflater: LayoutInflater? = null

    override fun getItemCount() = days?.size ?: 0

    /**
     * The body runs once, because a non-null inflater also marks that injection into this adapter
     * has already happened.
     */
    private fun initLayoutInflater(context: Context) {
        if (layoutInflater != null) {
            return
        }

        layoutInflater = LayoutInflater.from(context)

        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        initLayoutInflater(parent.context)
        val view = layoutInflater!!.inflate(R.layout.item_day, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = days!![position]
        holder.bind(day, selectedDay == day)
    }

    fun setDays(days: List<ScheduleDay>) {
        this.days = days
        // An existing selection is kept across a new list, so the highlight stays on that day.
        // Otherwise the first day is chosen, which needs a non-empty list.
        if (selectedDay == null) {
            selectedDay = days[0]
        }
        notifyDataSetChanged()
    }

    fun setSelectedDay(selectedDay: ScheduleDay) {
        // Both positions are looked up so only the two affected rows are rebound; indexOf gives -1
        // for a day not in the list, and that position is skipped.
        val oldPos = days?.indexOf(this.selectedDay as ScheduleDay) ?: -1
        this.selectedDay = selectedDay
        val newPos = days?.indexOf(selectedDay) ?: -1
        if (oldPos >= 0) {
            notifyItemChanged(oldPos)
        }
        if (newPos >= 0) {
            notifyItemChanged(newPos)
        }
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(R.id.date)
        internal var date: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(day: ScheduleDay, selected: Boolean) {
            (date ?: throw UninitializedPropertyAccessException("lateinit property date has not been initialized")).apply {
                text = day.display
                val context = itemView.context
                if (selected) {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.orange))
                } else {
                    setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                }
                // The highlight is moved before the event is posted, and the day passed on is the
                // one bound to this row.
                setOnClickListener {
                    this@DaysAdapter.setSelectedDay(day)
                    bus.post(DayEvent(day))
                }
            }
        }
    }
}
