package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class TvPurposeVendorsAdapter(private val list: List<TVPurposeVendorsList>) :
    RecyclerView.Adapter<BaseBindingViewHolder>() {
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].typeId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder = when (viewType) {
        0 -> {
            TvHeaderViewHolder(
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
        100 -> FooterViewHolder(
            FooterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> {
            throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        if (holder is TextContentViewHolder) {
            holder.bind(list[position] as TVPurposeVendorsList.Content)
        } else if (holder is TvTitleViewHolder) {
            holder.bindTitle(list[position] as TVPurposeVendorsList.Title)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
