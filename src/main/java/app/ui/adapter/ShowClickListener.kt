package app.ui.adapter

import android.view.View
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.ui.fragment.BottomSheetCinemasSeancesFragment
import java.util.Date

/**
 * A film card of a cinema's list: opens the sheet of the film's showtimes in cinema [cinemaId] on
 * [date], with the list's [filter].
 */
class ShowClickListener(
    private val show: Show,
    private val cinemaId: String,
    private val date: Date,
    private val filter: FilterSeanceObject,
    private val holder: CinemaSeancesViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        BottomSheetCinemasSeancesFragment.newInstance(show.id, cinemaId, date, filter)
            .show(holder.fragmentManager, "modal")
    }
}
