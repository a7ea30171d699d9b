/*
 * Adapts a fixed list of disclosure items into themed rows and reports the tapped row's position
 * to the ItemClickListener. Stable ids come from each item's id.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class VendorListAdapter(
    private val callback: ItemClickListener,
    private val items: List<DeviceStorageDisclosureItem>,
    private val themeProvider: ButtonStyles
) : RecyclerView.Adapter<DisclosureItemViewHolder>() {

    init {
        // Stable ids need getItemId to return a distinct id for each item. Duplicate item ids
        // would mislead RecyclerView's view reuse and animations.
        setHasStableIds(true)
    }

    interface ItemClickListener {
        fun onItemClick(index: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclosureItemViewHolder {
        val inflater =
            LayoutInflater.from(parent.context)
        val binding = DeviceStorageDisclosureBinding.inflate(inflater, parent, false)
        return DisclosureItemViewHolder(binding, themeProvider)
    }

    override fun onBindViewHolder(holder: DisclosureItemViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener is reset on every bind, so a recycled view reports the position it is bound
        // to now.
        holder.itemView.setOnClickListener { v -> handleItemClick(position, v) }
    }

    private fun handleItemClick(position: Int, v: View) {
        callback.onItemClick(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }
}
