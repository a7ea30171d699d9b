/*
 * Pairs one cinema with a list of its show times.
 */
package app.ui.adapter

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime

data class CinemaWithShowTimes(val cinema: Cinema, val showTimes: List<ShowTime>)
