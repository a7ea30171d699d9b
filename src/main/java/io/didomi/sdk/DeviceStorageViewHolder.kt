/*
 * Binds a TV device storage disclosure row: it shows the row's text, applies its accessibility
 * data and, on click, passes the disclosure's index to the listener's onItemRemoved.
 */
package io.didomi.sdk

internal class DeviceStorageViewHolder(
    private val binding: TvVendorDetailArrowLinkBinding
) : BindingViewHolder(binding) {

    fun bindDeviceStorage(
        deviceStorageDisclosure: ListItem3.DeviceStorageDisclosure,
        callback: TvVendorDetailAdapter.ItemActionListener
    ) {
        binding.textView.text = deviceStorageDisclosure.text

        itemView.applyAccessibility(deviceStorageDisclosure.accessibility)
        itemView.setOnClickListener {
            callback.onItemRemoved(deviceStorageDisclosure.index)
        }
    }
}
