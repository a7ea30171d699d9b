package viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import calendar.adapter.MonthAdapter
import com.galvitia.cgp.ui.widget.calendar.view.CalendarPickerRecyclerView
import format.DayNameFormatter
import model.MonthData
import java.util.Locale

/** Holds one month block of the calendar picker (title, week-day names, days grid). */
class MonthViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    var context: Context? = null
    var view: View? = null
    var adapter: MonthAdapter? = null
    var locale: Locale? = null
    var contextHolder: CalendarPickerRecyclerView? = null
    var monthData: MonthData? = null
    var formatter: DayNameFormatter? = null

    /** Writes the name of [dayOfWeek] (a Calendar day-of-week value) into the text view [id]. */
    fun bindDayName(id: Int, dayOfWeek: Int) {
        val dayName = formatter?.format(dayOfWeek) ?: return
        view?.findViewById<TextView>(id)?.text = dayName
    }
}
