/*
 * Groups one showtime with its cinema and film; equal when all three match.
 */
package app.ui.adapter

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime

data class ShowTimeItem(val cinema: Cinema, val show: Show, val showTime: ShowTime)
