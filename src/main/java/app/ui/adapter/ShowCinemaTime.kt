/*
 * Groups a show id with its cinema and a showtime that can be null.
 */
package app.ui.adapter

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime

data class ShowCinemaTime(
    val showId: String,
    val cinema: Cinema,
    val showTime: ShowTime?
)
