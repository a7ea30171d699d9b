/*
 * Binds a device storage disclosure title row: the item's hasDivider flag shows or removes the
 * divider, and its text fills the title.
 */
package io.didomi.sdk

import android.view.View

internal class DeviceStorageDisclosureViewHolder(private val binding: DidomiHolderTvVendorDetailSectionTitleBinding) : BindingViewHolder(binding) {
    fun bind(deviceStorageDisclosureTitle: ListItem3.DeviceStorageDisclosureTitle) {
        binding.divider.visibility = if (deviceStorageDisclosureTitle.hasDivider) View.VISIBLE else View.GONE
        binding.titleText.text = deviceStorageDisclosureTitle.text
    }
}
