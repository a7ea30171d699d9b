/*
 * Wraps a ticket nominate-card binding and its context as a RecyclerView row, with a VIEW_TYPE
 * constant of 0.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewTicketNominateCardBinding

class NominateCardViewHolder(val binding: ViewTicketNominateCardBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
