package io.didomi.sdk

import android.view.View

internal class VendorViewHolder(
    private val binding: TvVendorItemBinding
) : BaseViewHolder(binding) {

    fun bindVendor(vendor: ListItem.VendorItem, callback: VendorsAdapter.NavigationCallback) {
        binding.title.text = vendor.title
        // Status text is set even when hasState hides it.
        binding.status.text = vendor.status
        binding.iabtcfTag.visibility = if (vendor.isIab) View.VISIBLE else View.GONE
        binding.status.visibility = if (vendor.hasState) View.VISIBLE else View.GONE
        this.itemView.apply {
            ViewUtils.applyAccessibility(this, vendor.accessibility)
            // Set on every bind, so a recycled view drops the previous vendor's callback.
            setOnClickListener { invokeCallback(callback) }
        }
    }

    private fun invokeCallback(callback: VendorsAdapter.NavigationCallback) {
        callback.invoke()
    }
}
