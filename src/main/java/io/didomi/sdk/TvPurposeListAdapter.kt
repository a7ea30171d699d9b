/*
 * Feeds a TV RecyclerView from a shared mutable list of purpose-list items. Each item's typeId
 * picks a view holder, and binding attaches focus, DPAD and click handlers that report back
 * through PurposeListAdapterListener. The update methods overwrite entries in the same list in
 * place and notify only the touched positions, so which slots hold which kind of item must already
 * be settled. notifyPositionChanged sends a payload, which makes the three-argument bind only move
 * focus instead of rebinding.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list is held by reference, so entries replaced by the update methods are also visible to
 * whoever passed it in.
 */
internal class TvPurposeListAdapter(
    private val callback: PurposeListAdapterListener,
    private val items: MutableList<PurposeListItem>
) : RecyclerView.Adapter<BindingViewHolder>() {

    init {
        // With stable ids, RecyclerView tracks rows by getItemId, so every item in the list needs
        // a distinct id.
        setHasStableIds(true)
    }

    /**
     * Positions given to onPositionFocused are adapter positions captured when the row was last
     * bound.
     */
    interface PurposeListAdapterListener {
        fun onItemSelected(purposeListItem: PurposeListItem)
        fun onDataProcessingChanged(index: Int, dataProcessing: DataProcessing)
        fun onBulkToggled(isChecked: Boolean)

        fun onHeaderActionRequested()

        fun onPositionFocused(position: Int)

        fun onLeftEdgeReached()
    }

    // View types match PurposeListItem.typeId
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        when (viewType) {
            // Types 7 and 8 inflate the same item layout but bind through different holders, one
            // for categories and one for purposes.
            0 -> ItemViewHolder2(
                TvPurposeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> TvSpacerViewHolder(
                TvSpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            2 -> TitleViewHolder4(
                TvPurposeTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            3 -> PurposeDescriptionViewHolder(
                TvPurposeDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            5 -> SectionViewHolder2(
                TvPurposeSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            6 -> BulkItemViewHolder(
                TvPurposeBulkHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            7 -> PurposeCategoryViewHolder(
                TvPurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            8 -> TvPurposeViewHolder(
                TvPurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            9 -> HeaderViewHolder(
                TvPurposeDataProcessingHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            10 -> TextItemViewHolder(
                TvPurposeDataProcessingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            11 -> ItemViewHolder3(
                SdkStorageDisclosureItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            12 -> PurposeViewHolder(
                FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    // DPAD left hands focus back to the caller
    private val keyListener = View.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Returning true consumes DPAD left so RecyclerView's own focus search does not run;
            // every other key returns false and keeps default navigation.
            callback.onLeftEdgeReached()
            true
        } else {
            false
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a normal full bind. Any payload, such as the one sent by
        // notifyPositionChanged, only requests focus, posted so it runs after the pending layout
        // pass.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.itemView.post { holder.itemView.requestFocus() }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        // Holders with no branch here, such as the header, spacer and footer holders, get no data
        // bound.
        when (holder) {
            is TitleViewHolder4 -> {
                holder.itemView.setOnKeyListener(keyListener)
                holder.bindTitle(items[position] as PurposeListItem.Title)
            }
            is PurposeDescriptionViewHolder -> holder.bind(items[position] as PurposeListItem.Description)
            is SectionViewHolder2 -> holder.bind(items[position] as PurposeListItem.Section)
            is BulkItemViewHolder -> {
                holder.itemView.apply {
                    // The position is captured at bind time and refreshed only when this holder is
                    // rebound.
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) callback.onPositionFocused(position)
                    }
                    setOnKeyListener(keyListener)
                }
                // BulkToggleReference turns the holder's checked-state callback into onBulkToggled
                // on the listener.
                holder.bind(
                    items[position] as PurposeListItem.Bulk,
                    BulkToggleReference(callback)
                )
            }
            is PurposeCategoryViewHolder -> {
                val category = items[position] as PurposeListItem.Category
                holder.itemView.apply {
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) callback.onPositionFocused(position)
                    }
                    setOnKeyListener(keyListener)
                }
                // The lambda reports the item captured at this bind, not whatever sits at the
                // position when the click happens.
                holder.bind(category) { callback.onItemSelected(category) }
            }
            is TvPurposeViewHolder -> {
                val purpose = items[position] as PurposeListItem.PurposeListItemPurpose
                holder.itemView.apply {
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) callback.onPositionFocused(position)
                    }
                    setOnKeyListener(keyListener)
                }
                holder.bind(purpose) { callback.onItemSelected(purpose) }
            }
            is HeaderViewHolder -> holder.bind(items[position] as PurposeListItem.AdditionalDataProcessingHeader)
            is TextItemViewHolder -> {
                val item = items[position] as PurposeListItem.AdditionalDataProcessingItem
                holder.itemView.apply {
                    setOnClickListener {
                        // Reports the item's own index and data-processing entry, not its adapter
                        // position.
                        callback.onDataProcessingChanged(item.index, item.dataProcessing)
                    }

                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) callback.onPositionFocused(position)
                    }
                    // DPAD right on key release acts as a click
                    setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            callback.onLeftEdgeReached()
                            true
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_UP) {
                            // Only the key release triggers the click. The DPAD right press
                            // returns false and is left to default handling, so one press and
                            // release gives one click.
                            callOnClick()
                            true
                        } else {
                            false
                        }
                    }
                }
                holder.bindItem(item)
            }
            is ItemViewHolder3 -> {
                val item = items[position] as PurposeListItem.SdkStorageDisclosureItem
                holder.itemView.apply {
                    setOnClickListener {
                        // Every storage-disclosure row forwards its click as a header action
                        // request, whatever the item holds.
                        callback.onHeaderActionRequested()
                    }

                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) callback.onPositionFocused(position)
                    }
                    // DPAD right on key release acts as a click
                    setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            callback.onLeftEdgeReached()
                            true
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_UP) {
                            callOnClick()
                            true
                        } else {
                            false
                        }
                    }
                }

                holder.bind(item)
            }
        }
    }

    /**
     * Passed to the bulk holder as a plain (Boolean) -> Unit function that forwards the toggle
     * state to the listener.
     */
    internal class BulkToggleReference(private val receiver: PurposeListAdapterListener) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            receiver.onBulkToggled(p1)
        }
    }

    fun updatePurposeItems(purposeItemList: List<PurposeListItem.PurposeListItemPurpose>) {
        // Overwrites consecutive slots starting at the first purpose item. This assumes purposes
        // are contiguous and at least as many as the new list. For example, if firstPos is 4 and
        // three purposes arrive, positions 4–6 are replaced and notifyItemRangeChanged(4, 3)
        // follows. If there are more new items than slots remain, set throws. If the list holds no
        // purpose, nothing happens.
        val firstPos = items.indexOfFirst { purpose -> purpose is PurposeListItem.PurposeListItemPurpose }
        if (firstPos >= 0) {
            purposeItemList.forEachIndexed { index, item ->
                items[firstPos + index] = item
            }
            notifyItemRangeChanged(firstPos, purposeItemList.size)
        }
    }

    fun notifyPositionChanged(position: Int) {
        // The true payload routes to the focus-only branch of the three-argument bind, so the row
        // is not rebound.
        notifyItemChanged(position, true)
    }

    fun updateBulkItem(bulk: PurposeListItem.Bulk) {
        // Only the first Bulk entry is replaced; the list is expected to hold at most one.
        val index = items.indexOfFirst { purpose -> purpose is PurposeListItem.Bulk }
        if (index >= 0) {
            items[index] = bulk
            notifyItemChanged(index)
        }
    }

    fun updateCategoryItems(categoryItemList: List<PurposeListItem.Category>) {
        // Same slot-overwrite rule as updatePurposeItems, keyed on the first Category entry.
        val firstPos = items.indexOfFirst { category -> category is PurposeListItem.Category }
        if (firstPos >= 0) {
            categoryItemList.forEachIndexed { index, item ->
                items[firstPos + index] = item
            }
            notifyItemRangeChanged(firstPos, categoryItemList.size)
        }
    }

    fun updateCategoryItem(categoryItem: PurposeListItem.Category) {
        // Matches by equality of the category field, and only the first match is replaced.
        // Non-category items map to null, which never equals a non-null category.
        val i = items.indexOfFirst { category ->
            (category as? PurposeListItem.Category)?.category == categoryItem.category
        }
        if (i >= 0) {
            items[i] = categoryItem
            notifyItemChanged(i)
        }
    }

    fun updatePurposeItem(purposeItem: PurposeListItem.PurposeListItemPurpose) {
        // Matches the first entry whose purpose equals the new item's purpose. If none matches,
        // the list is left unchanged and nothing is notified.
        val index = items.indexOfFirst { purpose ->
            (purpose as? PurposeListItem.PurposeListItemPurpose)?.purpose == purposeItem.purpose
        }
        if (index >= 0) {
            items[index] = purposeItem
            notifyItemChanged(index)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        // Feeds the stable ids enabled in init.
        return items[position].id
    }

    override fun getItemViewType(position: Int): Int {
        // Must be one of the values handled in onCreateViewHolder, or creation throws
        // ClassCastException.
        return items[position].typeId
    }
}
