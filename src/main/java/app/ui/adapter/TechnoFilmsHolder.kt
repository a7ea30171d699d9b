/*
 * Caches the child views of a techno details film list row: a nested film list, its skeleton
 * placeholder, and a message alert with title, text and action button.
 */
package app.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.cytenix.Pathe2.R

class TechnoFilmsHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val recyclerView: RecyclerView
    val skeletonView: View
    val alertView: ConstraintLayout
    val titleView: TextView
    val messageTextView:TextView
    val actionButton:TextView

    /**
     * Each view is looked up once by id at construction, so binding code reuses these references
     * instead of searching the view tree again.
     */
    init {
        recyclerView =
            itemView.findViewById(R.id.recycler_view_list_films_in_techno_details_fragment)
        skeletonView =
            itemView.findViewById(R.id.skeleton_view_list_films_in_techno_details_fragment)
        alertView=itemView.findViewById(R.id.message_alert_view)
        titleView =itemView.findViewById(R.id.message_title)
        messageTextView=itemView.findViewById(R.id.message_text)
        actionButton=itemView.findViewById(R.id.message_action_button)

    }
}
