package io.didomi.sdk

import android.view.View

/**
 * General info item view holder
 */
internal class VendorViewHolder3(
    private val binding: TvVendorAdditionalInfoTitleBinding,
) : BindingViewHolder(binding) {
    /**
     * Bind the title item of the vendor additional info
     */
    fun bindVendor(item: VendorAdditionalInfoItem.Title) {
        binding.title.text = item.getTitle()
        // Set on every bind because holders are recycled. GONE frees the tag's space for non-IAB
        // vendors.
        binding.textCtvVendorAdditionalInfoIabtcfTag.visibility = if (item.isIabTcfVendor) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.subtitle.text = item.subtitle
    }
}
