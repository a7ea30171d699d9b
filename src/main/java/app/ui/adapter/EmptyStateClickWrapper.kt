package app.ui.adapter

import android.view.View
import app.ui.listener.SeanceClickListener
import java.util.Date

/**
 * The button of an empty showtime row: mode 1 resets the filters of [date], any other mode (2)
 * goes to [date], the next date with sessions.
 */
class EmptyStateClickWrapper(
    private val listener: SeanceClickListener,
    private val date: Date,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> listener.onReinitFilter(date)
            else -> listener.onClickProchaineDate(date)
        }
    }
}
