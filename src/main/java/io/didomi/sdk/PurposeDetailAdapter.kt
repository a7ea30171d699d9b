/*
 * Feeds a TV purpose detail list to a RecyclerView, choosing a view holder from each item's typeId
 * and binding it from the items list passed in. The Callback sends arrow clicks, switch changes
 * and focus events back to the owner. updateStatus swaps one status switch item, matched by its
 * forConsent flag, and redraws only that row. refreshItem sends a payload that skips rebinding and
 * only moves focus onto the row, so the owner can put focus back on a row by its position.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class PurposeDetailAdapter(
    private val callback: Callback,
    private val items: MutableList<ListItem2>
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Stable ids come from each item's id through getItemId, so ids should be unique across the
     * list.
     */
    init {
        setHasStableIds(true)
    }

    interface Callback {
        fun onArrowClick()
        fun onItemFocus(position: Int)
        fun onSwitchChanged(isChecked: Boolean)
        fun onEssentialChanged(isChecked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // These codes must match ListItem2.typeId values; any other code, including 7, throws.
        return when (viewType) {
            1 -> SectionViewHolder(
                TvPurposeDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            2 -> TvPurposeDetailTitleViewHolder(
                TvPurposeDetailTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            3 -> DisclaimerViewHolder(
                TvPurposeDetailDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            4 -> LinkViewHolder2(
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
     * Replaces the first StatusSwitch whose forConsent equals the new one's, then notifies only
     * that index; with no match, the list and views stay unchanged.
     */
    fun updateStatus(status: ListItem2.StatusSwitch) {
        val index =
            items.indexOfFirst { it is ListItem2.StatusSwitch && it.forConsent == status.forConsent }
        if (index != -1) {
            items[index] = status
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // SectionViewHolder and TvEmptyViewHolder match no branch, so they get no data when bound.
        when (holder) {
            is TvPurposeDetailTitleViewHolder -> holder.bind(items[position] as ListItem2.Title)
            is DisclaimerViewHolder -> holder.bind(items[position] as ListItem2.Disclaimer)
            is LinkViewHolder2 -> {
                holder.bind(callback, items[position] as ListItem2.ArrowLink)
                // The listener captures position at bind time and reports that index until the row
                // is bound again.
                holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) callback.onItemFocus(position)
                }
            }

            is SectionTitleViewHolder -> holder.bind(items[position] as ListItem2.SectionTitle)
            is StatusSwitchViewHolder -> {
                holder.bind(items[position] as ListItem2.StatusSwitch, callback)
                holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) callback.onItemFocus(position)
                }
            }
        }
    }

    fun refreshItem(position: Int) {
        // A non-empty payload is routed to the three-argument onBindViewHolder, which focuses the
        // row instead of rebinding it.
        notifyItemChanged(position, true)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any?>) {
        // An empty payload means a full bind; any payload, such as refreshItem's true, only
        // requests focus.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else with(holder.itemView) {
            // Posting defers requestFocus to a later message on the view's queue, so it runs after
            // the current change has been applied.
            post(Runnable {
                this.requestFocus()
            })
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun getItemViewType(position: Int): Int = items[position].typeId
}
