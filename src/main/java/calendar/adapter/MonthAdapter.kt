/*
 * Shows one month block per MonthData entry in a RecyclerView. onCreateViewHolder inflates the
 * month grid layout and gives each MonthViewHolder this adapter's context, locale and
 * contextHolder. onBindViewHolder then fills the title and week-day header and attaches a new
 * DayAdapter to the month's GridView. locale and contextHolder are read only when a holder is
 * created, so they should be set before the first layout.
 */
package calendar.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.ui.widget.calendar.view.CalendarPickerRecyclerView
import format.DayNameFormatter
import model.MonthData
import net.cytenix.Pathe2.R
import viewholder.MonthViewHolder
import java.util.Locale

/**
 * RecyclerView adapter to display the months internal to our main calendar view.
 * This class is responsible for initialising each month block.
 */
class MonthAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once in init from the constructor's context and reused for every month inflation.
     */
    private val inflater: LayoutInflater
    val context: Context

    private val cache: HashMap<Any, Any>
    /**
     * Each position has its own view type, so a recycled holder is only reused for the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Copied into a holder only at creation, and only when non-null; later changes reach only
     * holders created afterwards.
     */
    var locale: Locale? = null
    var contextHolder: CalendarPickerRecyclerView? = null
    /**
     * A null list reports zero items, so no bind ever reads it.
     */
    var months: ArrayList<MonthData>? = null
    var picker: CalendarPickerRecyclerView? = null

    override fun getItemCount(): Int {
        return if (months != null && months!!.size >= 1) months!!.size else 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val monthViewHolder = holder as MonthViewHolder
        // Safe to unwrap here, because the item count is zero while months is null.
        val monthData = months!![position]
        val viewHolderMonthView = monthViewHolder.view
        val locale = Locale.getDefault()
        val direction = Character.getDirectionality(locale.getDisplayName(locale)[0])
        val layoutRTL = TextUtils.getLayoutDirectionFromLocale(locale)
        monthViewHolder.monthData  = monthData
        // Setting the title
        var pairTextView: TextView? = null
        if (viewHolderMonthView != null) {
            pairTextView = viewHolderMonthView.findViewById<TextView>(com.facebook.core.R.id.title)
        }
        if (pairTextView != null) {
                pairTextView.text = monthViewHolder.monthData?.title
        }
        pairTextView?.setTypeface(null, Typeface.BOLD)
        // Setting the date header names
        var pairLinearLayout: LinearLayout? = null
        if (viewHolderMonthView != null) {
            pairLinearLayout = viewHolderMonthView.findViewById(R.id.week_days)
        }
        // The header hides only when showWeekDays is false; when monthData is null, the else
        // branch still binds the day names.
        if (monthViewHolder.monthData != null && !monthViewHolder.monthData?.showWeekDays!!) {
            pairLinearLayout?.visibility = View.GONE
        } else {
            val todayLocal = monthViewHolder.locale
            if (todayLocal != null) {
                // Day name formatter for the holder's locale
                val formatter = DayNameFormatter(7)
                formatter.locale = todayLocal
                monthViewHolder.formatter = formatter
            }
            // The view ids and indices are offset by one: dayName7 gets 1, dayName1 gets 2, and so
            // on through dayName6, which gets 7.
            monthViewHolder.bindDayName(R.id.dayName7, 1)
            monthViewHolder.bindDayName(R.id.dayName1, 2)
            monthViewHolder.bindDayName(R.id.dayName2, 3)
            monthViewHolder.bindDayName(R.id.dayName3, 4)
            monthViewHolder.bindDayName(R.id.dayName4, 5)
            monthViewHolder.bindDayName(R.id.dayName5, 6)
            monthViewHolder.bindDayName(R.id.dayName6, 7)
        }
        val grid = viewHolderMonthView?.findViewById<GridView>(R.id.month_days_gridview)

        // Apply the days
        if (monthViewHolder.context != null) {
            // Every bind builds a fresh DayAdapter, so no day state carries over from an earlier
            // binding of this holder.
            val adapter = DayAdapter()
            // The empty list first satisfies DayAdapter's lateinit days even when monthData is
            // null.
            adapter.days = ArrayList()
            if (monthViewHolder.monthData != null) {
                adapter.days = monthViewHolder.monthData!!.days()
            }
            if (monthViewHolder.adapter != null) {
                adapter.monthAdapter = monthViewHolder.adapter
            }
            // Requires the holder to have a contextHolder, which it receives only if this
            // adapter's contextHolder was set when the holder was created.
            adapter.contextHolder = monthViewHolder.contextHolder!!
            val todayLocal1 = monthViewHolder.locale
            var isRightToLeft1: Boolean
            if (todayLocal1 != null) {
                val direction = Character.getDirectionality(todayLocal1.getDisplayName(todayLocal1)[0])
                val layoutRTL1 = TextUtils.getLayoutDirectionFromLocale(todayLocal1)
                isRightToLeft1 = (layoutRTL1 == 1 || direction.toInt() == 1)
            }
            // The month's enabled flag decides how the DayAdapter treats days that are not
            // visible: disabled or hidden.
            adapter.enabled = monthData.enabled!!
            grid?.adapter = adapter
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the parent's layout params are not applied to the
        // root view.
        val view = inflater.inflate(R.layout.view_calendar_month_days_grid, null, false)
        val viewHolder = MonthViewHolder(view)
        viewHolder.context = context
        viewHolder.view = view
        viewHolder.adapter = this
        if (locale != null) {
            viewHolder.locale = locale
        }
        if (contextHolder != null) {
            viewHolder.contextHolder = contextHolder
        }
        return viewHolder
    }

    /**
     * Runs after the property declarations and assigns the vals that the constructor parameter
     * feeds.
     */
    init {
        this.context = context
        inflater = LayoutInflater.from(context)
        cache = HashMap<Any, Any>()
    }
}
