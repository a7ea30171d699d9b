package listener

import com.galvitia.cgp.data.model.db.ShowTime
import java.util.Date

/** The taps in a list of showtimes: a showtime, a cinema, a film, a favourite, the next date, a filter reset. */
interface SeanceClickListener {
    fun onClickProchaineDate(date: Date)
    fun onClickCinema(id: String)
    fun onClickFavoriteCinema(refFavorite: String, position: Int)
    fun onClickFilm(id: String)
    fun onClickShowTime(showtime: ShowTime)
    fun onReinitFilter(date: Date)
}
