/*
 * Shows a mutable list of PurposeDisplayItem in a RecyclerView, with seven view types that each
 * have their own themed holder, and reports user actions through PurposeListCallback. The adapter
 * keeps the caller's list and changes it in place. replaceItems and the update toggle methods
 * change item state, then notify with the changed item as payload, so purpose and category rows
 * only refresh their toggle instead of fully rebinding. Ids and positions come straight from the
 * list.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.PurposeDisplayItem.PurposeItemType
import io.didomi.sdk.view.mobile.DidomiToggle.State

internal class PurposeListAdapter(
    private val items: MutableList<PurposeDisplayItem>,
    private val themeProvider: ButtonStyles,
    private val callback: PurposeListCallback,
) : RecyclerView.Adapter<ThemedViewHolder2>() {

    init {
        // Stable ids let RecyclerView keep views matched to items across notifications, which
        // requires getItemId to give each item a distinct id.
        setHasStableIds(true)
    }

    // Position of the first purpose or category item, -1 if there is none
    private val vendorButtonIndex by lazy {
        // Evaluated once on first access and kept afterwards. onBindViewHolder subtracts it from a
        // row's position, so with the first such item at index 3 the rows at 3, 4 and 5 get 0, 1
        // and 2.
        items.indexOfFirst { it is PurposeDisplayItem2 }
    }

    interface PurposeListCallback {
        fun onVendorButtonClick()
        fun onItemClick(type: PurposeItemType, id: String)
        fun onItemToggle(type: PurposeItemType, id: String, state: State)
        fun onBulkActionToggle(state: State)
        fun onDataProcessingClick(dataProcessing: DataProcessing)
        fun onFooterClick()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_CATEGORY_HEADER = 1
        private const val VIEW_TYPE_BULK_ACTION = 2
        private const val VIEW_TYPE_ITEM = 3
        private const val VIEW_TYPE_ADDITIONAL_DATA_PROCESSING = 4
        private const val VIEW_TYPE_SDK_DISCLOSURE = 5
        private const val VIEW_TYPE_FOOTER = 6
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int) = items[position].id

    /**
     * The when has no else branch, so it must cover every PurposeItemType. Category and Purpose
     * share one row type, and the vendor button uses the footer layout.
     */
    override fun getItemViewType(position: Int) = when (items[position].type) {
        PurposeItemType.Header -> VIEW_TYPE_HEADER
        PurposeItemType.CategoryHeader -> VIEW_TYPE_CATEGORY_HEADER
        PurposeItemType.BulkAction -> VIEW_TYPE_BULK_ACTION
        PurposeItemType.Category -> VIEW_TYPE_ITEM
        PurposeItemType.Purpose -> VIEW_TYPE_ITEM
        PurposeItemType.AdditionalDataProcessing -> VIEW_TYPE_ADDITIONAL_DATA_PROCESSING
        PurposeItemType.SdkStorageDisclosure -> VIEW_TYPE_SDK_DISCLOSURE
        PurposeItemType.VendorButton -> VIEW_TYPE_FOOTER
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ThemedViewHolder2 {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Only some holders receive the callback: the header, category header and footer holders
        // just get the theme. A view type outside the constants ends in a thrown Throwable.
        return when (viewType) {
            VIEW_TYPE_HEADER ->
                PreferencesDescriptionViewHolder(
                    PurposeHeaderBinding.inflate(layoutInflater, parent, false),
                    themeProvider
                )

            VIEW_TYPE_CATEGORY_HEADER ->
                PurposeCategoryHeaderViewHolder(
                    PurposeCategoryHeaderBinding.inflate(layoutInflater, parent, false),
                    themeProvider
                )

            VIEW_TYPE_BULK_ACTION ->
                PurposeBulkActionViewHolder(
                    PurposeBulkActionBinding.inflate(layoutInflater, parent, false),
                    callback,
                    themeProvider
                )

            VIEW_TYPE_ITEM ->
                PurposeItemViewHolder(
                    PurposeItemBinding.inflate(layoutInflater, parent, false),
                    callback,
                    themeProvider
                )

            VIEW_TYPE_ADDITIONAL_DATA_PROCESSING ->
                PurposeAdditionalDataProcessingViewHolder(
                    PurposeAdditionalDataProcessingBinding.inflate(layoutInflater, parent, false),
                    callback,
                    themeProvider
                )

            VIEW_TYPE_SDK_DISCLOSURE ->
                PurposeSdkStorageDisclosureViewHolder(
                    PurposeSdkStorageDisclosureBinding.inflate(layoutInflater, parent, false),
                    callback,
                    themeProvider
                )

            VIEW_TYPE_FOOTER ->
                ButtonViewHolder2(
                    PurposeFooterBinding.inflate(layoutInflater, parent, false),
                    themeProvider,
                )

            else -> throw Throwable("Unknown viewType ($viewType)")
        }
    }

    override fun onBindViewHolder(holder: ThemedViewHolder2, position: Int) {
        // The item class is chosen from the holder class, so a row's item must match the type
        // picked in getItemViewType or the cast fails with a ClassCastException.
        when (holder) {
            is PreferencesDescriptionViewHolder ->
                holder.bindPreferences(items[position] as PurposeDisplayHeader)

            is PurposeCategoryHeaderViewHolder ->
                holder.bind(items[position] as PurposeDisplayCategoryHeader)

            is PurposeBulkActionViewHolder ->
                holder.bind(items[position] as PurposeBulkAction)

            is PurposeItemViewHolder ->
                holder.bind(items[position] as PurposeDisplayItem2, position - vendorButtonIndex)

            is PurposeAdditionalDataProcessingViewHolder ->
                holder.bind(items[position] as PurposeDisplayAdditionalDataProcessing)

            is PurposeSdkStorageDisclosureViewHolder ->
                holder.bind(items[position] as PurposeSdkStorageDisclosure)

            is ButtonViewHolder2 -> {
                val displayFooter = items[position] as ButtonData

                holder.bind(displayFooter)
                // The listener is set on each bind, replacing the one left from the previous item
                // bound to this holder.
                holder.itemView.setOnClickListener { onFooterClick(holder, displayFooter, it) }
            }
        }
    }

    /**
     * Overridden [onBindViewHolder] to only update the toggle of an item when a payload is given
     */
    override fun onBindViewHolder(holder: ThemedViewHolder2, position: Int, payloads: MutableList<Any>) {
        // With no payload, super calls the two-argument onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        if (holder is PurposeItemViewHolder) {
            // Only the first payload is used. The update methods pass the item itself, so its
            // current state is what gets drawn.
            holder.bindToggle(payloads.first() as PurposeDisplayItem2)
        } else {
            // Other holders, such as the bulk action row, ignore the payload and are fully
            // rebound.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun onFooterClick(
        holder: ThemedViewHolder2,
        displayFooter: ButtonData,
        view: View,
    ) {
        // Ensure important for accessibility mode is yes
        holder.itemView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // Only PurposeVendorButton footers reach the callback; any other ButtonData click just
        // sets the accessibility flag.
        if (displayFooter is PurposeVendorButton) callback.onVendorButtonClick()
    }

    /**
     * If A and B are the only PurposeItemWithState items, [header, A, B, footer] with new [C, D]
     * becomes [header, C, D, footer]. Because the insert is at index 1, at least one item must
     * remain after the removal.
     */
    fun replaceItems(list: List<PurposeDisplayItem>) {
        // Remove current "real" items and add the new ones after the first item
        items.filterIsInstance<PurposeItemWithState>().let { itemsWithState ->
            items.removeAll(itemsWithState)
        }
        items.addAll(1, list)

        // Each stateful item is notified at its new position, with itself as payload; indexOf
        // finds the first equal item.
        items.filterIsInstance<PurposeItemWithState>().forEach { item ->
            notifyItemChanged(items.indexOf(item), item)
        }
    }

    /**
     * Update the toggle state for one purpose, as well as that of the bulk action if necessary.
     */
    fun updatePurposeToggle(
        purposeId: String,
        state: State,
        bulkActionState: State,
        accessibilityAnnounceState: Boolean = false
    ) {
        // Only the first Purpose item with this dataId is changed. If none matches, only the bulk
        // action is updated.
        items.filterIsInstance<PurposeDisplayItem2>().find {
            it.type == PurposeItemType.Purpose && it.dataId == purposeId
        }?.let { item ->
            val position = items.indexOf(item)
            item.apply {
                // The state is set on the shared item before notifying, so the payload bind reads
                // the new values.
                this.state = state
                this.accessibilityAnnounceState = accessibilityAnnounceState
            }
            notifyItemChanged(position, item)
        }
        updateBulkActionToggle(bulkActionState)
    }

    /**
     * Update the toggle state for one category, as well as that of the bulk action if necessary.
     */
    fun updateCategoryToggle(
        purposeId: String,
        state: State,
        bulkActionState: State,
        accessibilityAnnounceState: Boolean = false
    ) {
        // Same as updatePurposeToggle but matches Category items; purposeId is compared with the
        // category's dataId.
        items.filterIsInstance<PurposeDisplayItem2>().find {
            it.type == PurposeItemType.Category && it.dataId == purposeId
        }?.let { item ->
            val position = items.indexOf(item)
            item.apply {
                this.state = state
                this.accessibilityAnnounceState = accessibilityAnnounceState
            }
            notifyItemChanged(position, item)
        }
        updateBulkActionToggle(bulkActionState)
    }

    /**
     * Changes only the first PurposeBulkAction and does nothing if there is none. Its row is fully
     * rebound because the payload path handles only item holders.
     */
    fun updateBulkActionToggle(state: State) {
        // Also update the bulk action
        items.filterIsInstance<PurposeBulkAction>().firstOrNull()?.let { bulkAction ->
            val position = items.indexOf(bulkAction)
            bulkAction.state = state
            notifyItemChanged(position, bulkAction)
        }
    }
}
