package app.ui.adapter

import android.view.View
import app.ui.listener.SeanceClickListener
import java.util.Date

/**
 * The button of a day left empty by the filters: a tap resets the filters for that [date].
 * [kind] tells which list built the listener; the tap is the same for each.
 */
class DateClickListener(
    private val listener: SeanceClickListener,
    private val date: Date,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onReinitFilter(date)
    }
}
