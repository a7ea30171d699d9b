/*
 * Acts as a function that receives an error. It casts the error to Throwable, reports it with a
 * message picked by type (0, or any other value), and then hides the holder's skeleton view in
 * either case.
 */
package app.ui.adapter

import android.view.View
import reporting.ErrorReporter

class ErrorCallback(
    private val holder: FilmCinemasViewHolder,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        error as Throwable
        when(type) {
            0 -> {
                ErrorReporter.report("error addMoreCinemas", error)
                holder.skeleton.visibility = View.GONE
            }
            else -> {
                ErrorReporter.report("error fetchCinemaSeances", error)
                holder.skeleton.visibility = View.GONE
            }
        }
    }
}
