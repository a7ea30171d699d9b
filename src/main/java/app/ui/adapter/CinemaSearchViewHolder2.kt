/*
 * Holds the binding of a cinema search row and the listener for its events, and declares VIEW_TYPE
 * 0 for adapters to match against.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SearchItemListener
import com.galvitia.cgp.databinding.ViewCinemaSearchItemBinding

class CinemaSearchViewHolder2(
    val binding: ViewCinemaSearchItemBinding,
    context: Context, val listener: SearchItemListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
