/*
 * Drives a TV list of vendor-related rows from a mutable list of ListItem5 entries, where each
 * entry's typeId picks one of eight holder layouts. Binding casts each entry to the subtype its
 * holder expects, then wires focus and key listeners. Clicks, toggles, focused positions and
 * left-key presses go to a TvVendorCallback. The replace methods change the list in place and
 * notify only the rows they touch. refreshItem instead sends a payload rebind that only moves
 * focus.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalVendor

internal class TvVendorAdapter(
    private val callback: TvVendorCallback,
    private val vendorItems: MutableList<ListItem5>
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Stable ids come from each item's id through getItemId. The flag has to be set before the
     * adapter gets observers, so it is set at construction.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The viewType is the item's typeId from getItemViewType. Any id outside 1 to 8 throws instead
     * of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            1 -> TvCategoryViewHolder(
                TvCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            2 -> TvVendorTitleViewHolder(
                VendorTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            3 -> DescriptionViewHolder(
                TvVendorDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            4 -> TvVendorSectionViewHolder(
                TvVendorSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            5 -> UserInformationViewHolder(
                ItemUserInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            6 -> BulkActionViewHolder(
                TvVendorBulkHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            7 -> TvVendorViewHolder(
                TvVendorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            8 -> ToggleItemViewHolder(
                FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Each branch casts the item at position to the subtype paired with the holder's view type in
     * onCreateViewHolder, so an item whose typeId and class disagree fails the cast. Holders with
     * no branch here get no binding at all.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is TvVendorTitleViewHolder -> {
                holder.itemView.setOnKeyListener(keyListener)
                holder.bindTitle(vendorItems[position] as ListItem5.Title)
            }

            is DescriptionViewHolder -> holder.bindDescription(vendorItems[position] as ListItem5.Description)
            is TvVendorSectionViewHolder -> holder.bindSection(vendorItems[position] as ListItem5.Section)
            is BulkActionViewHolder -> {
                with(holder.itemView) {
                    // The position is captured when the row is bound, so the focus report names
                    // the slot this holder was last bound to.
                    setOnFocusChangeListener { _, hasFocus -> onBulkFocusChanged(position, hasFocus) }
                    setOnKeyListener(keyListener)
                }
                holder.bindBulkAction(
                    bulk = vendorItems[position] as ListItem5.Bulk,
                    callback = { newState ->
                        callback.onBulkToggled(newState)
                    }
                )
            }
            is TvVendorViewHolder -> {
                val vendorItem = vendorItems[position] as ListItem5.Vendor
                with(holder.itemView) {
                    setOnFocusChangeListener { _, hasFocus -> onVendorFocusChanged(position, hasFocus) }
                    setOnKeyListener(keyListener)
                }
                // The click reports the vendor of the item bound here; it does not look the list
                // up again.
                holder.bindVendor(
                    vendorItem = vendorItem,
                    onVendorClicked = {
                        callback.onVendorToggled(vendorItem.vendor)
                    }
                )
            }
            is UserInformationViewHolder -> {
                val userInfoItem = vendorItems[position] as ListItem5.UserInformation
                with(holder.itemView) {
                    setOnFocusChangeListener { _, hasFocus -> onUserInfoFocusChanged(position, hasFocus) }
                    setOnKeyListener(keyListener)
                }
                holder.bind(
                    userInformation = userInfoItem,
                    callback = {
                        callback.onUserInfoClicked()
                    }
                )
            }
        }
    }

    /**
     * The three focus handlers behave the same way: gaining focus reports the position, and losing
     * focus is ignored.
     */
    private fun onVendorFocusChanged(position: Int, hasFocus: Boolean) {
        if (hasFocus) {
            callback.onItemFocused(position)
        }
    }

    private fun onBulkFocusChanged(position: Int, hasFocus: Boolean) {
        if (hasFocus) {
            callback.onItemFocused(position)
        }
    }

    private fun onUserInfoFocusChanged(position: Int, hasFocus: Boolean) {
        if (hasFocus) {
            callback.onItemFocused(position)
        }
    }

    /**
     * A non-empty payload, as sent by refreshItem, skips rebinding and only asks the existing view
     * for focus. That request is posted to the view's message queue, so it runs after this call
     * returns. With an empty payload the row is bound in full.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        with (holder.itemView) {
            if (payloads.isNotEmpty()) {
                post {
                    requestFocus()
                }
            } else {
                this@TvVendorAdapter.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemViewType(position: Int) = vendorItems[position].typeId

    override fun getItemCount() = vendorItems.size

    override fun getItemId(position: Int) = vendorItems[position].id

    /**
     * Overwrites vendor rows in place, starting at the first Vendor entry. This assumes the
     * vendors form one contiguous run and that the new list fits in the room left. Example: with
     * the first vendor at index 4 and three new items, indices 4 to 6 are replaced and
     * notifyItemRangeChanged(4, 3) is sent. A list with no vendor row is left unchanged.
     */
    fun replaceVendors(vendorItemList: List<ListItem5.Vendor>) {
        val position = vendorItems.indexOfFirst { it is ListItem5.Vendor }
        if (position < 0) return
        vendorItemList.forEachIndexed { index, newItem ->
            vendorItems[index + position] = newItem
        }

        notifyItemRangeChanged(position, vendorItemList.size)
    }

    /**
     * Finds the row whose vendor equals the given one, swaps in the new item and notifies only
     * that index. If no row matches, nothing happens.
     */
    fun replaceVendor(vendorItem: ListItem5.Vendor) {
        val foundIndex = vendorItems.indexOfFirst { item ->
            (item as? ListItem5.Vendor)?.vendor == vendorItem.vendor
        }
        if (foundIndex >= 0) {
            vendorItems[foundIndex] = vendorItem
            notifyItemChanged(foundIndex)
        }
    }

    /**
     * Only the first Bulk row, if there is one, is replaced and notified.
     */
    fun replaceBulkItem(bulk: ListItem5.Bulk) {
        val foundIndex = vendorItems.indexOfFirst { item ->
            (item as? ListItem5.Bulk) != null
        }
        if (foundIndex >= 0) {
            vendorItems[foundIndex] = bulk
            notifyItemChanged(foundIndex)
        }
    }

    /**
     * The true payload sends the rebind to the payload overload, which moves focus to this row
     * instead of rebinding it.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position, true)
    }

    /**
     * One instance is shared by every bound row that takes key input.
     */
    private val keyListener = View.OnKeyListener { view, i, keyEvent ->
        return@OnKeyListener onItemKey(view, i, keyEvent)
    }

    @Suppress("UNUSED")
    private fun onItemKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
        // D-pad left is consumed on both press and release, so it never moves focus. onBackPressed
        // fires only once per press, on ACTION_DOWN. Other keys return false and keep their
        // default handling.
        if (i == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (keyEvent.action == KeyEvent.ACTION_DOWN) callback.onBackPressed()
            return true
        }
        return false
    }

    /**
     * Receives every action raised by the rows. onItemFocused gets the adapter position captured
     * at bind time.
     */
    interface TvVendorCallback {
        fun onVendorToggled(vendor: InternalVendor)

        fun onUserInfoClicked()

        fun onBulkToggled(newState: Boolean)

        fun onBackPressed()

        fun onItemFocused(position: Int)
    }
}
