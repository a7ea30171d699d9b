/*
 * Binds a mobile vendor list, held in a mutable list of VendorItem entries, choosing one of four
 * themed holders by each item's typeId. Holder events go back through a VendorCallback: header
 * title clicks, bulk toggles or row taps, and per-vendor toggles. The vendor and bulk toggle
 * listeners first redraw their own holder, then notify. The list is the object given to the
 * constructor and is changed in place, wholesale by replaceItems or one vendor at a time by
 * updateVendor.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.mobile.DidomiToggle

internal class VendorAdapter(
    private val items: MutableList<VendorItem>,
    private val themeProvider: ButtonStyles,
    private val callback: VendorCallback
) : RecyclerView.Adapter<ThemedViewHolder>() {
    /**
     * getVendorState is wrapped in a lambda handed to the vendor holder instead of being called
     * during binding.
     */
    interface VendorCallback {
        fun onHeaderClicked()
        fun onBulkToggled(newState: DidomiToggle.State? = null)
        fun onVendorClicked(vendor: InternalVendor)
        fun onVendorToggled(vendor: InternalVendor, newState: DidomiToggle.State)
        fun getVendorState(vendor: InternalVendor): VendorItem.VendorItemVendor.Info
    }

    /**
     * Declared nested rather than inner, so it holds an explicit adapter reference to reach the
     * private callback.
     */
    class VendorToggleListener(
        private val holder: VendorViewHolder,
        private val vendor: VendorItem.VendorItemVendor,
        private val adapter: VendorAdapter
    ) : DidomiToggle.StateChangeListener {
        override fun onStateChanged(toggle: DidomiToggle, newState: DidomiToggle.State) {
            holder.bindToggleState(vendor, newState)
            adapter.callback.onVendorToggled(vendor.vendor, newState)
        }
    }

    /**
     * Uses the same order as the vendor listener: redraw the bulk row first, then report the
     * toggle's new state.
     */
    class BulkToggleListener(
        private val holder: ToggleAnimator,
        private val bulk: VendorItem.Bulk,
        private val adapter: VendorAdapter
    ) : DidomiToggle.StateChangeListener {
        override fun onStateChanged(toggle: DidomiToggle, newState: DidomiToggle.State) {
            holder.updateBulk(bulk, newState)
            adapter.callback.onBulkToggled(newState)
        }
    }

    /**
     * A tap on the bulk row reads the holder's current toggle state and redraws the row with it.
     * It then calls onBulkToggled with no argument, so the callback receives its default null
     * state.
     */
    private fun onBulkRowClicked(thisApply: ToggleAnimator, data: VendorItem.Bulk, view: View) {
        val newState = thisApply.currentState()
        thisApply.updateBulk(data, newState)
        callback.onBulkToggled()
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Each branch casts the item to the type that matches the holder's view type, so typeId and
     * item class must agree.
     */
    override fun onBindViewHolder(holder: ThemedViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is ToggleAnimator -> {
                val bulk = item as VendorItem.Bulk
                holder.bindBulk(bulk, BulkToggleListener(holder, bulk, this))
                holder.itemView.setOnClickListener { onBulkRowClicked(holder, bulk, it) }
            }
            is VendorViewHolder -> {
                val vendor = item as VendorItem.VendorItemVendor
                holder.bindVendor(
                    vendor = vendor,
                    toggleCallback = VendorToggleListener(holder, vendor, this),
                    detailedInfoCallback = {
                        callback.getVendorState(vendor.vendor)
                    }
                )
                // With touch exploration on, the vendor row is bound through bindItemClick,
                // otherwise through bindClickListener.
                val isTouchExplorationEnabled = holder.itemView.context.isTouchExplorationEnabled()
                if (isTouchExplorationEnabled) {
                    holder.bindItemClick(vendor, callback)
                } else {
                    holder.bindClickListener(vendor, callback)
                }
            }
            is IndexViewHolder -> {
                holder.bind(item as VendorItem.LetterHeaderItem)
                // The letter index row gets the callback only when touch exploration is off.
                val isTouchExplorationEnabled = holder.itemView.context.isTouchExplorationEnabled()
                if (!isTouchExplorationEnabled) {
                    holder.bindCallback(callback)
                }
            }
            is ConsentNavigator -> holder.bind(item as VendorItem.Header,
                titleClickListener = {
                    callback.onHeaderClicked()
                }
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeId
    }

    /**
     * An unmatched viewType throws a plain Throwable.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemedViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> ConsentNavigator(
                themeProvider = themeProvider,
                binding = VendorsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_BULK_ACTION -> ToggleAnimator(
                themeProvider = themeProvider,
                binding = VendorsBulkActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_VENDOR -> VendorViewHolder(
                themeProvider = themeProvider,
                binding = ItemVendorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_LETTER_HEADER -> IndexViewHolder(
                themeProvider = themeProvider,
                binding = IndexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw Throwable("viewType '$viewType' is unknown")
        }
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills the constructor's list object, so anyone holding that list sees the
     * change too. Because no diff is computed, a full refresh is sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<VendorItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Finds the current row by vendor id and copies its position field onto the new item. Without
     * a bulk item, the vendor is written at position + 1. With one, index 1 takes the bulk and the
     * vendor goes to position + 2. Example: a found position of 5 writes to index 6 without bulk
     * and to index 7 with it. An id not in the list returns with no change.
     */
    fun updateVendor(vendor: VendorItem.VendorItemVendor, bulk: VendorItem.Bulk?) {
        val foundItem = items.firstOrNull {
            it is VendorItem.VendorItemVendor && it.vendor.id == vendor.vendor.id
        } ?: return

        // This mutates the vendor object the caller passed in.
        vendor.position = (foundItem as VendorItem.VendorItemVendor).position

        val bulkPosition = if (bulk == null) {
            vendor.position + 1
        } else {
            items[1] = bulk
            notifyItemChanged(1)
            vendor.position + 2
        }

        items[bulkPosition] = vendor
        notifyItemChanged(bulkPosition)
    }

    /**
     * These values must equal the typeId each VendorItem reports, or onCreateViewHolder throws.
     * Only the header constant is visible outside the class.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_BULK_ACTION = 1
        private const val VIEW_TYPE_VENDOR = 2
        private const val VIEW_TYPE_LETTER_HEADER = 3
    }
}
