/*
 * Shows a fixed list of ListItem4 rows in a RecyclerView with stable ids taken from each item's
 * id. Each item's typeId picks the row layout and holder. Only vendors-count rows get the
 * callback, along with their position. notifyInfoTypeChanged finds the first vendors-count row and
 * sends a change payload for it. That payload makes the row only request focus, with no rebind.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class InfoAdapter(private val callback: Callback, list: List<ListItem4>) :
    RecyclerView.Adapter<BindingViewHolder>() {

    interface Callback {
        fun onListTypeClick(listType: ItemType)
        fun onItemClick(position: Int)
    }

    private val items = list

    init {
        // Stable ids let RecyclerView match rows across changes, so getItemId must give each item
        // a distinct id.
        setHasStableIds(true)
    }

    fun notifyInfoTypeChanged(infoType: ItemType?) {
        notifyItemChanged(getFirstVendorsCountIndexForType(infoType), true /* change event */)
    }

    /**
     * A null infoType matches the first vendors-count row of any type. Otherwise the row's type
     * must equal infoType.
     */
    private fun getFirstVendorsCountIndexForType(infoType: ItemType?) : Int {
        return items.indexOfFirst { listItem ->
            listItem is ListItem4.VendorsCount && (infoType == null || listItem.type == infoType)
        }
    }

    /**
     * viewType comes from getItemViewType, so every typeId in the list must map to one of these
     * branches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TvSpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TvSpacerViewHolder(binding)
            }
            1 -> {
                val binding = TvPurposeAdditionalInfoTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder2(binding)
            }
            2 -> {
                val binding = TvPurposeAdditionalInfoSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubtitleViewHolder(binding)
            }
            3 -> {
                val binding = TvPurposeDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdditionalDescriptionViewHolder(binding)
            }
            4 -> {
                val binding = TvPurposeAdditionalInfoVendorsCountBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                VendorsCountViewHolder(binding)
            }
            100 -> {
                val binding = FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TvEmptyViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * A non-empty payload only comes from notifyInfoTypeChanged here, so the row keeps its current
     * content and just takes focus.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // post delays requestFocus until the queued view work, such as the layout pass, has
            // run.
            holder.itemView.apply { post { requestFocus() } }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Each cast relies on the item at position matching the holder that its typeId created. Spacer
     * and footer holders get no binding.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (holder is AdditionalDescriptionViewHolder) {
            holder.bind(items[position] as ListItem4.AdditionalDescription)
        } else if (holder is TitleViewHolder2) {
            holder.bindTitle(items[position] as ListItem4.Title)
        } else if (holder is SubtitleViewHolder) {
            holder.bind(items[position] as ListItem4.Subtitle)
        } else if (holder is VendorsCountViewHolder) {
            holder.bind(callback, position, items[position] as ListItem4.VendorsCount)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeId
    }
}
