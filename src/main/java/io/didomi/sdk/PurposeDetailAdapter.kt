package io.didomi.sdk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class PurposeDetailAdapter(
    private val callback: Callback,
    private val items: MutableList<TVPurposeDetailItem>
) : RecyclerView.Adapter<PurposeDetailViewHolder>() {

    init {
        // Stable ids require every item's id to be unique within the list.
        setHasStableIds(true)
    }

    interface Callback {
        fun onArrowClick()
        fun onItemFocus(position: Int)
        fun onSwitchChanged(isChecked: Boolean)
        fun onEssentialChanged(isChecked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeDetailViewHolder {
        // View types come from each item's typeId. Any value not listed here, including 7, throws.
        return when (viewType) {
            1 -> SectionViewHolder(
                TvPurposeDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            2 -> TitleViewHolder(
                TvPurposeDetailTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            3 -> DisclaimerViewHolder(
                TvPurposeDetailDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            4 -> ArrowLinkViewHolder(
                TvPurposeDetailArrowLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            5 -> SectionTitleViewHolder(
                TvPurposeDetailSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            6 -> StatusSwitchViewHolder(
                TvPurposeDetailConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            8 -> TvEmptyViewHolder(
                FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Replaces the first switch with the same isForConsent flag. If none exists, nothing changes.
     */
    fun updateStatus(status: TVPurposeDetailItem.StatusSwitch) {
        val index =
            items.indexOfFirst { it is TVPurposeDetailItem.StatusSwitch && it.isForConsent == status.isForConsent }
        if (index != -1) {
            items[index] = status
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: PurposeDetailViewHolder, position: Int) {
        // Section and empty holders have no branch, so their views are never bound here.
        when (holder) {
            is TitleViewHolder -> holder.bind(items[position] as TVPurposeDetailItem.Title)
            is DisclaimerViewHolder -> holder.bind(items[position] as TVPurposeDetailItem.Disclaimer)
            is ArrowLinkViewHolder -> {
                holder.bind(callback, items[position] as TVPurposeDetailItem.ArrowLink)
                // The listener reports the position captured at this bind.
                holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) callback.onItemFocus(position)
                }
            }

            is SectionTitleViewHolder -> holder.bind(items[position] as TVPurposeDetailItem.SectionTitle)
            is StatusSwitchViewHolder -> {
                holder.bind(items[position] as TVPurposeDetailItem.StatusSwitch, callback)
                holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) callback.onItemFocus(position)
                }
            }
        }
    }

    fun refreshItem(position: Int) {
        // The non-null payload makes the partial bind only request focus instead of rebinding the
        // row.
        notifyItemChanged(position, true)
    }

    override fun onBindViewHolder(holder: PurposeDetailViewHolder, position: Int, payloads: MutableList<Any?>) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else with(holder.itemView) {
            // Posting defers the focus request until the view is attached and laid out.
            post(Runnable {
                this.requestFocus()
            })
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun getItemViewType(position: Int): Int = items[position].typeId
}
