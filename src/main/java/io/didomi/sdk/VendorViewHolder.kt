package io.didomi.sdk

import android.view.View
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * View Holder presenting information about vendors
 * @param themeProvider Theme provider to be used to theme the view
 * @param binding Binding information of the view
 */
internal class VendorViewHolder(
    themeProvider: ButtonStyles,
    private val binding: ItemVendorBinding
) : ThemedViewHolder(themeProvider, binding) {

    fun bindVendor(vendor: VendorItem.VendorItemVendor, toggleCallback: DidomiToggle.StateChangeListener, detailedInfoCallback: () -> VendorItem.VendorItemVendor.Info) {
        bindData(vendor)
        // Detailed info is computed once and cached on the vendor item, so rebinding does not call
        // the callback again.
        val detailedInfo = vendor.detailedInfo ?: detailedInfoCallback().apply {
            vendor.detailedInfo = this
        }
        if (vendor.canShowDetails) {
            binding.imageVendorItem.apply {
                setColorFilter(themeProvider.baseColor)
                visibility = View.VISIBLE
            }
        } else {
            binding.imageVendorItem.visibility = View.GONE
        }
        binding.textVendorItem.apply {
            applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            text = detailedInfo.description
        }
        binding.toggleVendorItem.apply {
            // Animation and callback are switched off before the state is set, so rebinding a
            // recycled holder neither animates nor notifies the previous listener.
            animate = false
            setCallback(null)
            if (detailedInfo.state == null) {
                visibility = View.GONE
                // Leaves only this apply block. The item-level accessibility info below is still
                // set.
                return@apply
            }
            hasMiddleState = detailedInfo.hasMiddleState
            state = detailedInfo.state
            setAccessibilityInfo(
                detailedInfo.title,
                vendor.accessibilityStateActionDescription[state.ordinal],
                vendor.accessibilityStateDescription[state.ordinal],
                index = vendor.index
            )
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            visibility = View.VISIBLE
            setCallback(toggleCallback)
            // Animation is turned back on after the current frame, once the bound state has been
            // drawn.
            post {
                animate = true
            }
        }
        itemView.setAccessibilityInfo(
            detailedInfo.title,
            vendor.accessibilityActionDescription,
            isHeading = false,
            index = vendor.index,
            role = if (vendor.canShowDetails) AccessibilityRole.BUTTON else null
        )
    }

    fun updateToggleClickability() {
        // The toggle is not clickable while the holder is above the fold. Clicks there go to the
        // bulk handler.
        binding.toggleVendorItem.isClickable = !isAboveFold()
    }

    fun bindToggleState(vendor: VendorItem.VendorItemVendor, state: DidomiToggle.State) {
        // The title is null if detailedInfo has not been set by bindVendor yet.
        val title = vendor.detailedInfo?.title
        itemView.announceForAccessibility(
                title,
                vendor.accessibilityStateDescription[state.ordinal]
        )
    }

    /**
     * Binds a click listener to open the vendor detail view
     */
    fun bindItemClick(data: VendorItem.VendorItemVendor, callback: VendorAdapter.VendorCallback) {
        if (data.canShowDetails) {
            itemView.setOnClickListener { callback.onVendorClicked(data.vendor) }
            itemView.isClickable = true
        } else {
            // Clears any listener left from a previous binding of this recycled view.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }

    /**
     * Binds a click listener to a vendor view.
     * When the item is clicked, the click is handled by [onItemClick].
     *
     * @param data The vendor linked to the item
     * @param callback Callback used to handle the click
     */
    fun bindClickListener(data: VendorItem.VendorItemVendor, callback: VendorAdapter.VendorCallback) {
        itemView.setOnClickListener {
            onItemClick(callback, data)
        }
    }

    /**
     * Handles the click on the item. If the holder is above fold, it is handled by the bulk
     * handler, otherwise the vendor detail view is opened for clickable vendors.
     * @param callback Callback used to handle the click
     * @param vendor The vendor linked to the item
     */
    private fun onItemClick(callback: VendorAdapter.VendorCallback, vendor: VendorItem.VendorItemVendor) {
        // Above the fold, the click always goes to the bulk toggle, whether or not the vendor can
        // show details.
        if (isAboveFold()) {
            callback.onBulkToggled()
        } else if (vendor.canShowDetails) {
            callback.onVendorClicked(vendor.vendor)
        }
    }
}
