/*
 * Holds the view binding for one search history row, and VIEW_TYPE gives this row type the value
 * 0.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ItemSearchHistoryBinding

class ItemSearchHistoryViewHolder(
    val binding: ItemSearchHistoryBinding,
    context: Context
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
