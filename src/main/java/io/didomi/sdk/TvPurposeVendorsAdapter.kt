/*
 * Feeds a RecyclerView with ListItem6 entries, choosing each row's holder from the item's typeId
 * and using the item's id as its stable id. Only title and content rows receive data in
 * onBindViewHolder; the other holders show what their layouts inflate.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class TvPurposeVendorsAdapter(private val list: List<ListItem6>) :
    RecyclerView.Adapter<BindingViewHolder>() {
    init {
        // Stable ids let RecyclerView match rows across data changes, so getItemId must return a
        // distinct id for each item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].typeId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
        0 -> {
            ItemViewHolder4(
                TvPurposeVendorsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        1 -> {
            TvTitleViewHolder(
                TvPurposeVendorsTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        2 -> {
            TextContentViewHolder(
                TvPurposeVendorsContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        100 -> TvEmptyViewHolder(
            FooterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> {
            // Any typeId other than 0, 1, 2 or 100 makes view holder creation fail with this
            // exception.
            throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (holder is TextContentViewHolder) {
            // The casts depend on typeId 2 items being Content and typeId 1 items being Title; a
            // mismatch throws ClassCastException.
            holder.bind(list[position] as ListItem6.Content)
        } else if (holder is TvTitleViewHolder) {
            holder.bindTitle(list[position] as ListItem6.Title)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
