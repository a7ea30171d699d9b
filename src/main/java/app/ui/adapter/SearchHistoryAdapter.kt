/*
 * Shows search history entries in a RecyclerView, each row giving a title, a subtitle and, for
 * some entries, a distance with a location icon. The no-argument constructor leaves context, items
 * and listener unset, and reading any of them before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.HistorySearch
import com.galvitia.cgp.databinding.ItemSearchHistoryBinding
import app.ui.listener.SearchItemListener

class SearchHistoryAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var listener: SearchItemListener
    lateinit var context: Context
    lateinit var items: MutableList<HistorySearch>

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not reach the
     * adapter.
     */
    constructor(context: Context, items: List<HistorySearch>, listener: SearchItemListener) : this() {
        this.context = context
        this.items = items.toMutableList()
        this.listener = listener
    }

    /** Shows [items] in place of the current entries. */
    fun updateList(items: List<HistorySearch>) {
        this.items = items.toMutableList()
        // With no diff computed, every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is ItemSearchHistoryViewHolder) {
            val historySearch = items[position]
            val binding = holder.binding
            // Every row click goes through a ClickHandler built with 1, the listener and this
            // entry.
            binding.root.setOnClickListener(ClickHandler(1, listener, historySearch))
            binding.textviewTitleHistory.text = historySearch.title
            binding.textviewSubtitleHistory.text = historySearch.subTitle
            // the distance is only shown for type 2 entries that have one
            if (historySearch.type == 2) {
                val distance = historySearch.distance
                // For example, a type 2 entry with an empty distance falls through and hides both
                // distance views.
                if (distance != null && distance.length != 0) {
                    binding.textviewDistanceHistory.text = historySearch.distance
                    binding.textviewDistanceHistory.visibility = View.VISIBLE
                    binding.imageLocation.visibility = View.VISIBLE
                    // Returning here skips the hiding below. Every other path hides both views, so
                    // a recycled row never keeps the distance of a previous entry.
                    return
                }
            }
            binding.textviewDistanceHistory.visibility = View.GONE
            binding.imageLocation.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemSearchHistoryViewHolder(
            ItemSearchHistoryBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ), context
        )
    }

}
