/*
 * Holds the views of one cinema item: a no-showtime message, the nested list of films and a
 * skeleton placeholder, each looked up once when the holder is built.
 */
package app.ui.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.cytenix.Pathe2.R

class CinemaFilmsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val noSeanceLayout: LinearLayout = itemView.findViewById(R.id.linearLayout_no_seance_cinema)

    val filmsRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_list_films_in_cinema_details_fragment)

    val skeletonLayout: LinearLayout = itemView.findViewById(R.id.skeleton_seance_body_cinema_detail)
}
