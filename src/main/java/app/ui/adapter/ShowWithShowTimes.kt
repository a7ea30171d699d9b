package app.ui.adapter

import com.galvitia.cgp.data.model.db.Show

/**
 * Pairs one show with its showtimes, whose entries are typed only as Any.
 */
data class ShowWithShowTimes (
    val show: Show,
    val showTimes: List<Any>
)
