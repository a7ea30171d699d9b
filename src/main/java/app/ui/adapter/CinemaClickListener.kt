package app.ui.adapter

import android.view.View
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.model.db.Cinema

/**
 * A tap on a cinema's name in a showtime list opens that cinema. [kind] tells which list built
 * the listener; the tap is the same for each.
 */
class CinemaClickListener(
    private val listener: SeanceClickListener,
    private val cinema: Cinema,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onClickCinema(cinema.id)
    }
}
