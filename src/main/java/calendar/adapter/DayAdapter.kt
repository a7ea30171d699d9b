/*
 * Supplies one cell view per DayData entry for a month's GridView, creating cells from the
 * view_calendar_day layout and reusing recycled ones through a DayViewHolder kept in the view's
 * tag. The owning MonthAdapter sets days, contextHolder and enabled before the grid asks for
 * views. Each getView call first resets the cell's visibility, enabled state, click listener,
 * highlight and text style. It then applies the day's visible, highlighted and inRange flags in
 * that order, so later rules override earlier ones, such as the text colour.
 */
package calendar.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.galvitia.cgp.ui.widget.calendar.view.CalendarPickerRecyclerView
import com.galvitia.cgp.ui.widget.calendar.utilites.RangeState
import model.DayData
import net.cytenix.Pathe2.R
import viewholder.DayViewHolder
import java.util.Locale

/**
 * BaseAdapter that builds the day cells of a month grid.
 */
class DayAdapter : BaseAdapter(), Cloneable {
    /**
     * Declared lateinit, so getCount and getView throw if they run before a list is assigned.
     */
    lateinit var days: List<DayData>

    /**
     * Handed to each newly created DayViewHolder; the holder is left untouched while this is null.
     */
    var monthAdapter: MonthAdapter? = null
    /**
     * Its context drives inflation, so it must be set whenever the grid passes no view to reuse.
     */
    var contextHolder: CalendarPickerRecyclerView? = null
    /**
     * Copied to the holder on every getView; it decides whether days that are not visible are
     * shown disabled or hidden.
     */
    var enabled = false

    /**
     * Object.clone makes a shallow field copy, so the clone shares the same days list and
     * adapters.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun getCount(): Int {
        return days.size
    }

    /**
     * A negative position yields null instead of an index error; positions past the end still
     * index days directly.
     */
    override fun getItem(position: Int): Any? {
        if (position < 0) return null
        return days[position]
    }

    /**
     * Ids are plain positions, so they identify a slot in the grid, not a particular day.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        var currentView = view
        val viewHolder: DayViewHolder?
        if (currentView == null) {
            // Inflation happens only when contextHolder is set; otherwise no holder is created for
            // this call.
            val inflator = contextHolder?.let { LayoutInflater.from(it.context) }
            val pair = inflator?.let {
                val v = it.inflate(R.layout.view_calendar_day, null, false)
                // The !! makes inflation fail loudly if the layout has no day_value TextView.
                Pair(v, v.findViewById<TextView>(R.id.day_value)!!)
            }
            if (pair != null) {
                currentView = pair.first
                viewHolder = DayViewHolder()
                viewHolder.context = currentView.context
                // The layout's root must be a ViewGroup, because its children are enabled and
                // disabled below.
                viewHolder.container = currentView as ViewGroup
                viewHolder.dayText = currentView.findViewById(R.id.day_value)
                viewHolder.highlight = currentView.findViewById(R.id.background_highlight)
                // Clear any click listener left on the day view
                currentView.setOnClickListener(null)

                viewHolder.dayText = pair.second
                if (monthAdapter != null) {
                    viewHolder.monthAdapter = monthAdapter
                }
                // Storing the holder in the tag lets a recycled view be rebound below without
                // repeating the findViewById lookups.
                currentView.tag = viewHolder
            } else {
                viewHolder = null
            }
        } else {
            // A recycled view must carry a DayViewHolder tag, which only the branch above sets.
            viewHolder = currentView.tag as DayViewHolder
        }
        val data = days[position]
        viewHolder?.data = data
        viewHolder?.enabled = enabled
        val highlightView = viewHolder?.highlight
        val context = viewHolder?.context
        val container = viewHolder?.container
        val locale = Locale.getDefault()
        val direction = Character.getDirectionality(locale.getDisplayName(locale)[0])
        val layoutRTL = TextUtils.getLayoutDirectionFromLocale(locale)
        // Computed but not used for the layout
        val isRightToLeft = (layoutRTL == 1 || direction.toInt() == 1)
        // A recycled cell keeps what the day it showed before set, so each property set below
        // starts again from the layout's value.
        container?.visibility = View.VISIBLE
        container?.isEnabled = true
        // Children must be re-enabled too, since the not-visible branch below disables them one by
        // one.
        for (i in 0 until (container?.childCount ?: 0)) container?.getChildAt(i)?.isEnabled = true
        // A listener is re-added further down only for highlighted days, so recycled cells lose
        // any earlier one.
        container?.setOnClickListener(null)
        highlightView?.visibility = View.GONE
        if (context != null) viewHolder?.dayText?.setTextColor(context.resources.getColor(R.color.dark_text))
        viewHolder?.dayText?.textSize = 14f
        viewHolder?.dayText?.typeface = Typeface.DEFAULT
        // Disable or hide days that are not visible
        if (viewHolder?.data != null && !viewHolder.data!!.visible!!) {
            // In an enabled month, a day that is not visible stays on screen greyed out through
            // disabled views; in a disabled month it becomes INVISIBLE, which still keeps its grid
            // slot.
            if (viewHolder.enabled!!) {
                container?.isEnabled = false
                // Disable the children for the container
                for (i in 0 until container!!.childCount) {
                    val child = container.getChildAt(i)
                    child?.isEnabled = false
                }
            } else {
                container?.visibility = View.INVISIBLE
            }
        }
        // Text is set for every cell, including hidden or disabled ones.
        viewHolder?.dayText?.text  = viewHolder?.data?.text
        viewHolder?.data?.let {
            // Highlighted days get the highlighted colour, and the holder itself becomes the
            // container's click listener, so only these days respond to taps.
            if (viewHolder.data!!.highlighted!! && context != null) {
                context.resources?.also { resources ->
                    viewHolder.dayText?.setTextColor(resources.getColor(R.color.day_text_highlighted))
                    container?.setOnClickListener(viewHolder)
                }
            }

            // Style days that are part of a range
            if (viewHolder.data!!.inRange!!) {
                // A MIDDLE day keeps the highlight hidden and switches to white text; any other
                // range state shows the highlight background with 16sp bold text.
                if (viewHolder.data!!.state === RangeState.MIDDLE) {
                    if (context != null) {
                        val resources = context.resources
                        if (resources != null) {
                            if (highlightView != null) {
                                highlightView.visibility = View.GONE
                            }
                            // Use white for text
                            viewHolder.dayText?.setTextColor(resources.getColor(R.color.white))
                        }
                    }
                } else {
                    if (context != null && context.resources != null) {
                        if (highlightView != null) {
                            highlightView.visibility = View.VISIBLE
                        }
                        viewHolder.dayText?.textSize = 16f
                        viewHolder.dayText?.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }
        }
        // Non-null here whenever a view was passed in or inflation succeeded.
        return currentView!!
    }
}
