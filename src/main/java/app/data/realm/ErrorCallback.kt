package app.data.realm

import android.view.View
import app.ui.adapter.CinemasInFilmViewHolder
import reporting.ErrorReporter

/**
 * The failure of the showtimes request of a film page's day: reported, and the day's skeleton
 * hidden.
 */
class ErrorCallback(private val holder: CinemasInFilmViewHolder) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorReporter.report("error fetchCinemaSeances", error)
        holder.skeletonLayout.visibility = View.GONE
    }
}
