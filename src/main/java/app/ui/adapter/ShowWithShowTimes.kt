package app.ui.adapter

import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime

/**
 * Pairs one show with its showtimes.
 */
data class ShowWithShowTimes (
    val show: Show,
    val showTimes: List<ShowTime>
)
