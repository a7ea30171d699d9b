package viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import calendar.adapter.MonthAdapter
import model.DayData

/** Holds one day cell of a month grid; a tap on the cell selects its day in the picker. */
class DayViewHolder : View.OnClickListener {
    var context: Context? = null
    var container: ViewGroup? = null
    var dayText: TextView? = null
    var highlight: View? = null
    var monthAdapter: MonthAdapter? = null
    var data: DayData? = null
    var enabled: Boolean? = null

    override fun onClick(view: View) {
        val day = data ?: return
        monthAdapter?.picker?.onDayClicked(day)
    }
}
