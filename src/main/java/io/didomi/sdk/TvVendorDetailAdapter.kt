/*
 * Shows the rows of a TV vendor detail screen in a RecyclerView, mapping each ListItem3 entry's
 * typeId to one of twelve holder classes and its itemId to a stable id. Binding casts each entry
 * to the subtype its holder expects, and for focusable rows it installs a listener that reports
 * the row position to the ItemActionListener. The adapter changes the list it was given: addItems
 * splices entries in before the last one. refreshItem sends a payload that only makes a row take
 * the focus again.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class TvVendorDetailAdapter(private val callback: ItemActionListener,
                                     private val list: MutableList<ListItem3>) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * The adapter itself calls only onItemFocused; it passes this listener to the link, consent,
     * legitimate-interest, device-storage and data-category holders, which may call the other
     * methods.
     */
    interface ItemActionListener {

        fun onPrimaryAction()

        fun onSecondaryAction()

        fun onItemRemoved(index: Int)

        fun onItemFocused(position: Int)

        fun onVendorClicked(id: String)

        fun onLinkClicked()

        fun onRetry()

        fun onScrollEnd()

        fun onHeaderAction()

        fun onBack()
    }

    init {
        // Stable ids come from getItemId, so each entry's itemId must be unique in the list and
        // stay the same for that entry.
        setHasStableIds(true)
    }

    private fun requestViewFocus(arrowLinkRowBinding: View) {
        arrowLinkRowBinding.requestFocus()
    }

    /**
     * Only a gain of focus reaches the listener, as onItemFocused with the row position; the four
     * handlers below do the same for their row kinds.
     */
    private fun onArrowLinkFocus(position: Int, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            callback.onItemFocused(position)
        }
    }

    private fun onConsentFocus(position: Int, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            callback.onItemFocused(position)
        }
    }

    private fun onLegitimateInterestFocus(position: Int, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            callback.onItemFocused(position)
        }
    }

    private fun onDeviceStorageFocus(position: Int, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            callback.onItemFocused(position)
        }
    }

    private fun onDataCategoryFocus(position: Int, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            callback.onItemFocused(position)
        }
    }

    /**
     * Types 1 to 12 must match the entries' typeId values; any other value throws. Types 5 and 9
     * share one layout, as do 4, 10 and 11, but each gets its own holder class so onBindViewHolder
     * can tell them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
        1 -> ButtonViewHolder(TvVendorDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        2 -> TvVendorDetailTitleViewHolder(TvVendorDetailTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        3 -> TvVendorDisclaimerViewHolder(TvVendorDetailDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        4 -> LinkViewHolder(TvVendorDetailArrowLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        5 -> TitleViewHolder3(DidomiHolderTvVendorDetailSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        6 -> ConsentViewHolder2(TvVendorDetailConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        7 -> LegitimateInterestViewHolder(TvVendorDetailLegitimateInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        8 -> CookieViewHolder(TvVendorDetailCookieBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        9 -> DeviceStorageDisclosureViewHolder(DidomiHolderTvVendorDetailSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        10 -> DeviceStorageViewHolder(TvVendorDetailArrowLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        11 -> DataCategoryViewHolder(TvVendorDetailArrowLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        12 -> TvEmptyViewHolder(FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    /**
     * The payload sends the row through the payload overload, so it only regains focus and its
     * content is not rebound, unless RecyclerView delivers the change without payloads.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position, true)
    }

    /**
     * Chooses the branch by holder class and casts the entry to the matching subtype, so an entry
     * whose class does not fit its typeId throws. ButtonViewHolder and TvEmptyViewHolder have no
     * branch and get no binding here.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when {
            holder is TvVendorDetailTitleViewHolder -> holder.bind(list[position] as ListItem3.Title)
            holder is TvVendorDisclaimerViewHolder -> holder.bind(list[position] as ListItem3.Disclaimer)
            holder is LinkViewHolder -> {
                holder.bind(callback, list[position] as ListItem3.ArrowLink)
                // The listener is replaced on every bind, so a recycled view reports the position
                // it was last bound to.
                holder.itemView.setOnFocusChangeListener { view, hasFocus ->
                    onArrowLinkFocus(position, view, hasFocus)
                }
            }
            holder is TitleViewHolder3 -> {
                holder.bindTitle(list[position] as ListItem3.SectionTitle)
            }
            holder is ConsentViewHolder2 -> {
                holder.bindConsent(list[position] as ListItem3.Consent, callback)
                holder.itemView.setOnFocusChangeListener { view, hasFocus ->
                    onConsentFocus(position, view, hasFocus)
                }
            }
            holder is LegitimateInterestViewHolder -> {
                holder.bindLegitimateInterest(list[position] as ListItem3.LegitimateInterest, callback)
                holder.itemView.setOnFocusChangeListener { view, hasFocus ->
                    onLegitimateInterestFocus(position, view, hasFocus)
                }
            }
            holder is CookieViewHolder -> holder.bind(list[position] as ListItem3.Cookie)
            holder is DeviceStorageDisclosureViewHolder -> holder.bind((list[position] as ListItem3.DeviceStorageDisclosureTitle))
            holder is DeviceStorageViewHolder -> {
                holder.bindDeviceStorage(list[position] as ListItem3.DeviceStorageDisclosure, callback)
                holder.itemView.setOnFocusChangeListener { view, hasFocus ->
                    onDeviceStorageFocus(position, view, hasFocus)
                }
            }
            holder is DataCategoryViewHolder -> {
                holder.bind(list[position] as ListItem3.DataCategory, callback)
                holder.itemView.setOnFocusChangeListener { view, hasFocus ->
                    onDataCategoryFocus(position, view, hasFocus)
                }
            }
        }
    }

    /**
     * Example: with 6 entries and 2 new ones, insertIndex is 5, the new entries take indexes 5 and
     * 6, and the former last entry moves to 7.
     */
    fun addItems(deviceStorageDisclosureList: List<ListItem3>) {
        if (deviceStorageDisclosureList.isEmpty()) {
            return // nothing to add
        }

        // Insert the new items before the last item
        val insertIndex = list.size-1
        list.addAll(insertIndex, deviceStorageDisclosureList)
        notifyItemRangeInserted(insertIndex, deviceStorageDisclosureList.size)
    }

    /**
     * Any non-empty payload list triggers only the focus request, whatever it holds; the row keeps
     * the content it was last bound with.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // A payload only asks the item to take the focus again
        holder.itemView.post { requestViewFocus(holder.itemView) }
    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int): Long = list[position].itemId

    override fun getItemViewType(position: Int): Int = list[position].typeId
}
