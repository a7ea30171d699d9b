/*
 * Holds the views of one day page: the constraint layout containing the cinema list, the list
 * itself, a skeleton placeholder, and a message block with a title, text and an action button.
 * Each view is looked up once when the holder is built.
 */
package app.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.cytenix.Pathe2.R

class CinemasInFilmViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    val cinemasListLayout: ConstraintLayout = itemView.findViewById(R.id.fragment_cinemas_list_in_film_detail)

    val cinemasRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewCinemasInFilmDetails)

    val skeletonLayout: LinearLayout = itemView.findViewById(R.id.skeleton_seance_body_cinema_detail)

    val messageAlertLayout: ConstraintLayout = itemView.findViewById(R.id.message_alert_view)

    val messageTitleView: TextView = itemView.findViewById(R.id.message_title)

    val messageTextView: TextView = itemView.findViewById(R.id.message_text)

    val messageActionButton: TextView = itemView.findViewById(R.id.message_action_button)
}
