package app.ui.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.cytenix.Pathe2.R

/**
 * One day page of a cinema's showtimes (fragment_films_list_in_cinema_details_fragment): the list
 * of the day's films, its loading skeleton and the "no showtime" message.
 */
class CinemaPageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val filmsRecyclerView: RecyclerView = view.findViewById(R.id.recycler_view_list_films_in_cinema_details_fragment)
    val skeletonLayout: LinearLayout = view.findViewById(R.id.skeleton_seance_body_cinema_detail)
    val noSeanceLayout: LinearLayout = view.findViewById(R.id.linearLayout_no_seance_cinema)
}
