package app.ui.listener

import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime
import java.util.Date

/**
 * Clicks in the showtime lists (a session, a cinema, its favourite heart, a film, the next date
 * with sessions, the reset of the filters). The screens implement the six click callbacks; the
 * footer and empty-state entry points of the list rows hand their tap on to one of them by type.
 */
interface SeanceClickListener {
    fun onClickProchaineDate(date: Date)

    fun onClickCinema(id: String)

    fun onClickFavoriteCinema(refFavorite: String, position: Int)

    fun onClickFilm(id: String)

    fun onClickShowTime(showtime: ShowTime)

    fun onReinitFilter(date: Date)

    /**
     * The cinema header of a row: its heart toggles the favourite (the row's position is not
     * known here), the rest of the header opens the cinema.
     */
    fun onSeanceFooterViewHolderCtaClick(dest: Any, type: Int) {
        val cinema = dest as Cinema
        when (type) {
            SEANCE_FOOTER_TYPE_CINE -> onClickFavoriteCinema(cinema.refFavorite, RecyclerView.NO_POSITION)
            SEANCE_FOOTER_TYPE_OPEN_DETAIL_CINE -> onClickCinema(cinema.id)
        }
    }

    /**
     * The button of an empty row: with filters on it resets them for that day, otherwise it jumps
     * to the next date that has sessions.
     */
    fun onEmptyStateViewSeanceClick(dest: Date, type: Int) {
        when (type) {
            EMPTY_STATE_FILTER -> onReinitFilter(dest)
            EMPTY_STATE_BUTTON -> onClickProchaineDate(dest)
        }
    }

    companion object {
        const val SEANCE_FOOTER_TYPE_CINE = 0
        const val SEANCE_FOOTER_TYPE_OPEN_DETAIL_CINE = 1
        const val EMPTY_STATE_BUTTON = 0
        const val EMPTY_STATE_FILTER = 1
    }
}
