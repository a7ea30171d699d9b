/*
 * Looks up the views of a cinema list row once, at construction. The no-sessions container may be
 * absent from the layout, so it and the reset button inside it are nullable, and the button is
 * null whenever the container is.
 */
package app.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.cytenix.Pathe2.R

class FilmCinemasViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewCinemasInFilmDetails)
    val skeleton: LinearLayout = view.findViewById(R.id.skeleton_my_cinemas)
    val countryLabel: TextView = view.findViewById(R.id.cinemas_in_country)
    val separator: View = view.findViewById(R.id.separator)
    val noSessionsContainer: View? = view.findViewById(R.id.noSessionsContainer)
    val resetFilterButton: View? = noSessionsContainer?.findViewById(R.id.btn_no_session_reset_filter)
}
